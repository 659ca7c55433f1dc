package icon

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * The icon of a marker or label that has no image of its own: a solid red dot, 24 dp across.
 * Each call draws a new bitmap, since its callers recycle it.
 */
object IconBitmaps {
    @JvmStatic
    fun createBitmap(density: Float): Bitmap {
        val size = Math.max(1, (24f * density).toInt())
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
        Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        return bitmap
    }
}
