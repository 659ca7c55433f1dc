package scroll

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.ui.Modifier

/**
 * Feeds this content's scrolling into [state], so that pulling it down refreshes.
 */
@OptIn(ExperimentalMaterialApi::class)
fun Modifier.nestedScrollHelper(state: PullRefreshState): Modifier = pullRefresh(state)
