/*
 * Fills a MaterialDialog builder with ICs labeled "name(road)" and passes the tapped one to a
 * caller-supplied select function, so the caller decides what a selection does.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapCircleIcInfo

class SapaIcSelectionDialogLambda(
    private val icList: List<TrafficMapCircleIcInfo>,
    private val select: (TrafficMapCircleIcInfo) -> Unit
) : Function1<MaterialDialog.Builder, Unit> {
    override fun invoke(builder: MaterialDialog.Builder) {
        builder.run {
            title(R.string.ic_select_dialog_title)
            items(icList.map { it.icName + "(" + it.roadName + ")" })
            // position maps straight into icList because the labels come from it in order.
            itemsCallback { _, _, position, _ ->
                icList[position].let(select)
            }
            negativeText(R.string.cancel)
        }
    }
}
