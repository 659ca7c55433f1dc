/*
 * Shows highway traffic text for one road as tabbed pages and serves as navigator and callback for
 * the screen and page view models. onCreate builds three detail view models, each given this
 * fragment twice, and wraps them in a pager adapter. A custom factory passes that adapter, the
 * injected use case and the navigation arguments to the screen view model. onViewCreated then
 * initialises that view model, binds it and ties the tabs to the pager. The view model later calls
 * back here to change page, show snack messages, open the map or go back.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.highway

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfoList
import app.databinding.TrafficTextHighwayBinding
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.traffictext.detail.TrafficTextDetailViewModel
import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import app.ui2.viewBinding
import app.ui2.getArgumentsOrEmpty
import app.ui2.navigateWithDirections
import app.ui2.snack
import org.kodein.di.generic.instance

class TrafficTextHighwayFragment : DiFragment(R.layout.fragment_traffic_text_highway),
    TrafficTextHighwayNavigator, TrafficTextDetailViewModel.TrafficTextDetailViewModelCallBack {

    private val binding: TrafficTextHighwayBinding by viewBinding()

    /**
     * Kodein resolves this lazily on first access, which is inside the factory's create call.
     */
    private val trafficUseCase: TrafficUseCase by instance()

    /**
     * Set in onCreate. Every later method assumes onCreate has run, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: TrafficTextHighwayViewModel

    override val screenNameResId: Int get() = R.string.label_traffic_info_traffic_regulation_highway

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory closes over this fragment, so the view models can hold it as navigator and
        // callback.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any exception while building, such as a missing argument or context, is caught
                // and becomes null. requireNotNull then throws its own message instead of the
                // first cause.
                val created = runCatching {
                    val inflater = LayoutInflater.from(requireContext())
                    // One page each for up, down and other traffic
                    val adapter = TrafficTextHighwayPagerAdapter(
                        inflater,
                        viewModelList = listOf(
                            TrafficTextDetailViewModel(
                                this@TrafficTextHighwayFragment,
                                "\u4e0a\u308a",
                                this@TrafficTextHighwayFragment
                            ),
                            TrafficTextDetailViewModel(
                                this@TrafficTextHighwayFragment,
                                "\u4e0b\u308a",
                                this@TrafficTextHighwayFragment
                            ),
                            TrafficTextDetailViewModel(
                                this@TrafficTextHighwayFragment,
                                "\u305d\u306e\u4ed6",
                                this@TrafficTextHighwayFragment
                            )
                        )
                    )
                    val args = TrafficTextHighwayFragmentArgs.fromBundle(getArgumentsOrEmpty())
                    // cast throws if modelClass is not a supertype of TrafficTextHighwayViewModel,
                    // and that failure also ends in the null path.
                    modelClass.cast(
                        TrafficTextHighwayViewModel(
                            this@TrafficTextHighwayFragment,
                            adapter,
                            trafficUseCase,
                            args.areaCode,
                            args.areaName,
                            args.roadName
                        )
                    )
                }.getOrNull()
                return requireNotNull(created) { "casted object was null, check the Target type." }
            }
        }
        // The provider returns an instance already in the store, so the factory runs only when
        // none exists.
        viewModel = ViewModelProvider(this, factory).get(TrafficTextHighwayViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so a fragment whose view is rebuilt calls it again on the
        // same view model.
        viewModel.init()
        binding.setViewModel(viewModel)
        binding.setTitleText(viewModel.roadName)
        // Tab titles come from the adapter's getPageTitle, so the tabs follow the order of
        // viewModelList.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view models hold this fragment; a fragment made anew after a configuration change builds its own.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
    }

    /**
     * The error button and the sync menu item both rerun the same search.
     */
    override fun onClickLoadingErrorButton() {
        viewModel.searchHighway()
    }

    /**
     * Menu ids other than the sync action are ignored.
     */
    override fun selectedMenuItem(menuId: Int) {
        if (menuId == R.id.menu_action_sync) {
            viewModel.searchHighway()
        }
    }

    /**
     * index is a pager position into viewModelList, so 0, 1 or 2 for the pages built in onCreate.
     */
    override fun setPage(index: Int) {
        binding.viewPager.currentItem = index
    }

    /**
     * The map screen receives the road name, a TrafficTextRoadInfoList holding a mutable copy of
     * infoList, the selected index and the view model's updateDate.
     */
    override fun showTrafficTextMap(selected: Int, infoList: List<TrafficTextRoadInfo>) {
        navigateWithDirections(
            TrafficTextHighwayFragmentDirections.toTrafficTextMap(
                viewModel.roadName,
                TrafficTextRoadInfoList(infoList.toMutableList()),
                selected,
                viewModel.updateDate
            )
        )
    }

    override fun showSnack(@StringRes messageRes: Int) {
        snack(view, messageRes)
    }

    /**
     * getString fills value into the format of messageRes, so that string must take one integer
     * argument. For example, a format with %d and a value of 3 shows its text with 3.
     */
    override fun showSnackWithIntValue(@StringRes messageRes: Int, value: Int) {
        snack(view, getString(messageRes, value))
    }

    /**
     * Leaves this screen by navigating up in the nav graph.
     */
    override fun backPage() {
        findNavController().navigateUp()
    }
}
