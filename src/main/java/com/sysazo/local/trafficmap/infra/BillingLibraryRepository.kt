/*
 * Wraps Google Play Billing's callback-based BillingClient in suspend functions and a shared flow,
 * tied to one activity. A caller first awaits startBillingConnection, which rebuilds the client
 * against the activity and resumes when setup finishes. The query, acknowledge and consume methods
 * each suspend until their library listener answers, returning the result on OK and throwing
 * otherwise. Results of a flow opened by startPurchaseFlow arrive in onPurchasesUpdated, which
 * re-emits them on onPurchasesUpdatedEvent from a background scope, and endConnection closes the
 * client and cancels a pending emission.
 */
package com.sysazo.local.trafficmap.infra

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class BillingLibraryRepository(
    activity: Activity
) : PurchasesUpdatedListener {

    /**
     * Held weakly so the repository does not keep the activity alive; once it is collected, get()
     * returns null and both connecting and launching a purchase flow stop early.
     */
    private val activity: WeakReference<Activity> = WeakReference(activity)
    /**
     * Replaced by every connection attempt in startBillingConnection, and every other method uses
     * whichever instance is current, so they depend on that connection having succeeded.
     */
    private var billingClient: BillingClient = buildBillingClient(activity)
    /**
     * Holds only the latest emission coroutine; onPurchasesUpdated checks it and endConnection
     * cancels it.
     */
    private var purchasesUpdatedJob: Job? = null

    /**
     * SupervisorJob keeps one failed emission from cancelling the scope and with it later
     * emissions.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Created with no replay and no buffer, so emit returns at once and loses the value when
     * nothing is collecting, and otherwise suspends until every current collector has taken it,
     * which keeps purchasesUpdatedJob active meanwhile.
     */
    private val _onPurchasesUpdatedEvent =
        MutableSharedFlow<Pair<BillingResult, List<Purchase>?>>()
    val onPurchasesUpdatedEvent: SharedFlow<Pair<BillingResult, List<Purchase>?>> =
        _onPurchasesUpdatedEvent.asSharedFlow()

    /**
     * Registers this repository as the purchases listener, so every client built here sends
     * purchase results to onPurchasesUpdated.
     */
    private fun buildBillingClient(context: Context): BillingClient {
        return BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Always returns a one-element list; isTicket true queries the id as a one-time in-app
     * product, false as a subscription.
     */
    private fun createProductList(
        productId: String,
        isTicket: Boolean
    ): List<QueryProductDetailsParams.Product> {
        val list = ArrayList<QueryProductDetailsParams.Product>()
        val builder = QueryProductDetailsParams.Product.newBuilder()
        builder.setProductId(productId)
        val productType = if (isTicket) {
            BillingClient.ProductType.INAPP
        } else {
            BillingClient.ProductType.SUBS
        }
        builder.setProductType(productType)
        val product = builder.build()
        list.add(product)
        return list
    }

    /**
     * Asks the current client, so the answer reflects that client's connection state.
     */
    fun isSupportedSubscription(): Boolean {
        return billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode == BillingClient.BillingResponseCode.OK
    }

    suspend fun startBillingConnection(): Boolean {
        // A connected client is kept as is, with no rebuild.
        if (billingClient.isReady) {
            return true
        }
        return suspendCoroutine { continuation ->
            // Without an activity the connection is not started and the call stays suspended.
            val act = activity.get() ?: return@suspendCoroutine
            // A fresh client replaces the old one before each attempt, so a client that lost its
            // connection is not reused.
            billingClient = buildBillingClient(act)
            billingClient.startConnection(object : BillingClientStateListener {
                // A later disconnect is not reported; the next call sees isReady false and
                // reconnects.
                override fun onBillingServiceDisconnected() {}
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                }
            })
        }
    }

    /**
     * Suspends until the library replies; OK resumes with the details list, any other code throws
     * an Exception whose message holds the code, for example "responseCode: 3".
     */
    suspend fun queryProductDetailsAsync(
        id: String,
        from: String,
        isTicket: Boolean
    ): List<ProductDetails> {
        return suspendCoroutine { continuation ->
            val params = QueryProductDetailsParams.newBuilder()
            val productList = createProductList(id, isTicket)
            if (productList.isEmpty()) {
                throw IllegalArgumentException("Product list cannot be empty.")
            }
            params.setProductList(productList)
            val productDetailsParams = params.build()
            val productDetailsResponseListener =
                object : ProductDetailsResponseListener {
                    override fun onProductDetailsResponse(
                        billingResult: BillingResult,
                        productDetailsList: MutableList<ProductDetails>
                    ) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            continuation.resume(productDetailsList)
                        } else {
                            continuation.resumeWithException(
                                Exception("responseCode: ${billingResult.responseCode}")
                            )
                        }
                    }
                }
            billingClient.queryProductDetailsAsync(
                productDetailsParams,
                productDetailsResponseListener
            )
        }
    }

    /**
     * Resumes with the same Purchase object that was passed in; any non-OK code throws an
     * Exception without a message, so the caller does not learn the response code.
     */
    suspend fun acknowledgePurchase(purchase: Purchase): Purchase {
        return suspendCoroutine { continuation ->
            val params = AcknowledgePurchaseParams.newBuilder()
            params.setPurchaseToken(purchase.purchaseToken)
            val acknowledgePurchaseParams = params.build()
            val listener = AcknowledgePurchaseResponseListener { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(purchase)
                } else {
                    continuation.resumeWithException(Exception())
                }
            }
            billingClient.acknowledgePurchase(
                acknowledgePurchaseParams,
                listener
            )
        }
    }

    /**
     * Consuming the token lets a one-time product be bought again; the token handed back to the
     * listener is ignored, and failure throws a message-less Exception.
     */
    suspend fun consumePurchase(purchase: Purchase): Purchase {
        return suspendCoroutine { continuation ->
            val params = ConsumeParams.newBuilder()
            params.setPurchaseToken(purchase.purchaseToken)
            val consumeParams = params.build()
            val listener = ConsumeResponseListener { billingResult, _ ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(purchase)
                } else {
                    continuation.resumeWithException(Exception())
                }
            }
            billingClient.consumeAsync(
                consumeParams,
                listener
            )
        }
    }

    /**
     * Returns the records the library reports for one-time products; a non-OK code throws a
     * message-less Exception.
     */
    suspend fun queryInAppPurchaseAsync(): List<Purchase> {
        return suspendCoroutine { continuation ->
            val params = QueryPurchasesParams.newBuilder()
            params.setProductType(BillingClient.ProductType.INAPP)
            val queryPurchasesParams = params.build()
            billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchaseRecordList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(purchaseRecordList)
                } else {
                    continuation.resumeWithException(Exception())
                }
            }
        }
    }

    /**
     * Same as queryInAppPurchaseAsync but for subscriptions.
     */
    suspend fun querySubscriptionPurchaseAsync(): List<Purchase> {
        return suspendCoroutine { continuation ->
            val params = QueryPurchasesParams.newBuilder()
            params.setProductType(BillingClient.ProductType.SUBS)
            val queryPurchasesParams = params.build()
            billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchaseList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(purchaseList)
                } else {
                    continuation.resumeWithException(Exception())
                }
            }
        }
    }

    fun startPurchaseFlow(params: BillingFlowParams) {
        // The BillingResult of the launch is discarded and nothing starts if the activity is gone;
        // the purchase outcome comes later through onPurchasesUpdated, not from this call.
        billingClient.launchBillingFlow(activity.get() ?: return, params)
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // An update arriving while the previous one is still being emitted is dropped.
        if (purchasesUpdatedJob?.isActive == true) {
            return
        }

        // Runs on Dispatchers.Default, off the caller's thread; purchases is passed through
        // unchanged, including null.
        purchasesUpdatedJob = scope.launch {
            _onPurchasesUpdatedEvent.emit(billingResult to purchases)
        }
    }

    fun endConnection() {
        // Only a ready client is closed, and the pending emission is cancelled only in that case.
        if (billingClient.isReady) {
            billingClient.endConnection()
        } else {
            return
        }
        purchasesUpdatedJob?.cancel()
    }

}
