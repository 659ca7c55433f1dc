package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.BindingAdapter

import app.databinding.SapaFacilityItemBinding

@BindingAdapter("sapaList")
fun setSapaList(baseView: ViewGroup, sapaList: List<SapaFacilityItemViewModel>) {
    // Clearing first makes each rebind replace the rows instead of appending; rows follow list
    // order.
    baseView.removeAllViews()
    sapaList.forEach { itemViewModel ->
        SapaFacilityItemBinding
            .inflate(LayoutInflater.from(baseView.context), baseView, false)
            .also { binding -> binding.viewModel = itemViewModel }
            .also { binding -> baseView.addView(binding.root) }
    }
}
