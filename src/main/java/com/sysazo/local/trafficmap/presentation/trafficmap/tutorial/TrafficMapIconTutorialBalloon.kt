/*
 * Builds the tutorial tooltip balloon for the traffic map icon through the Balloon library's
 * factory hook, so the balloon is created on demand and tied to a lifecycle. All sizes, colours
 * and text come from app resources. The balloon dims the screen with an overlay and closes when
 * either the balloon or the overlay is tapped.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.tutorial

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.sysazo.local.trafficmap.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayRect
import android.graphics.Typeface

class TrafficMapIconTutorialBalloon : Balloon.Factory() {

    override fun create(context: Context, lifecycle: LifecycleOwner?): Balloon {
        return Balloon.Builder(context)
            .apply {
                // The lifecycle owner may be null; when it is set, the library can dismiss the
                // balloon as that owner ends.
                this.lifecycleOwner = lifecycle
                setDismissWhenOverlayClicked(true)
                setWidth(BalloonSizeSpec.WRAP)
                setHeight(BalloonSizeSpec.WRAP)
                // One pixel size is read once and pads all four sides equally.
                val padding = context.resources.getDimensionPixelSize(R.dimen.contents_margin_12dp)
                paddingLeft = padding
                paddingTop = padding
                paddingRight = padding
                paddingBottom = padding
                setCornerRadiusResource(R.dimen.tooltip_balloon_radius)
                setBackgroundColorResource(R.color.app_main_color)
                setText(context.getString(R.string.tutorial_balloon_traffic_map_icon_text))
                setTextTypeface(Typeface.BOLD)
                setTextColorResource(R.color.text_black)
                setTextSizeResource(R.dimen.text_size_small)
                // The arrow is placed to point at the anchor view rather than at the balloon's
                // centre.
                setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                setArrowSizeResource(R.dimen.tooltip_balloon_arrow_size)
                marginBottom = context.resources.getDimensionPixelSize(R.dimen.contents_margin_8dp)
                setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                // The overlay is a dark translucent layer with a rectangular cut-out, padded
                // around the anchor.
                setIsVisibleOverlay(true)
                setOverlayColorResource(R.color.contents_background_black_75)
                setOverlayPaddingResource(R.dimen.contents_margin_4dp)
                setOverlayShape(BalloonOverlayRect)
                setDismissWhenClicked(true)
            }
            .build()
    }
}
