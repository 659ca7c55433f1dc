package app.map

import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureCondition
import com.sysazo.components.map3.render.manager.geojsonfigure.type.NTGeoJsonFigureItem

/**
 * The renderer's figures: those shown, by their condition, those removed and waiting to be
 * released, and the selected ones. Callers change them under the store's monitor and then call
 * [notifyChanged].
 */
class FigureStore(private val renderer: NavMapRenderer) {
    val figures = LinkedHashMap<NTGeoJsonFigureCondition, NTGeoJsonFigureItem>()
    val removedFigures = ArrayList<NTGeoJsonFigureItem>()
    val selectedFigures = HashSet<NTGeoJsonFigureItem>()

    /** Asks the renderer for a new frame. */
    fun notifyChanged() {
        renderer.flush()
    }
}
