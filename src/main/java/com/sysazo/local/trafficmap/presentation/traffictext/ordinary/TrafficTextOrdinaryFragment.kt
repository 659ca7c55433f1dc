/*
 * Shows the ordinary traffic regulation list for one road in an area. onCreate builds the view
 * model from the navigation arguments and passes this fragment in as its navigator. onCreateView
 * then binds that view model and attaches its adapter to the list. The view model calls back
 * through the navigator methods to open the map, go back or show snackbars, and the sync menu item
 * asks it to search again. onCreate must run before onCreateView, because the view model field is
 * lateinit.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.ordinary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfoList
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.traffictext.detail.TrafficTextDetailNavigator
import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import com.sysazo.local.trafficmap.widget.DividerItemDecoration
import app.databinding.TrafficTextOrdinaryBinding
import org.kodein.di.generic.instance
import app.ui2.getArgumentsOrEmpty
import app.ui2.navigateWithDirections
import app.ui2.snack

class TrafficTextOrdinaryFragment : DiFragment(), TrafficTextDetailNavigator {

    override val screenNameResId: Int
        get() = R.string.label_traffic_info_traffic_regulation_ordinary

    /**
     * Set in onCreate and read by onCreateView and every navigator callback, so none of those may
     * run before onCreate.
     */
    private lateinit var viewModel: TrafficTextOrdinaryViewModel
    private val trafficUseCase: TrafficUseCase by instance()
    /**
     * Held only between onCreateView and onDestroyView, so that the adapter can be detached there.
     */
    private var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = TrafficTextOrdinaryFragmentArgs.fromBundle(getArgumentsOrEmpty())
        // The factory runs only when this fragment's store has no view model yet, so the arguments
        // read at first creation are kept while this fragment lives.
        viewModel =
            ViewModelProvider(this,
                object : ViewModelProvider.Factory {
                    // runCatching turns any exception into null, whether it comes from building
                    // the view model or from the cast. A modelClass other than
                    // TrafficTextOrdinaryViewModel therefore ends in IllegalArgumentException.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        runCatching {
                            modelClass.cast(
                                TrafficTextOrdinaryViewModel(
                                    this@TrafficTextOrdinaryFragment,
                                    trafficUseCase,
                                    args.areaCode,
                                    args.areaName,
                                    args.roadName
                                )
                            )
                        }.getOrNull()
                            ?: throw IllegalArgumentException("casted object was null, check the Target type.")
                }
            ).get(TrafficTextOrdinaryViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = TrafficTextOrdinaryBinding.inflate(inflater, container, false)

        viewModel.apply {
            // init runs each time a view is created, before the binding receives the view model.
            init()
            binding.setViewModel(this)
            binding.setTitle(roadName)
        }

        // The adapter belongs to detailViewModel, which outlives the view, so it is attached here
        // and detached in onDestroyView.
        viewModel.detailViewModel.adapter.let {
            binding.recyclerView.run {
                adapter = it
                // Each view brings a new RecyclerView, so exactly one divider decoration is added
                // per view.
                addItemDecoration(
                    DividerItemDecoration(
                        inflater.context,
                        R.dimen.contents_margin_16dp
                    )
                )
            }
        }
        recyclerView = binding.recyclerView
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the adapter drops the RecyclerView's reference to an adapter that lives longer
        // than the view.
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
     * Only the sync item is handled; any other menu id is ignored.
     */
    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            R.id.menu_action_sync -> {
                viewModel.searchOrdinary()
            }
        }
    }

    override fun backPage() {
        findNavController().navigateUp()
    }

    override fun showTrafficTextMap(
        selected: Int,
        infoList: List<TrafficTextRoadInfo>
    ) {
        // The info list is copied into a new mutable list and wrapped for the navigation
        // arguments. It travels with the selected index and the view model's update date.
        val action = viewModel.roadName.let { roadName ->
            TrafficTextOrdinaryFragmentDirections.toTrafficTextMap(
                roadName,
                TrafficTextRoadInfoList(infoList.toMutableList()),
                selected,
                viewModel.updateDate
            )
        }
        navigateWithDirections(action)
    }

    override fun showSnack(messageRes: Int) {
        // view is null before onCreateView and after onDestroyView, and in that case the snackbar
        // is silently skipped.
        view?.let {
            snack(it, messageRes)
        }
    }

    override fun showSnackWithIntValue(messageRes: Int, value: Int) {
        view?.let {
            // getString formats value into the message resource's placeholder before it is shown.
            snack(it, getString(messageRes, value))
        }
    }
}
