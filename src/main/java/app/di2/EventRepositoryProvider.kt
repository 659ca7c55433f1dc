package app.di2

import com.sysazo.local.trafficmap.infra.EventRepository
import com.sysazo.local.trafficmap.infra.net.api.EventCongestionApi
import gs.n0_2
import js.o_2

class EventRepositoryProvider : (o_2) -> EventRepository {
    override fun invoke(provider: o_2): EventRepository {
        // The EventCongestionApi comes from the EventCongestionApiType lookup. The cast throws on
        // null or another type.
        return EventRepository(provider.b().a(n0_2.a(EventCongestionApiType().superType)) as EventCongestionApi)
    }

    companion object {
        val instance = EventRepositoryProvider()
    }
}
