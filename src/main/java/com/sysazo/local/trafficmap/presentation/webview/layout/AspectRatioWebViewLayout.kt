/*
 * Sizes a WebViewLayout to a fixed aspect ratio read from the AspectRatioWebView styled attribute.
 * The ratio is read once at construction. On each measure pass, the shorter incoming side is kept
 * and the other side is set to that length times the ratio.
 */
package com.sysazo.local.trafficmap.presentation.webview.layout

import android.content.Context
import android.util.AttributeSet
import com.sysazo.local.trafficmap.R

class AspectRatioWebViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : WebViewLayout(context, attrs) {

    private var aspectRatio = 0.0f

    init {
        val array =
            context.theme.obtainStyledAttributes(attrs, R.styleable.AspectRatioWebView, 0, 0)
        try {
            this.aspectRatio = array.getFloat(0, 0.0f)
            // A negative ratio is clamped to zero, so the derived side then measures zero.
            if (aspectRatio < 0.0f) aspectRatio = 0.0f
        } finally {
            array.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // Example: width 400, height 800, ratio 0.5 gives height 200. The original measure modes
        // are reused unchanged for the new sizes.
        if (width < height) {
            height = (width * aspectRatio).toInt()
        } else {
            width = (height * aspectRatio).toInt()
        }

        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val hMod = MeasureSpec.getMode(heightMeasureSpec)

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, wMode),
            MeasureSpec.makeMeasureSpec(height, hMod)
        )
    }
}
