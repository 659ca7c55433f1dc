/*
 * Shows the fare search map as a tile map and turns the events of five view models into dialogs,
 * snackbars, navigation and map moves. onViewCreated binds every view model to the layout,
 * initialises the shared view-parts controller and builds the Sapa detail pager. It then starts
 * the collectors for tile-map events, parts events and navigation results, each tied to
 * viewLifecycleOwner. The fragment is also the navigator for the Sapa info, IC info and legend
 * view models, which call back into it to show dialogs, fill the pager, clear map selections or
 * open the member page. IC search and date picker results come back through named navigation
 * result keys and go into the condition view model and the map pins.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsLogger
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import com.sysazo.local.trafficmap.data.sapa.SapaInfo
import com.sysazo.local.trafficmap.data.trafficmap.TrafficMapSelectedInfoType
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapCircleIcInfo
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import app.databinding.FareSearchTileMapBinding
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.datepicker.RouteSearchDateSelectedDate
import com.sysazo.local.trafficmap.presentation.icdetail.TrafficMapIcInfoNavigator
import com.sysazo.local.trafficmap.presentation.icdetail.TrafficMapIcInfoViewModel
import com.sysazo.local.trafficmap.presentation.sapadetail.SapaInfoNavigator
import com.sysazo.local.trafficmap.presentation.sapadetail.SapaInfoViewModel
import com.sysazo.local.trafficmap.presentation.sapadetail.model.DisplaySapaInfo
import com.sysazo.local.trafficmap.presentation.sapadetail.page.SapaDetailPagerAdapter
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapFragmentDirections
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewPartsStateController
import com.sysazo.local.trafficmap.presentation.trafficmap.legend.TrafficMapLegendNavigator
import com.sysazo.local.trafficmap.presentation.trafficmap.legend.TrafficMaplegendViewModel
import kotlinx.coroutines.flow.onEach
import org.kodein.di.generic.instance
import app.ui2.viewBinding
import app.ui2.launchInRepeatOnLifecycle
import app.ui2.navigateWithDirections
import app.ui2.observeNavResultChanged
import app.ui2.observeNavResultFromDialog
import app.ui2.popBackStackInternal
import app.ui2.showMaterialDialog
import app.ui2.snack

/** 料金検索のマップ（タイルマップ式） */
internal class FareSearchTileMapFragment :
    DiFragment(R.layout.fragment_fare_search_tile_map),
    SapaInfoNavigator,
    TrafficMapIcInfoNavigator,
    TrafficMapLegendNavigator {

    /**
     * Arguments for this destination, read lazily through the Navigation navArgs delegate.
     */
    val navArgs: FareSearchTileMapFragmentArgs by navArgs()

    val binding: FareSearchTileMapBinding by viewBinding()
    /**
     * Each view model here is created on first access by invoking a provider built from this
     * fragment. The first access happens in onViewCreated, when the view model is handed to the
     * binding.
     */
    val tileMapViewModel: FareSearchTileMapViewModel by lazy { FareSearchTileMapViewModelProvider(this, this)() as FareSearchTileMapViewModel }
    val mapPartsViewModel: FareSearchTileMapPartsViewModel by lazy { FareSearchTileMapPartsViewModelProvider(this, this)() as FareSearchTileMapPartsViewModel }
    private val sapaInfoViewModel: SapaInfoViewModel by lazy { SapaInfoViewModelProvider(this, this)() as SapaInfoViewModel }
    private val icInfoViewModel: TrafficMapIcInfoViewModel by lazy { TrafficMapIcInfoViewModelProvider(this, this)() }
    private val trafficMaplegendViewModel: TrafficMaplegendViewModel by lazy { TrafficMaplegendViewModelProvider(this, this)() }

    /**
     * Assigned only in setUpSapaInfoViewPager. setSapaInfoDetailPage must not run before that,
     * because reading an unassigned lateinit throws.
     */
    private lateinit var pagerAdapter: SapaDetailPagerAdapter

    /**
     * Resource id of this screen's name, which overrides the base fragment's property.
     */
    override val screenNameResId: Int
        get() = R.string.label_fare_search_map

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models are set on the binding before any collector starts, so layout
        // expressions can read them from the first frame.
        binding.setTileMapViewModel(tileMapViewModel)
        binding.setTileMapPartsViewModel(mapPartsViewModel)
        binding.setIcInfoViewModel(icInfoViewModel)
        binding.setSapaInfoViewModel(sapaInfoViewModel)
        binding.setLegendViewModel(trafficMaplegendViewModel)
        // Resolved from the Kodein container and given this fragment as its host.
        val viewPartsStateController: TrafficMapViewPartsStateController by instance()
        viewPartsStateController.init(this)
        // The pager is built before the observers start, so pagerAdapter is assigned by the time
        // any page list is pushed.
        setUpSapaInfoViewPager()
        observeTileMapEvent()
        observeEvents()
        observeNavResult()
    }

    private fun observeNavResult() {
        // The result is a pair of IC type and IC; a null result is ignored. The condition view
        // model records the selection first, and then the map pin for the same type is replaced
        // with that IC.
        observeNavResultChanged<Pair<IcType, IcSapa.Ic>>("nav_result_ic_search_ic_select") { icSelect ->
            icSelect ?: return@observeNavResultChanged
            mapPartsViewModel.conditionViewModel.onSettingIc(icSelect.second, icSelect.first)
            tileMapViewModel.replaceIcPin(icSelect.second, icSelect.first)
        }
        // The date chosen in the picker dialog goes straight to the search conditions.
        observeNavResultFromDialog<RouteSearchDateSelectedDate>("nav_result_route_search_date_time_picker_selected_date") {
            mapPartsViewModel.conditionViewModel.onChangedSelectedDate(it)
        }
    }

    // region TrafficMapTileMapViewModel
    private fun observeTileMapEvent() {
        tileMapViewModel.onShowSelectAreaDialogEvent.onEach {
            showSelectAreaDialog()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        tileMapViewModel.showSnackEvent.onEach {
            // The snack is shown only while a view exists; its message is resolved with that
            // view's context.
            view?.let { view -> snack(view, it.resolve(view.context)) }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        // The dialog receives the event payload and this fragment.
        tileMapViewModel.showIcSelectDialogEvent.onEach {
            showMaterialDialog(
                this@FareSearchTileMapFragment, true,
                IcSelectDialogLambda(it, this@FareSearchTileMapFragment)
            )
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        tileMapViewModel.showMapInfoSelectionDialogEvent.onEach {
            showMapInfoSelectionDialog(it)
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        tileMapViewModel.selectedMenuItemEvent.onEach {
            selectedMenuItem(it)
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        // The navigation click leaves the screen by popping the back stack.
        tileMapViewModel.onClickNavigationEvent.onEach {
            popBackStackInternal()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        tileMapViewModel.moveMapToPointEvent.onEach {
            // The zoom animation starts first, and then the map moves to the point, offset by
            // mapCenterMargin.
            binding.tileMapView.run {
                mapFunction.animateZoom(200)
                mapFunction.moveTo(it, mapCenterMargin)
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    private fun showMapInfoSelectionDialog(mapInfoTypeList: List<TrafficMapSelectedInfoType>) {
        showMaterialDialog(
            this@FareSearchTileMapFragment, true,
            MapInfoSelectionDialogLambda(mapInfoTypeList, this)
        )
    }

    private fun showSelectAreaDialog() {
        // The dialog lists the area names held in tileMapManager.areaNameMap.
        showMaterialDialog(
            this@FareSearchTileMapFragment, true,
            SelectAreaDialogLambda(tileMapViewModel.tileMapManager.areaNameMap, this)
        )
    }

    private fun selectedMenuItem(itemId: Int) {
        when (itemId) {
            // The help item flips the legend visibility (false becomes true and true becomes
            // false) and logs an analytics event on every flip. Any other item id does nothing.
            R.id.fare_search_tile_map_menu_help -> {
                trafficMaplegendViewModel.isLegendVisible.set(!trafficMaplegendViewModel.isLegendVisible.get())
                AnalyticsLogger.logEvent("高速マップ", "凡例ヘルプ")
            }
        }
    }
    // endregion TrafficMapTileMapViewModel

    // region TrafficMapPartsViewModelPage
    private fun observeEvents() {
        mapPartsViewModel.showIcSearchEvent.onEach {
            // The event payload is passed unchanged to the IC search screen.
            navigateWithDirections(FareSearchTileMapFragmentDirections.toIcSearch(it))
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        mapPartsViewModel.showSettingSearchTimeDialogEvent.onEach {
            // The picker receives the pair's first value as is and its second value formatted as a
            // minute-precision string through DateFormat.DATETIME_UNIT_MINUTE.
            navigateWithDirections(
                FareSearchTileMapFragmentDirections.toRouteSearchDateTimePicker(
                    it.first,
                    DateFormat.DATETIME_UNIT_MINUTE.toString(it.second)
                )
            )
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        mapPartsViewModel.showFareSearchResultEvent.onEach {
            navigateWithDirections(FareSearchTileMapFragmentDirections.toFareSearchResult(it))
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)

        mapPartsViewModel.showSnackEvent.onEach {
            // Both a context and a view are needed. If either is missing, the message is dropped
            // without showing anything.
            context?.let { context ->
                view?.let { view ->
                    snack(view, it.resolve(context))
                }
            }
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }
    // endregion TrafficMapPartsViewModelPage

    // region SapaInfoViewModel
    override fun setSapaInfoDetailPage(list: List<DisplaySapaInfo>) {
        // Replaces the pager's pages with the list supplied by the Sapa info view model.
        pagerAdapter.setPageList(list)
    }

    override fun onHideSapaDetail() {
        // Returns early when the fragment is not added, so the binding is not touched while the
        // fragment is detached.
        if (!isAdded) return
        binding.tileMapView.run {
            // Clearing the selected Sapa only changes state. postInvalidate schedules the redraw
            // that removes the highlight.
            setSelectedSapa(null)
            postInvalidate()
        }
    }

    private fun setUpSapaInfoViewPager() {
        with(binding.fareSearchTileMapSapaDetail) {
            // The adapter takes the child fragment manager, not the parent one, for its pages.
            pagerAdapter = SapaDetailPagerAdapter(childFragmentManager)
            viewPager.adapter = pagerAdapter
            tabLayout.setupWithViewPager(viewPager)
            // The custom listener receives tab selections on top of the ViewPager sync set up on
            // the previous line.
            tabLayout.addOnTabSelectedListener(SapaInfoTabSelectedListener())

            // If the view model already holds pages, for example when the view is rebuilt, they
            // are loaded at once. An empty list is skipped.
            sapaInfoViewModel.sapaInfoList.takeIf { it.isNotEmpty() }?.let {
                pagerAdapter.setPageList(it)
            }
        }
    }

    /**
     * The chosen IC goes to the caller's select callback.
     */
    override fun showSapaIcSelectionDialog(icList: List<TrafficMapCircleIcInfo>, select: (TrafficMapCircleIcInfo) -> Unit) {
        showMaterialDialog(
            this@FareSearchTileMapFragment, true,
            SapaIcSelectionDialogLambda(icList, select)
        )
    }

    /**
     * The dialog reports back through onSelect with the chosen SapaInfo, or through onCancel.
     */
    override fun showSelectSapaDialog(sapaList: List<SapaInfo>, onSelect: (SapaInfo) -> Unit, onCancel: () -> Unit) {
        showMaterialDialog(
            this@FareSearchTileMapFragment, true,
            SelectSapaDialogLambda(sapaList, onSelect, onCancel)
        )
    }
    // endregion SapaInfoViewModel

    // region TrafficMapIcInfoViewModel
    override fun onHideIcDetail() {
        // Uses the same isAdded guard as onHideSapaDetail, so a late callback does not reach the
        // binding.
        if (!isAdded) return
        binding.tileMapView.run {
            // Clears the IC selection, and postInvalidate schedules the redraw.
            setSelectedIc(null)
            postInvalidate()
        }
    }

    override fun showMemberTopPage(from: MemberPageFrom?) {
        navigateWithDirections(
            TrafficMapFragmentDirections.toMemberPage().apply {
                from?.let { setFrom(it) }
            }
        )
    }
    // endregion TrafficMapIcInfoViewModel
}
