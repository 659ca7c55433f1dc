/*
 * Renders one scrolling list of section titles, history interchanges, a collapsed block of extra
 * history, nearby interchanges and error messages, choosing each row's layout by the runtime type
 * of its IcHistoryAroundIc entry. Every interchange row sends the IcSapa.Ic it displays to
 * onClickIcList, so the caller decides what a selection does. The only local state is a saved flag
 * that picks between showing the extra history rows and showing the button that reveals them.
 * Scroll events from the wrapping container are passed to onScrollList.
 */
package com.sysazo.local.trafficmap.presentation.icsearch.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.dialog.borderedButton
import app.dialog.scrollContainer
import app.dialog.showTitle

import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.presentation.icsearch.model.IcHistoryAroundIc

/**
 * The order of icList sets the order of rows on screen, and only the types handled below produce
 * any output. Layout, sizing and padding from the caller's modifier apply to the LazyColumn
 * itself, while each row builds its own fresh Modifier.
 */
@Composable
fun IcSearchHistoryAroundList(
    modifier: Modifier = Modifier,
    icList: List<IcHistoryAroundIc>,
    onClickIcList: (IcSapa.Ic) -> Unit,
    onScrollList: () -> Unit
) {

    // rememberSaveable keeps this flag across configuration changes and saved-state restoration,
    // so expanded history stays expanded. It starts false, which means the extra history is hidden
    // and the button is shown.
    var isMoreHistoryClicked by rememberSaveable { mutableStateOf(false) }

    // scrollContainer receives a callback and the list as content. This function only passes that
    // callback on to onScrollList and does not inspect the scroll event.
    scrollContainer(
        onScrolled = {
            onScrollList()
        },
        content = {
            LazyColumn(
                modifier = modifier.padding(PaddingValues(top = 16.dp)),
                contentPadding = PaddingValues(bottom = 36.dp)
            ) {
                // Each item's hashCode becomes its lazy key, so two entries with equal hash codes
                // would share one key, and LazyColumn requires keys to be unique. Stable keys let
                // animateItem match a row across updates. When entries are inserted or removed,
                // the rows keep their animation state instead of being recomposed by position.
                itemsIndexed(items = icList, key = { _, listItem ->
                    listItem.hashCode()
                }) { index, ic ->
                    when (ic) {
                        is IcHistoryAroundIc.Section -> {
                            // A Section entry shows only a localized heading from its nameRes. It
                            // has no click handler, so it cannot trigger onClickIcList.
                            showTitle(
                                modifier = Modifier.fillMaxWidth()
                                    .background(colorResource(R.color.contents_background))
                                    .animateItem(),
                                padding = PaddingValues(
                                    start = 16.dp,
                                    top = 12.dp,
                                    end = 16.dp,
                                    bottom = 12.dp
                                ),
                                title = stringResource(ic.nameRes)
                            )
                        }
                        is IcHistoryAroundIc.HistoryIc -> {
                            // The Column wraps the row and its divider so animateItem moves them
                            // together as one lazy item. The divider then cannot drift away from
                            // its row during an animated change.
                            Column(
                                modifier = Modifier.animateItem()
                            ) {
                                IcHistoryListItem(
                                    modifier = Modifier.fillMaxWidth()
                                        .background(colorResource(R.color.contents_background)),
                                    contentPadding = PaddingValues(
                                        start = 16.dp,
                                        top = 12.dp,
                                        end = 16.dp,
                                        bottom = 12.dp
                                    ),
                                    spotName = ic.ic.icName,
                                    roadName = ic.ic.roadName,
                                    onClickItem = {
                                        onClickIcList(ic.ic)
                                    }
                                )
                                // The divider starts 16 dp in, in line with the row's start
                                // padding, so it sits under the text rather than spanning the full
                                // width.
                                Divider(
                                    modifier = Modifier.padding(
                                        start = 16.dp
                                    ), color = colorResource(R.color.divider)
                                )
                            }
                        }

                        is IcHistoryAroundIc.MoreHistoryIc -> {
                            // All the extra history interchanges live inside this single lazy
                            // item, so they appear and disappear together. For example, a
                            // MoreHistoryIc holding three interchanges renders three hidden rows
                            // plus the button. One click fades the three rows in and fades the
                            // button out, with no change to the list's item count.
                            ic.icList.forEach { icItem ->
                                AnimatedVisibility(
                                    visible = isMoreHistoryClicked,
                                    modifier = Modifier.animateItem(),
                                    enter = fadeIn(),
                                    exit = fadeOut()
                                ) {
                                    // Each extra row repeats the HistoryIc layout so expanded
                                    // history looks the same as the always-visible history, and it
                                    // reports its own icItem when clicked.
                                    Column {
                                        IcHistoryListItem(
                                            modifier = Modifier.fillMaxWidth()
                                                .background(colorResource(R.color.contents_background)),
                                            contentPadding = PaddingValues(
                                                start = 16.dp,
                                                top = 12.dp,
                                                end = 16.dp,
                                                bottom = 12.dp
                                            ),
                                            spotName = icItem.icName,
                                            roadName = icItem.roadName,
                                            onClickItem = {
                                                onClickIcList(icItem)
                                            }
                                        )
                                        Divider(
                                            modifier = Modifier.padding(
                                                start = 16.dp
                                            ), color = colorResource(R.color.divider)
                                        )
                                    }
                                }
                            }

                            // The visibility condition here is the opposite of the extra rows'
                            // condition, so exactly one of the two is shown for a given value of
                            // isMoreHistoryClicked.
                            AnimatedVisibility(
                                visible = !isMoreHistoryClicked,
                                modifier = Modifier.animateItem(),
                                enter = fadeIn(),
                                exit = fadeOut()
                            ) {
                                // The Row centres the button horizontally and adds 24 dp above and
                                // below it, and its background matches the row colour of the
                                // surrounding items.
                                Row(
                                    modifier = Modifier.fillMaxWidth()
                                        .background(colorResource(R.color.contents_background))
                                        .padding(PaddingValues(vertical = 24.dp)),
                                    horizontalArrangement = Arrangement.Center
                                ) {
                                    // The click flips the saved flag. The button is only visible
                                    // while the flag is false, so in practice it only ever expands
                                    // the history, and the fade-out removes the button once the
                                    // flag becomes true.
                                    borderedButton(
                                        modifier = Modifier,
                                        textRes = R.string.ic_search_history_more_button,
                                        textColor = R.color.btn_color_white,
                                        onClickButton = {
                                            isMoreHistoryClicked = !isMoreHistoryClicked
                                        },
                                    )
                                }
                            }
                        }

                        is IcHistoryAroundIc.AroundIc -> {
                            // A nearby-interchange row receives the whole IcSapa.Ic rather than
                            // separate name strings. It pairs with a left-inset divider in the
                            // same way as the history rows.
                            Column(
                                modifier = Modifier.animateItem()
                            ) {
                                IcAroundListItem(
                                    modifier = Modifier.fillMaxWidth()
                                        .background(colorResource(R.color.contents_background)),
                                    contentPadding = PaddingValues(
                                        start = 16.dp,
                                        top = 12.dp,
                                        end = 16.dp,
                                        bottom = 12.dp
                                    ),
                                    ic = ic.ic,
                                    onClickItem = {
                                        onClickIcList(ic.ic)
                                    }
                                )
                                Divider(
                                    modifier = Modifier.padding(
                                        start = 16.dp
                                    ), color = colorResource(R.color.divider)
                                )
                            }
                        }

                        is IcHistoryAroundIc.HistoryIcErrorItem -> {
                            // The Box gives animateItem a single root for the error message.
                            // History errors and nearby errors use the same component with 16 dp
                            // on every side, and the message text comes from each entry's
                            // messageRes.
                            Box(
                                modifier = Modifier.animateItem()
                            ) {
                                IcHistoryAroundListErrorItem(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentPadding = PaddingValues(
                                        start = 16.dp,
                                        top = 16.dp,
                                        end = 16.dp,
                                        bottom = 16.dp
                                    ),
                                    message = stringResource(ic.messageRes)
                                )
                            }

                        }

                        is IcHistoryAroundIc.AroundIcErrorItem -> {
                            // A nearby-interchange error is drawn the same way as a history error,
                            // so the two failures can only be told apart by their message resource
                            // and their position in icList.
                            Box(
                                modifier = Modifier.animateItem()
                            ) {
                                IcHistoryAroundListErrorItem(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentPadding = PaddingValues(
                                        start = 16.dp,
                                        top = 16.dp,
                                        end = 16.dp,
                                        bottom = 16.dp
                                    ),
                                    message = stringResource(ic.messageRes)
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    )
}
