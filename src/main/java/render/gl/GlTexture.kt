/*
 * Wraps a GL 2D texture in a native GLES3 texture object. It builds one either from a bitmap
 * uploaded through OpenGL calls, or as an empty texture allocated natively. The allocated size is
 * fixed. currentWidth and currentHeight track the last bitmap uploaded into it, and later updates
 * must fit inside that size.
 */
package render.gl

import android.graphics.Bitmap
import android.opengl.GLES20.*
import android.opengl.GLUtils
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3Context
import com.sysazo.components.map3.render.ndk.mapengine.NativeGL3Texture2D
import com.sysazo.components.map3.render.ndk.mapengine.NativeITexture2D

/**
 * Instances come only from the factory functions in the companion object.
 */
class GlTexture private constructor(
    private val nativeTexture: NativeGL3Texture2D,
    override val options: Texture.TextureOptions
) :
    Texture {

    /**
     * The GL texture name that updateFromBitmap binds.
     */
    val textureId: Int = nativeTexture.texturePtr
    private val width: Int = nativeTexture.texWidth
    private val height: Int = nativeTexture.texHeight

    /**
     * Starts at the allocated size and is changed only by a successful updateFromBitmap.
     */
    override var currentWidth: Int = width
        private set
    override var currentHeight: Int = height
        private set

    override val texWidth: Int
        get() = width
    override val texHeight: Int
        get() = height

    override fun dispose() {
        nativeTexture.dispose()
    }

    /**
     * A bitmap that is larger than the allocation in either dimension returns false with no GL
     * calls. For a 256x256 texture, a 300x100 bitmap fails. A 128x64 bitmap is written at offset
     * (0, 0) on level 0, and the current size becomes 128x64 while texWidth stays 256.
     */
    override fun updateFromBitmap(bitmap: Bitmap): Boolean {
        if (width < bitmap.width || height < bitmap.height) {
            return false
        }

        // Uses texture unit 0 and unbinds afterward, so the texture bound on that unit is 0 once
        // this returns.
        glActiveTexture(GL_TEXTURE0)
        glBindTexture(GL_TEXTURE_2D, textureId)
        GLUtils.texSubImage2D(
            GL_TEXTURE_2D,
            0,
            0,
            0,
            bitmap
        )
        glBindTexture(GL_TEXTURE_2D, 0)

        currentWidth = bitmap.width
        currentHeight = bitmap.height

        checkGLError()
        return true
    }

    override val native: NativeITexture2D
        get() = nativeTexture

    companion object GlTextureFactory {
        /**
         * Generates one GL texture name and binds it on unit 0. It sets wrap and filter modes from
         * options, then allocates level 0 with a zero border at the bitmap's size and fills it
         * from the bitmap. After unbinding, it hands the GL name and size to the native context to
         * wrap. This must run on a thread with a current GL context.
         */
        fun create(
            context: NativeGL3Context,
            bitmap: Bitmap,
            options: Texture.TextureOptions
        ): GlTexture {
            val textures = IntArray(1)
            glGenTextures(textures.size, textures, 0)

            val textureID = textures[0]

            glActiveTexture(GL_TEXTURE0)
            glBindTexture(GL_TEXTURE_2D, textureID)

            glTexParameteri(
                GL_TEXTURE_2D,
                GL_TEXTURE_WRAP_S,
                options.wrapS.toGLInt
            )
            glTexParameteri(
                GL_TEXTURE_2D,
                GL_TEXTURE_WRAP_T,
                options.wrapT.toGLInt
            )
            glTexParameteri(
                GL_TEXTURE_2D,
                GL_TEXTURE_MIN_FILTER,
                options.minFilter.toGLInt
            )
            glTexParameteri(
                GL_TEXTURE_2D,
                GL_TEXTURE_MAG_FILTER,
                options.magFilter.toGLInt
            )
            GLUtils.texImage2D(
                GL_TEXTURE_2D,
                0,
                bitmap,
                0
            )
            GLUtils.texSubImage2D(
                GL_TEXTURE_2D,
                0,
                0,
                0,
                bitmap
            )

            glBindTexture(GL_TEXTURE_2D, 0)

            checkGLError()

            // The native wrapper records the bitmap's width and height, and these become the fixed
            // texWidth and texHeight.
            val nativeTexture = context.wrapTexture2D(
                textureID,
                bitmap.width,
                bitmap.height,
                options
            )

            return GlTexture(
                nativeTexture,
                options
            )
        }

        /**
         * The native context allocates the texture, so no GL calls are made here.
         */
        fun create(
            context: NativeGL3Context,
            width: Int,
            height: Int,
            options: Texture.TextureOptions = Texture.TextureOptions()
        ): GlTexture {
            val nativeTexture = context.createEmptyTexture(
                width,
                height,
                options
            )

            return GlTexture(
                nativeTexture,
                options
            )
        }

        /**
         * Same as the bitmap create, but it lets options default.
         */
        fun createFrom(
            context: NativeGL3Context,
            bitmap: Bitmap,
            options: Texture.TextureOptions = Texture.TextureOptions()
        ): GlTexture {
            return create(
                context,
                bitmap,
                options
            )
        }
    }
}
