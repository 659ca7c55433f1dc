/*
 * A Kodein type token for WeatherApi, with its type argument kept at runtime.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.net.api.WeatherApi
import org.kodein.di.TypeReference

class WeatherApiTypeRef : TypeReference<WeatherApi>()
