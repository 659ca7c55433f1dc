/*
 * Kodein binding function that looks up a WeatherApi through WeatherApiLookupToken and wraps it in
 * a new WeatherRepository each time invoke runs.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.WeatherRepository
import com.sysazo.local.trafficmap.infra.net.api.WeatherApi


import kotlin.jvm.internal.Lambda
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object WeatherRepositoryProvider : Lambda<Any>(1), Function1<NoArgSimpleBindingKodein<*>, Any> {

    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): Any {
        // The cast throws ClassCastException if this token resolves to anything but a WeatherApi.
        val api = (receiver.dkodein.Instance(TT(WeatherApiLookupToken()), null)
                as WeatherApi)

        return WeatherRepository(
            api
        )
    }
}
