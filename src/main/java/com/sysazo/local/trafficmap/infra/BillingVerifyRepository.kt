/*
 * Sends a purchase verification request through BillingVerifyApi on the injected dispatcher and
 * reports progress on billingPublishSubject. The subject emits true before the request and false
 * after it returns.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.billing.PurchaseData
import com.sysazo.local.trafficmap.infra.net.api.BillingVerifyApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BillingVerifyRepository(
    private val api: BillingVerifyApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * A PublishSubject delivers only values emitted after a subscriber attaches, so late
     * subscribers do not see an earlier true or false.
     */
    private val _billingPublishSubject = PublishSubject.create<Boolean>()

    /**
     * hide() exposes only the Observable side, so outside code cannot emit into the subject.
     */
    val billingPublishSubject: Observable<Boolean> = _billingPublishSubject.hide()

    suspend fun verify(body: Map<String, String>, type: String, from: String, params: String, campaign: String): PurchaseData {
        // This is emitted on the caller's context, before the switch to the dispatcher.
        _billingPublishSubject.onNext(true)
        return withContext(dispatcher) {
            api.verifyAsync(body, type, from, params, campaign)
        }.also {
            // This runs only after verifyAsync returns. If the request throws, the exception
            // propagates and false is not emitted.
            _billingPublishSubject.onNext(false)
        }
    }
}
