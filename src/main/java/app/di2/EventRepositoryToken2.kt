package app.di2

import com.sysazo.local.trafficmap.infra.EventRepository
import gs.i0_2

/**
 * Captures EventRepository so the generic type survives erasure at runtime.
 */
internal class EventRepositoryToken2 : i0_2<EventRepository>() {
}
