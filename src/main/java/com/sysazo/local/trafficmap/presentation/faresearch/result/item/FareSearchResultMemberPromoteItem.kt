/*
 * A Groupie list row that shows the member-promotion view, calls the supplied callback on each
 * tap, and tags its root layout with DividerType.NONE under the divider_type id.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.result.item

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.widget.DividerType
import com.xwray.groupie.databinding.BindableItem
import app.databinding.FareSearchResultMemberPromoteItemBinding

class FareSearchResultMemberPromoteItem(
    private val onClick: () -> Unit
) : BindableItem<FareSearchResultMemberPromoteItemBinding>() {

    override fun getLayout(): Int = R.layout.fare_search_result_member_promote_item

    override fun bind(binding: FareSearchResultMemberPromoteItemBinding, position: Int) {
        binding.memberPromoteView.setOnClickListener { onClick() }
        // The tag is set on every bind, so a recycled root view always carries this item's divider
        // type.
        binding.rootLayout.setTag(R.id.divider_type, DividerType.NONE)
    }

}
