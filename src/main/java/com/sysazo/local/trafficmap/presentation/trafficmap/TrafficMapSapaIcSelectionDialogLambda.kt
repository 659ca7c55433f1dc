/*
 * Shows the same interchange list as the fragment-bound dialog, icName(roadName) in icList order.
 * The chosen entry goes to the caller's select function, so this class holds no fragment reference
 * and leaves the action to the caller.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapCircleIcInfo

internal class TrafficMapSapaIcSelectionDialogLambda(
    private val icList: List<TrafficMapCircleIcInfo>,
    private val select: (TrafficMapCircleIcInfo) -> Unit
) : (MaterialDialog.Builder) -> Unit {
    override fun invoke(dialog: MaterialDialog.Builder) {
        dialog.title(R.string.ic_select_dialog_title)
        // Labels are built in icList order, so the tapped index picks the matching entry for
        // select.
        val list = icList.map { "${it.icName}(${it.roadName})" }
        dialog.items(list)
        dialog.itemsCallback { _, _, i, _ ->
            select(icList[i])
        }
        dialog.negativeText(R.string.cancel)
    }
}
