/*
 * Fills a MaterialDialog builder with a titled list of interchanges. Tapping one sends that entry
 * to the fragment's view model, and the cancel button closes the dialog without a choice.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapCircleIcInfo

internal class TrafficMapIcSelectionDialogLambda(
    private val icList: List<TrafficMapCircleIcInfo>,
    private val fragment: TrafficMapFragment
) : (MaterialDialog.Builder) -> Unit {
    override fun invoke(dialog: MaterialDialog.Builder) {
        dialog.title(R.string.ic_select_dialog_title)
        // Each label reads icName(roadName); an entry A on road R shows as A(R), and labels keep
        // icList order.
        val list = icList.map { "${it.icName}(${it.roadName})" }
        dialog.items(list)
        dialog.itemsCallback { _, _, i, _ ->
            val info = icList[i]
            // The tapped position i indexes icList directly, because the labels were built from it
            // in the same order.
            fragment.trafficMapViewModel.onSelectIcSectionDialog(info)
        }
        dialog.negativeText(R.string.cancel)
    }
}
