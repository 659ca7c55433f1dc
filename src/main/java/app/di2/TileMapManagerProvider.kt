package app.di2

import app.data.MapPresenter
import com.sysazo.local.trafficmap.presentation.tilemap.TileMapManager
import com.sysazo.local.trafficmap.usecase.HighwayFareSearchUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Runs four lookups in the order of TileMapManager's arguments: traffic map, member, presenter,
 * fare search.
 */
object TileMapManagerProvider2 : (Any) -> Any {
    override fun invoke(receiver: Any): Any = TileMapManager(
        (receiver as NoArgBindingKodein<*>)
            .b()
            .a(TT(object : TypeReference<TrafficMapUseCase>() {}))
            as TrafficMapUseCase,
        receiver.b()
            .a(TT(object : TypeReference<MemberUseCase>() {}))
            as MemberUseCase,
        receiver.b()
            .a(TT(object : TypeReference<MapPresenter>() {}))
            as MapPresenter,
        receiver.b()
            .a(TT(object : TypeReference<HighwayFareSearchUseCase>() {}))
            as HighwayFareSearchUseCase,
    )
}
