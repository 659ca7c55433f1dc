/*
 * Kodein provider function that builds a TileMapManager. It looks up a TrafficMapUseCase,
 * MemberUseCase, MapPresenter and HighwayFareSearchUseCase in that order through the receiver's
 * dkodein and passes them in the same order.
 */
package app.di2

import app.data.MapPresenter
import com.sysazo.local.trafficmap.presentation.tilemap.TileMapManager
import com.sysazo.local.trafficmap.usecase.HighwayFareSearchUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object TileMapManagerProvider : (Any) -> Any {
    /**
     * Only the first argument casts the receiver; Kotlin's smart cast then lets the later
     * receiver.dkodein calls treat it as NoArgBindingKodein.
     */
    override fun invoke(receiver: Any): Any = TileMapManager(
        (receiver as NoArgBindingKodein<*>)
            .dkodein
            .Instance(TT(object : TypeReference<TrafficMapUseCase>() {}), null)
            as TrafficMapUseCase,
        receiver.dkodein
            .Instance(TT(object : TypeReference<MemberUseCase>() {}), null)
            as MemberUseCase,
        receiver.dkodein
            .Instance(TT(object : TypeReference<MapPresenter>() {}), null)
            as MapPresenter,
        receiver.dkodein
            .Instance(TT(object : TypeReference<HighwayFareSearchUseCase>() {}), null)
            as HighwayFareSearchUseCase,
    )
}
