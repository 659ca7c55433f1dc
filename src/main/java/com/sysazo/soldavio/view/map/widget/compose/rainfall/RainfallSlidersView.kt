/*
 * Hosts the rainfall time slider in a Compose view driven by an assignable view model. Setting
 * viewModel recomposes Content, which renders nothing while the model is null or its uiState hides
 * the slider. Slider callbacks send time changes and the auto-scroll flag into the model's state.
 * The display-mode toggle also updates the map layer and a stored preference.
 */
package com.sysazo.soldavio.view.map.widget.compose.rainfall

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.map2.RainfallSeekbarViewModel
import app.rainfall2.RainfallDisplayUi
import app.trafficmap.TrafficMapRipple
import app.ui2.SharedPrefs
import app.rainfallmode.RainFallDisplayMode
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlinx.coroutines.flow.update

class RainfallSlidersView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AbstractComposeView(context, attrs, defStyle) {

    /**
     * Compose state backs the property, so assigning viewModel recomposes Content, which a plain
     * field would not.
     */
    private val viewModelState = mutableStateOf<RainfallSeekbarViewModel?>(null)
    var viewModel: RainfallSeekbarViewModel?
        get() = viewModelState.value
        set(value) { viewModelState.value = value }

    init {
        // The composition is disposed only when the view tree's lifecycle owner is destroyed, not
        // on each detach.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    @Composable
    override fun Content() {
        val viewModel = viewModel ?: return
        // collectAsState subscribes to uiState, so every emission recomposes this block.
        val uiState = viewModel.uiState.collectAsState().value
        if (!uiState.isVisibleSlider) { // スライダーの表示判定
            return
        }
        TrafficMapRipple.Content {
            RainfallDisplayUi.TimeSliderLayout(
                model = uiState,
                onTimeChanged = { viewModel.updateSelectedTime(it) },
                onChangeDisplayMode = {
                    // 表示モードを簡易/詳細で切り替え、状態・地図・設定に反映する
                    val mode = when (viewModel.state.value.displayMode) {
                        // The current mode is read from state when clicked, not from the captured
                        // uiState; SIMPLE becomes DETAIL, DETAIL becomes SIMPLE.
                        RainFallDisplayMode.SIMPLE -> RainFallDisplayMode.DETAIL
                        RainFallDisplayMode.DETAIL -> RainFallDisplayMode.SIMPLE
                    }
                    viewModel.state.update { it.copy(displayMode = mode) }
                    viewModel.mapLayer?.setDisplayMode(mode)
                    SharedPrefs.putString(
                        viewModel.settingRepository.context,
                        "config_v7",
                        "map_rain_fall_display_mode",
                        mode.key
                    )
                },
                onAutoUpdate = { isAutoScroll ->
                    viewModel.state.update { it.copy(isAutoScroll = isAutoScroll) }
                },
            )
        }
    }
}
