/*
 * Hosts the ordinary-area page. It builds its view model with this fragment as the navigator and a
 * use case taken from Kodein, then binds that view model to the layout. Area clicks come back
 * through showTrafficTextList and go on to the parent fragment's TrafficTextTopViewModel. That
 * parent view model is looked up in onViewCreated, so navigation works only after the view exists.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.top.page.ordinaryarea

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextArea
import app.databinding.TrafficTextTopOrdinaryAreaBinding
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.traffictext.top.TrafficTextTopViewModel
import com.sysazo.local.trafficmap.widget.DividerItemDecoration
import app.ui2.viewBinding
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class TrafficTextTopOrdinaryAreaFragment : DiFragment(R.layout.fragment_traffic_text_top_ordinary),
    TrafficTextTopOrdinaryAreaNavigator {

    companion object {
        fun newInstance(): TrafficTextTopOrdinaryAreaFragment {
            return TrafficTextTopOrdinaryAreaFragment()
        }
    }

    private val binding: TrafficTextTopOrdinaryAreaBinding by viewBinding()

    // Kodeinから依存を注入してViewModelを生成
    private val viewModel: TrafficTextTopOrdinaryAreaViewModel by lazy {
        val kodeinAware = this as KodeinAware
        // The factory ignores which class is requested and always builds this view model. If the
        // requested type cannot hold it, modelClass.cast throws, runCatching turns that into null,
        // and the elvis rethrows it as IllegalArgumentException.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    modelClass.cast(
                        TrafficTextTopOrdinaryAreaViewModel(
                            this@TrafficTextTopOrdinaryAreaFragment,
                            kodeinAware.kodein.direct.instance()
                        )
                    )
                }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
            }
        }
        // The provider uses this fragment's store, so the factory runs only when that store has no
        // instance yet.
        ViewModelProvider(this, factory)[TrafficTextTopOrdinaryAreaViewModel::class.java]
    }
    private lateinit var parentViewModel: TrafficTextTopViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 親フラグメントのViewModelを取得
        parentFragment?.let {
            // The provider is scoped to the parent's store, so child pages that ask this way share
            // one TrafficTextTopViewModel.
            parentViewModel = ViewModelProvider(it).get(TrafficTextTopViewModel::class.java)
        }

        // The first read of viewModel here runs the lazy creation, which starts the area search
        // from the view model's init.
        binding.setViewModel(viewModel)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), R.dimen.divider_padding_left))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view models hold this fragment; a fragment made anew after a configuration change builds its own.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
    }

    /**
     * Passes the area and flag from a row click to the parent unchanged.
     */
    override fun showTrafficTextList(areaData: TrafficTextArea, isOrdinary: Boolean) {
        parentViewModel.showTrafficTextList(areaData, isOrdinary)
    }
}
