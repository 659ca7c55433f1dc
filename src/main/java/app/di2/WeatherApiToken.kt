/*
 * Kodein type token for WeatherApi, the same argument as WeatherApiLookupToken.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.WeatherApi

import org.kodein.di.TypeReference

class WeatherApiToken() : TypeReference<WeatherApi>()
