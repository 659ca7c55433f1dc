/*
 * Draws a loaded GLB model at a map location, reusing the model and parameters prepared by
 * GlbSourceLayer and its base class. Each render call copies the lighting parameters onto the
 * model, switches the camera to perspective and disables fog. It then draws the model scaled by
 * the camera's mesh zoom, and finally restores fog and the 2D projection.
 */
package callout

import android.content.Context
import com.sysazo.components.map3.render.ndk.gl.NTNvGLFog
import app.map.Environment
import app.map.NavMapRenderer
import render.gl.RenderContext

/**
 * GLBをレンダリングする
 *
 */
class GlbRenderLayer(
    context: Context,
    source: ResourceSource,
    enabled: Boolean
) : GlbSourceLayer(context, source, enabled) {

    companion object {

        /**
         * ベース４のメッシュのズームレベルを通常のズームレベルに変換する
         *
         * @param level メッシュのレベル
         * @param zoom 計算対象のズームレベル
         * @return 算出されたズームレベル
         */
        private fun calcZoomFromBase4(level: Int, zoom: Float): Float {
            // Divides the zoom by a fixed factor per mesh level, for example level 3 with zoom 10
            // gives 2. Levels outside -4..3 return the zoom unchanged.
            return zoom / when (level) {
                0 -> 400f
                1 -> 66.666664f
                2 -> 16.666666f
                3 -> 5f
                -1 -> 2000f
                -2 -> 4000f
                -3 -> 12000f
                -4 -> 36000f
                else -> return zoom
            }
        }
    }

    /**
     * Draws nothing unless both the model and its parameters exist and the parameters are enabled.
     */
    fun render(renderContext: RenderContext, env: Environment) {
        // モデルデータがない場合は何もしない
        val glb = this.glb ?: return

        // パラメータがない場合は何もしない
        val params = this.params ?: return

        // 表示されていない場合は何もしない
        if (!params.enabled) return

        // パラメータを転写する
        glb.setAlpha(params.alpha)
        // Material settings are copied on every frame, so parameter changes show up on the next
        // render.
        glb.setAmbient(params.ambient)
        glb.setDiffuseFilter(params.diffuseFilter)
        glb.setSpecularFilter(params.specularFilter)

        // 透視投影に切り替える
        val camera = (env as NavMapRenderer).camera
        // The ortho 2D projection is only restored at the end, so the early returns above must
        // stay before this switch.
        camera.setProjectionPerspective()

        // フォグを除外する
        NTNvGLFog.Disable(renderContext)

        // 位置と方向
        val position = camera.worldToGround(params.location)
        // Model rotation relative to the view, for example heading 90 with camera direction 30
        // gives 60.
        val rotation = params.heading - camera.direction

        // 描画
        glb.render(
            renderContext,
            camera,
            position,
            calcZoomFromBase4(camera.meshScale, camera.meshZoom) * params.scale,
            rotation,
            params.tilt
        )

        // フォグを戻す
        NTNvGLFog.Enable(renderContext, camera)
        // 射影をもとに戻す
        camera.setProjectionOrtho2D()
    }
}
