package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * The board in the traffic map parts layout: the view model's alerts as a list, each swiped away
 * to the start to finish it. Shown only while the setting is on and the board is not hidden.
 */
class RoadInformationBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    internal var viewModel: RoadInformationBoardViewModel? by mutableStateOf(null)

    init {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Content() {
        val viewModel = viewModel ?: return
        if (!viewModel.isEnableRoadInformationBoardSetting.value || !viewModel.isShowRoadInformationBoard.value) {
            return
        }
        MaterialTheme {
            LazyColumn {
                items(viewModel.targetList, key = RoadInformationBoardListKey) { alert ->
                    val dismissState = rememberDismissState(
                        confirmStateChange = RoadInformationBoardDismissState(viewModel, alert)
                    )
                    val swipeItem = RoadInformationBoardSwipeItem(alert, this, viewModel)
                    SwipeToDismiss(
                        state = dismissState,
                        directions = setOf(DismissDirection.EndToStart),
                        background = {},
                        dismissContent = { swipeItem(this) },
                    )
                }
            }
        }
    }
}

/** The binding adapter that the traffic map parts binding calls to hand the board its view model. */
fun RoadInformationBoardView.setViewModel(viewModel: RoadInformationBoardViewModel?) {
    this.viewModel = viewModel
}
