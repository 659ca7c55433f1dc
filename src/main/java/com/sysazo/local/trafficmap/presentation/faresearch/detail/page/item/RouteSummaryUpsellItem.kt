/*
 * Shows a row whose only behaviour is to report a tap on its root view to the supplied listener
 * through onClickUpsell; it binds no data.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import com.sysazo.local.trafficmap.R
import app.databinding.BaseBinding
import com.xwray.groupie.databinding.BindableItem

class RouteSummaryUpsellItem(
    val listener: RouteSummaryUpsellItemListener
) : BindableItem<BaseBinding>() {

    override fun bind(binding: BaseBinding, position: Int) {
        binding.root.setOnClickListener { listener.onClickUpsell() }
    }

    override fun getLayout(): Int {
        return R.layout.route_summary_drive_supporter_upsell_item
    }

    interface RouteSummaryUpsellItemListener {
        fun onClickUpsell()
    }
}
