/*
 * Adds a tab-selected listener at once if the TabLayout is laid out with no layout pending.
 * Otherwise it defers adding the listener until the next layout change.
 */
@file:JvmName("TabLayoutExtensions")

package app.ui.bindings

import android.view.View
import com.google.android.material.tabs.TabLayout

fun TabLayout.addTabSelectedListenerOnLayout(listener: TabLayout.OnTabSelectedListener) {
    // A view that has not been laid out yet, or has a layout request pending, takes the deferred
    // path.
    if (!isLaidOut || isLayoutRequested) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removing itself first makes the deferral one-shot, so the listener is added
                // exactly once.
                v.removeOnLayoutChangeListener(this)
                addOnTabSelectedListener(listener)
            }

        })
    } else
        addOnTabSelectedListener(listener)
}
