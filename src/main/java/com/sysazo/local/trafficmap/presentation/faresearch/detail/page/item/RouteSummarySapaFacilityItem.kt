/*
 * Binds one facility icon resource into a small icon cell; setFareSearchDetailSapaFacilities
 * builds one of these per icon.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import app.databinding.IntValueBinding
import com.sysazo.local.trafficmap.R
import com.xwray.groupie.databinding.BindableItem

/**
 * SAPA施設アイコン 表示アイテム
 */
internal class RouteSummarySapaFacilityItem(private val iconRes: Int) : BindableItem<IntValueBinding>() {

    override fun getLayout(): Int = R.layout.route_summary_sa_pa_facility_item

    override fun bind(binding: IntValueBinding, position: Int) {
        binding.setValue(iconRes)
    }
}
