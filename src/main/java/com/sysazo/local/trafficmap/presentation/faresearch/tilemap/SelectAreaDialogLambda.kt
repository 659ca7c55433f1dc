/*
 * Shows area names in a MaterialDialog and switches the fragment's tile map manager to the area
 * code of the tapped name.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R

internal class SelectAreaDialogLambda(
    private val areaNameMap: Map<String, String>,
    private val fragment: FareSearchTileMapFragment
) : Function1<MaterialDialog.Builder, Unit> {
    override fun invoke(builder: MaterialDialog.Builder) {
        builder.run {
            title(R.string.menu_select_area)
            items(areaNameMap.values)
            // The key list is rebuilt on each tap and indexed by position. This lines up with the
            // displayed values only because a map's keys and values iterate in the same entry
            // order.
            itemsCallback { _, _, position, _ ->
                areaNameMap.keys.toList()[position].let { areaCode ->
                    fragment.tileMapViewModel.tileMapManager.changeAreaCode(areaCode)
                }
            }
            negativeText(R.string.cancel)
        }
    }
}
