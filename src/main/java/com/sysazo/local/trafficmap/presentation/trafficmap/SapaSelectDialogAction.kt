/*
 * Configures a MaterialDialog builder as a list of SAPA names, maps the tapped row back to its
 * SapaInfo and reports cancellation through a separate callback.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import android.content.DialogInterface
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.sapa.SapaInfo

/**
 * SAPA選択ダイアログ.
 *
 * @param sapaList [SapaInfo]の一覧.
 * @param onSelect 選択時に呼ばれる.
 * @param onCancel キャンセル時に呼ばれる.
 */
internal class SapaSelectDialogAction(
    private val sapaList: List<SapaInfo>,
    private val onSelect: (SapaInfo) -> Unit,
    private val onCancel: () -> Unit
) : (MaterialDialog.Builder) -> Unit {

    override fun invoke(showDefaultDialog: MaterialDialog.Builder) {
        showDefaultDialog.title(R.string.sapa_info_spot_select_dialog_title)
        // Names are listed in sapaList order, which lets the item callback index sapaList
        // directly.
        showDefaultDialog.items(sapaList.map { it.name })
        // The index is the tapped row's position, so tapping the third row passes sapaList[2] to
        // onSelect.
        showDefaultDialog.itemsCallback { _, _, index, _ ->
            onSelect(sapaList[index])
        }
        showDefaultDialog.negativeText(R.string.cancel)
        // The negative button only gets its text here; cancellation reaches the caller through
        // this cancel listener.
        showDefaultDialog.cancelListener(DialogInterface.OnCancelListener { onCancel() })
    }
}
