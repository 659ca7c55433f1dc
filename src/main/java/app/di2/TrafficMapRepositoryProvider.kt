package app.di2

import android.content.Context
import app.model.LocalStore
import com.sysazo.local.trafficmap.infra.TrafficMapRepository
import com.sysazo.local.trafficmap.infra.database.higwaynode.HighwayNodeDatabase
import com.sysazo.local.trafficmap.infra.database.trafficMap.TrafficMapDatabase
import com.sysazo.local.trafficmap.infra.net.api.IcArrowApi
import com.sysazo.local.trafficmap.infra.net.api.TrafficMapApi

/**
 * Builds the [TrafficMapRepository] singleton from the databases and APIs bound in the container.
 */
class TrafficMapRepositoryProvider(
    private val context: Context,
    private val key: String
) : (js.o_2) -> TrafficMapRepository {
    /**
     * Looks up five dependencies, then adds the context and key captured at construction, so every
     * repository built here gets the same pair.
     */
    override fun invoke(receiver: js.o_2): TrafficMapRepository {
        // Each cast throws if the lookup returns null or another type, so a wrong binding fails
        // here rather than inside the repository.
        val database = receiver.b().a(gs.n0_2.a(TrafficMapDatabaseToken2().superType)) as TrafficMapDatabase
        val highwayNodeDatabase = receiver.b().a(gs.n0_2.a(HighwayNodeDatabaseType().superType)) as HighwayNodeDatabase
        val api = receiver.b().a(gs.n0_2.a(TrafficMapApiType().superType)) as TrafficMapApi
        val localStore = receiver.b().a(gs.n0_2.a(LocationTypeRef().superType)) as LocalStore
        val icArrowApi = receiver.b().a(gs.n0_2.a(IcArrowApiTypeRef().superType)) as IcArrowApi
        // The arguments are positional, so this order must match TrafficMapRepository's
        // constructor.
        return TrafficMapRepository(
            context,
            key,
            database,
            highwayNodeDatabase,
            api,
            localStore,
            icArrowApi
        )
    }
}
