package app.di2

import android.content.Context

import com.sysazo.local.trafficmap.infra.TrafficRepository
import com.sysazo.local.trafficmap.infra.database.traffictext.TrafficTextDatabase
import com.sysazo.local.trafficmap.infra.net.api.TrafficApi

import app.di.builder.SingletonBuilder
import app.di.core.DiUtils

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Builds a TrafficRepository from the resolved API and database plus the constructor's context.
 */
internal class TrafficRepositoryProvider(
    context: Context
): Lambda<Any?>(1), Function1<SingletonBuilder, Any?> {

    val context = context

    override fun invoke(
        p1: SingletonBuilder
    ): Any? {
        // Both casts fail with ClassCastException if a binding holds another type.
        val api = (p1
            .b()
            .a(DiUtils.a(TrafficApiToken2().superType))
                as TrafficApi)

        val database = (p1
            .b()
            .a(DiUtils.a(TrafficTextDatabaseToken2().superType))
                as TrafficTextDatabase)

        val context = this.context
        // The context comes from the constructor, never from the builder.
        return TrafficRepository(
            context, api, database
        )
    }
}
