/*
 * A Runnable that dispatches on kind. Kind 0 forwards first and second to a BiConsumer target. Any
 * other kind repositions a balloon's arrow next to an anchor view. The casts assume the caller
 * passed the matching types for that kind, and a mismatch throws ClassCastException when run. In
 * the arrow path, builder.o may be flipped relative to the anchor, then swapped between START and
 * END when builder.W is set. The resulting orientation finally picks the arrow's rotation and
 * position around the card.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import balloon.resources.Alignment
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.remoteconfig.internal.b_2
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.a_2
import viewsupport.ViewSupport

class BalloonTask(
    val kind: Int,
    val target: Any?,
    val first: Any?,
    val second: Any?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                (target as BiConsumer<String?, b_2?>).accept(first as String?, second as b_2?)
                return
            }
            else -> {
                val balloon = target as Balloon
                val anchor = first as View
                val arrowImage: View = second as ImageView
                val builder = balloon.m
                // When builder.n is ALIGN_FIXED, the flip is skipped and builder.o keeps its
                // value.
                if (builder.n != Alignment.ALIGN_FIXED) {
                    // flip the arrow to the side that faces the anchor
                    val rect = Rect()
                    // The anchor's visible rectangle is compared with the content's screen origin.
                    // For example, with TOP, a content top at y=100 and an anchor bottom at y=300,
                    // builder.o becomes BOTTOM.
                    anchor.getGlobalVisibleRect(rect)
                    val location = intArrayOf(0, 0)
                    balloon.p.contentView.getLocationOnScreen(location)
                    val vertical = builder.o
                    if (vertical == a_2.TOP && location[1] < rect.bottom) {
                        builder.o = a_2.BOTTOM
                    } else if (vertical == a_2.BOTTOM && location[1] > rect.top) {
                        builder.o = a_2.TOP
                    }
                    val horizontal = builder.o
                    if (horizontal == a_2.START && location[0] < rect.right) {
                        builder.o = a_2.END
                    } else if (horizontal == a_2.END && location[0] > rect.left) {
                        builder.o = a_2.START
                    }
                    balloon.i()
                }
                val views = balloon.n
                val arrow: View = views.arrow
                var orientation = builder.o
                // swap start and end for right-to-left layouts
                if (builder.W) {
                    // Ordinal 2 becomes END and ordinal 3 becomes START, while ordinals 0 and 1
                    // pass through unchanged.
                    val ordinal = orientation.ordinal
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            orientation = a_2.START
                        }
                    } else {
                        orientation = a_2.END
                    }
                }
                val card: View = views.card
                // Branches match on a_2 ordinals, so reordering its constants changes which branch
                // runs, and any ordinal above 3 leaves the arrow untouched.
                when (orientation.ordinal) {
                    0 -> {
                        // For ordinal 0, the arrow turns 180 degrees and sits one pixel inside the
                        // card's bottom edge, so card.y=50 and height=200 give y=249.
                        arrow.rotation = 180.0f
                        arrow.x = balloon.d(anchor).toFloat()
                        arrow.y = card.y + card.height - 1
                        // Only this branch resets the arrow's elevation, through ViewSupport.Impl.
                        ViewSupport.Impl.setElevation(arrow, 0.0f)
                        arrow.foreground = null
                    }
                    1 -> {
                        arrow.rotation = 0.0f
                        arrow.x = balloon.d(anchor).toFloat()
                        // For ordinal 1, the arrow sits builder.k above the card's top with a
                        // one-pixel overlap, so card.y=50 and k=20 give y=31.
                        arrow.y = card.y - builder.k + 1
                        arrow.foreground = null
                    }
                    2 -> {
                        arrow.rotation = -90.0f
                        // For ordinal 2, the arrow sits builder.k left of card.x with one pixel of
                        // overlap, and y comes from balloon.e instead of balloon.d.
                        arrow.x = card.x - builder.k + 1
                        arrow.y = balloon.e(anchor).toFloat()
                        arrow.foreground = null
                    }
                    3 -> {
                        arrow.rotation = 90.0f
                        // For ordinal 3, the arrow starts one pixel inside the card's right edge,
                        // so card.x=10 and width=100 give x=109.
                        arrow.x = card.x + card.width - 1
                        arrow.y = balloon.e(anchor).toFloat()
                        arrow.foreground = null
                    }
                }
                // The separate arrowImage view is hidden with GONE whenever builder.i is false,
                // whichever branch ran above.
                arrowImage.visibility = if (!builder.i) View.GONE else View.VISIBLE
                return
            }
        }
    }
}
