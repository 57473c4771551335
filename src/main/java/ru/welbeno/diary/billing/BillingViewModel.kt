package ru.welbeno.diary.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import ru.welbeno.diary.MyApplication
import ru.welbeno.diary.utils.L

class BillingViewModel(application: Application) : AndroidViewModel(application) {

    private val billingClientLifecycle = (application as MyApplication).billingClientLifecycle

    val purchases: LiveData<List<Purchase>> = billingClientLifecycle.purchases
    val productsWithProductDetails: LiveData<Map<String, ProductDetails>> =
        billingClientLifecycle.productsWithProductDetails

    /**
     * Starts the store's purchase of the subscription product. Nothing happens when the store did
     * not report the product, or when the product is already owned.
     */
    fun buy(activity: Activity, product: String) {
        val productDetails = productsWithProductDetails.value?.get(product)
        if (productDetails == null) {
            L.d("buy: no product details for $product")
            return
        }
        if (deviceHasGooglePlaySubscription(purchases.value, product)) {
            L.d("buy: $product is already owned")
            return
        }
        // The offer with a free phase (the trial the premium dialog announces), else the first one.
        val offers = productDetails.subscriptionOfferDetails ?: return
        val offerToken = (offers.firstOrNull { offer ->
            offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros < 1L }
        } ?: offers.firstOrNull())?.offerToken ?: return
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
            .build()
        billingClientLifecycle.launchBillingFlow(activity, params)
    }
}
