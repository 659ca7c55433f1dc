/*
 * Kodein TypeReference that captures the EventRepository type as a runtime token.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.EventRepository
import org.kodein.di.TypeReference

class EventRepositoryToken : TypeReference<EventRepository>()
