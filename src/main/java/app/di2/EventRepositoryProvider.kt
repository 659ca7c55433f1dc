package app.di2

import com.sysazo.local.trafficmap.infra.EventRepository
import com.sysazo.local.trafficmap.infra.net.api.EventCongestionApi
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class EventRepositoryProvider : (NoArgSimpleBindingKodein<*>) -> EventRepository {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): EventRepository {
        // The EventCongestionApi comes from the EventCongestionApiKey lookup. The cast throws on
        // null or another type.
        return EventRepository(provider.dkodein.Instance(TT(EventCongestionApiKey()), null) as EventCongestionApi)
    }

    companion object {
        val instance = EventRepositoryProvider()
    }
}
