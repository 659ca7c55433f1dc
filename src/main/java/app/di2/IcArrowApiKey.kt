/*
 * Kodein TypeReference subclass capturing IcArrowApi; TrafficMapRepositoryProvider looks it up by
 * this.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.IcArrowApi

class IcArrowApiKey : org.kodein.di.TypeReference<IcArrowApi>()
