/*
 * Shows the details of a fare search result. The fragment builds its view model from navigation
 * arguments and binds it to the layout. It then collects the view model's event flows while the
 * view is alive. Route pages are built either right away from summaries the view model already
 * holds, or later when the setup event arrives. Map events open the tile map with the same fare
 * search parameter, the up-sell event opens the store through the activity-scoped RootViewModel,
 * and the navigation click pops the back stack.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.navigation.fragment.navArgs
import app.root.RootViewModel
import app.ui2.launchInRepeatOnLifecycle
import app.ui2.navigateWithDirections
import app.ui2.popBackStackInternal
import com.google.android.material.tabs.TabLayoutMediator
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummary
import app.databinding.FragmentFareSearchDetailBinding
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.FareSearchDetailPageFragment
import com.sysazo.local.trafficmap.presentation.provideViewModelWithKodein
import app.ui2.viewBinding
import kotlinx.coroutines.flow.onEach
import org.kodein.di.generic.instance
import traffic.DriveSupporterLinkKey
import traffic.DriveSupporterLinkType
import traffic.TrafficServiceTypeRef

class FareSearchDetailFragment : DiFragment(R.layout.fragment_fare_search_detail) {

    /**
     * Supplies selectedIndex and fareSearchParam, which are read when the view model is first
     * created and again on each map navigation.
     */
    private val navArgs by navArgs<FareSearchDetailFragmentArgs>()

    private val binding: FragmentFareSearchDetailBinding by viewBinding()

    /**
     * Dependencies come from Kodein through instance(). The selected route index from the
     * arguments becomes the view model's routeIndex.
     */
    private val viewModel by provideViewModelWithKodein {
        with(navArgs) {
            FareSearchDetailViewModel(
                routeIndex = selectedIndex,
                fareSearchParam = fareSearchParam,
                fareSearchUseCase = instance(),
                mapStateController = instance(),
                memberUseCase = instance(),
                trafficMapUseCase = instance(),
            )
        }
    }

    /**
     * Activity-scoped, so this is the same instance that other fragments in the activity get.
     */
    private val rootActivityViewModel by activityViewModels<RootViewModel>()

    /**
     * Each collection is tied to viewLifecycleOwner, so this must run only after the view exists.
     * It is called once per view from onViewCreated.
     */
    private fun observeEvent() {
        viewModel.setUpRouteDetailPageEvent
            .onEach { setUpRouteDetailPage(it) }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
        // A route-only map view passes no selected sapa, and passes an empty string when areaCode
        // is null.
        viewModel.showRouteOnMapEvent
            .onEach { event ->
                navigateWithDirections(
                    FareSearchDetailFragmentDirections.toFareSearchTileMap(
                        navArgs.fareSearchParam,
                        event.routeIndex,
                        null,
                        event.areaCode.orEmpty()
                    )
                )
            }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
        // Unlike the route event, this passes the selected sapa and forwards areaCode unchanged.
        viewModel.showSelectedSapaEvent
            .onEach { event ->
                navigateWithDirections(
                    FareSearchDetailFragmentDirections.toFareSearchTileMap(
                        navArgs.fareSearchParam,
                        event.routeIndex,
                        event.selectedSapa,
                        event.areaCode
                    )
                )
            }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.showDriveSupporterUpSellEvent
            .onEach {
                // With the safe call, nothing happens when the root view is null.
                rootActivityViewModel.view?.openPlayStore(
                    TrafficServiceTypeRef.DRIVE_SUPPORTER,
                    DriveSupporterLinkKey.DRIVE_SUPPORTER_OTHER_BOTTOM_LINK,
                    DriveSupporterLinkType.DRIVE_SUPPORTER_OTHER_BOTTOM_LINK
                )
            }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.onClickNavigationEvent
            .onEach {
                popBackStackInternal()
            }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    private fun setUpRouteDetailPage(routeSummaryList: List<RouteSummary>) {
        // For example, two summaries give a pager with two pages, while one summary gives a single
        // child page fragment.
        if (routeSummaryList.size > 1) {
            val pagerAdapter = FareSearchDetailPagerAdapter(this, routeSummaryList)
            binding.sapaCountView.viewPager.apply {
                adapter = pagerAdapter
                // Restore the selected tab once the pager has been laid out
                doOnLayout {
                    setCurrentItem(viewModel.currentTabPosition, false)
                }
            }
            // attach() creates one tab per adapter page and keeps the tab and pager selection in
            // step. The empty lambda leaves each tab as created.
            TabLayoutMediator(
                binding.sapaCountView.tabLayout,
                binding.sapaCountView.viewPager
            ) { _, _ -> }.attach()
        } else {
            // first() requires a non-empty list, so callers must not pass an empty one;
            // onViewCreated filters empty lists out. A page kept from the view before is replaced,
            // so a recreated view shows one page.
            childFragmentManager.commit {
                replace(
                    R.id.fare_search_detail_page_fragment_container,
                    FareSearchDetailPageFragment.newInstance(routeSummaryList.first())
                )
            }
        }
    }

    override val screenNameResId: Int
        get() = R.string.label_fare_search_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout's binding expressions access to the view model.
        binding.setViewModel(viewModel)
        observeEvent()
        // Summaries that are already loaded, such as after view recreation, are shown at once. A
        // null or empty list is skipped and left to the setup event.
        viewModel.routeSummary
            ?.takeIf { it.isNotEmpty() }
            ?.let(::setUpRouteDetailPage)
    }
}
