/*
 * Kodein type token capturing EventRepository through its TypeReference superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.EventRepository
import org.kodein.di.TypeReference

internal class EventRepositoryBindingType : TypeReference<EventRepository>() {
}
