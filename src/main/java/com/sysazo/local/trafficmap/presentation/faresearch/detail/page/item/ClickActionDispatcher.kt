/*
 * Forwards a view click by kind: kind 0 casts the owner to RouteSummarySapaItem and calls
 * onSapaItemClick, any other kind casts it to ImagePagerItem, so the owner must match the kind
 * given.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page.item

import android.view.View
import trafficmap.dialog.ImagePagerItem
import com.xwray.groupie.databinding.BindableItem

// Routes a click to the owning item according to kind
class ClickActionDispatcher(
    private val owner: BindableItem<*>,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            KIND_SAPA_CLICK -> (owner as RouteSummarySapaItem).onSapaItemClick(view)
            else -> (owner as ImagePagerItem).onClickOutSideImage()
        }
    }

    companion object {
        private const val KIND_SAPA_CLICK: Int = 0
    }
}
