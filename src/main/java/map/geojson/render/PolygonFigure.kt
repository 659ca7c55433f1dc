/*
 * Wraps one GeoJSON polygon as a PolygonOverlay whose native polygon is built once from its ring
 * of locations, and attaches an optional repeating texture chosen by its polygon info. The
 * renderer holds lock while it calls updateTexture and draws. On a tap inside the figure, the
 * renderer reads clickable and clickListener.
 */
package map.geojson.render

import android.content.Context
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureCondition
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigurePolygonInfo
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvGLLinearPolygonBuilder
import java.util.concurrent.locks.ReentrantLock
import com.google.gson.JsonObject
import overlay2.PolygonOverlay
import render.gl.GlRenderContext
import render.gl.Texture
import render.gl.WrapMode
import app.overlay3.TextureCache
import app.overlay3.TextureHandle

class PolygonFigure(
    context: NTMapGLContext,
    val linearLocations: List<NTGeoLocation>,
    val polygonInfo: NTGeoJsonFigurePolygonInfo, @JvmField val style: JsonObject, @JvmField val condition: NTGeoJsonFigureCondition,
    // テクスチャ描画に利用する
    private val renderHelper: TextureCache
) : PolygonOverlay() {

    // Context
    @Suppress("PropertyName")
    private val context: Context = context

    /**
     * ポリゴンに適用されているテクスチャのResId.
     */
    @JvmField var textureResId: Int? = null

    // ポリゴンに適用されているテクスチャ.
    @JvmField var texture: TextureHandle? = null

    // クリック判定のリスナー.
    @JvmField var clickListener: OnPolygonClickListener? = null

    /**
     * テクスチャ更新と描画の排他用ロック.
     */
    @JvmField val lock = ReentrantLock()

    /**
     * Receives taps that hit this figure, together with the tapped location.
     */
    interface OnPolygonClickListener {

        fun onClickGeoJsonFigurePolygon(
            polygon: PolygonFigure,
            touchLocation: NTGeoLocation
        )
    }

    /**
     * A figure starts visible but not clickable, so tap handling skips it until clickable is set.
     */
    init {
        visible = true
        clickable = false
        // ポリゴン生成
        val polygonBuilder = NTNvGLLinearPolygonBuilder()
        polygonBuilder.addLinearLocationList(linearLocations)
        bounds = polygonBuilder.getGeoRect()
        this.polygon = polygonBuilder.build()
        // The builder is destroyed right after building; the built polygon and its bounds stay
        // with the figure.
        polygonBuilder.destroy()
    }

    /**
     * Compares the info's current resource id with the one already applied, so a texture is loaded
     * only when the id changes; when both are null, nothing happens.
     */
    fun updateTexture(context: GlRenderContext) {
        // 対象のリソースIDを取得
        val resourceId = polygonInfo.polygonTextureResId

        // リソースに変更が無い場合は更新せずそのまま使い続ける。
        if (resourceId == textureResId) return

        // 古いテクスチャを解除する
        if (texture != null) {
            // The old texture is detached from the polygon before it is disposed.
            polygon!!.setTexture(null)
            texture?.dispose()
            texture = null
            textureResId = null
        }

        // リソースが無い場合はここでリターン
        if (resourceId == null) return

        // テクスチャ設定
        val texture = TextureHandle(this.context, context, resourceId, renderHelper, TEXTURE_OPTIONS)
        polygon!!.setTexture(texture.texture.native)

        // 設定したテクスチャを記憶する
        this.textureResId = resourceId
        this.texture = texture
    }

    companion object {

        /**
         * The texture repeats in both directions across the polygon.
         */
        private val TEXTURE_OPTIONS = Texture.TextureOptions (
                WrapMode.REPEAT, WrapMode.REPEAT
        )
    }
}
