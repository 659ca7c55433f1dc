/*
 * Fills a MaterialDialog builder with a titled list of info types. A tap hands the chosen type to
 * the fragment's tile map view, and the cancel button closes the dialog without a choice.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.trafficmap.TrafficMapSelectedInfoType

internal class TrafficMapInfoSelectionDialogLambda(
    private val types: List<TrafficMapSelectedInfoType>,
    private val fragment: TrafficMapFragment
) : (MaterialDialog.Builder) -> Unit {
    override fun invoke(dialog: MaterialDialog.Builder) {
        dialog.title(R.string.map_action_select_dialog_title)
        // The builder's context is used to resolve both the type names and the suffix format.
        val context = dialog.context
        // Each type's name resource is inserted into the suffix format string; the list keeps
        // types' order, so tap index i maps back to types[i].
        val list = types.map { context.getString(R.string.map_action_select_dialog_item_suffix, context.getString(it.typeNameRes)) }
        dialog.items(list)
        dialog.itemsCallback { _, _, i, _ ->
            val type = types[i]
            // Selection goes to the tile map view, not straight to the view model.
            fragment.binding.footerBinding.tileMapView.handleSelectedInfo(type)
        }
        dialog.negativeText(R.string.cancel)
    }
}
