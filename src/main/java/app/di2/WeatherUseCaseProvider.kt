/*
 * Kodein binding body that builds a WeatherUseCase around the WeatherRepository resolved from the
 * container. Resolution fails if that repository is unbound.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.WeatherRepository
import com.sysazo.local.trafficmap.usecase.WeatherUseCase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

val WeatherUseCaseProvider: NoArgBindingKodein<Any?>.() -> WeatherUseCase = {
    WeatherUseCase(instance<WeatherRepository>())
}
