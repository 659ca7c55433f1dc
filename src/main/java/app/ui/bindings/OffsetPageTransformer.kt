/*
 * Shifts each ViewPager2 page sideways in proportion to its position.
 */
package app.ui.bindings

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class OffsetPageTransformer(
    private val offset: Int,
    private val margin: Int
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // Example: margin 8, offset 16 and position 1 give translationX -40.
        page.translationX = -((margin + offset * 2) * position).toFloat()
    }
}
