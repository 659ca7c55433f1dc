/*
 * Function that builds a new MapEngine over the fragment's data source on each call.
 */
package app.map.res

import app.engine.MapEngine
import com.sysazo.soldavio.SoldaVioFragment

class MapEngineSupplier(
    private val fragment: SoldaVioFragment
) : () -> Any {

    override fun invoke(): Any {
        return MapEngine(
            fragment.dataSource
        )
    }
}
