/*
 * Captures EventRepository as a Kodein TypeReference for use as a typed binding key.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.EventRepository
import org.kodein.di.TypeReference

class EventRepositoryToken3: TypeReference<EventRepository>()
