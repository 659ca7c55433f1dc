/*
 * Hosts the traffic text top screen, a pager with three tabs: bookmark, highway and ordinary area
 * pages, each labelled by TrafficTextPageType. The fragment implements TrafficTextTopNavigator and
 * passes itself to the view model, which the layout binds. Calls made on the view model come back
 * here to switch tabs or to navigate to road screens. The tab labels and the adapter both use the
 * enum's ordinal order for tab order.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.top

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextArea
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextBookmark
import app.databinding.TrafficTextTopBinding
import com.sysazo.local.trafficmap.presentation.DiFragment
import app.ui2.viewBinding
import app.ui2.navigateWithDirections
import org.kodein.di.direct

class TrafficTextTopFragment :
    DiFragment(R.layout.fragment_traffic_text_top),
    TrafficTextTopNavigator {

    /**
     * Declaration order sets tab positions: ordinal 0 is BOOKMARK, 1 is HIGH_WAY and 2 is
     * ORDINARY, and both the pager adapter and the tab labels rely on this order.
     */
    enum class TrafficTextPageType(
        val titleResId: Int
    ) {

        BOOKMARK(
            titleResId = R.string.traffic_text_top_tab_bookmark
        ),

        HIGH_WAY(
            titleResId = R.string.traffic_text_top_tab_highway
        ),

        ORDINARY(
            titleResId = R.string.traffic_text_top_tab_ordinary
        );

        companion object {

            /**
             * Looks up a position by ordinal, so a position with no matching constant, such as -1
             * or 3, yields HIGH_WAY instead of failing.
             */
            fun get(position: Int): TrafficTextPageType {
                return values().firstOrNull { it.ordinal == position } ?: HIGH_WAY
            }
        }
    }

    override val screenNameResId: Int
        get() = R.string.label_traffic_info_tab

    private val binding by viewBinding<TrafficTextTopBinding>()

    private val viewModel: TrafficTextTopViewModel by lazy {
        // 生成に失敗した場合は null として扱い、例外に変換する
        val factory = object : ViewModelProvider.Factory {
            // Creation succeeds only when modelClass can hold a TrafficTextTopViewModel; a request
            // for any other class fails the cast and ends in the exception below.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val created = runCatching {
                    kodein.direct
                    modelClass.cast(TrafficTextTopViewModel(this@TrafficTextTopFragment))
                }.getOrNull()
                return requireNotNull(created) { "casted object was null, check the Target type." }
            }
        }
        // Scoped to this fragment, so the factory runs only when no stored instance exists, for
        // example not when only the view is made again.
        ViewModelProvider(this, factory)[TrafficTextTopViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout the view model so bound views can call it, and the view model reaches
        // this fragment through its navigator.
        binding.setViewModel(viewModel)
        // The adapter is built on this fragment, so each page is a child fragment of it.
        binding.pager.adapter = TrafficTextTopPagerAdapter(this)
        // Labels each tab from the page type at that position, so the labels follow the same
        // ordinal order the adapter uses to create pages.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = getString(TrafficTextPageType.get(position).titleResId)
        }.attach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view models hold this fragment; a fragment made anew after a configuration change builds its own.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
    }

    override fun showHighwayPage() {
        // Scrolls with animation to position 1, the highway tab.
        binding.pager.setCurrentItem(TrafficTextPageType.HIGH_WAY.ordinal, true)
    }

    override fun showTrafficRoadInfo(bookmarkInfo: TrafficTextBookmark) {
        // The bookmark's isHighway flag picks the highway or the ordinary detail screen, and both
        // receive the area code, area name and road name in that order.
        val direction = if (bookmarkInfo.isHighway) {
            TrafficTextTopFragmentDirections.toTrafficTextHighway(
                bookmarkInfo.areaCode,
                bookmarkInfo.areaName,
                bookmarkInfo.roadName
            )
        } else {
            TrafficTextTopFragmentDirections.toTrafficTextOrdinary(
                bookmarkInfo.areaCode,
                bookmarkInfo.areaName,
                bookmarkInfo.roadName
            )
        }
        navigateWithDirections(direction)
    }

    /**
     * isOrdinary is passed as the first argument of the road list destination, followed by the
     * area's code and name.
     */
    override fun showTrafficTextList(areaData: TrafficTextArea, isOrdinary: Boolean) {
        navigateWithDirections(
            TrafficTextTopFragmentDirections.toTrafficTextRoad(
                isOrdinary,
                areaData.code,
                areaData.name,
            )
        )
    }

    /**
     * Pops back one level in the navigation graph.
     */
    override fun backPage() {
        findNavController().navigateUp()
    }
}
