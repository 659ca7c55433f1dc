/*
 * Configures a ViewPager2 as a carousel by reading two pixel dimensions and installing a page
 * transformer that shifts each page by them.
 */
@file:JvmName("CarouselKt")

package app.ui.bindings

import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.sysazo.local.trafficmap.R

fun setupCarousel(viewPager: ViewPager2) {
    val resources = viewPager.context.resources
    val margin = resources.getDimensionPixelOffset(R.dimen.carousel_margin)
    val offset = resources.getDimensionPixelOffset(R.dimen.carousel_offset)

    // Set the offset to show the next/prev page
    viewPager.offscreenPageLimit = 2

    // Add custom margin between pages
    val transformer = CompositePageTransformer()
    // The composite holds only this transformer, so the shift is the whole page effect.
    transformer.addTransformer(OffsetPageTransformer(offset, margin))
    viewPager.setPageTransformer(transformer)
}
