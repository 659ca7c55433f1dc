package app.root

import com.google.android.gms.tasks.OnSuccessListener
import com.sysazo.local.trafficmap.usecase.DataSettingUseCase
import dq.e_2
import mq.b_2

/**
 * callback must be a DataSettingUseCase for b and an (Any?) -> Unit for onSuccess. A mismatch
 * fails the cast.
 */
class DataSettingSuccessListener(private val callback: Any) : OnSuccessListener<Any?>, e_2 {
    override fun b(emitter: b_2.a_2) {
        DataSettingUseCase.destroySweptPassAction(callback as DataSettingUseCase, emitter)
    }

    override fun onSuccess(value: Any?) {
        (callback as (Any?) -> Unit)(value)
    }
}
