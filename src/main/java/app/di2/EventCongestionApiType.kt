/*
 * Kodein type token capturing EventCongestionApi for type-keyed bindings and lookups.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.EventCongestionApi
import org.kodein.di.TypeReference

class EventCongestionApiType : TypeReference<EventCongestionApi>()
