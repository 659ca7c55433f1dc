package com.sysazo.local.trafficmap.presentation.aboutapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.core.content.res.ResourcesCompat

import com.sysazo.local.trafficmap.R

@Composable
internal fun createAdaptiveIconPainter(): Painter {
    val resources = LocalContext.current.resources
    val theme = LocalContext.current.theme
    val drawable = ResourcesCompat
        .getDrawable(resources, R.mipmap.ic_launcher, theme)
    // Only adaptive icons are rasterized here; a null drawable or any other type falls back to
    // painterResource.
    return if (drawable != null &&
        drawable is AdaptiveIconDrawable
    ) {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val bitmap =
            if (drawable is BitmapDrawable) {
                val bitmapDrawable = drawable as BitmapDrawable?
                if (bitmapDrawable!!.bitmap != null) {
                    if (bitmapDrawable.bitmap.width == width && bitmapDrawable.bitmap.height == height) {
                        bitmapDrawable.bitmap
                    } else {
                        Bitmap.createScaledBitmap(
                            bitmapDrawable.bitmap, width,
                            height, true
                        )
                    }
                } else {
                    throw IllegalArgumentException("bitmap is null")
                }
            } else {
                // Draw into a bitmap of the intrinsic size, then restore the original bounds.
                val viewport = drawable.bounds
                val left = viewport.left
                val top = viewport.top
                val right = viewport.right
                val bottom = viewport.bottom
                // The bitmap takes the drawable's intrinsic size, and a non-positive size makes
                // createBitmap throw. ARGB_8888 keeps the icon's transparent areas.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // draw() paints into the current bounds, so they must span the whole bitmap from
                // the origin.
                drawable.setBounds(0, 0, width, height)
                val canvas = Canvas(bitmap)
                drawable.draw(canvas)
                drawable.setBounds(left, top, right, bottom)
                bitmap
            }
        BitmapPainter(bitmap.asImageBitmap())
    } else {
        painterResource(id = R.mipmap.ic_launcher)
    }
}
