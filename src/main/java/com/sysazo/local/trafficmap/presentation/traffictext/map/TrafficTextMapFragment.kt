/*
 * Shows one road's traffic entries on a map, with a ViewPager2 whose page changes move the map
 * through the view model. The view model is built lazily from the navigation arguments and two
 * Kodein instances, and gets this fragment as its navigator, so it calls back to open regulation
 * or congestion dialogs, show snackbars and close the screen. Map setup, restore and map events
 * are all passed on to that view model. The page callback is registered in onViewCreated and
 * removed in onDestroyView, and after its first layout the pager is moved to the selected entry.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.map

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionItem
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationItem
import app.databinding.TrafficTextMapBinding
import com.sysazo.local.trafficmap.presentation.OnMapEventHandler
import com.sysazo.local.trafficmap.presentation.OnMapEventHandlerDelegator
import com.sysazo.local.trafficmap.presentation.compoundmap.CompoundMapFragment
import com.sysazo.local.trafficmap.presentation.map.definedregulation.MapDefinedRegulationDialog
import com.sysazo.local.trafficmap.presentation.map.trafficcongestion.MapTrafficCongestionDialog
import com.sysazo.local.trafficmap.presentation.map.trafficregulation.MapTrafficRegulationDialog

import app.ui2.viewBinding

import app.ui2.getArgumentsOrEmpty
import app.ui2.show
import app.ui2.snack

import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class TrafficTextMapFragment : CompoundMapFragment(R.layout.fragment_traffic_text_map), TrafficTextMapNavigator, OnMapEventHandlerDelegator {

    private val binding: TrafficTextMapBinding by viewBinding()

    // Builds the view model from the navigation arguments and the Kodein dependencies.
    private val viewModel: TrafficTextMapViewModel by lazy {
        // Builds only TrafficTextMapViewModel. runCatching catches any failure in building it,
        // such as the KodeinAware cast, bad arguments or a cast to a different modelClass, and
        // requireNotNull then turns that failure into an IllegalArgumentException.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val created = runCatching {
                    val direct = (this@TrafficTextMapFragment as KodeinAware).kodein.direct
                    val args = TrafficTextMapFragmentArgs.fromBundle(getArgumentsOrEmpty())
                    modelClass.cast(
                        TrafficTextMapViewModel(
                            args.roadName,
                            args.infoList,
                            args.selected,
                            direct.instance(),
                            direct.instance(),
                            this@TrafficTextMapFragment
                        )
                    )
                }.getOrNull()
                return requireNotNull(created) { "casted object was null, check the Target type." }
            }
        }
        // ViewModelProvider keeps the first instance in this fragment's store, so later reads of
        // the lazy value and the provider return the same view model.
        ViewModelProvider(this, factory).get(TrafficTextMapViewModel::class.java)
    }

    /**
     * Set only while the view exists, so the same callback can be unregistered and the old pager
     * is not held once the view is gone.
     */
    private var resultViewPager: ViewPager2? = null

    /**
     * False until the first page selection. It is not reset in onDestroyView, so a new view on the
     * same fragment passes true from its first selection.
     */
    private var isSelected = false

    private val resultPagerChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            // The flag is read before it is set, so the first selection reaches the view model
            // with false and every later one with true.
            viewModel.moveMapPosition(position, isSelected)
            isSelected = true
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    override val screenNameResId: Int get() = R.string.label_traffic_info_map

    /**
     * Map events from the base fragment go to the view model, creating it if no earlier code has.
     */
    override fun handler(): OnMapEventHandler? = viewModel

    override fun isRestoreDirection(): Boolean = true

    override fun isRestoreZoomLevel(): Boolean = true

    override fun initMapCondition() {
        viewModel.initMapCondition()
    }

    override fun restoreMapCondition() {
        viewModel.restoreMapCondition()
    }

    override fun closeTrafficTextMap() {
        popBackStackWithRestoreMapCondition()
    }

    /**
     * Always consumes the back press, closing the screen and restoring the map condition on the
     * way out.
     */
    override fun onBackPressed(): Boolean {
        closeTrafficTextMap()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        resultViewPager = binding.pager?.apply {
            registerOnPageChangeCallback(resultPagerChangeCallback)
        }
        // Moves to the selected item once the pager has been laid out.
        binding.pager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                resultViewPager?.setCurrentItem(viewModel.selectedPosition, true)
                // Removed after the first pass so later layouts do not jump back to the selected
                // entry.
                binding.pager.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onDestroyView() {
        resultViewPager?.unregisterOnPageChangeCallback(resultPagerChangeCallback)
        resultViewPager = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view models hold this fragment; a fragment made anew after a configuration change builds its own.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
    }

    /**
     * The three show methods open their dialog hosted by this fragment. The view model calls them
     * through TrafficTextMapNavigator.
     */
    override fun showTrafficRegulation(data: TrafficRegulationItem) {
        MapTrafficRegulationDialog.newInstance(data).show(this)
    }

    override fun showDefinedRegulation(data: DefinedRegulationItem) {
        MapDefinedRegulationDialog.newInstance(data).show(this)
    }

    override fun showTrafficCongestion(data: TrafficCongestionItem) {
        MapTrafficCongestionDialog.newInstance(data).show(this)
    }

    override fun snack(messageResId: Int) {
        // With two arguments this calls the imported snack helper with the fragment's view, not
        // this method again.
        snack(view, messageResId)
    }
}
