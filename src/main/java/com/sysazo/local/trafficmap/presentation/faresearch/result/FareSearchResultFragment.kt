/*
 * Shows the result of a highway fare search. The view model is built from the navigation argument
 * and from use cases resolved through Kodein, then bound to the layout. Its one-shot event flows
 * become back navigation, moves to other screens or snackbars. Picks from the IC search screen and
 * the date-time picker come back through nav result keys and are passed to the view model's
 * condition sub-model. On view creation the fragment also asks the activity-scoped root view model
 * for a full-screen ad and may add a footer banner.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.result

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import app.databinding.FareSearchResultBinding
import com.sysazo.local.trafficmap.infra.net.url.AppUrls
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.datepicker.RouteSearchDateSelectedDate
import com.sysazo.local.trafficmap.presentation.provideViewModelWithKodein
import com.sysazo.local.trafficmap.usecase.ApplicationSettingUseCase
import com.sysazo.local.trafficmap.usecase.HighwayFareSearchUseCase
import com.sysazo.local.trafficmap.usecase.IcHistoryUseCase
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import app.data.MapPresenter
import app.ui2.viewBinding
import app.ui2.adaptiveBannerAdSize
import app.ui2.launchInRepeatOnLifecycle
import app.ui2.loadBannerAd
import app.ui2.navigateWithDirections
import app.ui2.observeNavResultChanged
import app.ui2.observeNavResultFromDialog
import app.ui2.popBackStackInternal
import app.ui2.snack
import kotlinx.coroutines.flow.onEach
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.root.RootViewModel

class FareSearchResultFragment : DiFragment(R.layout.fragment_fare_search_result) {

    private val binding: FareSearchResultBinding by viewBinding()

    private val navArgs by navArgs<FareSearchResultFragmentArgs>()

    private val rootActivityViewModel: RootViewModel by activityViewModels()

    /**
     * navArgs is read inside this factory, so fareSearchParam comes from the fragment arguments
     * when the view model is first created. The constructor takes icHistoryUseCase last, after
     * appUrls, which is not the order the instances are fetched.
     */
    private val viewModel: FareSearchResultViewModel by provideViewModelWithKodein {
        kodein.direct.run {
            val fareSearchParam = navArgs.fareSearchParam
            val highwayFareSearchUseCase: HighwayFareSearchUseCase = instance()
            val dataRepository: MapPresenter = instance()
            val memberUseCase: MemberUseCase = instance()
            val icHistoryUseCase: IcHistoryUseCase = instance()
            val applicationSettingUseCase: ApplicationSettingUseCase = instance()
            val appUrls: AppUrls = instance()
            FareSearchResultViewModel(
                fareSearchParam,
                highwayFareSearchUseCase,
                dataRepository,
                memberUseCase,
                applicationSettingUseCase,
                appUrls,
                icHistoryUseCase
            )
        }
    }

    override val screenNameResId: Int get() = R.string.label_fare_search_result

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is set on the binding before the observers start, so layout expressions
        // can read its state from the first frame.
        binding.setViewModel(viewModel)
        observeEvents()
        observeNavResult()
        rootActivityViewModel.showFullScreenAd("高速料金の検索")
        showFareSearchResultBanner()
    }

    /**
     * Each collector is tied to viewLifecycleOwner rather than to the fragment, so it follows the
     * view's lifecycle and a recreated view starts fresh collectors.
     */
    private fun observeEvents() {
        viewModel.onClickNavigationEvent.onEach {
            popBackStackInternal()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.showIcSearchEvent.onEach { icType ->
            navigateWithDirections(
                FareSearchResultFragmentDirections.toIcSearch(icType)
            )
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        // The picker takes the date as text, so it is formatted to minute precision with
        // DATETIME_UNIT_MINUTE and passed along with the selection type.
        viewModel.showSettingSearchTimeDialogEvent.onEach { (type, date) ->
            navigateWithDirections(
                FareSearchResultFragmentDirections.toRouteSearchDateTimePicker(
                    type,
                    DateFormat.DATETIME_UNIT_MINUTE.toString(date)
                )
            )
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        // The event carries the search parameters and the index of the tapped fare, and the detail
        // screen gets both.
        viewModel.showRouteDetailEvent.onEach { (searchParam, fareIndex) ->
            navigateWithDirections(
                FareSearchResultFragmentDirections.toFareSearchDetail(
                    searchParam,
                    fareIndex
                )
            )
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.showMemberPromoteEvent.onEach { from ->
            navigateWithDirections(
                FareSearchResultFragmentDirections.toMemberPage().setFrom(from)
            )
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.showOpinionEvent.onEach {
            navigateWithDirections(FareSearchResultFragmentDirections.toWebView(it))
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.showSnackEvent.onEach {
            snack(view, it)
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    private fun observeNavResult() {
        // The key must match the one the IC search screen writes its result under. A null result
        // is ignored. The pair arrives as (type, ic), but onSettingIc takes the IC first.
        observeNavResultChanged<Pair<IcType, IcSapa.Ic>>(
            "nav_result_ic_search_ic_select"
        ) { result ->
            result?.let { (type, ic) -> viewModel.conditionViewModel.onSettingIc(ic, type) }
        }
        // A dialog-specific observer is used because the date-time picker is a dialog destination.
        observeNavResultFromDialog<RouteSearchDateSelectedDate>(
            "nav_result_route_search_date_time_picker_selected_date"
        ) { date ->
            viewModel.conditionViewModel.onChangedSelectedDate(date)
        }
    }

    /**
     * No banner is added when there is no context or the fragment is not added. It is also skipped
     * when the member flag is true; a null or false flag is treated as non-member.
     */
    private fun showFareSearchResultBanner() {
        // Any exception while creating or loading the ad is caught and dropped, so the result
        // screen stays usable without the banner.
        try {
            val ctx = context ?: return
            if (!isAdded) {
                return
            }
            if (viewModel.isMember.value == true) {
                return
            }
            // The footer is cleared first, so a repeat call replaces the banner instead of
            // stacking a second one.
            binding.footerContainer.removeAllViews()
            binding.footerContainer.addView(
                AdManagerAdView(ctx).apply {
                    // The banner size is taken from the footer container, so it fits the space it
                    // is placed in.
                    loadBannerAd(
                        uuId = "/0000000000/YOUR_AD_UNIT_ID",
                        adSize = binding.footerContainer.adaptiveBannerAdSize()
                    )
                }
            )
        } catch (e: Exception) {
            // Ad loading errors are ignored.
        }
    }
}
