/*
 * Hosts a Compose screen inside a classic Android view to list bookmarked live cameras. Nothing is
 * drawn until a view model is assigned. Content then collects the model's UI state and shows a
 * spinner, a grid of camera spots, an empty message or an error dialog, with one pull-to-refresh
 * indicator over all of them. Pull gestures call onRefresh, and bookmark count change events from
 * the model trigger a reload without the pull indicator. The composition is disposed when the view
 * leaves the window.
 */
@file:JvmName("LiveCameraBookmarkListViewKt")
@file:JvmMultifileClass

package com.sysazo.local.trafficmap.presentation.livecamera.bookmark

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sysazo.local.trafficmap.R
import theme.ThemeColors
import com.sysazo.local.trafficmap.presentation.livecamera.compose.TrafficLiveCameraSpotList
import app.dialog.ErrorDialog
import kotlin.jvm.JvmOverloads
import scroll.nestedScrollHelper
import app.trafficmap.TrafficMapRipple

class LiveCameraBookmarkListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Backed by Compose state, so assigning a model after the view is attached recomposes Content;
     * while it is null the view stays blank.
     */
    var viewModel: LiveCameraBookmarkListViewModel? by mutableStateOf(null)

    init {
        // Disposes the composition on window detach, or when a pooling container releases the
        // view, which also cancels the event collector below.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Content() {
        // Reads the state property once into a local; returning early leaves an empty view until a
        // model is set.
        val viewModel = viewModel ?: return
        TrafficMapRipple.Content {
            val uiState by viewModel.uiState.collectAsState()
            // The indicator spins only for a Loading started by a pull gesture; a Loading with
            // isPullToRefresh false shows only the centred spinner below.
            val isLoading = (uiState is LiveCameraBookmarkListViewModel.UiState.Loading)
                    && (uiState as LiveCameraBookmarkListViewModel.UiState.Loading).isPullToRefresh
            val pullRefreshState = rememberPullRefreshState(
                refreshing = isLoading,
                onRefresh = viewModel::onRefresh,
            )

            // Keyed on the lifecycle owner, so collection restarts only if that owner changes; a
            // true event reloads without the pull indicator and a false one is ignored.
            LaunchedEffect(LocalLifecycleOwner.current) {
                viewModel.changeBookmarkCountEvent.collect {
                    if (it) viewModel.onRefresh(isPullToRefresh = false)
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = ThemeColors.colorWhite),
                contentAlignment = Alignment.TopStart,
            ) {
                when (val state = uiState) {
                    is LiveCameraBookmarkListViewModel.UiState.Loading -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                    is LiveCameraBookmarkListViewModel.UiState.Success -> {
                        // Columns adapt to the width, each at least the spot image width plus 16
                        // dp; for example, a 120 dp image width gives columns of at least 136 dp.
                        TrafficLiveCameraSpotList(
                            modifier = Modifier
                                .fillMaxSize()
                                .nestedScrollHelper(pullRefreshState),
                            cell = GridCells.Adaptive(dimensionResource(R.dimen.spot_list_image_view_width) + 16.dp),
                            liveCameraList = state.bookmarkList,
                            onClickLiveCamera = viewModel::onClickLiveCameraSpot,
                        )
                    }
                    is LiveCameraBookmarkListViewModel.UiState.Nothing -> {
                        LiveCameraBookmarkEmptyScreen()
                    }
                    is LiveCameraBookmarkListViewModel.UiState.Error -> {
                        ErrorDialog(
                            modifier = Modifier
                                .fillMaxSize()
                                .nestedScrollHelper(pullRefreshState),
                            titleRes = state.titleRes,
                            messageRes = state.messageRes,
                        )
                    }
                    else -> {}
                }

                // Declared after the content so it draws on top at the top edge; scale false keeps
                // its size fixed while it is pulled in or out.
                PullRefreshIndicator(
                    refreshing = isLoading,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = ThemeColors.colorAccent,
                    backgroundColor = ThemeColors.colorSurface,
                    scale = false,
                )
            }
        }
    }
}

/**
 * Shown when no live camera is bookmarked: one centered line on the list's background.
 */
@Composable
private fun LiveCameraBookmarkEmptyScreen() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.live_camera_bookmark_empty),
            color = ThemeColors.colorCharcoal,
        )
    }
}
