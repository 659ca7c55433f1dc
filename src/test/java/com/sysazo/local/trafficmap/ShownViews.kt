package com.sysazo.local.trafficmap

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Widgets that lay out their own parts: each counts as one view. */
private val ownLayouts = listOf(
    "com.google.android.material.bottomnavigation.", "com.google.android.material.navigation.", "com.google.android.material.tabs.",
    "com.google.android.material.button.", "com.google.android.material.chip.Chip", "com.google.android.material.slider.",
    "androidx.appcompat.widget.Toolbar", "android.widget.TimePicker", "android.widget.DatePicker", "android.widget.NumberPicker",
    "android.webkit.", "androidx.compose.ui.platform.", "com.google.android.exoplayer2.ui.",
)

/** Containers that scroll their children into view: a child that lies outside them is not lost. */
private val scrolling = listOf(ScrollView::class.java, NestedScrollView::class.java, RecyclerView::class.java, ViewPager::class.java,
    ViewPager2::class.java, AbsListView::class.java, HorizontalScrollView::class.java)

/**
 * The views that [screen] shows, of non-zero size, that lie wholly outside the window with no scrolling container above them
 * (a bottom sheet slides its contents in, so it counts as one).
 */
fun pushedOff(screen: View): List<View> {
    val at = IntArray(2).also { screen.getLocationInWindow(it) }
    if (!screen.isShown || screen.width == 0 || screen.height == 0 ||
        (screen.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is BottomSheetBehavior<*>) return emptyList()
    if (!Rect.intersects(Rect(0, 0, screen.rootView.width, screen.rootView.height),
            Rect(at[0], at[1], at[0] + screen.width, at[1] + screen.height))) return listOf(screen)
    if (screen !is ViewGroup || ownLayouts.any { screen.javaClass.name.startsWith(it) } || scrolling.any { it.isInstance(screen) }) {
        return emptyList()
    }
    return (0 until screen.childCount).flatMap { pushedOff(screen.getChildAt(it)) }
}

/** The views that [screen] shows at one time, after layout: shown, of non-zero size, with what of each is on the screen. */
fun shownViews(screen: View): List<Pair<View, Rect>> {
    val rect = Rect()
    if (!screen.isShown || screen.width == 0 || screen.height == 0 || !screen.getGlobalVisibleRect(rect)) return emptyList()
    val own = listOf(screen to rect)
    if (screen !is ViewGroup || ownLayouts.any { screen.javaClass.name.startsWith(it) }) return own
    return own + (0 until screen.childCount).flatMap { shownViews(screen.getChildAt(it)) }
}

/**
 * Asserts, once the main looper has laid [screen] out, that no two views it shows at one time overlap, an ancestor and its
 * descendant aside, except where one lies in a view of [over]: a view that the code shows over others (a map's buttons lie
 * in the map's parent over the map, a loading cover over its content), which any view outside it may overlap; and that
 * none is pushed off the window.
 */
fun assertNoOverlap(screen: View, vararg over: View?) {
    shadowOf(Looper.getMainLooper()).idle()
    val views = shownViews(screen)
    fun within(view: View, group: View): Boolean = view === group || (view.parent as? View)?.let { within(it, group) } == true
    fun name(view: View) = view.javaClass.simpleName +
        (if (view.id > 0) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else "")
    val off = pushedOff(screen)
    if (off.isNotEmpty()) fail(off.joinToString("\n", "Views pushed off the screen:\n") { "${name(it)} in ${(it.parent as? View)?.let(::name)}" })
    val overlaps = views.indices.flatMap { i -> (i + 1 until views.size).map { views[i] to views[it] } }.filter { (a, b) ->
        !within(a.first, b.first) && !within(b.first, a.first) && Rect.intersects(a.second, b.second) &&
            over.filterNotNull().none { within(a.first, it) != within(b.first, it) }
    }
    if (overlaps.isNotEmpty()) fail(overlaps.joinToString("\n", "Views shown over each other:\n") { (a, b) ->
        "${name(a.first)} ${a.second.toShortString()} and ${name(b.first)} ${b.second.toShortString()}"
    })
}

/** The bottom sheets (CoordinatorLayouts) in [screen]: the code shows them over the views under them. */
fun sheets(screen: View): Array<View> = if (screen !is ViewGroup) emptyArray() else (0 until screen.childCount)
    .map { screen.getChildAt(it) }.flatMap { listOfNotNull(it as? CoordinatorLayout) + sheets(it) }.toTypedArray()
