/*
 * Kodein binding function that resolves a TrafficApi and a TrafficTextDatabase from the container.
 * It then passes them, with the Context captured at construction, into a new TrafficRepository on
 * each invoke.
 */
package app.di2

import android.content.Context

import com.sysazo.local.trafficmap.infra.TrafficRepository
import com.sysazo.local.trafficmap.infra.database.traffictext.TrafficTextDatabase
import com.sysazo.local.trafficmap.infra.net.api.TrafficApi


import kotlin.jvm.internal.Lambda
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class TrafficRepositoryProvider(
    context: Context
): Lambda<Any>(1), Function1<NoArgSimpleBindingKodein<*>, Any> {

    val context = context

    override fun invoke(
        receiver: NoArgSimpleBindingKodein<*>
    ): Any {
        // The API is fetched before the database. Each cast throws ClassCastException when its
        // token resolves to a different type, and a failure here means no database lookup takes
        // place.
        val api = (receiver.dkodein.Instance(TT(TrafficApiBindingType()), null)
                as TrafficApi)

        val database = (receiver.dkodein.Instance(TT(TrafficTextDatabaseType()), null)
                as TrafficTextDatabase)

        val context = this.context
        return TrafficRepository(
            context, api, database
        )
    }
}
