/*
 * Embeds a Compose UI in an Android View hierarchy to show the interchange autocomplete results
 * held by a view model. Nothing is drawn until a view model is assigned. After that, the view
 * collects the model's uiState flow and switches among loading, success, error and hidden layouts.
 * In the success layout, taps on Ic entries and list scrolling go back to the view model, so the
 * view only displays state and forwards events.
 */
package com.sysazo.local.trafficmap.presentation.autocomplete.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.showTitle
import app.trafficmap.TrafficMapRipple
import resource.textSizeResource
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.presentation.autocomplete.IcAutocompleteViewModel

class IcSearchAutoCompleteListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Kept in Compose state, so assigning it after the view is attached triggers recomposition of
     * Content; while it is null, Content emits nothing.
     */
    var viewModel: IcAutocompleteViewModel? by mutableStateOf(null)

    init {
        // The composition is torn down when the view detaches from its window. Inside a pooling
        // container, it is torn down when the view is released from the pool instead, and uiState
        // collection stops with it.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    }

    @Composable
    override fun Content() {
        // The lambda parameter shadows the property, so the callbacks below hold a non-null
        // reference captured at composition time.
        viewModel?.let { viewModel ->
            TrafficMapRipple.Content {
                Box(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // collectAsState is called without an initial value, so uiState must be a
                    // StateFlow; each new value recomposes the when below.
                    val uiState by viewModel.uiState.collectAsState()
                    // Binding the state to a local lets smart casts reach autocompleteList and
                    // messageRes in their branches; Hidden leaves the Box empty.
                    when (val state = uiState) {
                        is IcAutocompleteViewModel.UiState.Loading -> {
                            // Here background comes before padding, so the 16 dp top gap is
                            // painted too. The Success and Error columns pad first and leave that
                            // gap unpainted.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(color = colorResource(R.color.contents_background))
                                    .padding(PaddingValues(top = 16.dp)),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                showTitle(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(color = colorResource(R.color.contents_background)),
                                    padding = PaddingValues(16.dp, 12.dp),
                                    title = stringResource(R.string.ic_search_result_title)
                                )
                                CircularProgressIndicator()
                            }
                        }

                        is IcAutocompleteViewModel.UiState.Success -> {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(PaddingValues(top = 16.dp))
                                    .background(color = colorResource(R.color.contents_background))
                            ) {
                                showTitle(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(color = colorResource(R.color.contents_background)),
                                    padding = PaddingValues(16.dp, 12.dp),
                                    title = stringResource(R.string.ic_search_result_title)
                                )
                                // Only IcSapa.Ic entries reach onClickItem, and taps on any other
                                // IcSapa kind are ignored; scroll events are forwarded without
                                // data.
                                IcSapaAutoCompleteList(
                                    modifier = Modifier.fillMaxSize(),
                                    icSapaList = state.autocompleteList,
                                    onClickIcSapaList = { if (it is IcSapa.Ic) viewModel.onClickItem(it) },
                                    onScrollList = { viewModel.onScrollList() }
                                )
                            }
                        }

                        is IcAutocompleteViewModel.UiState.Error -> {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(PaddingValues(top = 16.dp))
                                    .background(color = colorResource(R.color.contents_background)),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                showTitle(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(color = colorResource(R.color.contents_background)),
                                    padding = PaddingValues(16.dp, 12.dp),
                                    title = stringResource(R.string.ic_search_result_title)
                                )
                                // The message text comes from a string resource id carried by the
                                // Error state and is centred under the title.
                                Text(
                                    text = stringResource(id = state.messageRes),
                                    color = colorResource(id = R.color.text_white),
                                    fontSize = textSizeResource(R.dimen.text_size_medium)
                                )
                            }
                        }

                        is IcAutocompleteViewModel.UiState.Hidden -> {
                        }
                    }
                }
            }
        }
    }
}
