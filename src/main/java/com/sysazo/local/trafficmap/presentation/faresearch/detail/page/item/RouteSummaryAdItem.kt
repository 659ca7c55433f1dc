/*
 * Shows one ad view, handed in from outside, inside a list row; each bind moves that same view
 * instance into the row's frame layout.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import android.view.ViewGroup
import app.databinding.RouteSummaryAdItemBinding
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.sysazo.local.trafficmap.R
import com.xwray.groupie.databinding.BindableItem

class RouteSummaryAdItem(
    private val adManagerAdView: AdManagerAdView
) : BindableItem<RouteSummaryAdItemBinding>() {

    override fun bind(binding: RouteSummaryAdItemBinding, position: Int) {
        // Clears the frame, then detaches the ad view from its current parent, because a view can
        // have only one parent and addView would throw otherwise.
        binding.frameLayout.removeAllViews()
        (adManagerAdView.parent as? ViewGroup)?.removeView(adManagerAdView)
        binding.frameLayout.addView(adManagerAdView)
    }

    override fun getLayout(): Int {
        return R.layout.route_summary_ad_item
    }
}
