package app.di2

import com.sysazo.local.trafficmap.infra.WeatherRepository
import com.sysazo.local.trafficmap.infra.net.api.WeatherApi

import app.di.builder.SingletonBuilder
import app.di.core.DiUtils

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Builds a WeatherRepository around the WeatherApi resolved by token.
 */
internal object WeatherRepositoryProvider : Lambda<Any?>(1), Function1<SingletonBuilder, Any?> {

    override fun invoke(p1: SingletonBuilder): Any {
        // A bound value of another type fails this cast with ClassCastException.
        val api = (p1
            .b()
            .a(DiUtils.a(WeatherApiLookupToken().superType))
                as WeatherApi)

        return WeatherRepository(
            api
        )
    }
}
