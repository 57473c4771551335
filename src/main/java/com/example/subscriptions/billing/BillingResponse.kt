/*
 * Sorts a raw Billing Library response code into groups: recoverable, nonrecoverable, the
 * terrible-failure set, already-owned, and OK. A code outside every group, such as NETWORK_ERROR,
 * makes every check false.
 */
package com.example.subscriptions.billing

import com.android.billingclient.api.BillingClient

/**
 * Wrapper for response codes returned by the Billing APIs.
 */
@JvmInline
value class BillingResponse(val code: Int) {
    /**
     * Each call builds a fresh set and then tests membership.
     */
    fun isRecoverableError() = code in setOf(
        BillingClient.BillingResponseCode.ERROR,
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
    )

    fun isNonrecoverableError() = code in setOf(
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
        BillingClient.BillingResponseCode.DEVELOPER_ERROR
    )

    /**
     * USER_CANCELED falls in this group alongside ITEM_NOT_OWNED, so a cancelled purchase is
     * classed with these codes.
     */
    fun isTerribleFailure() = code in setOf(
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
        BillingClient.BillingResponseCode.USER_CANCELED
    )

    /**
     * True when the item is already owned.
     */
    val canFailGracefully: Boolean
        get() = code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED

    fun isOk() = code == BillingClient.BillingResponseCode.OK
}
