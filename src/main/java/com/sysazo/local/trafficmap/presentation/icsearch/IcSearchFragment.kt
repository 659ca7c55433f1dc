/*
 * Runs an interchange picker screen that binds a free-word search box, an autocomplete list and a
 * history/around list into one layout, then hands the chosen Ic back to the previous destination.
 * Text from the box flows to IcAutocompleteViewModel.searchInputWord. A click from the
 * autocomplete event stream or from the history navigator goes to onClickIc. onClickIc stores the
 * icType, paired with the Ic, as a navigation result and pops the back stack. The icType is read
 * again from the fragment arguments wherever it is needed, and scroll signals hide the keyboard.
 */
package com.sysazo.local.trafficmap.presentation.icsearch

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import app.databinding.IcSearchBinding
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.autocomplete.IcAutocompleteViewModel
import com.sysazo.local.trafficmap.presentation.provideViewModelWithKodein
import com.sysazo.local.trafficmap.presentation.widget.freewordbox.FreeWordBoxIconType
import com.sysazo.local.trafficmap.presentation.widget.freewordbox.FreeWordBoxNavigator
import com.sysazo.local.trafficmap.presentation.widget.freewordbox.FreeWordBoxViewModel
import com.sysazo.local.trafficmap.widget.DividerItemDecoration

import app.ui2.getArgumentsOrEmpty
import app.ui2.hideKeyboard
import app.ui2.launchInRepeatOnLifecycle
import app.ui2.popBackStackInternal
import app.ui2.setNavResult

import kotlinx.coroutines.flow.onEach

import org.kodein.di.generic.instance

import app.ui2.viewBinding

class IcSearchFragment :
    DiFragment(R.layout.fragment_ic_search),
    FreeWordBoxNavigator,
    FreeWordBoxViewModel.FreeWordBoxInputCallback,
    IcHistoryNavigator {

    companion object {
        /**
         * Navigator内で使用するResultのkey
         */
        const val NAV_RESULT_KEY_IC_SELECT = "nav_result_ic_search_ic_select"
    }

    private val binding: IcSearchBinding by viewBinding()

    /**
     * The fragment is passed twice, once as navigator and once as input callback, so box actions
     * come back to the overrides below.
     */
    private val freeWordBoxViewModel: FreeWordBoxViewModel by provideViewModelWithKodein {
        FreeWordBoxViewModel(this@IcSearchFragment, this@IcSearchFragment, FreeWordBoxIconType.SEARCH)
    }

    private val icAutocompleteViewModel: IcAutocompleteViewModel by provideViewModelWithKodein {
        IcAutocompleteViewModel(
            instance(),
            IcSearchFragmentArgs.fromBundle(getArgumentsOrEmpty()).icType,
            instance()
        )
    }

    private val icHistoryAroundViewModel: IcHistoryAroundViewModel by provideViewModelWithKodein {
        // This view model gets the fragment as its IcHistoryNavigator, which routes history clicks
        // to onClickIcItem.
        IcHistoryAroundViewModel(
            this@IcSearchFragment,
            instance(),
            instance(),
            IcSearchFragmentArgs.fromBundle(getArgumentsOrEmpty()).icType,
            instance()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models are assigned before observeEvents starts collecting, so the layout is
        // bound before any click event is handled.
        binding.apply {
            freeWordBoxViewModel = this@IcSearchFragment.freeWordBoxViewModel
            autocompleteViewModel = icAutocompleteViewModel
            historyAroundViewModel = icHistoryAroundViewModel

            itemDecoration = DividerItemDecoration(requireContext(), R.dimen.divider_padding_left)
            searchText = getString(IcSearchFragmentArgs.fromBundle(getArgumentsOrEmpty()).icType.titleRes)
        }
        observeEvents()
    }

    /**
     * IC検索ViewModelのイベントを監視
     */
    private fun observeEvents() {
        // Both flows are collected against viewLifecycleOwner rather than the fragment itself.
        icAutocompleteViewModel.scrollScreenEvent
            .onEach { hideKeyboard() }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
        icAutocompleteViewModel.clickIcItemEvent
            .onEach { onClickIc(it) }
            .launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view models hold this fragment; a fragment made anew after a configuration change builds its own.
        if (activity?.isChangingConfigurations == true) viewModelStore.clear()
    }

    //region navigation
    override fun backPage() {
        popBackStackInternal()
    }

    private fun onClickIc(ic: IcSapa.Ic) {
        // The result is set before the pop, so it is in place when this screen leaves the back
        // stack.
        setNavResult(
            NAV_RESULT_KEY_IC_SELECT,
            IcSearchFragmentArgs.fromBundle(getArgumentsOrEmpty()).icType to ic
        )
        popBackStackInternal()
    }
    //endregion

    //region FreeWordBoxNavigator
    override fun showFreeWordSearchResult(word: String) {
        // The submit path uses the same search call with true, while inputWord passes false.
        icAutocompleteViewModel.searchInputWord(word, true)
    }
    //endregion

    //region IcHistoryNavigator
    override fun onClickIcItem(ic: IcSapa.Ic) {
        onClickIc(ic)
    }

    override fun selectedMenuItem(menuItemId: Int) {
        // Calls the default body declared in IcHistoryNavigator, with the interface named
        // explicitly.
        super<IcHistoryNavigator>.selectedMenuItem(menuItemId)
    }
    //endregion

    //region FreeWordBoxInputCallback
    override fun onClickIcon(iconType: FreeWordBoxIconType) {
        when (iconType) {
            // Only BACK pops the screen; SEARCH and any other icon type do nothing.
            FreeWordBoxIconType.BACK -> popBackStackInternal()
            else -> Unit
        }
    }

    override fun onFreeWordClear() {
        // With no focused view there is nothing to show the keyboard for, so the method returns
        // early.
        val view = activity?.currentFocus ?: return
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            // The focused view is refocused before showSoftInput with no flags, so clearing the
            // text reopens the keyboard on it.
            view.requestFocus()
            showSoftInput(view, 0)
        }
    }

    override fun inputWord(word: String) {
        icAutocompleteViewModel.searchInputWord(word, false)
    }

    override fun onScrollList() {
        // Does the same as the scrollScreenEvent handler in observeEvents.
        hideKeyboard()
    }
    //endregion
}
