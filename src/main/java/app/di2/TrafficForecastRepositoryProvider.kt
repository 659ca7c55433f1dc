package app.di2

import com.sysazo.local.trafficmap.infra.TrafficForecastRepository
import com.sysazo.local.trafficmap.infra.net.api.TrafficForecastApi
import gs.n0_2
import js.o_2

/**
 * url is fixed at construction and shared by every repository this instance creates.
 */
class TrafficForecastRepositoryProvider(
    private val url: String
) : (o_2) -> TrafficForecastRepository {
    override fun invoke(builder: o_2): TrafficForecastRepository {
        // Looked up anew on each invoke; the cast throws on a mismatched binding.
        val api = builder.b().a(n0_2.a(TrafficForecastApiToken().superType)) as TrafficForecastApi
        return TrafficForecastRepository(url, api)
    }
}
