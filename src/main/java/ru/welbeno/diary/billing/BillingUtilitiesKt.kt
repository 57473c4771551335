@file:JvmName("BillingUtilitiesKt")

package ru.welbeno.diary.billing

import com.android.billingclient.api.Purchase

/**
 * Helper function to get purchase matching a certain product
 */
fun purchaseForProduct(purchases: List<Purchase>?, product: String): Purchase? {
    // A null list gives null, the same as no match. The first match wins.
    purchases?.let {
        for (purchase in it) {
            // Only the first product of each purchase is compared. A purchase with an empty
            // product list throws here.
            if (purchase.products[0] == product) {
                return purchase
            }
        }
    }
    return null
}

/**
 * Helper function for whether the purchases contain the given product.
 *
 * Does a linear search for lists of purchases
 */
fun deviceHasGooglePlaySubscription(purchases: List<Purchase>?, product: String)
        : Boolean {
    return purchaseForProduct(purchases, product) != null
}
