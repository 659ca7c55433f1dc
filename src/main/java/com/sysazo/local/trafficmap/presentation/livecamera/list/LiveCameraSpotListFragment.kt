/*
 * Builds the live camera spot list screen. The view model is made through a custom factory that
 * passes the navigation arguments, two use cases and this fragment as its navigator. The view
 * model's adapter fills a three-column grid, with span sizes taken from that same adapter. In
 * return, the fragment carries out the navigator callbacks: going back, re-fetching the list from
 * the sync menu item, and opening a spot's detail screen.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.LiveCameraSpotListBinding
import app.ui2.getArgumentsOrEmpty
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import org.kodein.di.generic.instance

class LiveCameraSpotListFragment : DiFragment(), LiveCameraSpotListNavigator {

    override val screenNameResId: Int
        get() = R.string.label_live_camera_spot_select

    private lateinit var viewModel: LiveCameraSpotListViewModel
    private val trafficUseCase: TrafficUseCase by instance()
    private var binding: LiveCameraSpotListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are parsed once here; only code and isOrdinary reach the view model.
        val args = LiveCameraSpotListFragmentArgs.fromBundle(getArgumentsOrEmpty())

        // ViewModelProvider keeps the instance in this fragment's viewModelStore, so create runs
        // only when no LiveCameraSpotListViewModel is stored yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // runCatching turns any failure, including a ClassCastException from
                // modelClass.cast, into null, so requireNotNull then throws
                // IllegalArgumentException with the message below.
                val created = runCatching {
                    // Resolved from DI inside the factory, so it is looked up only when a view
                    // model is actually built.
                    val memberUseCase: MemberUseCase by instance()
                    modelClass.cast(
                        LiveCameraSpotListViewModel(
                            this@LiveCameraSpotListFragment,
                            args.code,
                            args.isOrdinary,
                            trafficUseCase,
                            memberUseCase
                        )
                    )
                }.getOrNull()
                return requireNotNull(created) { "casted object was null, check the Target type." }
            }
        })[LiveCameraSpotListViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        LiveCameraSpotListBinding.inflate(inflater, container, false).also {
            binding = it
            it.setViewModel(viewModel)
            // The bundle is parsed again for the title; if arguments are null, the header is set
            // to null.
            it.setHeader(arguments?.let { LiveCameraSpotListFragmentArgs.fromBundle(it).toolbarTitle })

            // Three spans per row: LiveCameraSpotListSpanSize gives header and space rows all 3
            // spans and spot items 1 span each.
            it.spotList.layoutManager = GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = LiveCameraSpotListSpanSize(viewModel.adapter)
            }
            it.spotList.adapter = viewModel.adapter
        }.root

    override fun onDestroyView() {
        // The adapter lives in the view model and outlives this view, so it is detached before the
        // binding is dropped.
        binding?.spotList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view models hold this fragment; a fragment made anew after a configuration change builds its own.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
    }

    override fun backPage() {
        findNavController().navigateUp()
    }

    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            // Any other menu id is ignored.
            R.id.menu_action_sync -> viewModel.searchLiveCameraSpotList()
        }
    }

    override fun showLiveCameraSpotDetail(id: String) {
        LiveCameraSpotListFragmentDirections.toLiveCameraSpotDetail()
            .setId(id)
            .let { findNavController().navigate(it) }
    }
}
