/*
 * Kodein binding function that looks up a SupportRepository through SupportRepositoryToken and
 * wraps it in a new SupportUseCase each time invoke runs.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.SupportRepository
import com.sysazo.local.trafficmap.usecase.SupportUseCase


import kotlin.jvm.internal.Lambda
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object SupportUseCaseProvider : Lambda<Any>(1), Function1<NoArgBindingKodein<*>, Any> {

    override fun invoke(receiver: NoArgBindingKodein<*>): Any {
        // The cast throws ClassCastException if this token resolves to anything but a
        // SupportRepository.
        val repository =
            (receiver.dkodein.Instance(TT(SupportRepositoryToken()), null)
                    as SupportRepository)

        return SupportUseCase(
            repository
        )
    }
}
