/*
 * Runs the fare search start screen: it binds the view model to the layout, turns each one-shot
 * event flow from the view model into a navigation action, toast or snackbar, and feeds results
 * from the IC search and date-time picker screens back into the view model. The view model is
 * built lazily from four Kodein instances and is created only on its first access in
 * onViewCreated. Non-members also get a banner ad, which is loaded once the ad container has been
 * laid out.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.top

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.datepicker.RouteSearchDateSelectedDate
import app.databinding.FareSearchTopBinding
import app.ui2.viewBinding
import app.ui2.AdLoadCallback
import app.ui2.inlineAdaptiveBannerAdSize
import app.ui2.launchInRepeatOnLifecycle
import app.ui2.loadBannerAd
import app.ui2.navigateWithDirections
import app.ui2.observeNavResultChanged
import app.ui2.observeNavResultFromDialog
import app.ui2.snack
import app.ui2.toast
import kotlinx.coroutines.flow.onEach
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class FareSearchTopFragment : DiFragment(R.layout.fragment_fare_search_top) {

    private val binding: FareSearchTopBinding by viewBinding()

    // The view model is built with its use cases taken from Kodein
    private val viewModel: FareSearchTopViewModel by lazy {
        val kodeinAware = this as KodeinAware
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // If the Kodein lookup or the cast fails, getOrNull turns the failure into null,
                // so requireNotNull throws an IllegalArgumentException with this message instead
                // of the original exception.
                val created = runCatching {
                    val direct = kodeinAware.kodein.direct
                    modelClass.cast(
                        FareSearchTopViewModel(direct.instance(), direct.instance(), direct.instance(), direct.instance())
                    )
                }.getOrNull()
                return requireNotNull(created) { "casted object was null, check the Target type." }
            }
        }
        // The view model is scoped to this fragment through ViewModelProvider, so the factory runs
        // only when no instance is already stored for it.
        ViewModelProvider(this, factory)[FareSearchTopViewModel::class.java]
    }

    override val screenNameResId: Int get() = R.string.label_fare_search_tab

    /**
     * The view model must be bound and every observer registered before the banner is requested,
     * because showFareSearchTopBanner reads viewModel.isMember.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        observeEvent()
        observeNavResult()
        showFareSearchTopBanner()
    }

    private fun observeEvent() {
        // Every collector below is tied to viewLifecycleOwner rather than to the fragment, so
        // collection follows the view lifecycle and not the fragment's longer one.
        viewModel.showIcSearchEvent.onEach { icType ->
            navigateWithDirections(FareSearchTopFragmentDirections.toIcSearch(icType))
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        // The event value is destructured into a time basis and a date, and the date is passed to
        // the picker as a string formatted at minute precision.
        viewModel.showSettingSearchTimeDialogEvent.onEach { (timeBasis, date) ->
            navigateWithDirections(
                FareSearchTopFragmentDirections.toRouteSearchDateTimePicker(
                    timeBasis, DateFormat.DATETIME_UNIT_MINUTE.toString(date)
                )
            )
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        viewModel.showSearchResultEvent.onEach { param ->
            navigateWithDirections(FareSearchTopFragmentDirections.toFareSearchResult(param))
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        viewModel.showSearchResultFromHistoryEvent.onEach { param ->
            activity?.toast(R.string.fare_search_top_select_route_history)
            navigateWithDirections(FareSearchTopFragmentDirections.toFareSearchResult(param))
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        viewModel.showRouteHistoryEvent.onEach {
            navigateWithDirections(FareSearchTopFragmentDirections.toFareSearchRouteHistory())
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        viewModel.showMemberPageEvent.onEach { memberPageFrom ->
            navigateWithDirections(FareSearchTopFragmentDirections.toMemberPage().setFrom(memberPageFrom))
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        // The text is resolved against a context, so the snackbar is dropped when the fragment is
        // detached.
        viewModel.showSnackEvent.onEach { text ->
            context?.run { snack(view, text.resolve(this)) }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        // Only the route history item is handled, and any other menu item id is ignored.
        viewModel.selectedMenuItemEvent.onEach { menuItemId ->
            when (menuItemId) {
                R.id.menu_action_route_history -> {
                    navigateWithDirections(FareSearchTopFragmentDirections.toFareSearchRouteHistory())
                }
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    private fun observeNavResult() {
        observeNavResultChanged<Pair<IcType, IcSapa.Ic>>("nav_result_ic_search_ic_select") { result ->
            result?.let { (type, ic) -> viewModel.onSettingIc(ic, type) }
        }
        observeNavResultFromDialog<RouteSearchDateSelectedDate>("nav_result_route_search_date_time_picker_selected_date") { result ->
            viewModel.onChangedSelectedDate(result)
        }
    }

    private fun showFareSearchTopBanner() {
        try {
            // The return inside try leaves the method without loading an ad when the fragment is
            // detached.
            val context = context ?: return
            if (isAdded.not()) return
            // 会員は広告を表示しない
            if (viewModel.isMember.value == true) return
            // The banner size is computed from the container, so it is built at once only when the
            // container has been laid out and no new layout is pending; otherwise loading waits
            // for the next layout change.
            if (binding.fareSearchTopAdview.isLaidOut && binding.fareSearchTopAdview.isLayoutRequested.not()) {
                // Removing old children first keeps repeated calls from stacking banners in the
                // container.
                binding.fareSearchTopAdview.removeAllViews()
                binding.fareSearchTopAdview.addView(AdManagerAdView(context).apply {
                    loadBannerAd(
                        uuId = "/116100890/android_traffic_jam_fare_320x50",
                        adSize = binding.fareSearchTopAdview.inlineAdaptiveBannerAdSize(AdSize.LARGE_BANNER.height),
                        listener = object : AdLoadCallback {
                            override fun onAdLoaded() {
                                // The loading indicator is hidden whether the ad loads or fails,
                                // so it never stays on screen after a result arrives.
                                binding.fareSearchTopAdviewLoading.visibility = View.GONE
                            }

                            override fun onLoadFailed() {
                                binding.fareSearchTopAdviewLoading.visibility = View.GONE
                            }
                        }
                    )
                })
            } else {
                binding.fareSearchTopAdview.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        // The listener removes itself first, so only the first layout change after
                        // registration loads an ad.
                        view.removeOnLayoutChangeListener(this)
                        binding.fareSearchTopAdview.removeAllViews()
                        binding.fareSearchTopAdview.addView(AdManagerAdView(context).apply {
                            loadBannerAd(
                                uuId = "/116100890/android_traffic_jam_fare_320x50",
                                adSize = binding.fareSearchTopAdview.inlineAdaptiveBannerAdSize(AdSize.LARGE_BANNER.height),
                                listener = object : AdLoadCallback {
                                    override fun onAdLoaded() {
                                        binding.fareSearchTopAdviewLoading.visibility = View.GONE
                                    }

                                    override fun onLoadFailed() {
                                        binding.fareSearchTopAdviewLoading.visibility = View.GONE
                                    }
                                }
                            )
                        })
                    }
                })
            }

        } catch (e: Exception) {
            // ignored
        }
    }

}
