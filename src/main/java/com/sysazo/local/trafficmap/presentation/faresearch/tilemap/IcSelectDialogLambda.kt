/*
 * Fills a MaterialDialog builder with a list of ICs, each labeled as IC name followed by road name
 * in parentheses, and hands the tapped IC to the fragment's tile map view model.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapCircleIcInfo

internal class IcSelectDialogLambda(
    private val icList: List<TrafficMapCircleIcInfo>,
    private val fragment: FareSearchTileMapFragment
) : Function1<MaterialDialog.Builder, Unit> {
    override fun invoke(builder: MaterialDialog.Builder) {
        builder.run {
            title(R.string.ic_select_dialog_title)
            items(icList.map { it.icName + "(" + it.roadName + ")" })
            // position indexes icList directly because the labels were built from icList in the
            // same order, so tapping the second row selects icList[1].
            itemsCallback { _, _, position, _ ->
                icList[position].let {
                    fragment.tileMapViewModel.onSelectIcSectionDialog(it)
                }
            }
            negativeText(R.string.cancel)
        }
    }
}
