/*
 * Shows the traffic jam forecast screen and serves as the navigator and map-event delegate for its
 * view model. onViewCreated registers the card pager callback, binds the view model and asks it to
 * load forecast data. onDestroyView undoes the pager wiring and hides the heat map. The view model
 * drives the screen back through this fragment: closing it, showing snackbars, and framing the map
 * around a list of coordinates. A toolbar menu item opens a help dialog.
 */
package com.sysazo.local.trafficmap.presentation.trafficjamforecast

import app.analytics.AnalyticsLogger
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.Coord
import app.databinding.PlainTextBinding
import app.databinding.TrafficJamForecastBinding
import app.data.MapPresenter
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.OnBackPressedHandler
import com.sysazo.local.trafficmap.presentation.OnMapEventHandler
import com.sysazo.local.trafficmap.presentation.OnMapEventHandlerDelegator
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarNavigator
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficForecastUseCase
import com.sysazo.local.trafficmap.usecase.VicsHeatMapAuthUseCase
import app.ui2.viewBinding
import app.ui2.SnackbarUtils
import app.ui2.popBackStackInternal
import app.ui2.toGeoLocation
import geo.GeoUtils
import mapsetting.MapRegionInset
import mapsetting.MapRegionMargin
import mapsetting.MapRegionSetting
import org.kodein.di.direct
import org.kodein.di.generic.instance
import region.RegionMargin
import region.RegionSpec

class TrafficJamForecastFragment : DiFragment(R.layout.fragment_traffic_jam_forecast),
    OnBackPressedHandler,
    OnMapEventHandlerDelegator,
    ToolbarNavigator,
    TrafficJamForecastNavigator {

    private val binding: TrafficJamForecastBinding by viewBinding()

    private val mapStateController: MapPresenter by instance()
    /**
     * Built lazily through a custom factory so the view model gets this fragment, three use cases
     * from Kodein and the shared map presenter. The first access must come after Kodein is
     * available, which onViewCreated satisfies.
     */
    private val viewModel: TrafficJamForecastViewModel by lazy {
        // ViewModelの生成はKodeinから依存を取得して行う
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val created = runCatching {
                    val direct = kodein.direct
                    modelClass.cast(
                        TrafficJamForecastViewModel(
                            this@TrafficJamForecastFragment,
                            direct.instance<TrafficForecastUseCase>(),
                            direct.instance<MemberUseCase>(),
                            direct.instance<VicsHeatMapAuthUseCase>(),
                            mapStateController
                        )
                    )
                }.getOrNull()
                return requireNotNull(created) { "casted object was null, check the Target type." }
            }
        }
        // Scoped to this fragment's ViewModelStore, so every access returns the same instance
        // until that store is cleared in onDestroy.
        ViewModelProvider(this, factory)[TrafficJamForecastViewModel::class.java]
    }

    private var cardViewPager: ViewPager2? = null

    /**
     * Makes the first onPageSelected after each view creation skip the view model. onDestroyView
     * sets it back to true so a recreated view skips its first selection again.
     */
    private var isFirstView = true
    private val cardViewPagerChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // No Implementation
        }

        override fun onPageSelected(position: Int) {
            if (isFirstView) {
                isFirstView = false
                return
            }
            viewModel.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            // No Implementation
        }
    }

    /**
     * The view model receives the map events delegated to this fragment.
     */
    override fun handler(): OnMapEventHandler = viewModel

    /**
     * Returning false leaves the back press unconsumed, so default back handling goes on.
     */
    override fun onBackPressed() = false

    override val screenNameResId: Int get() = R.string.label_traffic_forecast_tab

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager is kept in a field so onDestroyView can unregister the same callback from the
        // same pager.
        cardViewPager = binding.listBinding.pager
        cardViewPager?.registerOnPageChangeCallback(cardViewPagerChangeCallback)
        // The binding gets the view model before initForecastInfo runs, so the layout is attached
        // before any state is loaded.
        binding.setViewModel(viewModel)
        viewModel.initForecastInfo()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 渋滞予測一覧画面を閉じる
     */
    override fun backPage() {
        popBackStackInternal()
    }

    override fun showSnack(message: Int) {
        // After onDestroyView the view is null, so the snackbar is silently dropped.
        view?.let { SnackbarUtils.snack(it, message) }
    }

    override fun showSnackWithAction(messageResId: Int, buttonResId: Int, buttonAction: () -> Unit) {
        view?.let { SnackbarUtils.snack(it, messageResId, actionResId = buttonResId) { buttonAction() } }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is removed and the reference cleared before the view is gone, so no page
        // events reach the view model from a dead view.
        cardViewPager?.unregisterOnPageChangeCallback(cardViewPagerChangeCallback)
        cardViewPager = null
        isFirstView = true
        // The heat map lives on the shared map, so it is hidden whenever this screen's view goes
        // away.
        viewModel.hideHeatMap()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view models hold this fragment; a fragment made anew after a configuration change builds its own.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
    }

    override fun selectedMenuItem(menuId: Int) {
        // Only the help item is handled. Any other menu id does nothing.
        when(menuId) {
            R.id.traffic_jam_forecast_help -> showHelpDialog()
        }
    }

    /**
     * ヘルプダイアログを表示する
     */
    private fun showHelpDialog() {
        // ダイアログ表示
        context?.apply {
            // Inflated with no parent and not attached, because the dialog takes the root view
            // through setView.
            val dialogView = PlainTextBinding.inflate(
                LayoutInflater.from(this),
                null,
                false
            )

            val dialog = AlertDialog.Builder(this, R.style.TrafficForecastDialogStyle)
                .setView(dialogView.root)
                .create()

            // The dialog has no buttons, so tapping the text is how it is dismissed.
            dialogView.textView.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
            // An analytics event is logged each time the dialog is shown.
            AnalyticsLogger.logEvent(
                "渋滞予報",
                "ヘルプ表示"
            )
        }
    }

    /**
     * Margins scale with layout dimensions: the sides are twice the 32dp margin, the top is four
     * toolbar heights, and the bottom is 1.5 card-list heights. For example, a 56px toolbar and a
     * 200px list give a 224px top and a 300px bottom. Nothing happens when the context is null.
     */
    override fun setTrafficJamForecastMapRegion(locationList: List<Coord>) {
        context?.let {
            // Regionの余白を指定
            val regionOption = RegionSpec(
                margin = RegionMargin(
                    // 左余白
                    it.resources.getDimension(R.dimen.contents_margin_32dp) * 2f,
                    // 上余白
                    it.resources.getDimension(R.dimen.toolbar_height) * 4f,
                    // 右余白
                    it.resources.getDimension(R.dimen.contents_margin_32dp) * 2f,
                    // 下余白
                    it.resources.getDimension(R.dimen.traffic_forecast_card_view_list_height) * 1.5f
                )
            )
            // 対象のlocationListを囲む範囲
            val mapRegion = GeoUtils.calcMapRegion(locationList.map { coord -> coord.toGeoLocation() })
            // When no region can be computed from the coordinates, the map is left unchanged.
            if (mapRegion != null) {
                // Only margin is set on the RegionSpec, so center and the other values come from
                // its defaults. A null center leaves the setting's location null.
                val center = regionOption.center?.let { coord ->
                    NTGeoLocation(NTGeoLocation(coord.lat, coord.lon))
                }
                val optionMargin = regionOption.margin
                // The RegionSpec margin and inset are copied field by field into the map library's
                // own margin and inset types before being put into the MapRegionSetting.
                val mapMargin = MapRegionMargin(0).apply {
                    top = optionMargin.top
                    bottom = optionMargin.bottom
                    left = optionMargin.left
                    right = optionMargin.right
                }
                val optionInset = regionOption.inset
                val mapInset = MapRegionInset().apply {
                    top = optionInset.top
                    bottom = optionInset.bottom
                    left = optionInset.left
                    right = optionInset.right
                }
                val setting = MapRegionSetting().apply {
                    location = center
                    zoomLevel = regionOption.zoomLevel
                    tilt = regionOption.tilt
                    margin = mapMargin
                    inset = mapInset
                    centerOffset = regionOption.centerOffset
                }
                // 地図をセットする
                mapStateController.setRegion(mapRegion, setting, true)
            }
        }
    }
}
