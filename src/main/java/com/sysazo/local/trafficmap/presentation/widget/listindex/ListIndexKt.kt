/*
 * Rebuilds a ListIndex from a list of strings: it inflates one row per string in list order, and a
 * click on a row passes that row's string to the callback.
 */
@file:JvmName("ListIndexKt")

package com.sysazo.local.trafficmap.presentation.widget.listindex

import android.view.LayoutInflater
import app.databinding.StringVariableBinding

fun setListIndex(baseView: ListIndex, listIndex: List<String>, callback: ListIndexCallback) {
    // Clearing first stops repeated calls from stacking up rows.
    baseView.removeAllViews()

    listIndex.forEach { index ->
        val binding = StringVariableBinding.inflate(LayoutInflater.from(baseView.context), baseView, false)
        binding.setText(index)
        binding.root.setOnClickListener { callback.onClick(index) }
        baseView.addView(binding.root)
    }
}
