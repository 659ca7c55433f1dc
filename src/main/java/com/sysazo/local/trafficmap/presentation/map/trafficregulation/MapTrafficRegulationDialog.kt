/*
 * Shows one traffic regulation item in a modal dialog. newInstance stores the item as a Parcelable
 * in the fragment arguments, and the lazy data property restores it on first use. onCreateDialog
 * binds the item to an inflated layout and builds a MaterialDialog whose title comes from the item
 * itself, or from a generic string. The only action it offers is a close button.
 */
package com.sysazo.local.trafficmap.presentation.map.trafficregulation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationItem
import androidx.databinding.DataBindingUtil
import app.databinding.TrafficRegulationItemBinding
import app.ui2.applyDefaultColors

class MapTrafficRegulationDialog : DialogFragment() {
    companion object {
        private const val BUNDLE_KEY_TRAFFIC_REGULATION_DATA =
            "BUNDLE_KEY_TRAFFIC_REGULATION_DATA"

        /**
         * This is the only path that sets the arguments. Without it, data throws on first read.
         */
        fun newInstance(data: TrafficRegulationItem): MapTrafficRegulationDialog =
            MapTrafficRegulationDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_TRAFFIC_REGULATION_DATA, data)
                }
            }
    }

    /**
     * This fails with IllegalArgumentException when the arguments or the key are absent.
     */
    private val data: TrafficRegulationItem by
    lazy {
        requireNotNull(arguments?.getParcelable<TrafficRegulationItem>(BUNDLE_KEY_TRAFFIC_REGULATION_DATA))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding =
            DataBindingUtil.inflate<TrafficRegulationItemBinding>(
                LayoutInflater.from(requireContext()),
                R.layout.dialog_map_traffic_regulation,
                null,
                false
            )
        binding.setItem(data)

        // The title falls back to the string resource only when regulation is null. An empty
        // regulation string is still used, which gives a blank title.
        val dialog =
            MaterialDialog.Builder(requireContext())
                .applyDefaultColors()
                .title(
                    data.regulation
                        ?: getString(R.string.map_traffic_dialog_title)
                )
                .customView(binding.root, true)
                .negativeText(R.string.close)

        // The builder configured above becomes the dialog that the fragment shows.
        return MaterialDialog(dialog)
    }
}
