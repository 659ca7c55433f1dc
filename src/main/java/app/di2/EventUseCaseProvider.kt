package app.di2

import com.sysazo.local.trafficmap.infra.EventRepository
import com.sysazo.local.trafficmap.usecase.EventUseCase
import gs.n0_2
import js.m_2

/**
 * Receives m_2, not the o_2 that the other providers here receive.
 */
object EventUseCaseProvider : (m_2<*>) -> EventUseCase {
    override fun invoke(receiver: m_2<*>): EventUseCase {
        // The cast throws ClassCastException if the lookup yields anything other than
        // EventRepository.
        val repository = receiver.b().a(n0_2.a(EventRepositoryToken().superType)) as EventRepository
        return EventUseCase(repository)
    }
}
