package app.rainfall2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.map.res.DrawableResources
import app.map2.RainfallSeekbarViewModel

/**
 * One dot of the time slider; its width and image depend on the kind of time label.
 */
class SliderDotsContent(val dots: List<RainfallSeekbarViewModel.TimeLabel>) {
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) {
        // p2 must be a valid index into dots, or this throws.
        val dot = dots[p2]
        val isCurrent = dot is RainfallSeekbarViewModel.TimeLabel.Current
        val size: Dp
        // Each label kind has its own width: current, hidden and hours dots. Any other kind
        // throws below.
        if (isCurrent) {
            size = CurrentDotSize
        } else if (dot is RainfallSeekbarViewModel.TimeLabel.HiddenLabel) {
            size = SmallDotSize
        } else {
            if (dot is RainfallSeekbarViewModel.TimeLabel.HoursDotText) {
                size = MiddleDotSize
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
        val modifier = Modifier.width(size).fillMaxHeight()

        // Centered box holding the dot image
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            if (isCurrent) {
                Image(painterResource(DrawableResources.ic_rainfall_slider_current_dot), "")
            } else if (dot is RainfallSeekbarViewModel.TimeLabel.HiddenLabel) {
                Image(painterResource(DrawableResources.ic_rainfall_slider_small_dot), "")
            } else if (dot is RainfallSeekbarViewModel.TimeLabel.HoursDotText) {
                Image(painterResource(DrawableResources.ic_rainfall_slider_middle_dot), "")
            }
        }
    }
}
