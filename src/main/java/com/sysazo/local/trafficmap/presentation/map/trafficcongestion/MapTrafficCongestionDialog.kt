/*
 * Shows one traffic congestion item in a modal dialog. newInstance stores the item as a Parcelable
 * in the fragment arguments, and the lazy data property reads it back on first use. onCreateDialog
 * binds that item to an inflated layout and wraps it in a MaterialDialog with a fixed title and a
 * close button. Because the item lives in the arguments, it is still there when the system
 * recreates the fragment.
 */
package com.sysazo.local.trafficmap.presentation.map.trafficcongestion

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionItem
import androidx.databinding.DataBindingUtil
import app.databinding.TrafficCongestionItemBinding
import app.ui2.applyDefaultColors

class MapTrafficCongestionDialog : DialogFragment() {
    companion object {
        private const val BUNDLE_KEY_TRAFFIC_CONGESTION_DATA =
            "BUNDLE_KEY_TRAFFIC_CONGESTION_DATA"

        /**
         * Build the dialog through this factory. A dialog made with the bare constructor has null
         * arguments, so reading data would throw.
         */
        fun newInstance(data: TrafficCongestionItem): MapTrafficCongestionDialog =
            MapTrafficCongestionDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_TRAFFIC_CONGESTION_DATA, data)
                }
            }
    }

    /**
     * requireNotNull throws IllegalArgumentException if the arguments or the key are missing.
     */
    private val data: TrafficCongestionItem by
    lazy {
        requireNotNull(arguments?.getParcelable<TrafficCongestionItem>(BUNDLE_KEY_TRAFFIC_CONGESTION_DATA))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The parent is null and attach is false because the dialog's custom view container takes
        // this view.
        val binding =
            DataBindingUtil.inflate<TrafficCongestionItemBinding>(
                LayoutInflater.from(requireContext()),
                R.layout.dialog_map_traffic_congestion,
                null,
                false
            )
        binding.setItem(data)

        // No callback is attached to the negative button here. customView's true flag asks the
        // library to wrap the bound view in a scroll view.
        val dialog =
            MaterialDialog.Builder(requireContext())
                .applyDefaultColors()
                .title(
                    getString(R.string.map_traffic_congestion_dialog_title)
                )
                .customView(binding.root, true)
                .negativeText(R.string.close)

        return MaterialDialog(dialog)
    }
}
