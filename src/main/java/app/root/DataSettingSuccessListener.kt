/*
 * Serves as both a Play services success listener and an Rx Completable source. The role in use
 * decides what callback must be: subscribe casts it to DataSettingUseCase, and onSuccess casts it
 * to a one-argument function. Any other type throws ClassCastException.
 */
package app.root

import com.google.android.gms.tasks.OnSuccessListener
import com.sysazo.local.trafficmap.usecase.DataSettingUseCase
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

class DataSettingSuccessListener(private val callback: Any) : OnSuccessListener<Any?>, CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        DataSettingUseCase.destroySweptPassAction(callback as DataSettingUseCase, emitter)
    }

    override fun onSuccess(value: Any?) {
        (callback as (Any?) -> Unit)(value)
    }
}
