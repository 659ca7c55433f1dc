/*
 * Builds the rainfall time panel in Compose. TimeSliderLayout reads a
 * RainfallSeekbarViewModel.UiState, shows its date, time and kind in a row beside the display-mode
 * button, and puts the time slider below. User actions go back out through the callbacks and
 * change nothing here.
 */
package app.rainfall2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.map2.RainfallSeekbarViewModel
import app.rainfallmode.RainFallDisplayMode
import com.sysazo.local.trafficmap.R
import resource.textSizeResource

object RainfallDisplayUi {

    /**
     * The rainfall time panel: the chosen date and time with its kind (past, now, forecast) and
     * the display-mode button above the time slider.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun TimeSliderLayout(
        model: RainfallSeekbarViewModel.UiState,
        onTimeChanged: (Int) -> Unit,
        onChangeDisplayMode: () -> Unit,
        onAutoUpdate: (Boolean) -> Unit,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The three UiState texts are joined with single spaces, and weight(1f) gives the
                // text the row's leftover width, which pushes the mode button to the row's end.
                Text(
                    text = "${model.dateText} ${model.timeText} ${model.timeType}",
                    color = colorResource(R.color.text_white),
                    fontSize = textSizeResource(R.dimen.text_size_small),
                    modifier = Modifier.weight(1f),
                )
                SwapRainfallDisplayModeButton(Modifier, model.displayMode, onChangeDisplayMode)
            }
            // The slider's value goes through toInt() before onTimeChanged receives it, so the
            // callback always gets a whole number.
            RainfallTimeSlider(Modifier, model, { onTimeChanged(it.toInt()) }, onAutoUpdate)
        }
    }
}

/**
 * Text button that shows the current display mode and swaps it on click.
 */
@Composable
fun SwapRainfallDisplayModeButton(modifier: Modifier, model: RainFallDisplayMode, onClick: () -> Unit) {
    // The 8dp padding is on the left and right only, with none above or below.
    TextButton(onClick, modifier, contentPadding = PaddingValues(8.dp, 0.dp, 8.dp, 0.dp)) {
        // SwapModeButtonContent(model) yields the content, which is then invoked with the button's
        // RowScope receiver.
        SwapModeButtonContent(model)(this)
    }
}
