/*
 * Hosts the carousel composable inside a classic Android View. viewModel is Compose state, so
 * assigning it after attach recomposes Content, which draws nothing while it is null. The carousel
 * reads the ViewModel's card list and initial index and sends page changes back through
 * onChangePage. The composition is disposed when the view tree's lifecycle is destroyed.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.sysazo.local.trafficmap.presentation.trafficmap.compose.trafficinfotext.TrafficInfoTextCarousel
import app.trafficmap.TrafficMapRipple

internal class TrafficInfoTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    var viewModel: HighwayMapTrafficInfoTextViewModel? by mutableStateOf(null)

    init {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        val viewModel = viewModel ?: return
        TrafficMapRipple.Content {
            TrafficInfoTextCarousel(
                trafficInfoList = viewModel.trafficInfoList,
                initialIndex = viewModel.initialIndex,
                onChangePage = viewModel::onChangePage,
            )
        }
    }
}
