/*
 * Fills a MaterialDialog builder with one row per map info type and sends the chosen type to the
 * fragment's tile map view, leaving Cancel as the only button.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.trafficmap.TrafficMapSelectedInfoType

internal class MapInfoSelectionDialogLambda(
    private val types: List<TrafficMapSelectedInfoType>,
    private val fragment: FareSearchTileMapFragment
) : Function1<MaterialDialog.Builder, Unit> {
    override fun invoke(builder: MaterialDialog.Builder) {
        builder.run {
            title(R.string.map_action_select_dialog_title)
            // Each label is the suffix template from the builder's context, with the type's own
            // name string inserted into it. The labels keep the order of types, so the callback's
            // position picks the matching entry.
            items(types.map { context.getString(R.string.map_action_select_dialog_item_suffix, context.getString(it.typeNameRes)) })
            // The picked type goes to the tile map view rather than the view model.
            itemsCallback { _, _, position, _ ->
                types[position].let { type ->
                    fragment.binding.tileMapView.handleSelectedInfo(type)
                }
            }
            negativeText(R.string.cancel)
        }
    }
}
