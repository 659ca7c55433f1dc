/*
 * Shows a SAPA's facilities as a row of icon views that the flow helper in the bound layout
 * arranges. Each bind first removes the icons it added before, tracked through referenceIds. It
 * then inflates one square icon per facility, gives it a generated id, adds it to the root layout
 * and re-registers every id with the flow.
 */
package com.sysazo.local.trafficmap.presentation.sapadetail.page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapSapaFacility
import app.databinding.FlowBindingBase
import app.databinding.ImageIconBinding
import com.xwray.groupie.databinding.BindableItem

class SapaDetailInfoFacilitiesItem(
        private val facilities: List<TrafficMapSapaFacility>
) : BindableItem<FlowBindingBase>() {

    /**
     * Ids of the icon views this item added to the root, kept across binds so they can be cleared.
     */
    var referenceIds = mutableListOf<Int>()

    override fun getLayout() = R.layout.traffic_sapa_detail_facilities_info_item

    override fun bind(binding: FlowBindingBase, position: Int) = with(binding) {
        val container = root as ViewGroup
        val helper = flow
        // 前もって追加したViewを全て消す
        if (referenceIds.isNotEmpty()) {
            referenceIds.forEach {
                container.removeView(container.findViewById(it))
            }
            referenceIds.clear()
        }

        facilities.forEach { facility ->
            // レイアウトを追加
            val view = DataBindingUtil.inflate<ImageIconBinding>(
                    LayoutInflater.from(binding.root.context),
                    R.layout.traffic_sapa_detail_sapa_facility_image,
                    null,
                    false
            )

            // IDを発行してflowにセットできるようする
            view.root.id = View.generateViewId()
            referenceIds.add(view.root.id)

            // セットする
            val size = view.root.context.resources.getDimensionPixelSize(R.dimen.icon_size_medium)
            view.root.layoutParams = ConstraintLayout.LayoutParams(size, size)
            view.iconView.setImageResource(facility.drawableResId)
            // The icon joins the root layout itself, since the flow positions views that are
            // children of that layout.
            container.addView(view.root)
            helper.run {
                addView(view.root)
                // The full id list is applied after every add, so after the third facility the
                // flow references three ids.
                setReferencedIds(referenceIds.toIntArray())
            }
        }
    }
}
