package com.sysazo.local.trafficmap.presentation.welcomepage.item

import app.databinding.ViewBindingBase2
import com.sysazo.local.trafficmap.R
import com.xwray.groupie.databinding.BindableItem

class WelcomePagePositioningItem : BindableItem<ViewBindingBase2>(
) {

    /**
     * Nothing is bound, so the row shows only what the layout itself defines.
     */
    override fun getLayout(): Int {
        return R.layout.welcome_page_positioning_item
    }

    override fun bind(binding: ViewBindingBase2, position: Int) {}
}
