/*
 * Binding-friendly name for adding a change listener to a Material Slider.
 */
package app.ui.bindings

import com.google.android.material.slider.Slider

fun Slider.addChangeListener(changeListener: Slider.OnChangeListener) {
    addOnChangeListener(changeListener)
}
