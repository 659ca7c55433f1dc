/*
 * Hosts a Compose screen inside an Android View so that XML or View-based code can embed the IC
 * search list of history and nearby items. The host supplies a view model. The composable content
 * then follows that view model's UI state and draws a spinner, the list, or an error message. List
 * clicks and scroll events go back to the view model through method references.
 */
package com.sysazo.local.trafficmap.presentation.icsearch.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.presentation.icsearch.IcHistoryAroundViewModel
import resource.textSizeResource
import app.trafficmap.TrafficMapRipple

class IcSearchHistoryAroundListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Held in Compose state so that assigning it after the view is attached recomposes Content.
     * While it is null, nothing is drawn.
     */
    var viewModel: IcHistoryAroundViewModel? by mutableStateOf(null)

    init {
        // Keeps the composition alive across detach and reattach, and disposes it only when the
        // view tree's lifecycle owner is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        // Copied to a local so the non-null value stays stable for the rest of this composition.
        val currentViewModel = viewModel ?: return

        TrafficMapRipple.Content {
            // Recomposes on each new state the view model emits.
            val uiState by currentViewModel.uiState.collectAsState()

            // Binding to a local enables smart casts, which a delegated property cannot get.
            when (val state = uiState) {
                is IcHistoryAroundViewModel.UiState.Loading -> {
                    Box(
                        modifier = Modifier
                            .background(colorResource(id = R.color.contents_background))
                            .padding(top = 24.dp),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        CircularProgressIndicator()
                    }
                }

                is IcHistoryAroundViewModel.UiState.Success -> {
                    // Method references forward item clicks and scrolls straight to the view
                    // model.
                    IcSearchHistoryAroundList(
                        icList = state.historyAroundIcList,
                        onClickIcList = currentViewModel::onClickListItem,
                        onScrollList = currentViewModel::onScrollList,
                    )
                }

                is IcHistoryAroundViewModel.UiState.Error -> {
                    Box(
                        modifier = Modifier
                            .background(colorResource(id = R.color.contents_background)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(id = state.messageRes),
                            color = colorResource(id = R.color.text_white),
                            fontSize = textSizeResource(id = R.dimen.text_size_xsmall),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Gives callers, such as binding code, a setter-style function that assigns the state-backed
 * property.
 */
fun IcSearchHistoryAroundListView.setViewModel(viewModel: IcHistoryAroundViewModel) {
    this.viewModel = viewModel
}
