/*
 * Shows each help item as a single line with its title string and a padded divider line. Taps are
 * passed to the callback with only the item type.
 */
package com.sysazo.local.trafficmap.presentation.help.adapter

import android.content.Context
import com.sysazo.local.trafficmap.presentation.help.HelpTopItemType
import com.sysazo.local.trafficmap.presentation.widget.list.SimpleOneLineRecyclerViewAdapter
import com.sysazo.local.trafficmap.widget.DividerType

/**
 * ヘルプトップAdapter
 */
class HelpTopAdapter(private val callback: HelpTopCallback) :
    SimpleOneLineRecyclerViewAdapter<HelpTopItemType>() {

    /** コールバック */
    interface HelpTopCallback {
        /**
         * 項目選択
         * @param item 項目タイプ
         */
        fun onSelected(item: HelpTopItemType)
    }

    /**
     * The position is ignored; the item's title resource alone decides the text.
     */
    override fun listName(item: HelpTopItemType, context: Context, position: Int) = context.getString(item.titleResId)

    override fun onClick(item: HelpTopItemType) {
        // No switch state is passed along, only which item was tapped.
        callback.onSelected(item)
    }

    override val lineType: DividerType
        get() = DividerType.PADDING_LINE
}
