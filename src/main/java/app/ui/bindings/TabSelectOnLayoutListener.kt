/*
 * One-shot layout listener that selects a given tab on the next layout change of the view it is
 * attached to.
 */
package app.ui.bindings

import android.view.View
import com.google.android.material.tabs.TabLayout

class TabSelectOnLayoutListener constructor(
    private val tabLayout: TabLayout,
    private val position: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        view.removeOnLayoutChangeListener(this)
        // An out-of-range position makes getTabAt return null, so no tab is selected.
        tabLayout.getTabAt(position)?.select()
    }
}
