/*
 * Runs the subscription purchase and restore flow for a billing web view screen, and keeps the
 * progress overlay and back key in step with it. querySubscriptionHistoryAsync is the entry point.
 * It connects to billing, checks that subscriptions are supported, and reads the owned purchases.
 * From those it chooses a restore, an error dialog or a new purchase through subscription. The use
 * case reports back through resultPurchase or resultRestore, which ask the navigator for a user
 * status check. The init subscriptions compare the member flag with isMemberBefore, taken when an
 * operation starts, and return to the first screen when membership changes.
 */
package com.sysazo.local.trafficmap.presentation.webview

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.billing.PurchaseData
import com.sysazo.local.trafficmap.data.billing.PurchaseStatus
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.presentation.webview.layout.WebViewNavigator
import com.sysazo.local.trafficmap.usecase.BillingVerifyUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.OperationType
import app.common.Text
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.data.MapPresenter
import app.data.DataResult
import app.ui2.Disposables
import java.util.concurrent.CancellationException

/**
 * 定額制課金WebViewのViewModel
 *
 */
open class WebViewViewModel(
    private val billingVerifyUseCase: BillingVerifyUseCase,
    private val memberUseCase: MemberUseCase,
    mapStateController: MapPresenter,
    navigator: WebViewNavigator?,
    title: String? = null
) : ToolbarViewModel(navigator) {

    /**
     * Kept in a var so onCleared can null it; every call goes through ?., so calls made after
     * clearing do nothing.
     */
    private var navigator: WebViewNavigator? = navigator
    val isProgressVisible = ObservableBoolean(false)
    /**
     * -1 means no message and is the default used by setLoadingWithOperateLock.
     */
    val progressMessage = ObservableInt(-1)
    /**
     * Only setLoadingWithOperateLock changes this, so it is false exactly while the progress
     * overlay is shown.
     */
    var backKeyEnabled = true
    private var purchaseId: String? = null
    /**
     * A non-empty value, with the check enabled, makes the member-status subscriber report a
     * payment change instead of a status change.
     */
    private var params: String? = null
    /**
     * SupervisorJob keeps a failed child from cancelling other children; this scope is used only
     * by subscription.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val disposables = CompositeDisposable()

    // 会員状態の変化をチェックするかどうか
    private var enableUserStatusCheck = true

    // 復元や購入処理の開始時点での会員ステータス。会員可否の遷移を検知するためのもの
    private var isMemberBefore = memberUseCase.isMember

    init {
        title?.also {
            super.title.set(Text.raw(it))
        }
        // Both subscriptions go into disposables so that onCleared releases them together.
        disposables.addAll(
            // 成功時に会員状態の変化を確認する
            mapStateController.memberStatus.subscribe {
                // Non-success results are ignored, so isMemberBefore is compared only after a
                // successful status refresh.
                if (it is DataResult.Success<*, *>) {
                    // Example: member before and after, params "x", check enabled: shows the
                    // payment-changed snack, pops, and returns so the check below cannot also
                    // fire. With empty params it falls through, and the check below is false
                    // because both flags are true.
                    if (isMemberBefore && memberUseCase.isMember) {
                        // 会員のまま状態が更新された場合
                        params?.takeIf { it.isNotEmpty() && enableUserStatusCheck }?.also {
                            navigator?.snack(R.string.account_payment_changed)
                            navigator?.popBackStackToFirst()
                            return@subscribe
                        }
                    }
                    // Fires on either transition, such as a non-member becoming a member after a
                    // purchase.
                    if (isMemberBefore != memberUseCase.isMember) {
                        // 会員状態が変化した場合
                        navigator?.snack(R.string.account_status_changed)
                        navigator?.popBackStackToFirst()
                    }
                }
            },
            // 購入処理（購入／復元）中かどうか
            billingVerifyUseCase.observeDuringBilling().subscribe {
                // 購入処理が終わった時点でenableUserStatusCheckを有効にする
                enableUserStatusCheck = !it
            }
        )
    }

    private fun isSupportSubscription() = billingVerifyUseCase.isSupportedSubscription()

    /**
     * 購入済み商品の復元
     *
     */
    private suspend fun restore(
        inAppHistoryList: List<Purchase>?,
        subscriptionList: List<Purchase>,
        from: String,
        params: String,
        operationType: OperationType
    ) {
        // Snapshot taken before any work so the member-status subscriber compares against the
        // state at the start of the restore.
        isMemberBefore = memberUseCase.isMember
        try {
            setLoadingWithOperateLock(true, R.string.member_billing_restore_progress_message)
            this.params = params
            // Stays off until observeDuringBilling emits false, so refreshes during the restore do
            // not pop the screen early.
            enableUserStatusCheck = false
            // resultRestore is handed over as the completion callback; an exception thrown by this
            // call goes to showBillingError.
            billingVerifyUseCase.restore(
                inAppHistoryList,
                subscriptionList,
                from,
                params,
                operationType,
                ::resultRestore
            )
        } catch (e: Exception) {
            showBillingError()
        }
    }

    /**
     * 購入処理の結果レスポンス
     *
     */
    private fun resultPurchase(responseCode: Int, purchaseData: PurchaseData?) {
        // Unlocked first so that every early return below leaves the screen usable.
        setLoadingWithOperateLock(false)

        // Codes 1 and 7 end silently, with no snack.
        when (responseCode) {
            // レスポンスコード 1, 7 の場合は何もしない
            1,
            7 -> {
                return
            }
        }

        // No purchase data means nothing was found to process.
        purchaseData ?: run {
            navigator?.snack(R.string.member_billing_restore_noorder)
            return
        }

        // Only PURCHASE status continues; the lock is turned on again, with no message, while the
        // navigator runs the user status check.
        if (purchaseData.purchaseStatus() == PurchaseStatus.PURCHASE) {
            setLoadingWithOperateLock(true)
            navigator?.userStatusCheck()
        } else {
            showBillingError(R.string.loading_error_long)
        }
    }

    /**
     * 復元処理の結果レスポンス
     *
     */
    private fun resultRestore(purchaseData: PurchaseData?) {
        // Unlocked first so that both branches below start from a usable screen.
        setLoadingWithOperateLock(false)
        purchaseData ?: run {
            navigator?.snack(R.string.member_billing_restore_noorder)
            return
        }

        // Same as resultPurchase, but success requires RESTORE status.
        if (purchaseData.purchaseStatus() == PurchaseStatus.RESTORE) {
            setLoadingWithOperateLock(true)
            navigator?.userStatusCheck()
        } else {
            showBillingError(R.string.loading_error_long)
        }
    }

    /**
     * 処理中とみなす
     *
     */
    private fun setLoadingWithOperateLock(enabled: Boolean, messageResId: Int = -1) {
        // The visibility flag, message and back key always change together through this method.
        isProgressVisible.set(enabled)
        this.progressMessage.set(messageResId)
        backKeyEnabled = !enabled
    }

    /**
     * 購入処理の中止
     *
     */
    internal fun showBillingError(messageResId: Int = R.string.member_billing_purchase_error) {
        // The snack comes first, then the screen is unlocked, so the error also ends any lock
        // still in place.
        navigator?.snack(messageResId)
        setLoadingWithOperateLock(false)
    }

    /**
     * 会員登録
     *
     */
    private suspend fun subscription(
        purchaseId: String,
        ownedPurchaseList: List<Purchase>,
        from: String,
        isTicket: Boolean,
        params: String,
        campaign: String
    ) {
        isMemberBefore = memberUseCase.isMember
        // Launched in its own scope, so this suspend function returns right after launching and
        // does not wait for the purchase.
        scope.launch {
            try {
                setLoadingWithOperateLock(true, R.string.member_billing_progress_message)
                this@WebViewViewModel.purchaseId = purchaseId
                this@WebViewViewModel.params = params
                enableUserStatusCheck = false
                // resultPurchase handles the outcome; the trailing lambda shows the no-item error.
                billingVerifyUseCase.subscription(
                    purchaseId,
                    ownedPurchaseList,
                    from,
                    isTicket,
                    params,
                    campaign,
                    ::resultPurchase
                ) {
                    showBillingError(R.string.member_billing_purchase_no_item_error)
                }
            } catch (e: CancellationException) {
                // 無視
            } catch (e: Exception) {
                // CancellationException is caught above this handler so that a cancelled purchase
                // shows no error snack.
                showBillingError()
            }
        }
    }

    fun endBillingConnection() {
        billingVerifyUseCase.endConnection()
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the navigator keeps late billing callbacks from reaching a screen that is gone.
        navigator = null
        Disposables.disposeSubscription(disposables)
    }

    fun querySubscriptionHistoryAsync(
        isRestore: Boolean,
        purchaseId: String?,
        from: String,
        isTicket: Boolean,
        params: String,
        campaign: String
    ) {
        viewModelScope.launch {
            // Fails before the lock is set, so showBillingError only shows the snack.
            if (billingVerifyUseCase.startBillingConnection().not()) {
                showBillingError()
                return@launch
            }

            if (isSupportSubscription().not()) {
                navigator?.snack(R.string.member_billing_not_supported)
                return@launch
            }

            // The lock stays on through both queries; every branch below either unlocks or hands
            // off to a flow that unlocks.
            setLoadingWithOperateLock(true, R.string.member_billing_history_async_progress_message)

            // 購入済み商品を取得する
            val currentInAppHistoryList = billingVerifyUseCase.queryInAppPurchaseAsync()
            val currentSubscriptionHistoryList = billingVerifyUseCase.querySubscriptionPurchaseAsync()

            // A restore request bypasses all ownership checks.
            if (isRestore) {
                restore(
                    currentInAppHistoryList, currentSubscriptionHistoryList, from, params, OperationType.RESTORE
                )
                return@launch
            }

            // A non-member who already has a subscription is offered a restore in a dialog instead
            // of a new purchase.
            if (memberUseCase.isMember.not().and(currentSubscriptionHistoryList.isNotEmpty())) {
                // 非会員かつ購入済みの定期購入がある場合
                setLoadingWithOperateLock(false)
                navigator?.showOwnedBillingErrorDialog {
                    viewModelScope.launch {
                        restore(
                            currentInAppHistoryList,
                            currentSubscriptionHistoryList,
                            from,
                            params,
                            OperationType.RESTORE_FOR_PURCHASE
                        )
                    }
                }
                return@launch
            }

            // 購入しようとしている商品を既に保有しているか
            val ownedProductId = currentSubscriptionHistoryList.firstOrNull()?.let { purchase ->
                val productIds = ArrayList<String>()
                // Only the first subscription is examined, using its productIds array or, if that
                // is absent, its single productId. Example: {"productIds":["a","b"]} with
                // purchaseId "b" gives "b". A null purchaseId never matches.
                val json = JSONObject(purchase.originalJson)
                if (json.has("productIds")) {
                    val array = json.optJSONArray("productIds")
                    if (array != null) {
                        for (i in 0 until array.length()) {
                            productIds.add(array.optString(i))
                        }
                    }
                } else if (json.has("productId")) {
                    productIds.add(json.optString("productId"))
                }
                productIds.firstOrNull { it == purchaseId }
            }
            // Already owning the requested product turns the purchase into a restore.
            if (ownedProductId != null) {
                restore(
                    currentInAppHistoryList,
                    currentSubscriptionHistoryList,
                    from,
                    params,
                    OperationType.RESTORE_FOR_PURCHASE
                )
                return@launch
            }

            // More than one subscription whose first entry is not the requested product blocks the
            // purchase.
            if (currentSubscriptionHistoryList.size > 1) {
                // 複数の定期購入を保有している場合
                setLoadingWithOperateLock(false)
                navigator?.showDuplicateBillingErrorDialog()
                return@launch
            }

            // 購入開始
            val productId = requireNotNull(purchaseId)
            // At this point the owned list has zero or one entries.
            subscription(
                productId,
                currentSubscriptionHistoryList,
                from,
                isTicket,
                params,
                campaign
            )
        }
    }
}
