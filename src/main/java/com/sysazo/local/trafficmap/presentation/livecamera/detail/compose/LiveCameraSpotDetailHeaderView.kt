/*
 * Wraps the header in an Android View so view-based layouts can host it. Callers assign
 * directions, and because the property is backed by mutableStateOf, each new assignment recomposes
 * Content. Content draws nothing until the list is non-null, has at least two entries and every
 * entry has a non-empty name. Once those checks pass, it renders the header inside
 * TrafficMapRipple.Content.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.detail.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.sysazo.local.trafficmap.presentation.livecamera.detail.model.LiveCameraSpotDirection
import app.trafficmap.TrafficMapRipple

class LiveCameraSpotDetailHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * The property starts as null, so the view is blank until a list is set. Reassigning it, not
     * mutating the list, is what triggers a redraw.
     */
    var directions by mutableStateOf<List<LiveCameraSpotDirection>?>(null)

    init {
        // The composition is disposed when the view leaves the window or is released from a
        // pooling container, so a reused view builds it again on reattach.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool,
        )
    }

    @Composable
    override fun Content() {
        // Nothing is drawn until every direction has a name
        val validDirections = directions
            .takeUnless { list -> list == null || list.size < 2 || list.any { it.directionName.isEmpty() } }
            ?: return
        TrafficMapRipple.Content {
            LiveCameraSpotDetailHeader(
                modifier = Modifier,
                directions = validDirections,
            )
        }
    }
}
