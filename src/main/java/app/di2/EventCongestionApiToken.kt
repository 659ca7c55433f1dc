/*
 * Kodein type token carrying EventCongestionApi through its generic superclass.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.EventCongestionApi

import org.kodein.di.TypeReference

class EventCongestionApiToken() : TypeReference<EventCongestionApi>()
