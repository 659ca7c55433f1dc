/*
 * Provides a Groupie row that inflates the welcome page notification layout and binds nothing, so
 * it shows only the layout's static content.
 */
package com.sysazo.local.trafficmap.presentation.welcomepage.item

import app.databinding.ViewBindingBase
import com.sysazo.local.trafficmap.R
import com.xwray.groupie.databinding.BindableItem

class WelcomePageNotificationItem : BindableItem<ViewBindingBase>(
) {

    override fun getLayout(): Int {
        return R.layout.welcome_page_notification_item
    }

    override fun bind(binding: ViewBindingBase, position: Int) {}
}
