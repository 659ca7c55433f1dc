/*
 * Shows the highway area page inside a parent fragment by binding the layout to a view model that
 * this fragment builds and hands itself to as navigator. When a user picks an area, the view model
 * calls showTrafficTextList, which forwards the area to the parent fragment's
 * TrafficTextTopViewModel. That parent view model is looked up in onViewCreated, so calls can only
 * arrive after the view exists.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.top.page.highwayarea

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextArea
import app.databinding.TrafficTextHighwayAreaBinding
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.traffictext.top.TrafficTextTopViewModel
import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import com.sysazo.local.trafficmap.widget.DividerItemDecoration

import app.ui2.ViewBindingDelegate

import org.kodein.di.direct
import org.kodein.di.generic.instance

class TrafficTextTopHighwayAreaFragment : DiFragment(R.layout.fragment_traffic_text_top_highway), TrafficTextTopHighwayAreaNavigator {

    companion object {
        fun newInstance(): TrafficTextTopHighwayAreaFragment {
            return TrafficTextTopHighwayAreaFragment()
        }
    }

    private val binding: TrafficTextHighwayAreaBinding by ViewBindingDelegate(this)

    // ViewModel created through a factory that resolves its dependencies from Kodein
    private val viewModel: TrafficTextTopHighwayAreaViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // runCatching turns any failure here into null, such as a missing Kodein binding
                // or a cast to a class other than this view model. requireNotNull below then
                // throws IllegalArgumentException with the given message.
                val created = runCatching {
                    val directKodein = kodein.direct
                    val trafficUseCase: TrafficUseCase = directKodein.instance()
                    modelClass.cast(
                        TrafficTextTopHighwayAreaViewModel(this@TrafficTextTopHighwayAreaFragment, trafficUseCase)
                    )
                }.getOrNull()
                return requireNotNull(created) { "casted object was null, check the Target type." }
            }
        }
        // Being lazy, this first runs at the binding step in onViewCreated. The provider returns
        // an instance already kept in this fragment's store, so the factory runs only when none is
        // stored.
        ViewModelProvider(this, factory)[TrafficTextTopHighwayAreaViewModel::class.java]
    }

    private lateinit var parentViewModel: TrafficTextTopViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // parentViewModel is set only when a parent fragment exists, and showTrafficTextList
        // depends on it being set.
        parentFragment?.let {
            // Uses the parent's store and default factory, so it returns the instance the parent
            // keeps under this class.
            parentViewModel = ViewModelProvider(it)[TrafficTextTopViewModel::class.java]
        }
        binding.setViewModel(viewModel)
        // The divider is added on each view creation, to the list in the fresh binding.
        binding.areaList.addItemDecoration(DividerItemDecoration(requireContext(), R.dimen.divider_padding_left))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view models hold this fragment; a fragment made anew after a configuration change builds its own.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
    }

    override fun showTrafficTextList(areaData: TrafficTextArea, isOrdinary: Boolean) {
        parentViewModel.showTrafficTextList(areaData, isOrdinary)
    }

}
