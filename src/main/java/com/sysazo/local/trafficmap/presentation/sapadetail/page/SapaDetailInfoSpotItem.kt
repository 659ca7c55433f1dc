package com.sysazo.local.trafficmap.presentation.sapadetail.page

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.widget.BindingItem
import app.databinding.TrafficSapaDetailSpotInfoItemBinding

/**
 * One row of the spot information: the label as title and its value as subtitle.
 */
class SapaDetailInfoSpotItem(
        label: String,
        value: String
) : BindingItem<TrafficSapaDetailSpotInfoItemBinding>(
        R.layout.traffic_sapa_detail_spot_info_item,
        { binding, _ ->
            binding.setTitle(label)
            binding.setSubtitle(value)
        }
)
