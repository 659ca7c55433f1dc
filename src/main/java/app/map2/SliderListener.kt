/*
 * Turns a slider value into a FrozenRoadViewModel step. When the step changes, it updates the
 * owner and reports the step's API offset to the navigator.
 */
package app.map2

import com.google.android.material.slider.Slider

class SliderListener(private val owner: FrozenRoadViewModel) : Slider.OnChangeListener {

        override fun onValueChange(slider: Slider, value: Float, isTouched: Boolean) {
            // 値以下にならない最初のしきい値のステップを選択
            val progress = value.toInt()
            // A value above every threshold falls back to CURRENT_TIME.
            val step =
                FrozenRoadViewModel.SliderStep.values()
                    .find { progress <= it.threshold }
                    ?: FrozenRoadViewModel.SliderStep.CURRENT_TIME

            if (owner.selectedStep != step) {
                owner.selectedStep = step
                owner.applySelection()
                owner.navi?.onTimeOffsetSelected(step.apiOffset)
            }
        }
    }
