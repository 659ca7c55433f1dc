/*
 * Shows live camera areas as tabs in a pager and sends the user on to camera spot screens.
 * onCreate builds the view models with hand-written factories from injected use cases, so it must
 * run before onCreateView, which binds the area view model into the layout. The bookmark view
 * model is shared with the pager adapter, and its selection events drive navigation to a spot's
 * detail. Area picks come back through the LiveCameraAreaNavigator callbacks, which turn them into
 * navigation actions.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.area

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraAreaData
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.livecamera.bookmark.LiveCameraBookmarkListViewModel
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficLiveCameraUseCase
import com.sysazo.local.trafficmap.usecase.TrafficUseCase

import app.databinding.LiveCameraAreaBinding

import app.ui2.launchInRepeatOnLifecycle

import kotlinx.coroutines.flow.onEach

import org.kodein.di.generic.instance

class LiveCameraAreaFragment : DiFragment(), LiveCameraAreaNavigator {

    override val screenNameResId: Int
        get() = R.string.label_live_camera_top

    /**
     * Both use cases are resolved through Kodein delegates; they are first read inside the view
     * model factories below.
     */
    private val trafficUseCase by instance<TrafficUseCase>()
    private val trafficLiveCameraUseCase by instance<TrafficLiveCameraUseCase>()

    /**
     * Both are lateinit and set in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bookmarkListViewModel: LiveCameraBookmarkListViewModel
    private lateinit var viewModel: LiveCameraAreaViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This local delegate is only resolved when the area factory reads it.
        val memberUseCase by instance<MemberUseCase>()
        // Built first because the pager adapter below takes it. The factory ignores modelClass and
        // always builds this class. If another class were requested, the failed cast would be
        // caught by runCatching and rethrown as IllegalArgumentException.
        bookmarkListViewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    runCatching {
                        modelClass.cast(LiveCameraBookmarkListViewModel(trafficLiveCameraUseCase))
                    }.getOrNull()
                        ?: throw IllegalArgumentException("casted object was null, check the Target type.")
            },
        )[LiveCameraBookmarkListViewModel::class.java]

        // ViewModelProvider returns an instance already in this fragment's store, keyed by class,
        // so each factory only runs when no instance is stored.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    runCatching {
                        // runCatching catches any Throwable thrown in this block, not just a
                        // failed cast. For example, an IllegalStateException from requireContext
                        // would also surface as the IllegalArgumentException below.
                        modelClass.cast(
                            LiveCameraAreaViewModel(
                                this@LiveCameraAreaFragment,
                                LiveCameraAreaPagerAdapter(
                                    LayoutInflater.from(requireContext()),
                                    this@LiveCameraAreaFragment,
                                    resources.getStringArray(R.array.live_camera_area_tabs),
                                    bookmarkListViewModel,
                                    ViewModelProvider(
                                        this@LiveCameraAreaFragment,
                                        object : ViewModelProvider.Factory {
                                            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                                                runCatching {
                                                    modelClass.cast(LiveCameraHighwayAreaViewModel(trafficUseCase))
                                                }.getOrNull()
                                                    ?: throw IllegalArgumentException("casted object was null, check the Target type.")
                                        },
                                    )[LiveCameraHighwayAreaViewModel::class.java],
                                    ViewModelProvider(
                                        this@LiveCameraAreaFragment,
                                        object : ViewModelProvider.Factory {
                                            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                                                runCatching {
                                                    modelClass.cast(LiveCameraOrdinaryAreaViewModel(trafficUseCase))
                                                }.getOrNull()
                                                    ?: throw IllegalArgumentException("casted object was null, check the Target type.")
                                        },
                                    )[LiveCameraOrdinaryAreaViewModel::class.java],
                                ),
                                memberUseCase
                            )
                        )
                    }.getOrNull()
                        ?: throw IllegalArgumentException("casted object was null, check the Target type.")
            },
        )[LiveCameraAreaViewModel::class.java]
    }

    /**
     * Relies on onCreate having set viewModel; the view is inflated without attaching it to the
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        DataBindingUtil.inflate<LiveCameraAreaBinding>(
            inflater,
            R.layout.fragment_live_camera_area,
            container,
            false,
        )
            .also {
                it.setViewModel(viewModel)
                // Links the tab layout to the pager, so picking a tab changes the page and paging
                // changes the selected tab.
                it.tabLayout.setupWithViewPager(it.pager)
            }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to viewLifecycleOwner rather than the fragment, so it follows the
        // view's lifecycle. Each emitted spot code opens that spot's detail screen with the code
        // as its id.
        bookmarkListViewModel.selectLiveCameraEvent
            .onEach { spotCode ->
                findNavController().navigate(
                    LiveCameraAreaFragmentDirections.toLiveCameraSpotDetail()
                        .setId(spotCode)
                )
            }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view models hold this fragment; a fragment made anew after a configuration change builds its own.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
    }

    /**
     * Leaves the area screen by popping the navigation back stack.
     */
    override fun backPage() {
        findNavController().popBackStack()
    }

    /**
     * Passes straight to the parent implementation with no handling of its own.
     */
    override fun selectedMenuItem(menuRes: Int) {
        super.selectedMenuItem(menuRes)
    }

    /**
     * Sends the area code and the ordinary-road flag to the spot list, and uses the area name as
     * that screen's toolbar title.
     */
    override fun showLiveCameraSpotList(areaData: LiveCameraAreaData, isOrdinary: Boolean) {
        findNavController().navigate(
            LiveCameraAreaFragmentDirections.toLiveCameraSpotList(areaData.area.code, isOrdinary)
                .setToolbarTitle(areaData.area.name)
        )
    }
}
