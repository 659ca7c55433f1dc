@file:JvmName("FareSearchTopFragmentBindingAdaperExtKt")

package com.sysazo.local.trafficmap.presentation.faresearch.top

import android.view.LayoutInflater
import app.databinding.FareSearchTabItemBinding
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.fare.EtcType
import com.sysazo.local.trafficmap.data.setting.ChargeDivision

/**
 * One tab a charge division, each showing its icon and short name. The view model reads the
 * choice back by position, so the tabs keep the order of the list.
 */
fun TabLayout.setFareSearchChargeDivisionTabItems(chargeDivisions: List<ChargeDivision>?) {
    removeAllTabs()
    chargeDivisions?.forEach { chargeDivision ->
        val binding: FareSearchTabItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.fare_search_charge_division_tab_item, this, false
        )
        binding.icon.setImageResource(chargeDivision.iconResId)
        binding.text.setText(chargeDivision.displayShortResId)
        addTab(newTab().setCustomView(binding.root), false)
    }
}

/**
 * Selects the tab of the division; the tabs stand in the order of the enum.
 */
fun TabLayout.setSelectedFareSearchChargeDivisionTab(chargeDivision: ChargeDivision?) {
    chargeDivision ?: return
    getTabAt(chargeDivision.ordinal)?.takeIf { !it.isSelected }?.select()
}

fun TabLayout.setFareSearchEtcTabItems(etcTypes: List<EtcType>?) {
    removeAllTabs()
    etcTypes?.forEach { etcType ->
        addTab(newTab().setText(etcType.textRes), false)
    }
}

fun TabLayout.setSelectedFareSearchEtcTypeTab(etcType: EtcType?) {
    etcType ?: return
    getTabAt(etcType.ordinal)?.takeIf { !it.isSelected }?.select()
}
