package app.di2

import com.sysazo.local.trafficmap.infra.HighwayFareSearchRepository
import com.sysazo.local.trafficmap.infra.database.ichistory.HighwayFareSearchDatabase
import com.sysazo.local.trafficmap.infra.net.api.FareApi
import com.sysazo.local.trafficmap.infra.net.api.RouteApi
import gs.i0_2
import gs.n0_2
import js.o_2
import app.model.EtcSettings

internal object HighwayFareSearchRepositoryBinding : Function1<o_2, HighwayFareSearchRepository> {
    override fun invoke(receiver: o_2): HighwayFareSearchRepository {
        // Four dependencies are looked up by captured type and cast. Their order is positional and
        // must match the constructor: EtcSettings, FareApi, RouteApi, HighwayFareSearchDatabase.
        return HighwayFareSearchRepository(receiver.b().a(n0_2.a(object : i0_2<EtcSettings>() {}.superType)) as EtcSettings, receiver.b().a(n0_2.a(object : i0_2<FareApi>() {}.superType)) as FareApi, receiver.b().a(n0_2.a(object : i0_2<RouteApi>() {}.superType)) as RouteApi, receiver.b().a(n0_2.a(object : i0_2<HighwayFareSearchDatabase>() {}.superType)) as HighwayFareSearchDatabase)
    }
}
