/*
 * Holds the context and key passed in by MainBindings and combines them with five untagged
 * container lookups, all made within one call.
 */
package app.di2

import android.content.Context
import app.model.LocalStore
import com.sysazo.local.trafficmap.infra.TrafficMapRepository
import com.sysazo.local.trafficmap.infra.database.higwaynode.HighwayNodeDatabase
import com.sysazo.local.trafficmap.infra.database.trafficMap.TrafficMapDatabase
import com.sysazo.local.trafficmap.infra.net.api.IcArrowApi
import com.sysazo.local.trafficmap.infra.net.api.TrafficMapApi
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds the [TrafficMapRepository] singleton from the databases and APIs bound in the container.
 */
class TrafficMapRepositoryProvider(
    private val context: Context,
    private val key: String
) : (NoArgSimpleBindingKodein<*>) -> TrafficMapRepository {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): TrafficMapRepository {
        // Each lookup passes a null tag, so it resolves the untagged binding; a missing binding
        // makes Kodein throw, and a value of another type fails the cast with ClassCastException.
        // The first lookup of a database singleton also creates it.
        val database = receiver.dkodein.Instance(TT(TrafficMapDatabaseToken()), null) as TrafficMapDatabase
        val highwayNodeDatabase = receiver.dkodein.Instance(TT(HighwayNodeDatabaseType()), null) as HighwayNodeDatabase
        val api = receiver.dkodein.Instance(TT(TrafficMapApiType()), null) as TrafficMapApi
        val localStore = receiver.dkodein.Instance(TT(LocalStoreTokenForTrafficMapRepository()), null) as LocalStore
        val icArrowApi = receiver.dkodein.Instance(TT(IcArrowApiKey()), null) as IcArrowApi
        // Because MainBindings wraps this creator in a Singleton, this runs once and the resulting
        // repository is shared by every caller.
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
