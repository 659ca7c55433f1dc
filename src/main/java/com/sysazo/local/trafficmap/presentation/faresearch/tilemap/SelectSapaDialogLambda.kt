/*
 * Lists SA/PA entries by name in a MaterialDialog, reporting a tap through onSelect and a
 * dismissal by cancel through onCancel.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import android.content.DialogInterface
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.sapa.SapaInfo

class SelectSapaDialogLambda(
    private val sapaList: List<SapaInfo>,
    private val onSelect: (sapaInfo: SapaInfo) -> Unit,
    private val onCancel: () -> Unit
) : Function1<MaterialDialog.Builder, Unit> {
    override fun invoke(builder: MaterialDialog.Builder) {
        builder.run {
            title(R.string.sapa_info_spot_select_dialog_title)
            items(sapaList.map { it.name })
            // also hands the tapped SapaInfo to onSelect and discards the returned value.
            itemsCallback { _, _, position, _ ->
                sapaList[position].also(onSelect)
            }
            negativeText(R.string.cancel)
            // onCancel runs through the dialog's cancel listener, separate from the item callback,
            // so the caller learns when the dialog closed without a choice.
            cancelListener(DialogInterface.OnCancelListener { onCancel() })
        }
    }
}
