/*
 * Shows the fare search route history screen as a Scaffold whose top bar and body each collect the
 * view model's uiState and branch on its variant. Only the Success state carries
 * topBarState.isEdit. That flag drives both the bar (title, navigation action, delete menu) and
 * the list's edit mode, and both read the same state value, so they switch together. User actions
 * go back to the view model as method calls. Its emitted state then recomposes both slots.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.routehistory.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dialog.ErrorDialog
import app.dialog.TopAppBar
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.faresearch.routehistory.FareSearchRouteHistoryViewModel
import theme.ThemeColors

@Composable
fun FareSearchRouteHistoryScreen(
    modifier: Modifier = Modifier,
    viewModel: FareSearchRouteHistoryViewModel
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            val uiState = viewModel.uiState.collectAsState()
            if (uiState.value is FareSearchRouteHistoryViewModel.UiState.Success) {
                // isEdit is read on each recomposition and captured by the navigation lambda.
                // While editing, the back arrow ends edit mode instead of leaving the screen.
                val isEdit = (uiState.value as FareSearchRouteHistoryViewModel.UiState.Success).topBarState.isEdit
                // The delete menu icon appears only outside edit mode, and tapping it starts edit
                // mode. This is the only way into edit mode.
                TopAppBar(
                    title = if (isEdit) {
                        R.string.fare_search_route_history_title_edit
                    } else {
                        R.string.fare_search_route_history_title
                    },
                    onNavigationClick = {
                        if (isEdit) {
                            viewModel.onClickFinishEdit()
                        } else {
                            viewModel.onClickNavigation()
                        }
                    },
                    showNavigation = true,
                    showMenu = !isEdit,
                    onMenuClick = {
                        viewModel.onClickStartEdit()
                    },
                    menuIcon = R.drawable.vector_delete
                )
            } else {
                // Loading and Error both land here: the plain title, navigation only and no menu,
                // so edit mode cannot start before a list exists.
                TopAppBar(
                    title = R.string.fare_search_route_history_title,
                    onNavigationClick = {
                        viewModel.onClickNavigation()
                    },
                    showNavigation = true,
                    showMenu = false
                )
            }
        },
        backgroundColor = ThemeColors.colorInfo
    ) {
        // padding(it) applies the Scaffold's inner padding so the content is laid out below the
        // top bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The body collects the flow again because the topBar lambda's state is scoped to that
            // slot. Both observe the same uiState.
            val uiState = viewModel.uiState.collectAsState()
            when (uiState.value) {
                is FareSearchRouteHistoryViewModel.UiState.Loading -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
                is FareSearchRouteHistoryViewModel.UiState.Success -> {
                    // Explicit casts are needed because uiState.value is an interface property, so
                    // Kotlin cannot smart-cast it after the is check.
                    val state = (uiState.value as FareSearchRouteHistoryViewModel.UiState.Success).contentState
                    FareSearchRouteHistoryList(
                        modifier = Modifier.fillMaxSize(),
                        routeHistoryList = state.routeHistoryList,
                        onClickList = { route -> viewModel.onClickRouteHistory(route) },
                        onClickDelete = { route -> viewModel.onClickDeleteRouteHistory(route) },
                        isEdit = (uiState.value as FareSearchRouteHistoryViewModel.UiState.Success).topBarState.isEdit
                    )
                }
                is FareSearchRouteHistoryViewModel.UiState.Error -> {
                    // The error is shown as a dialog filling the column, built only from the title
                    // and message resource ids carried by the Error state.
                    ErrorDialog(
                        modifier = Modifier.fillMaxSize(),
                        titleRes = (uiState.value as FareSearchRouteHistoryViewModel.UiState.Error).titleRes,
                        messageRes = (uiState.value as FareSearchRouteHistoryViewModel.UiState.Error).messageRes
                    )
                }
            }
        }
    }
}
