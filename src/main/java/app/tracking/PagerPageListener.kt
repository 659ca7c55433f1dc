/*
 * Pager listener that moves the map view model to the typhoon at the selected page. It ignores
 * scroll state and scroll progress callbacks.
 */
package app.tracking

import androidx.viewpager.widget.ViewPager
import com.sysazo.soldavio.presentation.tracking.SoldaVioTrackingFragment

/**
 * マップタイプ選択時処理
 */
internal class PagerPageListener(private val fragment: SoldaVioTrackingFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    /**
     * The page index is passed unchanged as the typhoon position.
     */
    override fun onPageSelected(position: Int) {
        fragment.mapTypePartsViewModel.moveToTyphoon(position)
    }
}
