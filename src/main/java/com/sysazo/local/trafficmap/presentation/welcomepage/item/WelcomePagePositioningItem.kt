/*
 * Provides a Groupie row that inflates the welcome page positioning layout through its generated
 * binding. Bind sets nothing, so the row shows only the layout's static content.
 */
package com.sysazo.local.trafficmap.presentation.welcomepage.item

import app.databinding.WelcomePagePositioningItemBinding
import com.sysazo.local.trafficmap.R
import com.xwray.groupie.databinding.BindableItem

class WelcomePagePositioningItem : BindableItem<WelcomePagePositioningItemBinding>(
) {

    override fun getLayout(): Int {
        return R.layout.welcome_page_positioning_item
    }

    override fun bind(binding: WelcomePagePositioningItemBinding, position: Int) {}
}
