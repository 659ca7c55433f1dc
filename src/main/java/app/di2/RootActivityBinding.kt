/*
 * Adds the map screen's bindings to a Kodein builder. It captures the RootActivity so the
 * presenter provider can be created from it. The Singleton bindings keep one instance per scope
 * and hand it back on each later lookup. The Provider binding calls its factory again on every
 * retrieval, so each lookup gets a new tile map manager.
 */
package app.di2

import com.sysazo.local.trafficmap.activity.root.RootActivity
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton

class RootActivityBinding(
    private val activity: RootActivity
): (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        // Three bindings follow: presenter and view-parts controller through Singleton, and the tile
        // map through Provider.
        val presenterBinder = builder.Bind(TT(MapPresenterBindKey()), null, null)
        // The provider is created once here when the binding is registered. The Singleton holds it
        // and calls it only on first retrieval.
        val presenterProvider = RootActivityDriveProvider(activity)
        presenterBinder.with(Singleton(builder.scope, builder.contextType, TT(MapPresenterBindingType()), null, true, presenterProvider))
        val controllerBinder = builder.Bind(TT(TrafficMapViewPartsStateControllerTypeToken()), null, null)
        // TrafficMapViewPartsStateControllerProvider is passed directly rather than constructed,
        // so unlike the presenter it takes no activity.
        controllerBinder.with(Singleton(builder.scope, builder.contextType, TT(TrafficMapViewPartsStateControllerToken()), null, true, TrafficMapViewPartsStateControllerProvider))
        val tileMapBinder = builder.Bind<Any>(TT(TileMapManagerToken()), null, null)
        // TileMapManagerProvider is bound under TileMapManagerBindingType, not TileMapManagerToken.
        tileMapBinder.with(Provider(builder.contextType, TT(TileMapManagerBindingType()), TileMapManagerProvider))
    }
}
