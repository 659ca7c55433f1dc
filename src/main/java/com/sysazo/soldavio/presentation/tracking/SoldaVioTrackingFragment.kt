/*
 * Shows the bottom map controls: it binds a data-binding layout to view models owned by the parent
 * fragment, loads a banner ad unless the user is authenticated, and reports how much bottom space
 * the visible panels take. In onViewCreated it gets the view models from the parent's
 * ViewModelProvider, registers itself as the weather listener, routes each event flow to a helper
 * built with this fragment, and connects the tab layout to the pager. updateMapWeatherType and
 * getBottomOffset read the lateinit view models, so they must not run before onViewCreated. The
 * chart callback places a divider line and a message over the selected bar.
 */
package com.sysazo.soldavio.presentation.tracking

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.sysazo.local.trafficmap.data.firework.FireWorkPredictionData
import com.sysazo.soldavio.presentation.tracking.pager.TyphoonPagerAdapter
import app.databinding2.MapControlsBindingBase
import app.map2.AccidentSwitchViewModel
import app.map2.FrozenRoadViewModel
import app.map2.LiveCameraModel
import app.map2.MapPartsVisibility
import app.map2.MapSpotState
import app.map2.SoldaVioOptions
import app.map2.SoldaVioPositionModel
import app.map2.SoldaVioTouchModel
import app.map2.RainfallSeekbarViewModel
import app.map2.TimeDisplay
import app.map2.TrafficViewModel
import app.map2.TyphoonEventViewModel
import soldavio.OrdinaryMapType
import parts.MapStateProvider
import com.sysazo.local.trafficmap.R
import app.tracking.ChartSelectionHandler
import app.tracking.ImageViewerLauncher
import app.tracking.InfoPanelHider
import app.tracking.MapCenterUpdater
import app.tracking.MapTypeViewModel
import app.tracking.FireWorkLabelPositioner
import app.tracking.PageListUpdater
import app.tracking.PagerPageListener
import app.tracking.ScrollPositionResetter
import app.tracking.SnackbarPresenter
import app.tracking.TabSelectionListener
import app.tracking.TrackingLayoutCallback
import app.ui2.adaptiveBannerAdSize
import app.ui2.launchInRepeatOnLifecycle
import app.ui2.loadBannerAd
import androidx.core.view.OneShotPreDrawListener
import kotlinx.coroutines.flow.onEach

class SoldaVioTrackingFragment : Fragment(R.layout.fragment_soldavio_tracking), TrackingLayoutCallback, MapStateProvider {

    /**
     * Shared with the parent fragment. Reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: MapTypeViewModel

    /**
     * Supplies the panel-selection LiveData read by getBottomOffset and the event flows collected
     * in onViewCreated.
     */
    internal lateinit var mapTypePartsViewModel: TyphoonEventViewModel

    /**
     * Null until onViewCreated binds the view. Every use goes through safe calls, so view work is
     * skipped when it is absent.
     */
    internal var binding: MapControlsBindingBase? = null

    /**
     * Created in onViewCreated on the child fragment manager.
     */
    internal lateinit var pagerAdapter: TyphoonPagerAdapter

    /**
     * 天気種別の更新
     */
    override fun updateMapWeatherType(mapWeatherType: OrdinaryMapType) {
        //バナー広告読み込み
        context?.let { context ->
            binding?.frameLayout?.let { frameLayout ->
                // 再利用のViewはすべて削除する
                frameLayout.removeAllViews()
                // 認証済みの場合は広告を表示しない
                if (!viewModel.authenticated.get()) {
                    // A new ad view is made on each call. Clearing the container first leaves at
                    // most one banner in it.
                    AdManagerAdView(context).also { adView ->
                        adView.loadBannerAd("/000000000/ad_unit_placeholder", frameLayout.adaptiveBannerAdSize())
                        frameLayout.addView(adView)
                    }
                }
            }
        }
        mapTypePartsViewModel.let { partsViewModel ->
            if (mapWeatherType != OrdinaryMapType.NONE) {
                // NONE leaves the parts view model's map type unchanged, but the banner above is
                // still rebuilt for NONE.
                partsViewModel.setMapType(mapWeatherType)
            }
        }
    }

    /**
     * 下部に表示中のパーツの合計の高さ
     */
    override fun getBottomOffset(): Int {
        // Sum in pixels of the heights of the visible panels. Without a context every term becomes
        // 0. Example: unauthenticated with rainfall selected gives ad_banner_height +
        // rainfall_view_height + rainfall_view_guide_height + navi_parts_margin_large.
        var peekHeight = 0

        // 広告エリアの高さを算出
        if (!viewModel.authenticated.get()) {
            peekHeight += context?.resources?.getDimensionPixelSize(R.dimen.ad_banner_height) ?: 0
        }

        // Comparing to true treats a null LiveData value as not selected. The same rule applies to
        // each panel below.
        if (mapTypePartsViewModel.rainFallSelectedLive.value == true) {
            // 降水短時間予報表示
            peekHeight += context?.resources?.getDimensionPixelSize(R.dimen.rainfall_view_height) ?: 0
            peekHeight += context?.resources?.getDimensionPixelSize(R.dimen.rainfall_view_guide_height) ?: 0
            peekHeight += context?.resources?.getDimensionPixelSize(R.dimen.navi_parts_margin_large) ?: 0
        }

        if (mapTypePartsViewModel.frozenRoadSelectedLive.value == true) {
            // 凍結路表示
            peekHeight += context?.resources?.getDimensionPixelSize(R.dimen.frozen_road_view_height) ?: 0
            peekHeight += context?.resources?.getDimensionPixelSize(R.dimen.frozen_road_guide_height) ?: 0
            peekHeight += context?.resources?.getDimensionPixelSize(R.dimen.navi_parts_margin_large) ?: 0
        }

        // Unlike the other panels, snow depth adds no large margin.
        if (mapTypePartsViewModel.snowDepthSelectedLive.value == true) {
            // 積雪情報表示
            peekHeight += context?.resources?.getDimensionPixelSize(R.dimen.snow_depth_bottom_menu_height) ?: 0
        }

        if (mapTypePartsViewModel.typhoonSelectedLive.value == true) {
            // 台風情報表示
            peekHeight += context?.resources?.getDimensionPixelSize(R.dimen.typhoon_bottom_sheet_peek_height) ?: 0
            peekHeight += context?.resources?.getDimensionPixelSize(R.dimen.navi_parts_margin_large) ?: 0
        }

        // Being selected is not enough here: the event panel counts only when its detail list is
        // non-null and non-empty.
        if (mapTypePartsViewModel.eventSelectedLive.value == true) {
            // イベント情報表示(リストが存在する場合)
            mapTypePartsViewModel.eventDetailItemsLive.value.takeIf { it.isNullOrEmpty().not() }?.also {
                peekHeight += context?.resources?.getDimensionPixelSize(R.dimen.event_bottom_sheet_peek_height) ?: 0
                peekHeight += context?.resources?.getDimensionPixelSize(R.dimen.navi_parts_margin_large) ?: 0
            }
        }

        return peekHeight
    }

    /**
     * ヘッダーとのオフセットを設定
     */
    override fun getTopOffset() = 0

    /**
     * 混雑グラフで選択されたバーの位置に線とメッセージを表示する
     */
    fun onChangeChartSelectedBar(entry: Entry?, highlight: Highlight?, data: FireWorkPredictionData?) {
        // Returns with no view changes if either jam ratio or the highlight's x is missing. In
        // that case the line and message keep their earlier state.
        if (data?.pastJamRatio == null || data.predictionJamRatio == null || highlight?.x == null) {
            return
        }
        val chart = binding?.chipHolder?.congestionChart ?: return
        // The entry's x is used as an index into the first data set. The chart's bar bounds for
        // that entry give the pixel rectangle used below.
        val barEntry = entry as BarEntry
        val dataSet = chart.data?.dataSets?.getOrNull(0) ?: return
        val barBounds = chart.getBarBounds(dataSet.getEntryForIndex(barEntry.x.toInt()))

        // 線をバーの中央に合わせ、バーの上端までの高さにする
        binding?.chipHolder?.footerDivider?.let { line ->
            line.visibility = View.VISIBLE
            // Centres the line on the bar. Example: left 100 and right 140 give translationX 120.
            line.translationX = (barBounds.right + barBounds.left) / 2
            val layoutParams = line.layoutParams
            // The line stops the xlarge margin short of the bar top. Example: top 300 and margin
            // 24 give height 276.
            layoutParams.height = barBounds.top.toInt() -
                    line.context.resources.getDimensionPixelSize(R.dimen.navi_parts_margin_xlarge)
            line.layoutParams = layoutParams
        }

        // The text changes first. Positioning then waits for a one-shot pre-draw listener, so
        // FireWorkLabelPositioner runs after layout has measured the new text.
        binding?.chipHolder?.titleText?.let { messageView ->
            messageView.visibility = View.VISIBLE
            messageView.text = messageView.context.getString(data.congestionLevel.messageResId)
            // 描画前にメッセージの位置を調整する
            binding?.chipHolder?.titleText?.let { graphMessage ->
                OneShotPreDrawListener.add(graphMessage, FireWorkLabelPositioner(graphMessage, this, barBounds, messageView))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 呼び出し元のViewModelを使用するため、
        // ViewModelProviderにparentFragmentを渡す
        val provider: ViewModelProvider = ViewModelProvider(requireParentFragment())

        // Setting weatherListener lets this view model call updateMapWeatherType on this fragment.
        viewModel = provider[MapTypeViewModel::class.java].apply {
            this.weatherListener = this@SoldaVioTrackingFragment
        }
        // The reified get takes its type from the property, TyphoonEventViewModel.
        mapTypePartsViewModel = provider.get()

        // The !! throws if the view has no data binding. Setting the lifecycle owner makes
        // LiveData-bound expressions follow the view lifecycle.
        this.view?.let { it ->
            binding = DataBindingUtil.bind<MapControlsBindingBase>(it)!!.also { bind ->
                bind.lifecycleOwner = viewLifecycleOwner
            }.apply {
                // Each binding variable gets a view model from the same parent-scoped provider, so
                // its state is shared with the parent.
                setZoomState(provider.get<SoldaVioPositionModel>())
                setCurrentPosition(provider.get<SoldaVioOptions>())
                setFrozenRoadMap(provider.get<SoldaVioTouchModel>())
                setMapTypeState(provider.get<MapPartsVisibility>())
                setCompassState(provider.get<TrafficViewModel>())
                setRoadMapState(mapTypePartsViewModel)
                setTrafficState(provider.get<RainfallSeekbarViewModel>())
                setVicsTimeInfo(provider.get<FrozenRoadViewModel>())
                setAccidentInfo(provider.get<AccidentSwitchViewModel>())
                setOrbisState(provider.get<TimeDisplay>())
                setTrafficInfo(provider.get<LiveCameraModel>())
                setLiveState(provider.get<MapSpotState>())
                setMapTypeInfo(viewModel)
            }
        }

        // Each flow is collected through launchInRepeatOnLifecycle, tied to the view lifecycle
        // owner. A new helper receiving this fragment is built for every event.
        mapTypePartsViewModel.showTyphoonDetailEventFlow.onEach { PageListUpdater(this).update(it) }
                .launchInRepeatOnLifecycle(viewLifecycleOwner)

        mapTypePartsViewModel.showToastEventFlow.onEach { SnackbarPresenter(this).show(it) }
                .launchInRepeatOnLifecycle(viewLifecycleOwner)

        mapTypePartsViewModel.showEventImageDetailEventFlow.onEach { ImageViewerLauncher(this).launch(it) }
                .launchInRepeatOnLifecycle(viewLifecycleOwner)

        mapTypePartsViewModel.congestionChartSelectedEventFlow.onEach { ChartSelectionHandler(this).handle(it) }
                .launchInRepeatOnLifecycle(viewLifecycleOwner)

        mapTypePartsViewModel.congestionChartUnSelectEventFlow.onEach { InfoPanelHider(this).hide() }
                .launchInRepeatOnLifecycle(viewLifecycleOwner)

        mapTypePartsViewModel.clearEventDetailScrollOffsetEventFlow.onEach { ScrollPositionResetter(this).reset() }
                .launchInRepeatOnLifecycle(viewLifecycleOwner)

        mapTypePartsViewModel.setMapCenterOffsetEventFlow.onEach { MapCenterUpdater(this).update(it) }
                .launchInRepeatOnLifecycle(viewLifecycleOwner)

        val tabLayout = binding?.switchHolder?.tabLayout
        val viewPager = binding?.switchHolder?.viewPager

        // Using the child fragment manager makes the page fragments belong to this fragment rather
        // than the activity.
        pagerAdapter = TyphoonPagerAdapter(childFragmentManager)
        viewPager?.adapter = pagerAdapter

        viewPager?.addOnPageChangeListener(PagerPageListener(this))
        // This runs after the adapter is assigned, so the tabs are filled from the adapter's page
        // titles.
        tabLayout?.setupWithViewPager(viewPager)
        tabLayout?.addOnTabSelectedListener(TabSelectionListener(this))
    }

    companion object {
    }
}
