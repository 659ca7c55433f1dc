/*
 * Shows one PoliceTrapIconItem in a Material dialog: newInstance stores the item in the fragment
 * arguments, data reads it back lazily, and onCreateDialog binds it into the layout used as the
 * custom view, along with an expanded flag taken from the user's membership.
 */
package com.sysazo.local.trafficmap.presentation.map.policetrap

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.policetrap.PoliceTrapIconItem
import com.sysazo.local.trafficmap.presentation.widget.dialog.DiDialogFragment
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import androidx.databinding.DataBindingUtil
import app.databinding.PoliceTrapIconBinding
import org.kodein.di.generic.instance
import app.ui2.applyDefaultColors

/**
 * ネズミ捕りの情報を表示するダイアログ
 */
class MapPoliceTrapDialog : DiDialogFragment() {

    companion object {
        private const val BUNDLE_KEY_POLICE_TRAP_DATA = "BUNDLE_KEY_POLICE_TRAP_DATA"

        /**
         * The framework restores arguments when it recreates the fragment, so create the dialog
         * here rather than with the bare constructor.
         */
        fun newInstance(data: PoliceTrapIconItem) =
            MapPoliceTrapDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_POLICE_TRAP_DATA, data)
                }
            }
    }

    private val memberUseCase by instance<MemberUseCase>()

    private val data by lazy {
        // Throws IllegalArgumentException when the argument is absent.
        requireNotNull(arguments?.getParcelable<PoliceTrapIconItem>(BUNDLE_KEY_POLICE_TRAP_DATA))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DataBindingUtil.inflate<PoliceTrapIconBinding>(LayoutInflater.from(requireContext()), R.layout.dialog_map_police_trap, null, false)
        binding.setItem(data)
        // isMember is read once each time the dialog is created, so the expanded state does not
        // change while the dialog stays open.
        binding.setExpanded(memberUseCase.isMember)

        return MaterialDialog.Builder(requireContext())
            .applyDefaultColors()
            .title(R.string.map_police_trap_dialog_title)
            .customView(binding.root, true)
            .positiveText(R.string.close)
            .build()
    }
}
