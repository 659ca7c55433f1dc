/*
 * Shows one OrbisIconItem in a Material dialog: newInstance puts the item in the fragment
 * arguments, and onCreateDialog binds it, together with the member flag from MemberUseCase, into
 * the layout used as the custom view.
 */
package com.sysazo.local.trafficmap.presentation.map.orbis

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.orbis.OrbisIconItem
import com.sysazo.local.trafficmap.presentation.widget.dialog.DiDialogFragment
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import androidx.databinding.DataBindingUtil
import app.databinding.OrbisIconDialogBinding
import org.kodein.di.generic.instance
import app.ui2.applyDefaultColors

/**
 * オービスの情報を表示するダイアログ
 */
class MapOrbisDialog : DiDialogFragment() {
    companion object {
        private const val BUNDLE_KEY_ORBIS_DATA = "BUNDLE_KEY_ORBIS_DATA"

        /**
         * The item is kept in the arguments so it survives fragment recreation; if the argument is
         * missing, data throws on first access.
         */
        fun newInstance(data: OrbisIconItem) =
            MapOrbisDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_ORBIS_DATA, data)
                }
            }
    }

    /**
     * Resolved through the Kodein instance delegate when it is first used.
     */
    private val memberUseCase by instance<MemberUseCase>()

    private val data by lazy { requireNotNull(arguments?.getParcelable<OrbisIconItem>(BUNDLE_KEY_ORBIS_DATA)) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DataBindingUtil.inflate<OrbisIconDialogBinding>(LayoutInflater.from(requireContext()), R.layout.dialog_map_orbis, null, false)
        binding.setIconItem(data)
        // Membership is read only once here, so a change while the dialog is open leaves the
        // selected flag as it was until the dialog is recreated.
        binding.setSelected(memberUseCase.isMember)

        return MaterialDialog.Builder(requireContext())
            .applyDefaultColors()
            .title(R.string.map_orbis_dialog_title)
            .customView(binding.root, true)
            .positiveText(R.string.close)
            .build()
    }
}
