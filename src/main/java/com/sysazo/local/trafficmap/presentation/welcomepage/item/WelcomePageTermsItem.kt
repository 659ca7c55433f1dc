/*
 * Provides a Groupie welcome page row whose two text views pass taps to callbacks given by whoever
 * builds the item.
 */
package com.sysazo.local.trafficmap.presentation.welcomepage.item

import app.databinding.TextPairBinding
import com.sysazo.local.trafficmap.R
import com.xwray.groupie.databinding.BindableItem

class WelcomePageTermsItem(
    private val clickTermsAction: () -> Unit,
    private val clickPrivacyPolicyAction: () -> Unit,
) : BindableItem<TextPairBinding>() {

    override fun getLayout(): Int {
        return R.layout.welcome_page_terms_item
    }

    /**
     * Listeners are set again on each bind and replace those from an earlier bind of a recycled
     * view. A tap on the title runs the terms callback, and a tap on the value runs the privacy
     * policy callback.
     */
    override fun bind(binding: TextPairBinding, position: Int) {
        binding.titleView.setOnClickListener {
            clickTermsAction()
        }
        binding.valueView.setOnClickListener {
            clickPrivacyPolicyAction()
        }
    }
}
