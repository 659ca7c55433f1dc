/*
 * Kodein binding function that looks up an IcSearchRepository through IcSearchRepositoryToken and
 * wraps it in a new IcSearchUseCase each time invoke runs.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.IcSearchRepository
import com.sysazo.local.trafficmap.usecase.IcSearchUseCase


import kotlin.jvm.internal.Lambda
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object IcSearchUseCaseProvider : Lambda<Any>(1), Function1<NoArgBindingKodein<*>, Any> {

    override fun invoke(receiver: NoArgBindingKodein<*>): Any {
        // The cast throws ClassCastException if this token resolves to anything but an
        // IcSearchRepository.
        val repository =
            (receiver.dkodein.Instance(TT(IcSearchRepositoryToken()), null)
                    as IcSearchRepository)

        return IcSearchUseCase(
            repository
        )
    }
}
