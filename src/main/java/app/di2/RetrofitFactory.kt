package app.di2

import gs.DiUtils
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executor
import js.MultitonBuilder
import kotlin.jvm.functions.Function2
import com.squareup.moshi.Moshi
import ns.BuiltInConverters
import ns.CallAdapter
import ns.CallAdapterFactory
import ns.Converter
import ns.MainThreadExecutorAdapterFactory
import ns.OptionalConverterFactory
import ns.Platform
import ns.ServiceFactory
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import os.RxCallAdapterFactory
import ps.MoshiConverterFactory
import app.network2.AppCallAdapterFactory

/**
 * Builds a ServiceFactory for one base URL, taking the OkHttpClient and Moshi from the DI
 * container.
 */
class RetrofitFactory private constructor() : Function2<MultitonBuilder, String, ServiceFactory?> {
    companion object {
        val instance: Function2<MultitonBuilder, String, ServiceFactory?> =
            RetrofitFactory()
    }

    override fun invoke(multitonBuilder: MultitonBuilder, baseUrl: String): ServiceFactory {
        val platform: Platform = Platform.PLATFORM
        val converterFactories: MutableList<Converter.Factory> = ArrayList()
        val callAdapterFactories: MutableList<CallAdapter.Factory> = ArrayList()
        Objects.requireNonNull<String>(baseUrl, "baseUrl == null")
        // HttpUrl.get throws IllegalArgumentException for a malformed URL instead of returning
        // null.
        val parse: HttpUrl? = HttpUrl.get(baseUrl)
        Objects.requireNonNull<HttpUrl?>(parse, "baseUrl == null")
        val pathSegments: List<String> = parse!!.pathSegments()
        // The last path segment is empty only when the path ends in "/": a path of /api/ parses to
        // [api, ""] and passes, while /api gives [api] and throws.
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $parse")
        }
        val callFactory: OkHttpClient? = multitonBuilder.diContainer.get<OkHttpClient>(
            DiUtils.typeToken(OkHttpClientTypeRef().superType)
        )

        // A missing client fails here, before any factory list is assembled.
        Objects.requireNonNull<OkHttpClient?>(callFactory, "client == null")
        val moshi: Moshi = multitonBuilder.diContainer
            .get<Moshi>(
                DiUtils.typeToken(
                    SystemServiceKey().superType
                )
            ) ?: throw NullPointerException("moshi == null")
        converterFactories.add(MoshiConverterFactory(moshi))
        callAdapterFactories.add(RxCallAdapterFactory())
        callAdapterFactories.add(AppCallAdapterFactory())

        // Make a defensive copy of the adapters and add the default Call adapter.
        val executor: Executor? = platform.defaultCallbackExecutor()
        val callAdapterFactories2: MutableList<CallAdapter.Factory> =
            ArrayList<CallAdapter.Factory>(callAdapterFactories)
        val defaultCallAdapterFactory = MainThreadExecutorAdapterFactory(executor)
        val platformCallAdapterFactories =
            platform.hasDefaultMethods
        val platformFactoryCount = if (platformCallAdapterFactories) 1 else 0
        // Platform factories are appended after the Rx and App factories, so those stay ahead in
        // the list; the executor factory is always last.
        callAdapterFactories2.addAll(
            if (platformCallAdapterFactories) Arrays.asList<CallAdapter.Factory>(
                CallAdapterFactory.INSTANCE,
                defaultCallAdapterFactory,
            )
            else Collections.singletonList<CallAdapter.Factory>(
                defaultCallAdapterFactory
            )
        )

        // Make a defensive copy of the converters.
        val converterFactories2: MutableList<Converter.Factory> = ArrayList(
            1 + converterFactories.size + platformFactoryCount
        )

        // Add the built-in converter factory first. This prevents overriding its
        // behavior but also ensures correct behavior when using converters that consume all types.
        converterFactories2.add(BuiltInConverters())
        // The final order is built-ins, then Moshi, then OptionalConverterFactory when the
        // platform has default methods, giving a capacity of 1 + 1 + 1 = 3.
        converterFactories2.addAll(converterFactories)
        converterFactories2.addAll(if (platformCallAdapterFactories) listOf(OptionalConverterFactory.INSTANCE) else Collections.emptyList())

        // Both lists are handed over as read-only views.
        return ServiceFactory(
            callFactory!!,
            parse,
            Collections.unmodifiableList(converterFactories2),
            Collections.unmodifiableList(callAdapterFactories2),
            executor,
        )
    }
}
