/*
 * Links Google Play Billing purchases to a server verification step. Callers open the billing
 * connection, query owned purchases, and then either restore or buy. A restore sends existing
 * subscriptions for verification. A buy starts the billing flow and observes purchase-update
 * events in a class-level scope; each result is acknowledged or consumed, then posted with its
 * signature to the verify repository. The scope and the single observer job are shared state: each
 * subscription call cancels the previous observer, and endConnection cancels both, so observers
 * launched afterwards into that cancelled scope do not run.
 */
package com.sysazo.local.trafficmap.usecase

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.sysazo.local.trafficmap.data.billing.PurchaseData
import com.sysazo.local.trafficmap.infra.BillingLibraryRepository
import com.sysazo.local.trafficmap.infra.BillingVerifyRepository
import kotlin.reflect.KFunction2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class BillingVerifyUseCase(
    private val repository: BillingVerifyRepository,
    private val libraryRepository: BillingLibraryRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * A SupervisorJob keeps one failed observer from cancelling the scope and any other children
     * in it.
     */
    private var scope = CoroutineScope(SupervisorJob() + dispatcher)
    private var purchaseUpdateObserveJob: Job? = null

    suspend fun startBillingConnection(): Boolean = libraryRepository.startBillingConnection()

    suspend fun querySubscriptionPurchaseAsync(): List<Purchase> =
        withContext(dispatcher) {
            // A thrown error and a null result both become an empty list, whereas
            // queryInAppPurchaseAsync returns null in those cases.
            runCatching { libraryRepository.querySubscriptionPurchaseAsync() }.getOrNull() ?: listOf()
        }

    suspend fun queryInAppPurchaseAsync(): List<Purchase>? =
        withContext(dispatcher) {
            runCatching { libraryRepository.queryInAppPurchaseAsync() }.getOrNull()
        }

    /**
     * Produces a new list the same length as the input, in the same order, handling items one at a
     * time. Already acknowledged purchases are kept, and the others are replaced by what
     * acknowledgePurchase returns; a null input gives an empty list.
     */
    internal suspend fun getAcknowledgeList(purchaseList: List<Purchase>?) = ArrayList<Purchase>().apply {
        purchaseList?.forEach {
            if (it.isAcknowledged) {
                add(it)
            } else {
                val acknowledgeResult = libraryRepository.acknowledgePurchase(it)
                add(acknowledgeResult)
            }

        }
    }

    // Purchases that are not acknowledged yet get consumed
    internal suspend fun consumeInApp(purchaseList: List<Purchase>?) = ArrayList<Purchase>().apply {
        // This follows the same rule as getAcknowledgeList but calls consumePurchase. Acknowledged
        // purchases pass through unconsumed, and a null input yields an empty list.
        purchaseList?.forEach {
            if (it.isAcknowledged) {
                add(it)
            } else {
                val acknowledgeResult = libraryRepository.consumePurchase(it)
                add(acknowledgeResult)
            }

        }
    }

    suspend fun restore(
        inAppHistoryList: List<Purchase>?,
        subscriptionList: List<Purchase>,
        from: String,
        params: String,
        operationType: OperationType,
        resultRestore: (PurchaseData?) -> Unit
    ) = withContext(dispatcher) {
        // The callback gets null only when both lists are empty. The in-app history serves only
        // this check, since only subscriptionList is verified. For example, two in-app items and
        // no subscriptions still call verify, with a purchase list of "[]".
        if (inAppHistoryList.isNullOrEmpty() && subscriptionList.isEmpty()) {
            resultRestore.invoke(null)
        } else {
            resultRestore(
                postAcknowledgeData(
                    subscriptionList,
                    operationType = operationType,
                    from = from,
                    params = params
                )
            )
        }
    }

    fun isSupportedSubscription(): Boolean = libraryRepository.isSupportedSubscription()

    suspend fun subscription(
        purchaseId: String,
        ownedPurchaseList: List<Purchase>,
        from: String,
        isTicket: Boolean,
        params: String,
        campaign: String,
        resultPurchase: KFunction2<Int, PurchaseData?, Unit>,
        errorPurchase: () -> Unit
    ) {
        withContext(dispatcher) {
            val productDetailList = libraryRepository.queryProductDetailsAsync(purchaseId, from, isTicket)
            // With no product details, only the error callback runs: no flow starts and no
            // observer is attached.
            if (productDetailList == null) {
                errorPurchase()
                return@withContext
            } else {
                // Only the first owned purchase, if any, becomes the subscription being replaced.
                val oldPurchase = ownedPurchaseList.firstOrNull()
                val updateParam = createSubscriptionUpdateParams(oldPurchase?.purchaseToken)
                val itemParams = BillingFlowParams.ProductDetailsParams.newBuilder().apply {
                    setProductDetails(productDetailList.first())
                    // An offer token is set only when the first offer has a non-empty token.
                    // Products without subscription offers skip this step.
                    productDetailList.first().subscriptionOfferDetails?.let { offerDetails ->
                        offerDetails.first()?.offerToken?.let { token ->
                            token.takeIf { it.isNotEmpty() }?.let { setOfferToken(it) }
                        }
                    }
                }.build()
                val listItemParam = arrayListOf(itemParams)

                val paramsNew = BillingFlowParams.newBuilder().apply {
                    setProductDetailsParamsList(listItemParam)
                    if (updateParam != null) {
                        setSubscriptionUpdateParams(updateParam)
                    }
                }.build()
                libraryRepository.startPurchaseFlow(paramsNew)

                // Cancelling first leaves a single active collector, so results are reported only
                // to the latest callbacks.
                purchaseUpdateObserveJob?.cancel()
                purchaseUpdateObserveJob = libraryRepository.onPurchasesUpdatedEvent.onEach { resultData ->
                    val responseCode = resultData.first.responseCode
                    val purchaseList = resultData.second

                    // Any non-OK code, such as a user cancellation, is reported with null data and
                    // skips verification.
                    if (responseCode != BillingResponseCode.OK) {
                        resultPurchase(responseCode, null)
                    } else {
                        // Ticket purchases are consumed so they can be bought again, while other
                        // purchases are only acknowledged.
                        val inAppPurchaseDataList =
                            if (isTicket) consumeInApp(purchaseList) else getAcknowledgeList(purchaseList)
                        if (inAppPurchaseDataList.isEmpty()) {
                            resultPurchase(responseCode, null)
                        } else {
                            resultPurchase(
                                responseCode,
                                postAcknowledgeData(
                                    inAppPurchaseDataList,
                                    from = from,
                                    params = params,
                                    campaign = campaign
                                )
                            )
                        }
                    }
                }.launchIn(scope)
            }
        }
    }

    fun observeDuringBilling() = repository.billingPublishSubject

    /**
     * A null or empty token yields null, so the flow is a new purchase rather than a replacement.
     * Otherwise the old subscription is replaced with time proration.
     */
    private fun createSubscriptionUpdateParams(oldPurchaseToken: String?): BillingFlowParams.SubscriptionUpdateParams? =
        if (!oldPurchaseToken.isNullOrEmpty()) {
            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(oldPurchaseToken)
                .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                .build()
        } else null

    /**
     * Sends one request map to verify, and also passes operationType.value, from, params and
     * campaign alongside it. The purchase and signature lists keep the same order, so entries at
     * the same index belong together.
     */
    private suspend fun postAcknowledgeData(
        purchasesList: List<Purchase>? = null,
        operationType: OperationType = OperationType.PURCHASE,
        from: String = "",
        params: String = "",
        campaign: String = ""
    ): PurchaseData = repository.verify(
        mapOf(
            KEY_PURCHASE_DATA_LIST to createPurchaseRequestParam(purchasesList),
            KEY_SIGNATURE to createSignaturesRequestParam(purchasesList),
            KEY_PAYMENT_DETAIL to createPaymentDetail(from),
            KEY_OPERATION_TYPE to operationType.value
        ), operationType.value, from, params, campaign
    )

    private fun createPaymentDetail(billingFrom: String): String = Gson().toJson(
        mapOf("from" to billingFrom)
    )

    /**
     * Kotlin's List.toString joins the raw JSON strings with ", " inside brackets. Two purchases
     * give "[{...}, {...}]", and null gives "[]".
     */
    private fun createPurchaseRequestParam(purchaseList: List<Purchase>?): String = mutableListOf<String>()
        .apply {
            purchaseList?.forEach {
                add(it.originalJson)
            }
        }.toString()

    /**
     * JsonArray quotes and escapes each signature, giving for example ["sigA","sigB"].
     */
    private fun createSignaturesRequestParam(purchaseList: List<Purchase>?): String = JsonArray()
        .apply {
            purchaseList?.forEach { purchase ->
                val signature = purchase.signature
                add(signature)
            }
        }.toString()

    /**
     * The library connection is closed first, then the observer is cancelled and cleared, and the
     * scope is cancelled last.
     */
    fun endConnection() {
        libraryRepository.endConnection()
        purchaseUpdateObserveJob?.cancel()
        purchaseUpdateObserveJob = null
        scope.cancel()
    }

    companion object {
        private const val KEY_PURCHASE_DATA_LIST = "purchaseDataList"
        private const val KEY_SIGNATURE = "signatures"
        private const val KEY_PAYMENT_DETAIL = "paymentDetail"
        private const val KEY_OPERATION_TYPE = "operationType"
        /**
         * These public constants are not read anywhere in this class.
         */
        const val PARAMS_UP_GRADE = "upgrade"
        const val PARAMS_CROSS_GRADE = "crossgrade"
    }
}
