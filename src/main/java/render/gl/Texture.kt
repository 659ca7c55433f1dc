/*
 * Describes a 2D texture with a fixed allocated size, the size of its last upload, its sampling
 * options and its native handle.
 */
package render.gl

import android.graphics.Bitmap
import com.sysazo.components.map3.render.ndk.mapengine.NativeITexture2D

interface Texture {
    fun dispose()

    fun updateFromBitmap(bitmap: Bitmap): Boolean

    val texWidth: Int
    val texHeight: Int

    /**
     * In GlTexture, these can be smaller than texWidth and texHeight after a smaller bitmap is
     * uploaded.
     */
    val currentWidth: Int
    val currentHeight: Int
    val options: TextureOptions

    val native: NativeITexture2D

    /**
     * By default, both axes clamp to the edge and both filters are linear.
     */
    data class TextureOptions(
        val wrapS: WrapMode = WrapMode.CLAMP_TO_EDGE,
        val wrapT: WrapMode = WrapMode.CLAMP_TO_EDGE,
        val minFilter: FilterMode = FilterMode.LINEAR,
        val magFilter: FilterMode = FilterMode.LINEAR
    )
}
