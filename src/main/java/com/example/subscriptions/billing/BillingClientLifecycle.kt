/*
 * Keeps a single Play Billing client per Application and feeds two LiveData that screens observe.
 * A lifecycle owner's ON_CREATE builds the client and starts the connection, and a successful
 * setup fires two asynchronous queries: one for the two subscription products and one for owned
 * subscriptions. Purchases reach processPurchases both from that query and from the store after a
 * purchase flow; it publishes them and acknowledges the bought ones not yet acknowledged.
 * ON_CREATE must have happened before launchBillingFlow, since billingClient is assigned only
 * there.
 */
package com.example.subscriptions.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import ru.welbeno.diary.utils.Const
import ru.welbeno.diary.utils.L

/**
 * Connects the Play Billing client while its owner (MainActivity) lives, loads the subscription
 * products and the owned purchases, and acknowledges new purchases.
 */
class BillingClientLifecycle private constructor(
    private val app: Application
) : LifecycleEventObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Purchases the store reports as owned or just bought.
     */
    val purchases = MutableLiveData<List<Purchase>>()

    /**
     * Product id to its details, for the subscriptions the store knows.
     */
    val productsWithProductDetails = MutableLiveData<Map<String, ProductDetails>>()

    /**
     * Assigned anew on every ON_CREATE; reading it before the first one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    /**
     * The owner that opened the current connection. A restarted MainActivity opens a new one
     * before the old activity is destroyed, so only the current owner's destruction closes it.
     */
    private var owner: LifecycleOwner? = null

    /**
     * ON_CREATE from any source makes that source the owner and gives it a fresh client, and every
     * event other than ON_CREATE and ON_DESTROY is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                owner = source
                billingClient = BillingClient.newBuilder(app)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build()
                billingClient.startConnection(this)
            }
            // Example: A is recreated as B, so B's ON_CREATE sets owner to B; A's later ON_DESTROY
            // fails A === B and leaves B's connection open.
            Lifecycle.Event.ON_DESTROY -> if (source === owner) {
                owner = null
                billingClient.endConnection()
            }
            else -> {}
        }
    }

    /**
     * On a code that fails isOk neither query runs, so products and purchases keep what they last
     * held, which is nothing before the first success.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        L.d("onBillingSetupFinished ${billingResult.responseCode} ${billingResult.debugMessage}")
        if (BillingResponse(billingResult.responseCode).isOk()) {
            queryProductDetails()
            queryPurchases()
        }
    }

    override fun onBillingServiceDisconnected() {
        L.d("onBillingServiceDisconnected")
    }

    private fun queryProductDetails() {
        val productList = listOf(Const.MONTHLY_SUBSCRIPTION, Const.YEAR_SUBSCRIPTION).map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            L.d("onProductDetailsResponse ${billingResult.responseCode} size = ${productDetailsList.size}")
            if (BillingResponse(billingResult.responseCode).isOk()) {
                // Keyed by product id, so an id the store does not return is simply absent.
                // postValue works from the callback's thread and delivers on the main thread, and
                // only the latest value posted before delivery reaches observers.
                productsWithProductDetails.postValue(productDetailsList.associateBy { it.productId })
            }
        }
    }

    private fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        // The result replaces the whole purchases list, so a subscription no longer returned drops
        // out of it.
        billingClient.queryPurchasesAsync(params) { billingResult, purchasesList ->
            L.d("onQueryPurchasesResponse ${billingResult.responseCode} size = ${purchasesList.size}")
            if (BillingResponse(billingResult.responseCode).isOk()) processPurchases(purchasesList)
        }
    }

    /**
     * A non-OK code, such as a cancelled flow, or a null list leaves purchases unchanged.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchasesList: MutableList<Purchase>?) {
        L.d("onPurchasesUpdated ${billingResult.responseCode} ${billingResult.debugMessage}")
        if (BillingResponse(billingResult.responseCode).isOk() && purchasesList != null) {
            processPurchases(purchasesList)
        }
    }

    /**
     * The list is posted as given, pending purchases included. Only PURCHASED entries not yet
     * acknowledged are acknowledged, so querying an already acknowledged purchase again sends
     * nothing.
     */
    private fun processPurchases(purchasesList: List<Purchase>) {
        purchases.postValue(purchasesList)
        for (purchase in purchasesList) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                acknowledgePurchase(purchase.purchaseToken)
            }
        }
    }

    private fun acknowledgePurchase(purchaseToken: String) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // The result is not fed back into purchases, so the posted list keeps isAcknowledged false
        // until the next query.
        billingClient.acknowledgePurchase(params) { billingResult ->
            L.d("acknowledgePurchase ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    /**
     * Opens the store's purchase screen and returns the response code of the launch.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        // A client that is not ready does not stop the launch; the failure then shows in the
        // returned response code.
        if (!billingClient.isReady) L.d("launchBillingFlow: BillingClient is not ready")
        val billingResult = billingClient.launchBillingFlow(activity, params)
        L.d("launchBillingFlow ${billingResult.responseCode} ${billingResult.debugMessage}")
        return billingResult.responseCode
    }

    companion object {
        @Volatile
        private var INSTANCE: BillingClientLifecycle? = null

        /**
         * One instance per Application; a new Application (as in tests) gets a new one.
         */
        fun getInstance(app: Application): BillingClientLifecycle =
            INSTANCE?.takeIf { it.app === app } ?: synchronized(this) {
                INSTANCE?.takeIf { it.app === app }
                    ?: BillingClientLifecycle(app).also { INSTANCE = it }
            }
    }
}
