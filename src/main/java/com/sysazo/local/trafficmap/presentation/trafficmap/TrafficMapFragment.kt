package com.sysazo.local.trafficmap.presentation.trafficmap

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.ui.bindings.setTextIfChanged
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.sapadetail.page.SapaDetailPageType

@BindingAdapter("bindableCost")
fun setCost(textView: TextView, yen: Int?) {
    // A null cost leaves the current text unchanged.
    yen ?: return

    // コストが不明は負数で設定されている
    if (yen >= 0) {
        textView.setTextIfChanged(textView.context.getString(R.string.cost, yen))

    } else {
        textView.setTextIfChanged(textView.context.getString(R.string.unknown_cost))
    }
}

@BindingAdapter("bindableNumberText")
fun setNumberText(textView: TextView, number: Int?) {
    // A null number is shown as the text "null".
    textView.setTextIfChanged("$number")
}

@BindingAdapter("bindableRegulationInfoCount")
fun View.setRegulationInfoCount(count: Int) {
    // Peek height is set at once only when layout is complete; otherwise it waits for the next
    // layout pass.
    if (isLaidOut && !isLayoutRequested) {
        // BottomSheetBehavior.from throws unless the view's parent layout parameters carry a
        // BottomSheetBehavior.
        BottomSheetBehavior.from(this).apply {
            peekHeight = context.resources.getDimensionPixelOffset(
                when (count) {
                    1 -> R.dimen.sapa_info_bottom_sheet_height_small
                    2 -> R.dimen.sapa_info_bottom_sheet_height_medium
                    3 -> R.dimen.sapa_info_bottom_sheet_height_large
                    else -> R.dimen.sapa_info_bottom_sheet_height_default
                }
            )
        }
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing the listener first makes it run once per binding.
                view.removeOnLayoutChangeListener(this)
                BottomSheetBehavior.from(this@setRegulationInfoCount).apply {
                    peekHeight = context.resources.getDimensionPixelOffset(
                        when (count) {
                            1 -> R.dimen.sapa_info_bottom_sheet_height_small
                            2 -> R.dimen.sapa_info_bottom_sheet_height_medium
                            3 -> R.dimen.sapa_info_bottom_sheet_height_large
                            else -> R.dimen.sapa_info_bottom_sheet_height_default
                        }
                    )
                }
            }
        })
    }
}

@BindingAdapter("bindable_pageType")
fun setSapaDetailPageTab(view: TabLayout, sapaDetailPageList: List<SapaDetailPageType>?) {
    // Clearing first keeps rebinding from duplicating tabs; a null list leaves no tabs.
    view.removeAllTabs()
    sapaDetailPageList?.forEach { page ->
        view.newTab().apply {
            // Tabs follow the list order, each titled from its titleResId.
            text = view.context.getString(page.titleResId)
        }
            .also { view.addTab(it) }
    }
    // The first tab is selected after every rebind.
    view.selectTab(view.getTabAt(0), true)
    view.setBackgroundResource(
        if (sapaDetailPageList?.size == 1) {
            R.drawable.tile_map_sapa_info_tab_layout
        } else {
            R.drawable.tile_map_sapa_info_tab_background_layout
        }
    )
}
