/*
 * Kodein binding function that looks up an AddressRepository through AddressRepositoryToken and
 * wraps it in a new AddressUseCase each time invoke runs.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.AddressRepository
import com.sysazo.local.trafficmap.usecase.AddressUseCase


import kotlin.jvm.internal.Lambda
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object AddressUseCaseProvider : Lambda<Any>(1), Function1<NoArgBindingKodein<*>, Any> {

    override fun invoke(receiver: NoArgBindingKodein<*>): Any {
        // The cast throws ClassCastException if this token resolves to anything but an
        // AddressRepository.
        val repository =
            (receiver.dkodein.Instance(TT(AddressRepositoryToken()), null)
                    as AddressRepository)

        return AddressUseCase(
            repository
        )
    }
}
