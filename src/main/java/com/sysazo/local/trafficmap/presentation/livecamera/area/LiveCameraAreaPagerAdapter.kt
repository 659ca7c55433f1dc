/*
 * Builds three ViewPager pages: a bookmarked camera list at position 0, highway areas at 1 and
 * ordinary areas at any other position. Each area page inflates a list layout and binds its view
 * model. It then creates a fresh LiveCameraAreaListAdapter with a divider decoration, hands that
 * adapter to the view model and starts the area search. Pages are keyed by their root view, which
 * instantiateItem returns and destroyItem removes.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.area

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.livecamera.bookmark.LiveCameraBookmarkListViewModel
import com.sysazo.local.trafficmap.widget.DividerItemDecoration
import app.databinding.LayoutLiveCameraAreaListBinding
import app.databinding.LiveCameraBookmarkListBinding

class LiveCameraAreaPagerAdapter(
    private val inflater: LayoutInflater,
    private val navigator: LiveCameraAreaNavigator,
    private val tabTitles: Array<String>,
    private val liveCameraBookmarkViewModel: LiveCameraBookmarkListViewModel,
    private val highwayAreaViewModel: LiveCameraHighwayAreaViewModel,
    private val ordinaryAreaViewModel: LiveCameraOrdinaryAreaViewModel
) : PagerAdapter() {

    /**
     * instantiateItem returns the page's root view as its key, so a page matches only its own
     * view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * The page count is fixed, so tabTitles needs at least three entries because getPageTitle
     * indexes it directly.
     */
    override fun getCount(): Int = 3

    override fun getPageTitle(position: Int): CharSequence? = tabTitles[position]

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Every page root has to be a ViewGroup, or this cast fails.
        container.removeView(obj as ViewGroup)
    }

    @Suppress("ComplexMethod")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return when (position) {
            0 -> {
                val binding = LiveCameraBookmarkListBinding.inflate(inflater)
                binding.setViewModel(liveCameraBookmarkViewModel)
                val view = binding.root
                container.addView(view)
                view
            }
            1 -> {
                val binding = LayoutLiveCameraAreaListBinding.inflate(inflater)
                binding.setAreaViewModel(highwayAreaViewModel)
                // The bound view model here is the highway one, so isOrdinary evaluates to false
                // and tapped rows open the spot list with false.
                val adapter =
                    LiveCameraAreaListAdapter(
                        navigator,
                        binding.areaViewModel is LiveCameraOrdinaryAreaViewModel
                    )
                binding.areaList.let { recyclerView ->
                    recyclerView.adapter = adapter
                    recyclerView.addItemDecoration(
                        DividerItemDecoration(
                            inflater.context,
                            R.dimen.contents_margin_16dp
                        )
                    )
                }
                val view = binding.root
                container.addView(view)
                // The adapter must be set before searchArea, since results are delivered through
                // adapter?.addItems and would be dropped while it is null. Re-creating the page
                // repeats both steps with a new adapter.
                binding.areaViewModel?.adapter = adapter
                binding.areaViewModel?.searchArea()
                view
            }
            else -> {
                val binding = LayoutLiveCameraAreaListBinding.inflate(inflater)
                binding.setAreaViewModel(ordinaryAreaViewModel)
                // The ordinary view model is bound here, so isOrdinary evaluates to true.
                val adapter =
                    LiveCameraAreaListAdapter(
                        navigator,
                        binding.areaViewModel is LiveCameraOrdinaryAreaViewModel
                    )
                binding.areaList.let { recyclerView ->
                    recyclerView.adapter = adapter
                    recyclerView.addItemDecoration(
                        DividerItemDecoration(
                            inflater.context,
                            R.dimen.contents_margin_16dp
                        )
                    )
                }
                val view = binding.root
                container.addView(view)
                binding.areaViewModel?.adapter = adapter
                binding.areaViewModel?.searchArea()
                view
            }
        }
    }
}
