/*
 * Function that builds a new MapTypeViewModel from the fragment's authentication preference and
 * data source on every call.
 */
package app.map.res

import app.tracking.MapTypeViewModel
import com.sysazo.soldavio.SoldaVioFragment

class RouteSupplier(
    private val fragment: SoldaVioFragment
) : () -> Any {

    override fun invoke(): Any {
        return MapTypeViewModel(
            fragment.authenticationPref,
            fragment.dataSource
        )
    }
}
