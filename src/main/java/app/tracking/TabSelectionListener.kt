package app.tracking

import com.google.android.material.tabs.TabLayout
import com.sysazo.soldavio.presentation.tracking.SoldaVioTrackingFragment

/**
 * タブ選択時処理
 */
internal class TabSelectionListener(private val fragment: SoldaVioTrackingFragment) : TabLayout.OnTabSelectedListener {

    /**
     * Selecting or reselecting a tab selects its page; leaving a tab does nothing here.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        fragment.mapTypePartsViewModel.moveToTyphoon(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.mapTypePartsViewModel.moveToTyphoon(tab.position)
    }
}
