/*
 * Fills a MaterialDialog builder with a list of area names taken from a code-to-name map. Picking
 * one sets that area code on the view model and shows the banner; closing the dialog requests a
 * full-screen ad.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R

internal class TrafficMapSelectAreaDialogLambda(
    private val areaNameMap: Map<String, String>,
    private val fragment: TrafficMapFragment
) : (MaterialDialog.Builder) -> Unit {
    override fun invoke(dialog: MaterialDialog.Builder) {
        dialog.title(R.string.menu_select_area)
        // The items are the map's values, listed in the map's own iteration order.
        dialog.items(areaNameMap.values)
        // keys.toList() follows the same iteration order as values, so index i yields the code for
        // the name that was tapped.
        dialog.itemsCallback { _, _, i, _ ->
            val s = areaNameMap.keys.toList()[i]
            // The view model is set first, then the banner is shown.
            fragment.trafficMapViewModel.setAreaCode(s)
            fragment.showTrafficMapBanner()
        }
        dialog.negativeText(R.string.cancel)
        // This runs on every dismissal of the dialog, not only after cancel.
        dialog.dismissListener {
            fragment.rootActivityViewModel.showFullScreenAd("エリア変更キャンセル")
        }
    }
}
