package trafficmap.background

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.sysazo.local.trafficmap.data.trafficmap.config.TrafficMapMoveArea

import com.sysazo.local.trafficmap.R

/**
 * @param resource used to fetch bitmap from Drawable
 * @param tileWidth tile size the background is scaled to
 * @param area used to determine which background should be used
 */
class BackgroundBitmap(resource: Resources, @JvmField val tileWidth: Int, area: TrafficMapMoveArea) {

    /**
     * Stays null when the area tag is empty or unknown, or when the scaled image reaches the size
     * limit. Callers must handle null.
     */
    @JvmField
    var bitmap: Bitmap? = null

    init {
        /*
         * Obtain density DPI
         */
        val dpi = resource.displayMetrics.densityDpi

        /*
         * Decide divisor: 45 below 240 dpi, 50 otherwise.
         */
        val divisor = if (dpi < 240) DPI_120 else DPI_240

        /*
         * Obtain area tag
         */
        val areaTag: String = area.areaTag

        /*
         * Decide which background we should fetch from resource drawable
         */
        var resourceId = -1
        // An empty tag and any tag not listed map to -1, which loads nothing.
        if (!areaTag.isNullOrEmpty()) {
            resourceId = when (areaTag) {
                "nagoya" -> NAGOYA_RES_ID
                "kitakyushu" -> KITAKYUSHU_RES_ID
                "fukuoka" -> FUKUOKA_RES_ID
                "hanshin" -> HANSHIN_RES_ID
                "hiroshima" -> HIROSHIMA_RES_ID
                "shutoko" -> SHUTOKO_RES_ID
                else -> -1
            }
        }
        // Scale is tileWidth / divisor, computed in integers with the multiply first. At 240 dpi
        // or above with tileWidth 256, a 450 px side becomes 450 * 256 / 50 = 2304 px.
        if (resourceId != -1) {
            /*
             * Fetch the image of background
             */
            var image = BitmapFactory.decodeResource(resource, resourceId, null)

            /*
             * Scale the bitmap
             */
            image = Bitmap.createScaledBitmap(
                    image,
                    image.width * tileWidth / divisor,
                    image.height * tileWidth / divisor,
                    true
            )

            // 100 MiB is 104,857,600 bytes. At 4 bytes per pixel a 5120 x 5120 image is exactly
            // that size and is rejected, because the test is >=.
            val maxBitmapSize = 100 * 1024 * 1024
            // An oversized image is recycled and not kept, so bitmap stays null.
            if (image.byteCount >= maxBitmapSize) {
                image.recycle()
            } else {
                bitmap = image
            }
        }
    }

    companion object {
        /** Nagoya image resource ID  */
        private val NAGOYA_RES_ID = R.drawable.traffic_map_bg_nagoya

        /** Kitakyushu image resource ID  */
        private val KITAKYUSHU_RES_ID = R.drawable.traffic_map_bg_kitakyushu

        /** Hiroshima image resource ID  */
        private val HIROSHIMA_RES_ID = R.drawable.traffic_map_bg_hiroshima

        /** Fukuoka image resource ID  */
        private val FUKUOKA_RES_ID = R.drawable.traffic_map_bg_fukuoka

        /** Hanshin image resource ID  */
        private val HANSHIN_RES_ID = R.drawable.traffic_map_bg_hanshin

        /** Shutoko image resource ID  */
        private val SHUTOKO_RES_ID = R.drawable.traffic_map_bg_shutoko

        /** Scale divisor for displays below 240 dpi  */
        private const val DPI_120 = 45

        /** Scale divisor for displays of 240 dpi and above  */
        private const val DPI_240 = 50
    }

}
