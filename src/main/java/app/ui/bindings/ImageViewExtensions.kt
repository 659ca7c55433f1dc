/*
 * ImageView helpers for setting a resource, loading a URL through Glide and tinting. Each call
 * leaves the view unchanged or cleared when its input is null, empty or transparent.
 */
@file:JvmName("ImageViewExtensions")

package app.ui.bindings

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.Glide

/**
 * A null id leaves the current image as it is.
 */
fun setImageResourceIfPresent(imageView: ImageView, @DrawableRes resId: Int?) {
    if (resId != null) {
        imageView.setImageResource(resId)
    }
}

/**
 * A null or empty URL clears the drawable instead of starting a load. Otherwise Glide loads into
 * the view, showing the placeholder while loading and the error drawable on failure.
 */
fun ImageView.loadImageUrl(
    url: String?,
    error: Drawable? = null,
    placeholder: Drawable? = null
) {
    (if (url.isNullOrEmpty()) null else url)?.let {
        Glide.with(this)
            .load(it)
            .placeholder(placeholder)
            .error(error)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide go on to show the error drawable.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ) = false

                // Returning false lets Glide set the loaded drawable on the target itself.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ) = false
            })
            .into(this)
    } ?: setImageDrawable(null)
}

/**
 * Transparent clears the color filter. Any other color becomes a tint list that applies to every
 * state.
 */
fun ImageView.setImageTint(@ColorInt color: Int) {
    if (color == Color.TRANSPARENT) clearColorFilter() else imageTintList = ColorStateList.valueOf(color)
}
