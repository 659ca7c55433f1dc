/*
 * Builds a TrafficForecastRepository from the URL fixed at construction and a TrafficForecastApi.
 * The API is resolved through TrafficForecastApiToken each time the provider is invoked.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.TrafficForecastRepository
import com.sysazo.local.trafficmap.infra.net.api.TrafficForecastApi
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class TrafficForecastRepositoryProvider(
    private val url: String
) : (NoArgSimpleBindingKodein<*>) -> TrafficForecastRepository {
    override fun invoke(builder: NoArgSimpleBindingKodein<*>): TrafficForecastRepository {
        // The cast throws if that token's binding yields a type other than TrafficForecastApi.
        val api = builder.dkodein.Instance(TT(TrafficForecastApiToken()), null) as TrafficForecastApi
        return TrafficForecastRepository(url, api)
    }
}
