/*
 * Shows the fare detail page for one route summary. The summary travels through the fragment
 * arguments and is read back to build the page view model, which is then bound to the layout.
 * While the view exists, events from the page view model are collected and forwarded to the parent
 * fragment's view model. onViewCreated sets parentViewModel before collection starts, so every
 * forward finds it ready.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail.page

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.route.RouteSummary
import app.databinding.FareSearchDetailPageBinding
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.faresearch.detail.FareSearchDetailViewModel
import com.sysazo.local.trafficmap.presentation.provideViewModelWithKodein

import app.ui2.viewBinding

import app.ui2.getArgumentsOrEmpty
import app.ui2.launchInRepeatOnLifecycle

import kotlinx.coroutines.flow.onEach

class FareSearchDetailPageFragment : DiFragment(R.layout.fragment_fare_search_detail_page) {

    companion object {

        private const val BUNDLE_KEY_ROUTE_SUMMARY = "BUNDLE_KEY_ROUTE_SUMMARY"

        /**
         * The factory reads the summary back under the same key, so it stays available whenever
         * the fragment is recreated from its arguments.
         */
        fun newInstance(routeSummary: RouteSummary) =
            FareSearchDetailPageFragment().apply {
               arguments = Bundle().apply {
                   putParcelable(BUNDLE_KEY_ROUTE_SUMMARY, routeSummary)
               }
            }
    }

    private val binding by viewBinding<FareSearchDetailPageBinding>()

    private val viewModel by provideViewModelWithKodein {
        // On API 33 and above the typed lookup is used. Older versions use the untyped call with a
        // safe cast, so a missing or wrong-typed value reaches the view model as null.
        val routeSummary = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getArgumentsOrEmpty().getParcelable(BUNDLE_KEY_ROUTE_SUMMARY, RouteSummary::class.java)
        } else {
            @Suppress("DEPRECATION")
            getArgumentsOrEmpty().getParcelable<Parcelable>(BUNDLE_KEY_ROUTE_SUMMARY) as? RouteSummary
        }
        FareSearchDetailPageViewModel(routeSummary)
    }

    /**
     * Reading this before onViewCreated assigns it throws.
     */
    private lateinit var parentViewModel: FareSearchDetailViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // The parent view model is scoped to the parent fragment
        parentViewModel = ViewModelProvider(requireParentFragment())[FareSearchDetailViewModel::class.java]
        observeMapEvent()
    }

    private fun observeMapEvent() {
        // Each collector is tied to viewLifecycleOwner rather than the fragment, so collection is
        // scoped to the view's lifecycle.
        viewModel.showRouteOnMapEvent.onEach {
            parentViewModel.onShowRouteOnMapEvent()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.showDriveSupporterUpSellEvent.onEach {
            parentViewModel.onShowDriveSupporterUpSellEvent()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        // Unlike the other two events, this one carries a value, and the selected item is passed
        // on unchanged.
        viewModel.showSelectedSapaEvent.onEach {
            parentViewModel.onClickSapa(it)
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }
}
