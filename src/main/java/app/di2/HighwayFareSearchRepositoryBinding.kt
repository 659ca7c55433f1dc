/*
 * Kodein provider that builds a HighwayFareSearchRepository from four dependencies looked up
 * directly: EtcSettings, FareApi, RouteApi and HighwayFareSearchDatabase.
 */
package app.di2

import com.sysazo.local.trafficmap.infra.HighwayFareSearchRepository
import com.sysazo.local.trafficmap.infra.database.ichistory.HighwayFareSearchDatabase
import com.sysazo.local.trafficmap.infra.net.api.FareApi
import com.sysazo.local.trafficmap.infra.net.api.RouteApi
import org.kodein.di.TypeReference
import app.model.EtcSettings
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object HighwayFareSearchRepositoryBinding : Function1<NoArgSimpleBindingKodein<*>, HighwayFareSearchRepository> {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): HighwayFareSearchRepository {
        // dkodein is the direct retriever, so each lookup resolves at once in argument order, and
        // a missing binding throws before the repository is constructed.
        return HighwayFareSearchRepository(receiver.dkodein.Instance(TT(object : TypeReference<EtcSettings>() {}), null) as EtcSettings, receiver.dkodein.Instance(TT(object : TypeReference<FareApi>() {}), null) as FareApi, receiver.dkodein.Instance(TT(object : TypeReference<RouteApi>() {}), null) as RouteApi, receiver.dkodein.Instance(TT(object : TypeReference<HighwayFareSearchDatabase>() {}), null) as HighwayFareSearchDatabase)
    }
}
