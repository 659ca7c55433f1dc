/*
 * Kodein type token carrying WeatherApi, which WeatherRepositoryProvider resolves through.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.WeatherApi

import org.kodein.di.TypeReference

class WeatherApiLookupToken() : TypeReference<WeatherApi>()
