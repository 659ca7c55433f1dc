/*
 * Builds an EventUseCase by resolving an EventRepository from the receiver's container under
 * EventRepositoryToken and passing it to the use case constructor.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.EventRepository
import com.sysazo.local.trafficmap.usecase.EventUseCase
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Receives NoArgBindingKodein, not the NoArgSimpleBindingKodein that the other providers here receive.
 */
object EventUseCaseProvider : (NoArgBindingKodein<*>) -> EventUseCase {
    override fun invoke(receiver: NoArgBindingKodein<*>): EventUseCase {
        // The cast fails at runtime if the binding under EventRepositoryToken yields another type.
        val repository = receiver.dkodein.Instance(TT(EventRepositoryToken()), null) as EventRepository
        return EventUseCase(repository)
    }
}
