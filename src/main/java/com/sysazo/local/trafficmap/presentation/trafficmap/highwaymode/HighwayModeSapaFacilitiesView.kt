/*
 * Data-binding adapter for the "sapaList" attribute. It removes all existing children, then
 * inflates one widget_sapa_facility_item layout per item view model, binds that model and appends
 * the row in list order, so an empty list leaves the container empty.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.sysazo.local.trafficmap.R

import app.databinding.SapaFacilityItemBinding

@BindingAdapter("sapaList")
fun setSapaList(baseView: ViewGroup, sapaList: List<SapaFacilityItemViewModel>) {
    baseView.removeAllViews()
    sapaList.forEach { itemViewModel ->
        DataBindingUtil.inflate<SapaFacilityItemBinding>(LayoutInflater.from(baseView.context), R.layout.widget_sapa_facility_item, baseView, false)
            .also { binding -> binding.setViewModel(itemViewModel) }
            .also { binding -> baseView.addView(binding.root) }
    }
}
