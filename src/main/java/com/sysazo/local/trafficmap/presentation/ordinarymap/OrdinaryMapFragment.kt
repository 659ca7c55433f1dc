/*
 * Shows the ordinary map tab and opens a dialog or screen for each kind of map item. When the view
 * is created, it binds the orbis info view model and applies the ordinary map type from the
 * navigation arguments to the shared MapPresenter's current state. It then turns on congestion
 * display and touch direction, and starts collecting external-link events. The show* methods
 * implement OrdinaryMapNavigator, and OrdinaryMapViewModel receives this fragment at construction
 * and serves as the map event handler. The frozen-accident view model is shared by the link
 * collector and the frozen accident dialog. Markers on the MapPresenter are cleared when the view
 * is destroyed.
 */
package com.sysazo.local.trafficmap.presentation.ordinarymap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui2.viewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.definedregulation.DefinedRegulationItem
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraIconItem
import com.sysazo.local.trafficmap.data.orbis.OrbisIconItem
import com.sysazo.local.trafficmap.data.traffic.TrafficCongestionItem
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationItem
import androidx.databinding.DataBindingUtil
import app.databinding.FrozenAccidentPointDialogBinding
import app.databinding.OrbisInfoBinding
import app.databinding.TextItemBinding
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.OnBackPressedHandler
import com.sysazo.local.trafficmap.presentation.OnMapEventHandler
import com.sysazo.local.trafficmap.presentation.OnMapEventHandlerDelegator
import com.sysazo.local.trafficmap.presentation.frozen.FrozenAccidentPointDialogViewModel
import com.sysazo.local.trafficmap.presentation.map.definedregulation.MapDefinedRegulationDialog
import com.sysazo.local.trafficmap.presentation.map.orbis.MapOrbisDialog
import com.sysazo.local.trafficmap.presentation.map.trafficcongestion.MapTrafficCongestionDialog
import com.sysazo.local.trafficmap.presentation.map.trafficregulation.MapTrafficRegulationDialog
import com.sysazo.local.trafficmap.presentation.trafficmap.orbis.OrbisInfoViewModel
import kotlinx.coroutines.flow.onEach
import map.frozen.FrozenIconItem
import app.data.MapPresenter
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.ui2.applyDefaultColors
import app.ui2.launchInRepeatOnLifecycle
import app.ui2.navigateWithDirections
import app.ui2.openUrlInBrowser
import app.ui2.show

class OrdinaryMapFragment :
    DiFragment(R.layout.fragment_ordinary_map),
    OrdinaryMapNavigator,
    OnBackPressedHandler,
    OnMapEventHandlerDelegator {
    /**
     * Its view model is set to orbisViewModel in onViewCreated.
     */
    private val binding by viewBinding<OrbisInfoBinding>()

    // View models are built from the Kodein bindings through a ViewModelProvider factory
    private val viewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any exception from resolving a dependency or from the cast becomes null here, so
                // requireNotNull below reports every failure as an IllegalArgumentException
                // carrying this message.
                val created = runCatching {
                    with(kodein.direct) {
                        // cast throws if the provider asks for a class other than
                        // OrdinaryMapViewModel. The only request, made just below, asks for that
                        // exact class.
                        modelClass.cast(
                            OrdinaryMapViewModel(
                                this@OrdinaryMapFragment,
                                instance(),
                                instance(),
                                instance(),
                                instance(),
                                instance(),
                                instance()
                            )
                        )
                    }
                }.getOrNull()
                return requireNotNull(created) { "casted object was null, check the Target type." }
            }
        }
        // The provider is scoped to this fragment's ViewModelStore. get returns the stored
        // instance if there is one and calls the factory only when there is not.
        ViewModelProvider(this, factory).get(OrdinaryMapViewModel::class.java)
    }
    private val orbisViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val created = runCatching {
                    with(kodein.direct) {
                        modelClass.cast(
                            OrbisInfoViewModel(
                                instance(),
                                instance(),
                                instance()
                            )
                        )
                    }
                }.getOrNull()
                return requireNotNull(created) { "casted object was null, check the Target type." }
            }
        }
        ViewModelProvider(this, factory).get(OrbisInfoViewModel::class.java)
    }
    private val frozenAccidentPointDialogViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val created = runCatching {
                    with(kodein.direct) {
                        modelClass.cast(
                            FrozenAccidentPointDialogViewModel(
                                instance()
                            )
                        )
                    }
                }.getOrNull()
                return requireNotNull(created) { "casted object was null, check the Target type." }
            }
        }
        ViewModelProvider(this, factory).get(FrozenAccidentPointDialogViewModel::class.java)
    }
    /**
     * Read from the fragment's arguments; only ordinaryMapType is used, in onViewCreated.
     */
    private val navArgs: OrdinaryMapFragmentArgs by navArgs()

    override val screenNameResId: Int get() = R.string.label_ordinary_map_tab

    override fun handler(): OnMapEventHandler = viewModel

    override fun onBackPressed() = false

    /**
     * The MapPresenter comes from DI and outlives this view, so markers added for this
     * screen are cleared when its view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The Kodein delegate resolves the presenter on first access, in the next line.
        val mapStateController by instance<MapPresenter>()
        mapStateController.mCurrentState.soldaVioApis.clearMarkers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view models hold this fragment; a fragment made anew after a configuration change builds its own.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Accessing orbisViewModel here creates it through its lazy factory.
        binding.setViewModel(orbisViewModel)

        val mapStateController by instance<MapPresenter>()
        val stateController = mapStateController
        // Reading navArgs throws if the fragment was started without arguments.
        val ordinaryMapType = navArgs.ordinaryMapType
        val mapController = stateController.mCurrentState
        val soldaVioApis = mapController.soldaVioApis
        // The view model hears the map's typhoon selection from the screen's start.
        handler()
        soldaVioApis.onOrdinaryMapTypeChanged(ordinaryMapType)
        soldaVioApis.setCongestionVisible(true)
        // Touch direction is enabled on mCurrentState directly, while the map type and congestion
        // settings go through its soldaVioApis.
        mapController.setTouchDirectionEnabled(true)
        observeEvents()
    }

    private fun observeEvents() {
        // These events come from the view model that backs the frozen accident dialog, so a link
        // opened there leads to the browser. Collection is tied to viewLifecycleOwner, which makes
        // it follow the view rather than the fragment.
        frozenAccidentPointDialogViewModel.showExternalLink
            .onEach { openUrlInBrowser(it) }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    override fun showTrafficCongestion(data: TrafficCongestionItem) {
        MapTrafficCongestionDialog.newInstance(data).show(this)
    }

    override fun showTrafficRegulation(data: TrafficRegulationItem) {
        MapTrafficRegulationDialog.newInstance(data).show(this)
    }

    override fun showLiveCameraDetail(data: LiveCameraIconItem) {
        // Only the camera id travels to the detail screen; the rest of the item is not passed.
        navigateWithDirections(
            OrdinaryMapFragmentDirections.toLiveCameraSpotDetail()
                .setId(data.liveCameraId)
        )
    }

    override fun showDefinedRegulation(data: DefinedRegulationItem) {
        MapDefinedRegulationDialog.newInstance(data).show(this)
    }

    override fun showFloodAttentionPoint(spotName: String) {
        // It is inflated with no parent and no attachment because the dialog takes the root as its
        // custom view.
        val binding = DataBindingUtil.inflate<TextItemBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_map_flood_attention,
            null,
            false
        )
        binding.setText(spotName)

        val builder = MaterialDialog.Builder(requireContext())
        builder.applyDefaultColors()
        builder.title(getString(R.string.map_flood_attention_dialog_title))
        // With material-dialogs the second argument wraps the custom view in a scroll view, so
        // long spot names can scroll.
        builder.customView(binding.root, true)
        builder.negativeText(R.string.close)
        MaterialDialog(builder).show()
    }

    override fun showOrbis(data: OrbisIconItem) {
        MapOrbisDialog.newInstance(data).show(this)
    }

    override fun showFrozenAccidentDetail(data: FrozenIconItem) {
        // A new binding is inflated for each dialog, but every one shares the same
        // frozenAccidentPointDialogViewModel.
        val binding = FrozenAccidentPointDialogBinding.inflate(LayoutInflater.from(requireContext()))
        with(frozenAccidentPointDialogViewModel) {
            // setUp runs before the binding gets the view model, so the first bind reads state for
            // this item. Opening a second dialog replaces the state seen by the first.
            setUp(data)
            binding.setViewModel(this)
            // A lifecycle owner lets the data binding observe LiveData from the view model and
            // refresh the dialog.
            binding.lifecycleOwner = viewLifecycleOwner
        }

        val builder = MaterialDialog.Builder(requireContext())
        builder.applyDefaultColors()
        builder.customView(binding.root, true)
        builder.positiveText(R.string.ok)
        MaterialDialog(builder).show()
    }
}
