/*
 * Shows the fare-search route history as a Compose screen and turns the view model's event flows
 * into navigation. The view model is created lazily through a custom factory that takes the fare
 * search use case from Kodein. The Compose content and the event collectors both read that same
 * instance. On back press, edit mode is ended first; default handling runs only when the screen is
 * not editing or has not loaded.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.routehistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.ui2.launchInRepeatOnLifecycle
import app.ui2.navigateWithDirections
import app.ui2.popBackStackInternal
import app.ui2.toast

import theme.AppTheme

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.OnBackPressedHandler
import com.sysazo.local.trafficmap.presentation.faresearch.routehistory.compose.FareSearchRouteHistoryScreen
import com.sysazo.local.trafficmap.usecase.HighwayFareSearchUseCase

import kotlinx.coroutines.flow.onEach

import org.kodein.di.direct
import org.kodein.di.generic.instance

class FareSearchRouteHistoryFragment : DiFragment(), OnBackPressedHandler {
    override val screenNameResId: Int
        get() = R.string.label_fare_search_route_history

    private val viewModel: FareSearchRouteHistoryViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            // Only FareSearchRouteHistoryViewModel is built here. Requesting any other class makes
            // cast throw, runCatching turns that into null, and requireNotNull then fails with the
            // message below.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while resolving dependencies ends up as a null result
                val viewModel = runCatching {
                    modelClass.cast(FareSearchRouteHistoryViewModel(kodein.direct.instance<HighwayFareSearchUseCase>()))
                }.getOrNull()
                return requireNotNull(viewModel) { "casted object was null, check the Target type." }
            }
        }
        // The provider is keyed on this fragment, so the same view model instance is returned
        // across configuration changes instead of a new one each time.
        ViewModelProvider(this, factory)[FareSearchRouteHistoryViewModel::class]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return content {
            AppTheme {
                FareSearchRouteHistoryScreen(Modifier, viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors are bound to viewLifecycleOwner, which only exists once the view has been
        // created, so they are started here.
        observeEvents()
    }

    private fun observeEvents() {
        viewModel.clickNavigationEvent.onEach {
            popBackStackInternal()
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
        viewModel.clickRouteHistoryEvent.onEach { param ->
            activity?.toast(R.string.fare_search_route_history_select_route_history)
            navigateWithDirections(FareSearchRouteHistoryFragmentDirections.toFareSearchResult(param))
        }.launchInRepeatOnLifecycle(viewLifecycleOwner)
    }

    override fun onBackPressed(): Boolean {
        // Any state other than Success, such as loading or error, returns false and leaves back
        // handling to the default path.
        val uiState = viewModel.uiState.value as? FareSearchRouteHistoryViewModel.UiState.Success ?: return false
        return if (uiState.topBarState.isEdit) {
            // Returning true consumes the press, so the first back only ends editing and a second
            // back leaves the screen.
            viewModel.onClickFinishEdit()
            true
        } else false
    }
}
