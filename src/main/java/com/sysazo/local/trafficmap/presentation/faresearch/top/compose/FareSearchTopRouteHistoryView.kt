/*
 * Renders the fare-search history section of a screen as a Compose-backed Android view: a title
 * row, then exactly one of four bodies picked from three observable properties. Data binding
 * writes those properties through the adapter functions at the bottom, and each write recomposes
 * Content. Non-members get the member-induction panel; members get a spinner while the list is
 * null, an empty message for an empty list, or the fading-in rows with an optional more button.
 * Clicks go out through the listener field and are silently dropped while it is null.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.top.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.remember
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteHistory
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import androidx.compose.ui.platform.ViewCompositionStrategy
import resource.textSizeResource
import theme.AppTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import app.dialog.borderedButton
import app.dialog.ErrorDialog
import app.dialog.MenuButton
import component.VerticalSpacer
import app.dialog.showTitle
import com.sysazo.local.trafficmap.presentation.faresearch.routehistory.compose.FareSearchRouteHistoryListItem
import androidx.databinding.BindingAdapter

/**
 * Hosts the composition itself, so it can be placed in XML layouts and driven by the binding
 * adapters; the JvmOverloads constructor supplies the overloads that view inflation needs.
 */
class FareSearchTopRouteHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Every click path calls it with a safe call, so events fired before binding assigns a
     * listener are lost rather than queued.
     */
    var listener: FareSearchTopHistoryListListener? = null

    /**
     * Backed by Compose state, so assigning a new list recomposes Content; for a member, null is
     * read as still loading and shows the spinner.
     */
    var historyList by mutableStateOf<List<FareSearchRouteHistory>?>(null)
    /**
     * Starts false, so the first frame shows the induction panel until binding sets it; it is
     * checked before the list, so a non-member never sees rows even if historyList is filled.
     */
    var isMember by mutableStateOf(false)
    /**
     * Read only inside the non-empty list branch, so it has no visible effect in the other three
     * states.
     */
    var isShowRouteHistoryMoreButton by mutableStateOf(false)

    init {
        // Keeps the composition alive across detach and reattach and disposes it only when the
        // view tree's lifecycle owner is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    /**
     * Overlays the text and button on a background image; the button reports
     * MemberPageFrom.FARE_SEARCH_ROUTE_HISTORY so the receiver can tell where the induction came
     * from.
     */
    @Composable
    private fun FreeMemberInduction() {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Box draws children in order, so this image sits underneath the Column that follows.
            Image(
                painter = painterResource(id = R.drawable.fare_search_top_rote_history_member_induction_background),
                contentDescription = ""
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The tint recolours the lock drawable to the white icon colour, whatever
                    // colours the drawable has.
                    Image(
                        painter = painterResource(id = R.drawable.vector_lock),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.icon_white))
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = "プレミアム会員限定",
                        fontSize = textSizeResource(R.dimen.text_size_medium),
                        color = colorResource(id = R.color.text_white),
                        fontWeight = FontWeight.Bold
                    )
                }
                VerticalSpacer(8.dp)
                Text(
                    text = "検索履歴をすぐに確認できます",
                    fontSize = textSizeResource(R.dimen.text_size_small),
                    color = colorResource(id = R.color.text_white)
                )
                VerticalSpacer(12.dp)
                borderedButton(
                    modifier = Modifier,
                    textRes = R.string.fare_search_top_route_history_member_induction_button,
                    textColor = R.color.color_secondary,
                    onClickButton = {
                        listener?.onClickMemberInduction(MemberPageFrom.FARE_SEARCH_ROUTE_HISTORY)
                    })
            }
        }
    }

    /**
     * Renders only the induction panel so it can be checked in the preview tooling without any
     * state set.
     */
    @Composable
    @Preview
    private fun FreeMemberInductionPreview() {
        FreeMemberInduction()
    }

    /**
     * The branches are tested in order, so the first matching state wins: for example
     * isMember=true with historyList=emptyList() skips the first two and shows the empty message.
     */
    @Composable
    override fun Content() {
        AppTheme {
            Column {
                showTitle(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.color_background)),
                    title = "検索履歴",
                    textColor = R.color.text_white_60
                )
                if (!isMember) {
                    FreeMemberInduction()
                } else if (historyList == null) {
                    Box(
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                } else if (isMember && requireNotNull(historyList).isEmpty()) {
                    ErrorDialog(
                        Modifier
                            .fillMaxWidth()
                            .height(100.dp),
                        R.string.fare_search_top_route_history_empty_title,
                        null
                    )
                } else {
                    Column {
                        // Rows are emitted without keys, so each row's remembered transition state
                        // is tied to its position in the list, not to the history item.
                        requireNotNull(historyList).forEach { history ->
                            AnimatedVisibility(
                                visibleState = remember {
                                    // The state starts at false with a target of true, so each row
                                    // fades in over 300 ms when it first enters the composition;
                                    // remember keeps that state so later recompositions do not
                                    // replay the fade.
                                    MutableTransitionState(false).apply { targetState = true }
                                },
                                enter = fadeIn(tween(300)),
                                exit = fadeOut(tween(300)),
                            ) {
                                Column {
                                    FareSearchRouteHistoryListItem(
                                        Modifier,
                                        history,
                                        onClickList = { listener?.onClickList(it) },
                                        onClickDelete = { listener?.onClickDelete(it) },
                                        isVisibleDeleteButton = true
                                    )
                                    // A divider indented 16 dp follows every row, the last one
                                    // included.
                                    Divider(startIndent = 16.dp)
                                }
                            }
                        }
                        // The more button is placed after all rows and only exists in this branch,
                        // so it never shows with an empty list or while loading.
                        if (isShowRouteHistoryMoreButton) {
                            Row(
                                horizontalArrangement = Arrangement.Center,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(colorResource(id = R.color.contents_background))
                                    .padding(
                                        vertical = 16.dp,
                                    )
                            ) {
                                MenuButton(
                                    modifier = Modifier,
                                    textRes = R.string.fare_search_top_route_history_more_button,
                                    textColor = R.color.color_on_background,
                                    onClickButton = { listener?.onClickMore() }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Forwards the data-binding attribute to isMember on the view.
 */
@BindingAdapter("setFareSearchTopHistoryIsMember")
fun FareSearchTopRouteHistoryView.setFareSearchTopHistoryIsMember(isMember: Boolean) {
    // The property is Compose state, so this assignment alone is enough to switch Content between
    // the induction panel and the member states.
    this.isMember = isMember
}

@BindingAdapter("setFareSearchTopHistoryIsShowRouteHistoryMoreButton")
fun FareSearchTopRouteHistoryView.setFareSearchTopHistoryIsShowRouteHistoryMoreButton(
    isShowRouteHistoryMoreButton: Boolean
) {
    // Takes effect on the next recomposition, and only while a non-empty list is displayed.
    this.isShowRouteHistoryMoreButton = isShowRouteHistoryMoreButton
}

/**
 * The list may be null, and the null is assigned to historyList unchanged.
 */
@BindingAdapter("setFareSearchTopHistoryList")
fun FareSearchTopRouteHistoryView.setFareSearchTopHistoryList(list: List<FareSearchRouteHistory>?) {
    historyList = list
}

/**
 * A null listener is assigned to listener as is.
 */
@BindingAdapter("setFareSearchTopHistoryListListener")
fun FareSearchTopRouteHistoryView.setFareSearchTopHistoryListListener(listener: FareSearchTopHistoryListListener?) {
    this.listener = listener
}
