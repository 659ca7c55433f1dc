/*
 * Kodein TypeReference subclass whose captured generic type argument is EventCongestionApi.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.EventCongestionApi

class EventCongestionApiKey : org.kodein.di.TypeReference<EventCongestionApi>()
