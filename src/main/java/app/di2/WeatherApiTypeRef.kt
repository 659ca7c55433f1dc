package app.di2

import com.sysazo.local.trafficmap.infra.net.api.WeatherApi
import gs.i0_2

/**
 * Type token for WeatherApi, kept in the superclass signature at runtime.
 */
class WeatherApiTypeRef : i0_2<WeatherApi>()
