/*
 * Hosts the traffic map legend as Compose content inside a classic Android view. Content chooses
 * one of four legend composables from the view model's member flag and the date state's type.
 * Every legend's close action goes to the view model. Both properties are Compose state, so
 * assigning them redraws the legend, and nothing is drawn until the view model is set.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.legend

import android.content.Context
import android.util.AttributeSet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView

import app.trafficmap.TrafficMapRipple

import com.sysazo.local.trafficmap.data.trafficmap.info.TrafficMapDateType
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.FreeLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.MemberLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.PastLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.legend.PredictionLegend
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapDateState

import androidx.compose.ui.platform.ViewCompositionStrategy

import kotlin.jvm.JvmOverloads

class TrafficMapLegendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    init {
        // Disposes the composition when the view tree's lifecycle is destroyed rather than on
        // window detach, so the legend survives being detached and reattached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    /**
     * Compose state, so setting this after the view is attached recomposes Content.
     */
    var trafficMaplegendViewModel: TrafficMaplegendViewModel? by mutableStateOf(null)
    var trafficMapDateState: TrafficMapDateState? by mutableStateOf(null)


    @Composable
    override fun Content() {
        // With no view model the view renders empty.
        val viewModel = trafficMaplegendViewModel ?: return

        TrafficMapRipple.Content {
            // Consumes taps so they don't reach the map underneath
            Box(
                modifier = Modifier
                    .clickable(onClick = {})
            ) {
                // Non-members get the free legend for every date type, and only this branch offers
                // a link to the member page.
                if (!viewModel.isMember.value) {
                    FreeLegend(
                        closeDialog = { viewModel.closeLegend() },
                        toMemberView = { viewModel.toMemberPage() }
                    )
                } else if (viewModel.isMember.value && trafficMapDateState?.trafficMapDateType == TrafficMapDateType.Prediction) {
                    // Members viewing a prediction date.
                    PredictionLegend(
                        closeDialog = { viewModel.closeLegend() }
                    )
                } else if (viewModel.isMember.value && trafficMapDateState?.trafficMapDateType == TrafficMapDateType.Past) {
                    // Members viewing a past date.
                    PastLegend(
                        closeDialog = { viewModel.closeLegend() }
                    )
                } else {
                    // Remaining case for members: for example, a null date state makes the safe
                    // call yield null, which matches neither type and lands here.
                    MemberLegend(
                        closeDialog = { viewModel.closeLegend() },
                        isRoadInformationBoardEnable = viewModel.isRoadInformationBoardEnable.get()
                    )
                }
            }
        }

    }
}
