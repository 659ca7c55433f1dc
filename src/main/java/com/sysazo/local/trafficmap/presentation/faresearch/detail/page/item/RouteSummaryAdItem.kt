package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import databinding.FrameLayoutBinding
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.sysazo.local.trafficmap.R
import com.xwray.groupie.databinding.BindableItem

class RouteSummaryAdItem(
    private val adManagerAdView: AdManagerAdView
) : BindableItem<FrameLayoutBinding>() {

    override fun bind(binding: FrameLayoutBinding, position: Int) {
        // The container is emptied first so a recycled holder never shows a previous ad view next
        // to this one.
        binding.container.removeAllViews()
        binding.container.addView(adManagerAdView)
    }

    override fun getLayout(): Int {
        return R.layout.route_summary_ad_item
    }
}
