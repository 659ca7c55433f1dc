/*
 * Data binding adapters for visibility, ripple backgrounds and animated show and hide. The
 * visibility adapters ignore null input, so the current state stays. The animated variant plays an
 * animation only when the view is laid out and its visibility actually changes, then sets the
 * final state immediately.
 */
@file:JvmName("ViewUtilsKt")

package app.ui.bindings

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import androidx.core.content.ContextCompat
import com.sysazo.local.trafficmap.R

@BindingAdapter("invisibleIf")
fun setInvisibleIf(view: View, b: Boolean?) {
    // True hides the view but keeps its layout space; false shows it.
    if (b != null) view.visibility = if (b) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("visibleIf")
fun setVisibleIf(view: View, b: Boolean?) {
    if (b != null) view.visibility = if (b) View.VISIBLE else View.GONE
}

@BindingAdapter("rippleStroke", "rippleFillColor", "rippleCornerRadius", requireAll = false)
fun setRippleBackground(
    view: TextView,
    @ColorInt
    rippleStroke: Int?,
    @ColorInt
    rippleFillColor: Int?,
    rippleCornerRadius: Float?
) {
    val rippleEffect = ContextCompat.getColor(view.context, R.color.ripple_effect)
    val backgroundColor = ColorStateList.valueOf(rippleEffect)

    // A missing radius gives square corners.
    val cornerRadiusValue = rippleCornerRadius ?: 0f
    val background = GradientDrawable()
    background.cornerRadius = cornerRadiusValue
    if (rippleFillColor != null) {
        background.setColor(rippleFillColor)
    }

    if (rippleStroke != null) {
        // One density-independent pixel, truncated; on a screen with density 2.75 this is 2 px.
        val borderWidth = (1 * view.resources.displayMetrics.density).toInt()
        background.setStroke(borderWidth, rippleStroke)
    }
    // The ripple color comes from a fixed resource, not from the bound fill or stroke colors.
    view.background = RippleDrawable(backgroundColor, background, null)
}

// Hides with INVISIBLE when not shown
fun setVisibleAnimated(
    view: View,
    showEnterAnimation: Int?,
    showExitAnimation: Int?,
    showWithAnimation: Boolean
) {
    setVisibleAnimated(view, showEnterAnimation, showExitAnimation, showWithAnimation, false)
}

@BindingAdapter(
    "showEnterAnimation",
    "showExitAnimation",
    "showWithAnimation",
    "showGoneIfHidden",
    requireAll = false
)
fun setVisibleAnimated(
    view: View,
    showEnterAnimation: Int?,
    showExitAnimation: Int?,
    showWithAnimation: Boolean,
    showGoneIfHidden: Boolean
) {
    if (showWithAnimation) {
        // The visibility check stops an already visible view from animating again on rebinding;
        // views not yet laid out just appear.
        if (showEnterAnimation != null && view.isLaidOut && view.visibility != View.VISIBLE) {
            view.animation = AnimationUtils.loadAnimation(view.context, showEnterAnimation)
        }
        view.visibility = View.VISIBLE
    } else {
        // Mirrors the enter case: only a visible, laid-out view plays the exit animation before it
        // is hidden.
        if (showExitAnimation != null && view.isLaidOut && view.visibility == View.VISIBLE) {
            view.animation = AnimationUtils.loadAnimation(view.context, showExitAnimation)
        }
        view.visibility = if (showGoneIfHidden) View.GONE else View.INVISIBLE
    }
}

@BindingAdapter("alphaVisibility")
fun View.setAlphaVisibility(alpha: Float) {
    this.alpha = alpha
    // Zero alpha removes the view from layout; any other value, however small, keeps it visible.
    visibility = if (alpha == 0f) View.GONE else View.VISIBLE
}
