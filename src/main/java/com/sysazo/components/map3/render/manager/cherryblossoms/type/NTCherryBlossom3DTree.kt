/*
 * Draws one cherry tree as a GLB model at a geographic location, skipping it when its screen point
 * is outside the camera's draw area. Each call rebuilds the layer's render params and then acts on
 * its load phase. In INIT it starts a background load; in COMPLETE it renders the model and resets
 * the frame counter. In any other phase it draws a spinning ring marker near the model, but only
 * while the layer reports loaded. The tick counter and load phase live on the shared
 * GlbRenderLayer, so they carry over between draws.
 */
package com.sysazo.components.map3.render.manager.cherryblossoms.type

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.SweepGradient

import callout.GlbRenderLayer

import app.color.FloatColor
import app.color.CherryBlossomGlbState.GlbLoadPhase
import app.color.GlbLoadTask

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.layer.internal.math.NTVector2

import kotlin.math.cos
import kotlin.math.sin

import app.map.Environment
import app.map.NavMapRenderer

import marker.Marker

import map.mesh.TreeRenderParams

import app.overlay3.TextureSprite
import app.overlay3.TextureUtils

import render.gl.RenderContext

class NTCherryBlossom3DTree(
    private val location: NTGeoLocation,
    private val scale: Float,
    private val angle: Float,
    private val alpha: Float,
    private val ambient: Float,
    private val diffuseFilter: Map<String, FloatColor>,
    private val glb: GlbRenderLayer
) {
    /** The indicator that turns while the model loads. */
    private val marker = Marker(0f, 0f)

    fun draw(graphicContext: RenderContext?, env: Environment?) {
        // With no context or environment nothing is drawn and tick does not advance.
        graphicContext ?: return
        env ?: return

        // カメラの範囲外の場合は何もしない
        val screenPos = NTVector2()
        // The cast throws a ClassCastException if env is not a NavMapRenderer.
        val camera = (env as NavMapRenderer).camera
        camera.worldToClient(location, screenPos)
        // A culled tree also skips the tick increment, so its spinner pauses while off screen.
        if (!camera.getDrawArea().contains(screenPos.x, screenPos.y)) return

        // GLBモデル描画
        glb.apply {
            // A fresh params object is built on every draw and replaces the previous one.
            params = TreeRenderParams().apply {
                this.location.set(this@NTCherryBlossom3DTree.location)
                this.scale = this@NTCherryBlossom3DTree.scale
                this.heading = this@NTCherryBlossom3DTree.angle
                this.alpha = this@NTCherryBlossom3DTree.alpha
                this.ambient = this@NTCherryBlossom3DTree.ambient

                // Each diffuse key also gets an opaque black shadow filter, so the shadow map
                // holds exactly the keys of diffuseFilter.
                this@NTCherryBlossom3DTree.diffuseFilter.forEach { (k, v) ->
                    this.diffuseFilter[k] = v
                    this.shadowFilter[k] = FloatColor(0xFF000000.toInt())
                }
            }

            when (loadPhase) {
                GlbLoadPhase.INIT -> {
                    // The phase moves to PRE_CREATE before the thread starts, so later draws fall
                    // through to else and never start a second load.
                    loadPhase = GlbLoadPhase.PRE_CREATE
                    Thread(GlbLoadTask(this)).start()
                }

                GlbLoadPhase.COMPLETE -> {
                    // This path returns before the marker code and tick++, so tick stays 0 once
                    // the model renders.
                    render(graphicContext, env)
                    tick = 0
                    return
                }

                else -> Unit
            }

            if (!loaded) return

            // GLBモデルが描画可能になるまではMarkerで回転するインジケータを表示
            marker.apply {
                // The ring texture is built once and then reused from the marker on later frames.
                if (getTexture(Marker.ButtonState.NORMAL) == null) {
                    val density = mContext.resources.displayMetrics.density
                    // For example, density 2.0 gives a 256 px texture and a 16 px stroke.
                    val texSize = (128f * density).toInt()
                    val bitmap = Bitmap.createBitmap(
                        texSize, texSize, TextureUtils.bitmapConfig
                    )
                    val c = Canvas(bitmap).apply {
                        drawColor(0)
                    }

                    val p = Paint().apply {
                        style = Paint.Style.STROKE
                        strokeWidth = 8f * density
                        isAntiAlias =  true
                    }
                    val cx = bitmap.width / 2
                    // The bitmap is square, so the centre's y equals its x.
                    val cy = cx.toFloat()
                    // The first colour stop has zero alpha, so the ring fades from transparent to
                    // opaque around its sweep.
                    p.shader = SweepGradient(
                        cx.toFloat(), cy,
                        intArrayOf(
                            0x004444ff,
                            0xff4444ff.toInt(),
                            0xff3333ff.toInt()
                        ),
                        floatArrayOf(0.0f, 0.75f, 1.0f)
                    )
                    // The sweep starts at the right; rotating 270 degrees clockwise moves the
                    // transparent start to the top.
                    c.rotate(270f, cx.toFloat(), cy)
                    // The radius is a quarter of the texture width, for example 64 px on a 256 px
                    // texture.
                    c.drawCircle(cx.toFloat(), cy, (cx / 2).toFloat(), p)

                    val texture = TextureSprite(
                        graphicContext, bitmap
                    ).apply {
                        // The bitmap is recycled once the sprite exists and cannot be drawn again.
                        bitmap.recycle()
                    }

                    setTexture(texture, Marker.ButtonState.NORMAL)
                }

                // At 6 degrees per tick the ring completes a full turn every 60 draws.
                rotation = tick.toFloat() * 6f

                // オフセットをモデルの向きに合わせて回転させ、Markerの表示位置を求める
                params?.run {
                    val clientPoint = camera.worldToClient(this.location)
                    // Without an offset the marker is not drawn, but tick still advances.
                    val offset = this.offset ?: return@run
                    val point = NTVector2(offset.x, offset.y)
                    // The constant converts degrees to radians. Example: angle 90 with camera
                    // direction 30 gives 60 degrees, so an offset of (10, 0) rotates to about (5,
                    // 8.66).
                    val rDeg = ((angle - camera.direction) * 0.017453294f).toDouble()
                    val rCos = cos(rDeg).toFloat()
                    val rSin = sin(rDeg).toFloat()
                    val x = point.x
                    val y = point.y
                    point.x = rCos * x - rSin * y
                    point.y = rCos * y + rSin * x
                    setPosition(clientPoint.x + point.x,  clientPoint.y + point.y)
                    draw(graphicContext, camera)
                    // Restores the 2D orthographic projection after the marker draw.
                    camera.setProjectionOrtho2D()
                }
            }
            tick++
        }
    }
}
