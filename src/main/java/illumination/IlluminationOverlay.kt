/*
 * Draws animated glowing lines and blurred glowing polygon outlines over the map from illumination
 * data registered per layer id. putIllumination, removeIllumination and clearIllumination change
 * two maps under a ReentrantLock, and drawContent holds the same lock while it reads them. Each
 * non-empty draw first frees the previous draw's renderables and materials. It then rebuilds
 * per-color caches of on-screen coordinates, which both later steps read. drawBlurredLayers
 * renders outlines into an offscreen target, blurs them and composites the result.
 * drawIllumination then draws the lines with a time-driven material that samples a 16x16 noise
 * texture built once on first use.
 */
package illumination

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import app.color.FloatColor
import app.map.Environment
import app.map.GLCamera
import app.map.NavMapRenderer
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTGeoRect
import com.sysazo.components.map3.options.access.loader.common.value.illumination.parse.NTIlluminationLineData
import com.sysazo.components.map3.options.access.loader.common.value.illumination.parse.NTIlluminationPolygonData
import com.sysazo.components.map3.render.ndk.mapengine.NativePolygonGeometryBuilder
import region.MapRegion
import numeric.FloatCalc
import map.mesh.TouchEvent
import render.gl.BlendFactor
import render.gl.BufferUtils
import render.gl.DrawableOverlay
import render.gl.GlLineGeometry
import render.gl.GlLineRenderable
import render.gl.GlPolygonGeometry
import render.gl.GlRenderContext
import render.gl.MapObjectManager
import render.gl.MaterialInstance
import render.gl.NativeRendererHolder
import render.gl.PolygonRenderableImpl
import render.gl.PrimitiveType
import render.gl.Renderable
import render.gl.RenderContext
import render.gl.RenderTarget
import render.gl.ScreenQuadRenderer
import render.gl.Texture
import render.gl.VertexBuffer
import ui.BaseUiElement
import java.util.Date
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.pow

/**
 * Starts disabled (see init), so nothing is drawn until enabled is switched on.
 */
class IlluminationOverlay(context: Context, environment: Environment?) : BaseUiElement(
    environment
) {
    /**
     * Wall-clock milliseconds at construction; drawIllumination subtracts it from the current time
     * to get the seconds value passed to the line material.
     */
    private val startTime: Long
    /**
     * Offscreen color target for the blur source; created, or recreated when the camera's client
     * size changes, inside drawBlurredLayers.
     */
    private var colorFramebuffer: RenderTarget?
    private var colorTexture: DrawableOverlay?
    private var blurFramebuffer: RenderTarget?
    private var blurTexture: DrawableOverlay?
    private var noiseTexture: Texture?
    private val lineRenderer: NativeRendererHolder
    /**
     * Its nativeSource is lineRenderer's data source (set in init), so whatever is registered here
     * at draw time is what lineRenderer draws.
     */
    private val lineRenderables: MapObjectManager
    /**
     * Fed from polygonRenderables, which drawBlurredLayers fills with the per-color blur lines.
     */
    internal val polygonRenderer: NativeRendererHolder
    private val polygonRenderables: MapObjectManager
    private val skyRenderer: ScreenQuadRenderer
    /**
     * Line data keyed by layer id; a LinkedHashMap, so iteration follows registration order. Read
     * and written only while lock is held.
     */
    private val lineData: MutableMap<String, List<NTIlluminationLineData>>
    private val polygonData: MutableMap<String, List<NTIlluminationPolygonData>>
    /**
     * Rebuilt on every non-empty draw by updateLocationCache; holds only items whose bbox meets
     * the camera's bounding rect, grouped by color.
     */
    private var lineLocationsByColor: Map<FloatColor, List<List<NTGeoLocation>>>
    /**
     * Every registered line, whatever its visibility; used for the solid white pass.
     */
    private var allLineLocations: List<List<NTGeoLocation>>
    private var polygonLocationsByColor: Map<FloatColor, List<List<NTGeoLocation>>>
    private var allPolygonLocations: List<List<NTGeoLocation>>
    /**
     * Renderables created during the current draw; releaseGpuResources destroys them at the start
     * of the next non-empty draw or in onUnload.
     */
    private val drawables: MutableList<Renderable?>
    /**
     * Materials created during the current draw, disposed by releaseGpuResources.
     */
    private val disposables: MutableList<MaterialInstance?>
    /**
     * Display density; scales line brightness, e.g. density 2 gives 64 for animated lines, 8 for
     * the solid pass and 24 for blur lines.
     */
    private val density: Float
    /**
     * Guards lineData and polygonData between the API methods and drawContent.
     */
    private val lock: ReentrantLock

    /**
     * Nothing happens per update; all work is done in drawContent.
     */
    override fun update(renderContext: GlRenderContext?) {}

    /**
     * Illumination layerを描画する。
     */
    override fun drawContent(renderContext: GlRenderContext?, environment: Environment?) {
        // Both the null checks and the enabled check return before the lock is taken, so a
        // disabled overlay never waits on putIllumination or removeIllumination. enabled starts
        // false in init, so nothing draws until it is switched on.
        if (renderContext != null && environment != null) {
            // Returns before the lock is taken, so a disabled overlay never contends with the
            // registration methods.
            if (!enabled) return
            // Assumes the environment is a NavMapRenderer; any other type throws
            // ClassCastException.
            val camera = (environment as NavMapRenderer).camera
            camera.setProjectionPerspective()
            lock.lock()

            try {
                val isEmpty = lineData.isEmpty()
                // The overlay counts as empty only when both maps are empty; lines alone or
                // polygons alone still take the full path.
                val noData = isEmpty && polygonData.isEmpty()
                if (noData) {
                    // With no data, only the half-opacity dark quad is drawn. The previous draw's
                    // renderables stay in drawables until the next non-empty draw or onUnload.
                    drawSkyBackground(renderContext, camera, 0.5f)
                } else {
                    // Frees last draw's objects before both managers are cleared and refilled, so
                    // renderables and materials don't pile up across draws.
                    releaseGpuResources()
                    lineRenderables.clear()
                    polygonRenderables.clear()
                    var veryDetailed = false
                    // Zoom 12 enables the solid white lines and zoom 15 the animated colored
                    // lines; at zoom 13.5, detailed is true and veryDetailed is false.
                    val detailed = camera.tileZoomLevel >= 12.0f
                    if (camera.tileZoomLevel >= 15.0f) veryDetailed = true
                    // Must run before the two draw steps, because both read the caches it fills.
                    updateLocationCache(camera)
                    renderContext.setViewport(
                        BlendFactor.SRC_ALPHA,
                        BlendFactor.ONE_MINUS_SRC_ALPHA
                    )
                    drawBlurredLayers(renderContext, camera)
                    val drawn =
                        drawIllumination(
                            renderContext,
                            camera,
                            detailed,
                            veryDetailed
                        )
                    // Switches blending to ONE / ONE_MINUS_SRC_COLOR once the illumination has
                    // been drawn.
                    renderContext.setViewport(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_COLOR)
                    // Only the animated pass depends on time, so notifyChanged is called only when
                    // that pass ran.
                    if (drawn && veryDetailed) {
                        notifyChanged()
                    }
                }
            } finally {
                lock.unlock()
            }
        }
    }

    /**
     * イルミネーションを表現するLayerを登録する
     *
     * @param layerId レイヤID
     * @param lineData LineData
     * @param polygonData PolygonData
     */
    fun putIllumination(
        layerId: String,
        lineData: List<NTIlluminationLineData>,
        polygonData: List<NTIlluminationPolygonData>
    ) {
        // Replaces both lists for an existing layer id; because the lock is held, a draw sees
        // either the old pair or the new pair.
        lock.lock()
        try {
            this.lineData[layerId] = lineData
            this.polygonData[layerId] = polygonData
        } finally {
            lock.unlock()
        }
    }

    /**
     * 登録されたイルミネーションを表現するLayerを削除する
     *
     * @param layerId レイヤID
     */
    fun removeIllumination(layerId: String) {
        // An unknown layer id leaves both maps unchanged.
        lock.lock()
        try {
            lineData.remove(layerId)
            polygonData.remove(layerId)
        } finally {
            lock.unlock()
        }
    }

    /**
     * 登録されたイルミネーションを表現するLayerを全て削除する
     */
    fun clearIllumination() {
        lock.lock()
        try {
            lineData.clear()
            polygonData.clear()
        } finally {
            lock.unlock()
        }
    }

    /**
     * 設定されているGPUリソースをすべて開放する。
     */
    private fun releaseGpuResources() {
        // Each renderable drops its material instance before being destroyed; the materials are
        // then disposed in the second loop.
        for (renderable in drawables) {
            renderable!!.clearMaterialInstance()
            renderable.destroy()
        }
        drawables.clear()

        for (instance in disposables) {
            instance!!.dispose()
        }
        disposables.clear()
    }

    /**
     * 空の背景を描画する
     *
     * @param renderContext renderContext
     * @param camera GLCamera
     * @param opacity 背景の透明度
     */
    internal fun drawSkyBackground(renderContext: RenderContext, camera: GLCamera, opacity: Float) {
        // Switches to a 2D orthographic projection for a screen-space quad and returns to
        // perspective afterwards, so callers keep drawing in 3D.
        camera.setProjectionOrtho2D()
        val rect = camera!!.skyRect
        val color = FloatColor(0.0f, 0.0f, 0.0f, opacity)
        // Black quad of the given opacity, starting at the sky rect's bottom edge and sized to the
        // client area.
        skyRenderer.drawQuad(
            renderContext,
            camera,
            null,
            0.0f,
            rect.bottom,
            camera.clientWidth,
            camera.clientHeight,
            color,
            true
        )
        camera.setProjectionPerspective()
    }

    private fun drawIllumination(
        context: GlRenderContext,
        camera: GLCamera?,
        detailed: Boolean,
        veryDetailed: Boolean
    ): Boolean {
        // veryDetailed implies detailed, so this returns false below zoom 12. Colors stay as keys
        // even when none of their items are on screen, so the map is empty only when no line data
        // is registered at all.
        if (lineLocationsByColor.isEmpty() || !detailed && !veryDetailed) return false

        // The noise texture is built once and reused until onUnload sets it to null.
        if (noiseTexture == null) {
            // Four channels (one per t) over a 16x16 grid, stored interleaved in one float array.
            val size = 4
            val n = 16
            val seedScale = 0.33333334f
            val noiseMap = FloatArray(n * n * size)

            for (i in 0 until n * n * size) {
                noiseMap[i] = 0.0f
            }

            var t = 0
            while (t < size) {
                // Each channel uses a NoiseGrid of ceil(16 * 0.33333334) = ceil(5.3333335) = 6
                // cells per side; seedSize grows from 1 to 4 with the channel.
                val a = (n * seedScale).toDouble()
                val b = (n * seedScale).toDouble()
                val seedSize = 1 + t
                val seed =
                    NoiseGrid(
                        kotlin.math.ceil(a).toFloat().toInt(),
                        kotlin.math.ceil(b).toFloat().toInt(),
                        seedSize
                    )

                for (y in 0 until n) {
                    for (x in 0 until n) {
                        // Pixel x maps to grid coordinate x * 0.33333334; x = 7 gives u ≈ 2.333,
                        // x0 = 2 and fx ≈ 0.333.
                        val u = x.toFloat() * seedScale
                        val v = y.toFloat() * seedScale
                        val x0 = Math.floor(u.toDouble()).toFloat().toInt()
                        val y0 = Math.floor(v.toDouble()).toFloat().toInt()
                        val fx = u - x0.toFloat()
                        val fy = v - y0.toFloat()
                        // Wraps the right and lower neighbours to cell 0 at the last cell (index
                        // 5), so x = 15 (u = 5.0) pairs cell 5 with cell 0.
                        val x1 = if (x0 == seed.width - 1) 0 else x0 + 1
                        val y1 = if (y0 == seed.height - 1) 0 else y0 + 1
                        // Samples the four surrounding corners, each given the offset from that
                        // corner (fx or fx - 1, fy or fy - 1).
                        val a00 = seed.sample(fx, fy, x0, y0)
                        val a10 = seed.sample(fx - 1.0f, fy, x1, y0)
                        val a01 = seed.sample(fx, fy - 1.0f, x0, y1)
                        val a11 = seed.sample(fx - 1.0f, fy - 1.0f, x1, y1)

                        fun smooth(f: Float): Float {
                            // Smoothstep: f = 0.333 gives 0.111 * 2.333 ≈ 0.259, and 0 and 1 map
                            // to themselves.
                            return f * f * (3.0f - 2.0f * f)
                        }

                        val sx = smooth(fx)
                        val sy = smooth(fy)
                        // The corner samples are blended first along x with sx, then the two
                        // results along y with sy.
                        val ax = FloatCalc.interpolate(a10, a00, sx, a00)
                        val ay = FloatCalc.interpolate(a11, a01, sx, a01)
                        val value = FloatCalc.interpolate(ay, ax, sy, ax)
                        // Interleaved index: x = 2, y = 1, t = 3 gives (16 + 2) * 4 + 3 = 75.
                        val idx = (y * n + x) * size + t

                        // 1.0.pow(1.0) is 1, so each sample is added unchanged.
                        noiseMap[idx] += value * 1.0.pow(1.0).toFloat()
                    }
                }

                // Evaluates to 1, so this normalization loop leaves the channel values unchanged.
                val norm = 1.0f / (0.0f + 1.0.pow(1.0).toFloat())

                for (y in 0 until n) {
                    for (x in 0 until n) {
                        val index = (y * n + x) * size + t
                        noiseMap[index] *= norm
                    }
                }

                ++t
            }

            // Regroups the interleaved floats into one four-channel value per pixel, row by row.
            val noiseColors = ArrayList<NoiseColor>()

            for (y in 0 until 16) {
                for (x in 0 until 16) {
                    val idx = (y * 16 + x) * 4
                    noiseColors.add(
                        NoiseColor(
                            noiseMap[idx],
                            noiseMap[idx + 1],
                            noiseMap[idx + 2],
                            noiseMap[idx + 3]
                        )
                    )
                }
            }

            // Per-channel minimum and maximum over all 256 pixels; the 0f fallbacks apply only to
            // an empty list.
            val minR = noiseColors.map { it.r }.minOrNull() ?: 0f
            val minG = noiseColors.map { it.g }.minOrNull() ?: 0f
            val minB = noiseColors.map { it.b }.minOrNull() ?: 0f
            val minA = noiseColors.map { it.a }.minOrNull() ?: 0f

            val maxR = noiseColors.map { it.r }.maxOrNull() ?: 0f
            val maxG = noiseColors.map { it.g }.maxOrNull() ?: 0f
            val maxB = noiseColors.map { it.b }.maxOrNull() ?: 0f
            val maxA = noiseColors.map { it.a }.maxOrNull() ?: 0f

            // Linear remap of [min, max] onto range; with RED_RANGE 0.1..1.0, a value halfway
            // between min and max becomes 0.55.
            fun remap(value: Float, min: Float, max: Float, range: ClosedFloatingPointRange<Float>): Float {
                val normalized = (value - min) / (max - min)
                return range.start + (range.endInclusive - range.start) * normalized
            }

            val remappedColors = noiseColors.map {
                NoiseColor(
                    r = remap(it.r, minR, maxR, RED_RANGE),
                    g = remap(it.g, minG, maxG, GREEN_RANGE),
                    b = remap(it.b, minB, maxB, BLUE_RANGE),
                    a = remap(it.a, minA, maxA, ALPHA_RANGE)
                )
            }

            val texSize = 16
            val alpha = 255
            val pixelColors = ArrayList<Int>()

            for (i in 0 until texSize * texSize) {
                if (i < remappedColors.size) {
                    val c = remappedColors[i]
                    // Clamping is needed because the green and blue ranges reach -0.1 and 1.1;
                    // 1.05 becomes 255 and 0.5 becomes 127, since toInt truncates 127.5.
                    val r = (c.r.coerceIn(0f, 1f) * 255).toInt()
                    val g = (c.g.coerceIn(0f, 1f) * 255).toInt()
                    val b = (c.b.coerceIn(0f, 1f) * 255).toInt()
                    // Alpha is fixed at 255, so the remapped a channel is not used in the bitmap.
                    val argb = Color.argb(alpha, r, g, b)
                    pixelColors.add(argb)
                } else {
                    // fallback (ここは通常到達しないはず)
                    pixelColors.add(Color.TRANSPARENT)
                }
            }

            // Pads to exactly 256 entries, matching the 16x16 bitmap built below.
            val finalColors = List(texSize * texSize) { i ->
                pixelColors.getOrNull(i) ?: Color.TRANSPARENT
            }

            val b = Bitmap.createBitmap(finalColors.toIntArray(), 16, 16, Bitmap.Config.ARGB_8888)

            // The GPU texture is created from the bitmap and kept for later draws.
            noiseTexture = context.createTexture(b)
        }

        // Resets perspective before the world-space line passes.
        camera!!.setProjectionPerspective()

        if (veryDetailed) {
            // One material and one renderable per color; the key embeds the color's hex string,
            // and groupBy keys are distinct, so the keys don't collide.
            for ((color, value) in lineLocationsByColor) {
                val geometry =
                    GlLineGeometry.LineGeometryFactory.create(value) ?: continue

                val lineMaterial = context.createIlluminationMaterial()
                lineMaterial.setSeedTexture(noiseTexture)
                // Elapsed seconds since construction, e.g. 2500 ms gives 2.5f; this drives the
                // animation.
                lineMaterial.setTime((System.currentTimeMillis() - startTime).toFloat() / 1000.0f)
                lineMaterial.setZoomLevel(camera.tileZoomLevel)
                lineMaterial.setWorldToPixelScale(camera.worldToPixelScale)
                lineMaterial.setCellSize(SHADOW_OFFSET)
                lineMaterial.setBrightness(32.0f * density)
                lineMaterial.setColor(color)

                // Registered for disposal so the next non-empty draw or onUnload frees it.
                disposables.add(lineMaterial)

                val lineRenderable = GlLineRenderable(geometry, lineMaterial, 1L)
                lineRenderables.addRenderable("illumination_" + color.toHexString() + "_line", lineRenderable)
                drawables.add(lineRenderable)
            }
        }

        if (detailed) {
            // Built from every registered line, not only the visible ones, and drawn clipped in
            // opaque white.
            val geometry =
                GlLineGeometry.LineGeometryFactory.create(allLineLocations)

            if (geometry != null) {
                val material = context.getRenderState()
                material.setDepthTest(true)
                material.setBlend(FloatColor(1.0f, 1.0f, 1.0f, 1.0f))
                material.setBrightness(density * 4.0f)

                disposables.add(material)

                val lineRenderable = GlLineRenderable(geometry, material)
                lineRenderable.setClipped(true)
                lineRenderables.addRenderable("solid_line", lineRenderable)
                drawables.add(lineRenderable)
            }
        }

        // Draws everything now in lineRenderables; the blur pass cleared that manager at its end,
        // so only this method's renderables remain.
        lineRenderer.renderer.draw(context.getNative(), camera)

        // Returns true whenever the zoom check passed, even if no geometry could be built.
        return true
    }

    private fun drawBlurredLayers(renderContext: GlRenderContext, camera: GLCamera?) {
        if (polygonData.isEmpty()) {
            // Without polygon data, only the dimming quad is drawn, and no offscreen targets are
            // created or used.
            drawSkyBackground(renderContext, camera!!, 0.5f)
        } else {
            val width = camera!!.clientWidth.toInt()
            val height = camera.getClientHeight().toInt()
            // A zero-sized client area skips creating targets; the null checks below then end the
            // method early on a first draw.
            if (width > 0 && height > 0) {
                val colorBuffer = colorFramebuffer
                if (colorBuffer == null || colorBuffer.width != width || colorBuffer.height != height) {
                    // The old target is deleted before a new one of the current size replaces it.
                    colorBuffer?.let { renderContext.deleteFramebuffer(it) }

                    val newColorBuffer = renderContext.createFramebuffer(width, height)
                    colorFramebuffer = newColorBuffer
                    colorTexture = renderContext.wrapFramebuffer(newColorBuffer)
                }

                val blurBuffer = blurFramebuffer
                if (blurBuffer == null || blurBuffer.width != width || blurBuffer.height != height) {
                    blurBuffer?.let { renderContext.deleteFramebuffer(it) }

                    val newBlurBuffer = renderContext.createFramebuffer(width, height)
                    blurFramebuffer = newBlurBuffer
                    blurTexture = renderContext.wrapFramebuffer(newBlurBuffer)
                }
            }

            val cBuff = colorFramebuffer
            if (cBuff == null) return

            val colTex = colorTexture
            if (colTex == null) return

            val bBuff = blurFramebuffer
            if (bBuff == null) return

            val blrTex = blurTexture
            if (blrTex == null) return

            // Drawing the illumination layer for blurring
            renderContext.runWithBlend(false, false)

            // Colors used by either lines or polygons
            val allColor = lineLocationsByColor.keys + polygonLocationsByColor.keys

            // Register the lines and polygon outlines of each color for the blur pass
            for (color in allColor) {
                val lineLocationsList = lineLocationsByColor[color]
                val polygonLocationsList = polygonLocationsByColor[color]
                if (lineLocationsList != null || polygonLocationsList != null) {
                    // A single material is shared by the line and outline renderables of this
                    // color and is registered once, so it is disposed once.
                    val lineMaterial = renderContext.getRenderState()
                    lineMaterial.setDepthTest(true)
                    lineMaterial.setBlend(color) // Set source color for the material
                    lineMaterial.setBrightness(density * 12.0f) // Adjust brightness based on density

                    disposables.add(lineMaterial)

                    if (lineLocationsList != null) {
                        val lineGeometry =
                            GlLineGeometry.LineGeometryFactory.create(lineLocationsList)
                        if (lineGeometry != null) {
                            val lineRenderable = GlLineRenderable(lineGeometry, lineMaterial)
                            lineRenderable.setClipped(true)
                            // The suffixes _line and _polygon keep a color's two renderables under
                            // different keys.
                            polygonRenderables.addRenderable("blur_" + color?.toHexString().toString() + "_line", lineRenderable)
                            drawables.add(lineRenderable)
                        }
                    }
                    if (polygonLocationsList != null) {
                        // Polygon rings are turned into line geometry here, so the blur source
                        // contains outlines, not fills.
                        val polygonLineGeometry =
                            GlLineGeometry.LineGeometryFactory.create(polygonLocationsList)
                        if (polygonLineGeometry != null) {
                            // Create a line renderable for the polygon locations
                            val lineRenderable = GlLineRenderable(polygonLineGeometry, lineMaterial)
                            lineRenderable.setClipped(true)
                            polygonRenderables.addRenderable(
                                "blur_" + color!!.toHexString() + "_polygon", lineRenderable
                            )
                            drawables.add(lineRenderable)
                        }
                    }
                }
            }

            // Runs a RenderPassTask for this overlay with the color texture as target.
            renderContext.runInFrame(colTex, RenderPassTask(this, colTex, renderContext, camera))

            // A single fill geometry covering every registered polygon, regardless of visibility.
            val builder = NativePolygonGeometryBuilder.Companion.builder()

            // Add all polygon locations to the geometry
            for (polygonLocations in allPolygonLocations) {
                builder.addLocations(polygonLocations)
            }

            val nativeGeometry = builder.build()
            val polygonGeometry = if (nativeGeometry != null) GlPolygonGeometry(nativeGeometry) else null
            if (polygonGeometry != null) {
                // Set up the material for the transparent polygon
                val polygonMaterial = renderContext.getRenderState()
                // Set transparent color for the polygon
                polygonMaterial.setDepthTest(true)
                // Fully transparent black fill drawn with depth and stencil tests enabled.
                polygonMaterial.setBlend(FloatColor(0.0f, 0.0f, 0.0f, 0.0f))
                polygonMaterial.setStencilTest(true)

                disposables.add(polygonMaterial)

                // Create a polygon renderable with the transparent material
                val polygonRenderable = PolygonRenderableImpl(polygonGeometry, polygonMaterial)
                // Put into lineRenderables, which at this point holds nothing else (cleared in
                // drawContent), so the next line draws only this polygon.
                lineRenderables.addRenderable("transparent_polygon", polygonRenderable)
                drawables.add(polygonRenderable)
            }
            lineRenderer.renderer.draw(renderContext.getNative(), camera)

            // The color target's texture becomes the blur input.
            val colorBufferTexture = cBuff.colorTexture

            // The full-screen quad below is given in client pixels, so a 2D orthographic
            // projection is needed.
            camera.setProjectionOrtho2D()

            val clientWidth = camera.getClientWidth()
            val clientHeight = camera.getClientHeight()
            // Four (x, y) corners of the client area: (0,0), (0,h), (w,h), (w,0).
            val positions =
                floatArrayOf(
                    0.0f,
                    0.0f,
                    0.0f,
                    clientHeight,
                    clientWidth,
                    clientHeight,
                    clientWidth,
                    0.0f
                )
            val positionAttribute =
                VertexBuffer.PositionAttribute(
                    BufferUtils.toFloatBuffer(positions),
                    2,
                    8
                )
            // Texture coordinates match the corners in order with v flipped against y, so screen y
            // = 0 samples v = 1.
            val texCoords =
                floatArrayOf(
                    0.0f,
                    1.0f,
                    0.0f,
                    0.0f,
                    1.0f,
                    0.0f,
                    1.0f,
                    1.0f
                )
            val vertexBuffer =
                renderContext.createGlVertexBuffer(
                    4,
                    positionAttribute,
                    VertexBuffer.TexCoordAttribute(BufferUtils.toFloatBuffer(texCoords), 0)
                )

            // A TRIANGLE_FAN over the four vertices covers the quad with two triangles.
            val glMesh =
                renderContext.createVertexMesh(0, 4, PrimitiveType.TRIANGLE_FAN, vertexBuffer)
            val weight = 20
            val size = 20.0f

            val blurMaterial = renderContext.createBlurTextureMaterial()
            blurMaterial.setWeightSize(weight)
            blurMaterial.setWeightFactor(size)
            blurMaterial.setStencilTestEnable(true)
            blurMaterial.setMesh(glMesh)

            blurMaterial.setTextures(null, camera.modelViewMatrix, camera.projectionMatrix)

            disposables.add(blurMaterial)

            // Blurs the color texture into the blur target.
            renderContext.runInFrame(blrTex, RenderFrameTask(blurMaterial, blrTex, colorBufferTexture, renderContext))
            // After that, the blur target's texture is set as the material's color texture and
            // drawn with a mask color of alpha 0.5.
            blurMaterial.setColorTexture(bBuff.colorTexture)
            blurMaterial.setVisible(false)
            blurMaterial.setMask(FloatColor(1.0f, 1.0f, 1.0f, 0.5f))
            blurMaterial.draw()
            renderContext.setMeshSource(glMesh)
            // Removes the transparent polygon so that drawIllumination starts with an empty line
            // manager.
            lineRenderables.clear()
        }
    }

    override fun handleGesture(event: TouchEvent?): Boolean {
        // Touch events are never consumed.
        return false
    }

    override fun onUnload() {
        // Drops the offscreen targets and the noise texture so the next draw rebuilds them, then
        // frees this draw's renderables and materials.
        colorFramebuffer = null
        colorTexture = null
        blurFramebuffer = null
        blurTexture = null
        noiseTexture = null
        releaseGpuResources()
    }

    override fun onDestroy() {}

    // マップのロケーション情報を更新し、可視範囲内のイルミネーションデータをキャッシュします。
    private fun updateLocationCache(camera: GLCamera?) {
        val southWest = MapRegion.RegionCorner.CORNER_SOUTH_WEST
        val northEast = MapRegion.RegionCorner.CORNER_NORTH_EAST

        // 色ごとにまとめ、bboxが画面と交差するデータの座標だけを残す
        val lineLocationMap =
            lineData.values
                .flatten()
                .groupBy { data ->
                    if (data.getBrightColors().size == 1) data.getBrightColors().first() else DEFAULT_COLOR
                }.mapValues { groupByColor ->
                    val perColorGrouping = groupByColor.value
                    // An item is kept only if its bbox, rebuilt from its south-west and north-east
                    // corners, intersects the camera's bounding rect. A color whose items are all
                    // off screen still keeps its key with an empty list.
                    perColorGrouping.mapNotNull { data ->
                        val bbox = data.getBbox()
                        val triple =
                            NTGeoRect(
                                NTGeoLocation().apply { bbox.getCornerLocation(southWest, this) },
                                NTGeoLocation().apply { bbox.getCornerLocation(northEast, this) },
                            )
                        data
                            .getLocations()
                            .takeIf { camera!!.getBoundingRect().intersects(triple) }
                    }
                }

        lineLocationsByColor = lineLocationMap

        // Flatten all line locations into a single list
        allLineLocations =
            lineData.values.flatMap { lineData ->
                lineData.map { data -> data.getLocations() }
            }

        // Same grouping and bbox test as for lines, using locationsList.
        val polygonLocations =
            polygonData.values
                .flatten()
                .groupBy { data ->
                    if (data.getBrightColors().size == 1) data.getBrightColors().first() else DEFAULT_COLOR
                }.mapValues { (_, value) ->
                    value.mapNotNull { data ->
                        val bbox = data.getBbox()
                        val triple =
                            NTGeoRect(
                                NTGeoLocation().apply { bbox.getCornerLocation(southWest, this) },
                                NTGeoLocation().apply { bbox.getCornerLocation(northEast, this) },
                            )
                        data
                            .locationsList
                            .takeIf { camera!!.getBoundingRect().intersects(triple) }
                    }
                }

        polygonLocationsByColor = polygonLocations

        // Flatten all polygon locations into a single list
        allPolygonLocations =
            polygonData.values.flatMap { polygonData ->
                polygonData.map { data -> data.locationsList }
            }
    }

    /**
     * The four noise channels of one texel, before and after remapping.
     */
    private data class NoiseColor(
        val r: Float,
        val g: Float,
        val b: Float,
        val a: Float,
    )

    init {
        startTime = Date().time
        colorFramebuffer = null
        colorTexture = null
        blurFramebuffer = null
        blurTexture = null
        noiseTexture = null
        lineRenderer = NativeRendererHolder()
        lineRenderables = MapObjectManager()
        polygonRenderer = NativeRendererHolder()
        polygonRenderables = MapObjectManager()
        skyRenderer = ScreenQuadRenderer()
        lineData = LinkedHashMap()
        polygonData = LinkedHashMap()
        lineLocationsByColor = emptyMap()
        allLineLocations = emptyList()
        polygonLocationsByColor = emptyMap()
        allPolygonLocations = emptyList()
        drawables = java.util.ArrayList()
        disposables = java.util.ArrayList()
        lock = ReentrantLock()
        val resources = context.resources
        density = resources.displayMetrics.density
        /**
         * Connects each manager to its renderer, so adding or clearing renderables changes what
         * the renderer draws.
         */
        lineRenderer.renderer.setDataSource(lineRenderables.nativeSource)
        polygonRenderer.renderer.setDataSource(polygonRenderables.nativeSource)
        /**
         * The overlay starts disabled; drawContent returns early until enabled is set.
         */
        enabled = false
    }

    companion object {
        /**
         * Used for any item that does not have exactly one bright color.
         */
        val DEFAULT_COLOR: FloatColor = FloatColor(1.0f, 0.93f, 0.3f, 1.0f)

        /**
         * Target ranges for the per-channel remap of the noise; green and blue go past 0..1 and
         * are clamped when written to the bitmap.
         */
        val RED_RANGE: ClosedFloatingPointRange<Float> = 0.1f..1.0f
        val GREEN_RANGE: ClosedFloatingPointRange<Float> = -0.1f..1.1f
        val BLUE_RANGE: ClosedFloatingPointRange<Float> = -0.1f..1.1f
        val ALPHA_RANGE: ClosedFloatingPointRange<Float> = 0.0f..1.0f

        /**
         * Passed to the animated line material as its cell size.
         */
        val SHADOW_OFFSET: PointF = PointF(0.004f, 0.004f)
    }
}
