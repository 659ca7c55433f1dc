package com.sysazo.local.trafficmap.presentation.trafficmap

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.sapa.SapaInfo

/**
 * The SA/PA choice for a spot that holds several: picking one hands it to onSelect, and cancelling
 * calls onCancel.
 */
internal class TrafficMapFragmentSelectSapa(
    private val sapaList: List<SapaInfo>,
    private val onSelect: (SapaInfo) -> Unit,
    private val onCancel: () -> Unit
) : (MaterialDialog.Builder) -> Unit {
    override fun invoke(dialog: MaterialDialog.Builder) {
        dialog.title(R.string.sapa_info_spot_select_dialog_title)
        dialog.items(sapaList.map { it.name })
        dialog.itemsCallback { _, _, i, _ ->
            onSelect(sapaList[i])
        }
        dialog.negativeText(R.string.cancel)
        dialog.cancelListener { onCancel() }
    }
}
