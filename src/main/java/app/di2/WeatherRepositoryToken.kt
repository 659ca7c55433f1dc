/*
 * Kodein TypeReference that captures the WeatherRepository type as a runtime token.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.WeatherRepository
import org.kodein.di.TypeReference

class WeatherRepositoryToken : TypeReference<WeatherRepository>()
