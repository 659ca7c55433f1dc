/*
 * Shows a map for one live camera spot, taking the spot's coordinate and name from the navigation
 * arguments. The coordinate goes to the view model when it is created, and the name becomes the
 * title. The view model drives the map and calls back into this fragment as its navigator, which
 * opens the detail dialogs and handles back navigation. The camera marker is added in onResume and
 * cleared in onStop, so each return to the foreground adds it again.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.map

import android.os.Bundle
import android.view.View
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionItem
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationItem
import app.databinding.AbstractLiveCameraSpotMapBinding
import com.sysazo.local.trafficmap.presentation.OnMapEventHandlerDelegator
import com.sysazo.local.trafficmap.presentation.compoundmap.CompoundMapFragment
import com.sysazo.local.trafficmap.presentation.map.definedregulation.MapDefinedRegulationDialog
import com.sysazo.local.trafficmap.presentation.map.trafficcongestion.MapTrafficCongestionDialog
import com.sysazo.local.trafficmap.presentation.map.trafficregulation.MapTrafficRegulationDialog
import app.ui2.getArgumentsOrEmpty
import com.sysazo.local.trafficmap.presentation.provideViewModelWithKodein
import app.ui2.show
import org.kodein.di.generic.instance
import app.common.Text
import app.ui2.viewBinding

class LiveCameraSpotMapFragment : CompoundMapFragment(R.layout.fragment_live_camera_spot_map),
    LiveCameraSpotMapNavigator,
    OnMapEventHandlerDelegator {

    private val binding: AbstractLiveCameraSpotMapBinding by viewBinding()
    /**
     * Created lazily on first access, with this fragment as the navigator, two Kodein-injected
     * dependencies and the coord navigation argument.
     */
    private val viewModel: LiveCameraSpotMapViewModel by provideViewModelWithKodein {
        LiveCameraSpotMapViewModel(
            this@LiveCameraSpotMapFragment,
            instance(),
            instance(),
            LiveCameraSpotMapFragmentArgs.fromBundle(getArgumentsOrEmpty()).coord,
        )
    }

    /**
     * Map events from OnMapEventHandlerDelegator go to the same view model instance that owns the
     * spot state.
     */
    override fun handler(): LiveCameraSpotMapViewModel = viewModel

    override fun backPage() {
        // Uses the pop variant that also restores the map condition rather than a plain back-stack
        // pop.
        popBackStackWithRestoreMapCondition()
    }

    override val screenNameResId: Int get() = R.string.label_live_camera_map

    override fun initMapCondition() {
        viewModel.initMapCondition()
    }

    override fun onResume() {
        super.onResume()
        viewModel.addLiveCameraMarker()
    }

    override fun onStop() {
        super.onStop()
        viewModel.clearLiveCameraMarker()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        // The name is wrapped with Text.raw and set only after binding, so the bound layout sees
        // the title change.
        viewModel.title.set(Text.raw(LiveCameraSpotMapFragmentArgs.fromBundle(getArgumentsOrEmpty()).spotName))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view models hold this fragment; a fragment made anew after a configuration change builds its own.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
    }

    override fun showDefinedRegulation(data: DefinedRegulationItem) {
        // Each dialog is hosted by this fragment and carries the item the view model passed in.
        MapDefinedRegulationDialog.newInstance(data).show(this)
    }

    override fun showTrafficCongestion(data: TrafficCongestionItem) {
        MapTrafficCongestionDialog.newInstance(data).show(this)
    }

    override fun showTrafficRegulation(data: TrafficRegulationItem) {
        MapTrafficRegulationDialog.newInstance(data).show(this)
    }
}
