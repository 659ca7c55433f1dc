/*
 * Binds one toll row by passing the five tolls of a charge list item into the five value slots of
 * a shared int-values layout.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import app.databinding.IntValuesBinding
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem
import com.xwray.groupie.databinding.BindableItem

class RouteSummaryChargeListItem(private val item: RouteSummaryListItem.ChargeListItem) : BindableItem<IntValuesBinding>() {

    override fun bind(binding: IntValuesBinding, position: Int) {
        // The order fixes the slots: cashToll is value one, etc2Toll two, etcToll three,
        // holidayToll four and nightToll five.
        binding.setValueOne(item.cashToll)
        binding.setValueTwo(item.etc2Toll)
        binding.setValueThree(item.etcToll)
        binding.setValueFour(item.holidayToll)
        binding.setValueFive(item.nightToll)
    }

    override fun getLayout(): Int {
        return R.layout.route_summary_charge_list_item
    }
}
