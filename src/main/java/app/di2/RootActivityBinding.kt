package app.di2

import com.sysazo.local.trafficmap.activity.root.RootActivity
import gs.n0_2
import js.a0_2
import js.r_2
import org.kodein.di.Kodein

/**
 * The activity is captured at construction and kept by the presenter provider.
 */
class RootActivityBinding(
    private val activity: RootActivity
): (Kodein.b_2) -> Unit {
    override fun invoke(builder: Kodein.b_2) {
        // Three bindings follow: presenter and view-parts controller through a0_2, and the tile
        // map through r_2.
        val presenterBinder = builder.e(n0_2.a(MapPresenterToken().superType))
        // Built per invoke around this activity, unlike the shared controller and tile map
        // providers.
        val presenterProvider = RootActivityDriveProvider(activity)
        presenterBinder.a(a0_2(builder.b(), builder.a(), n0_2.a(DataSourceTokenB().superType), null, true, presenterProvider))
        val controllerBinder = builder.e(n0_2.a(TrafficMapViewPartsStateControllerTypeToken().superType))
        controllerBinder.a(a0_2(builder.b(), builder.a(), n0_2.a(TrafficMapViewPartsStateControllerToken().superType), null, true, TrafficMapViewPartsStateControllerProvider))
        val tileMapBinder = builder.e(n0_2.a(TileMapManagerToken().superType))
        // TileMapManagerProvider is bound under TileMapManagerToken2, not TileMapManagerToken.
        tileMapBinder.a(r_2(builder.a(), n0_2.a(TileMapManagerToken2().superType), TileMapManagerProvider))
    }
}
