/*
 * Hosts the road list screen of one area: it reads the navigation arguments, builds the view model
 * from them and the injected TrafficUseCase, and binds the view model and its adapter into the
 * layout. The fragment is also the navigator, so row taps from the adapter and toolbar actions
 * from the view model come back here to navigate or to re-run the search. The view model, and so
 * the adapter, outlives the view: onCreateView attaches the adapter and onDestroyView detaches it.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.road

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentTrafficTextRoadBinding
import app.ui2.getArgumentsOrEmpty
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import com.sysazo.local.trafficmap.widget.DividerItemDecoration
import org.kodein.di.generic.instance
import androidx.navigation.fragment.findNavController

class TrafficTextRoadFragment : DiFragment(), TrafficTextRoadNavigator {

    override val screenNameResId: Int get() = R.string.label_traffic_info_road

    private val trafficUseCase: TrafficUseCase by instance()

    private lateinit var viewModel: TrafficTextRoadViewModel
    private var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read once here, and the view model must exist before onCreateView reads
        // it.
        val args = TrafficTextRoadFragmentArgs.fromBundle(getArgumentsOrEmpty())
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                // The factory builds a TrafficTextRoadViewModel whatever modelClass asks for. For
                // any other class the cast fails, and requireNotNull then throws an
                // IllegalArgumentException with the message below.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // A failed construction ends up as a null model and is reported below
                    val model = runCatching {
                        modelClass.cast(
                            TrafficTextRoadViewModel(
                                this@TrafficTextRoadFragment,
                                args.code,
                                args.name,
                                args.isOrdinary,
                                trafficUseCase
                            )
                        )
                    }.getOrNull()
                    return requireNotNull(model) { "casted object was null, check the Target type." }
                }
            }
        )[TrafficTextRoadViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentTrafficTextRoadBinding =
            FragmentTrafficTextRoadBinding.inflate(
                inflater,
                container,
                false
            )
        binding.setRoadViewModel(viewModel)
        binding.setRoadText(viewModel.name)
        // The adapter belongs to the view model, so a view built again shows the rows already
        // loaded without a new search.
        binding.recyclerView.adapter = viewModel.adapter
        recyclerView = binding.recyclerView
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                inflater.context,
                R.dimen.contents_margin_16dp
            )
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching lets go of the destroyed RecyclerView, which the longer-lived adapter would
        // otherwise keep through the observer the RecyclerView registered on it.
        recyclerView?.adapter = null
        recyclerView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view models hold this fragment; a fragment made anew after a configuration change builds its own.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
    }

    /**
     * Only the sync item is handled; it restarts the search, which first sets the loading state.
     * Other ids are ignored.
     */
    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            R.id.menu_action_sync ->
                viewModel.searchRoad()
        }
    }

    override fun showTrafficTextRoadList(
        isOrdinary: Boolean,
        areaCode: String,
        areaName: String,
        roadName: String
    ) {
        val navController = findNavController()
        // True goes to the ordinary-road list and false to the highway list, each with the area
        // code, area name and road name.
        navController.navigate(
            when (isOrdinary) {
                true -> TrafficTextRoadFragmentDirections.toTrafficTextOrdinary(
                    areaCode,
                    areaName,
                    roadName
                )
                else -> TrafficTextRoadFragmentDirections.toTrafficTextHighway(
                    areaCode,
                    areaName,
                    roadName
                )
            }
        )
    }

    override fun backPage() {
        findNavController().popBackStack()
    }
}
