package app.di2

import app.data.MapPresenter
import com.sysazo.local.trafficmap.presentation.tilemap.TileMapManager
import com.sysazo.local.trafficmap.usecase.HighwayFareSearchUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import gs.i0_2
import gs.n0_2
import js.m_2

/**
 * Runs four lookups in the order of TileMapManager's arguments: traffic map, member, presenter,
 * fare search.
 */
object TileMapManagerProvider2 : (Any) -> Any {
    override fun invoke(receiver: Any): Any = TileMapManager(
        (receiver as m_2)
            .b()
            .a(n0_2.a(object : i0_2<TrafficMapUseCase>() {}.superType))
            as TrafficMapUseCase,
        receiver.b()
            .a(n0_2.a(object : i0_2<MemberUseCase>() {}.superType))
            as MemberUseCase,
        receiver.b()
            .a(n0_2.a(object : i0_2<MapPresenter>() {}.superType))
            as MapPresenter,
        receiver.b()
            .a(n0_2.a(object : i0_2<HighwayFareSearchUseCase>() {}.superType))
            as HighwayFareSearchUseCase,
    )
}
