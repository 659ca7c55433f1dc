/*
 * Renders the IC/SA-PA map search screen: a toolbar text field, a title row, and a body picked
 * from the view model's UiState. Text field events go up as a Pair of the word and a flag that is
 * true only on a search submit. A local hasWord flag picks both the title and, in the Success
 * state, whether autocomplete results or history are shown. Loading shows a spinner, Error shows a
 * message from a string resource, and any other state draws nothing. One FocusManager is shared by
 * the text field and the autocomplete list, so picking or scrolling a result clears the field's
 * focus.
 */
package com.sysazo.local.trafficmap.presentation.icsapamapsearch.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.presentation.autocomplete.compose.IcSapaAutoCompleteList
import com.sysazo.local.trafficmap.presentation.icsapamapsearch.IcSapaMapSearchViewModel
import resource.textSizeResource
import theme.ThemeColors
import app.dialog.circularProgressIndicator
import app.dialog.showTitle
import component.VerticalSpacer
import app.dialog.TrafficMapTextField

/**
 * The caller maps each callback to a view-model action; state drives only the body below the
 * title, while the title follows the typed text.
 */
@Composable
fun IcSapaMapSearchScreen(
    state: IcSapaMapSearchViewModel.UiState,
    onSearchInputWord: (Pair<String, Boolean>) -> Unit,
    onClickLeadingIcon: () -> Unit,
    onClickTrailingIcon: () -> Unit,
    onClickIcSapaHistory: (IcSapa) -> Unit,
    onClickIcSapaAutoComplete: (IcSapa) -> Unit,
) {
    // Taken once here and passed both to FreeWordBox and to the autocomplete callbacks, so all of
    // them act on the same focus owner.
    val focusManager = LocalFocusManager.current
    // Whether the input has a non-blank word: shows autocomplete results instead of history
    var hasWord by remember { mutableStateOf(false) }
    Column(modifier = Modifier
        .background(ThemeColors.colorInfo)
        .fillMaxSize()) {
        // Typing "ab" sends ("a", false) and then ("ab", false); submitting sends ("ab", true).
        // Clearing resets hasWord but sends no pair, so the caller must reset its results through
        // onClickTrailingIcon.
        FreeWordBox(
            onValueChanged = {
                hasWord = it.isNotBlank()
                onSearchInputWord(Pair(it, false))
            },
            onSearch = {
                hasWord = it.isNotBlank()
                onSearchInputWord(Pair(it, true))
            },
            onClickLeadingIcon = { onClickLeadingIcon.invoke() },
            onClear = {
                hasWord = false
                onClickTrailingIcon.invoke()
            },
            focusManager = focusManager
        )
        // The title changes as soon as hasWord flips, which can be before the view model delivers
        // a new state.
        showTitle(
            Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.contents_background)),
            PaddingValues(16.dp),
            stringResource(if (hasWord) R.string.ic_search_result_title else R.string.ic_search_history_title)
        )
        Box(modifier = Modifier.fillMaxSize()) {
            // The else branch covers any other UiState subtype and leaves the box empty.
            when (state) {
                is IcSapaMapSearchViewModel.UiState.Loading -> {
                    circularProgressIndicator()
                }

                is IcSapaMapSearchViewModel.UiState.Success -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(ThemeColors.colorInfo)
                    ) {
                        // The choice rests on hasWord, not on the list contents. A whitespace-only
                        // word is still sent up, but it counts as no word here, so history stays
                        // shown.
                        if (hasWord) {
                            IcSapaAutoCompleteList(
                                modifier = Modifier.fillMaxSize(),
                                icSapaList = state.autocompleteList,
                                onClickIcSapaList = {
                                    focusManager.clearFocus()
                                    onClickIcSapaAutoComplete(it)
                                },
                                onScrollList = {
                                    focusManager.clearFocus()
                                }
                            )
                        } else {
                            // Unlike autocomplete clicks, history clicks do not clear focus before
                            // calling back.
                            IcSapaMapSearchHistoryList(
                                historyIcSapaList = state.historyIcSapaList,
                                onClickIcSapaList = { onClickIcSapaHistory(it) },
                            )
                        }
                    }
                }

                is IcSapaMapSearchViewModel.UiState.Error -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(R.color.contents_background)),
                        contentAlignment = Alignment.Center
                    ) {
                        Column {
                            // The spacer places the message 36dp below the top of the centered
                            // column.
                            VerticalSpacer(height = 36.dp)
                            Text(
                                text = stringResource(id = state.messageRes),
                                color = colorResource(R.color.text_white),
                                fontSize = textSizeResource(R.dimen.text_size_medium),
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * Wraps the shared text field in a box of toolbar height and forwards each event unchanged. The
 * default focusManager is used only when a caller omits it; IcSapaMapSearchScreen always passes
 * its own.
 */
@Composable
private fun FreeWordBox(
    onValueChanged: (String) -> Unit,
    onSearch: (String) -> Unit,
    onClickLeadingIcon: () -> Unit,
    onClear: () -> Unit,
    focusManager: FocusManager = LocalFocusManager.current,
) {
    Box(
        modifier = Modifier
            .height(dimensionResource(R.dimen.toolbar_height))
            .background(ThemeColors.toolbarBackground)
    ) {
        // The field is given an empty text and gets its word only through its callbacks, so the
        // typed word is not held in this screen's state.
        TrafficMapTextField(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            text = "",
            iconRes = R.drawable.vector_arrow_white,
            placeHolderRes = R.string.ic_sapa_free_word_search_hint,
            onValueChanged = {
                onValueChanged.invoke(it)
            },
            onSearch = {
                onSearch.invoke(it)
            },
            onLeadingClick = {
                onClickLeadingIcon.invoke()
            },
            onClear = {
                onClear.invoke()
            },
            requestFocusManager = focusManager,
        )
    }
}
