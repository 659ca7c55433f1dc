/*
 * Shows one DefinedRegulationItem in a Material dialog: newInstance stores it in the fragment
 * arguments, data reads it back on first use, and onCreateDialog binds it into a layout that
 * becomes the dialog's custom view.
 */
package com.sysazo.local.trafficmap.presentation.map.definedregulation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.definedregulation.DefinedRegulationItem
import androidx.databinding.DataBindingUtil
import app.databinding.RegulationItemBinding
import app.ui2.applyDefaultColors

/**
 * 規制情報を表示するダイアログ
 */
class MapDefinedRegulationDialog : DialogFragment() {

    companion object {
        private const val BUNDLE_KEY_DEFINED_REGULATION_DATA = "BUNDLE_KEY_DEFINED_REGULATION_DATA"

        /**
         * The framework restores arguments when it recreates the fragment, but not fields, so
         * always create the dialog through this factory.
         */
        fun newInstance(data: DefinedRegulationItem) =
            MapDefinedRegulationDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_DEFINED_REGULATION_DATA, data)
                }
            }
    }

    private val data by lazy {
        // Throws IllegalArgumentException if the argument is missing, for example when the bare
        // constructor was used.
        requireNotNull(arguments?.getParcelable<DefinedRegulationItem>(BUNDLE_KEY_DEFINED_REGULATION_DATA))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view is inflated with no parent and left unattached so the dialog can take the root
        // as its custom view.
        val binding = DataBindingUtil.inflate<RegulationItemBinding>(LayoutInflater.from(requireContext()), R.layout.dialog_map_defined_regulation, null, false)
        binding.setItem(data)

        return MaterialDialog.Builder(requireContext())
            .applyDefaultColors()
            .title(getString(R.string.map_defined_regulation))
            .customView(binding.root, true)
            .positiveText(R.string.close)
            .build()
    }
}
