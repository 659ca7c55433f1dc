/*
 * Draws a rainfall mesh overlay: each frame it can fill the area below the sky with a translucent
 * colour, then hands each queued rainfall item's renderable to the mesh renderer, draws, and
 * clears that renderer's list. Items and flags are shared through internal fields and guarded by
 * renderLock, held for the whole frame. The layer starts disabled.
 */
package app.rainfall

import android.content.Context
import app.color.FloatColor
import app.map.Environment
import app.map.GLCamera
import app.map.NavMapRenderer
import com.sysazo.components.map3.render.manager.rainfallmesh.tool.NTRainfallMeshItem
import com.sysazo.components.map3.render.ndk.gl.rainfallmesh.NTNvRainfallMeshRenderer
import map.mesh.TouchEvent
import render.gl.GlRenderContext
import render.gl.ScreenQuadRenderer
import ui.BaseUiElement
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class RainfallMeshLayer(context: Context, environment: Environment) : BaseUiElement(environment) {

	internal val renderer = NTNvRainfallMeshRenderer()
	/**
	 * Code that changes this list should hold renderLock, because drawContent iterates it under
	 * that lock.
	 */
	internal val rainfallItems = mutableListOf<NTRainfallMeshItem>()

	private val backgroundRenderer = ScreenQuadRenderer()
	internal var backgroundColor = defaultColor
	internal var drawBackground = true

	internal var redrawWhenZoomed = false

	internal var lowScaleOnly = false

	internal val renderLock = ReentrantLock()

	init {
		renderer.setDensity(context.resources.displayMetrics.density)
		setEnabled(false)
	}

	override fun onUnload() {}

	override fun update(glContext: GlRenderContext?) {}

	override fun drawContent(glContext: GlRenderContext?, environment: Environment?) {
		if (glContext == null || environment == null) {
			return
		}
		val camera = (environment as NavMapRenderer).camera
		// Perspective is set first, and drawBackground restores it after its 2D pass, so the mesh
		// always draws in perspective.
		camera.setProjectionPerspective()

		renderLock.withLock {
			if (drawBackground) {
				drawBackground(glContext, camera)
			}

			// An empty list skips drawing and notifyChanged, and withLock still releases the lock
			// on this return.
			if (rainfallItems.isEmpty()) {
				return
			}

			for (item in rainfallItems) {
				renderer.addGridFormat2Renderable(item.renderable)
			}

			// For example, with the flag set and meshScale 1 the renderer gets true, but at
			// meshScale 2 it gets false.
			val lowScaleOnly = lowScaleOnly && camera.meshScale < 2
			val renderedRainMesh = renderer.draw(glContext, camera, false, lowScaleOnly)
			// Renderables are re-added every frame, so clearing here stops them piling up across
			// frames.
			renderer.clearGridFormat2Renderable()

			if (renderedRainMesh || (redrawWhenZoomed && camera.meshScale >= 2)) {
				notifyChanged()
			}
		}
	}

	override fun handleGesture(touchEvent: TouchEvent): Boolean {
		return false
	}

	// Fills the screen area below the sky with the background colour in 2D projection.
	fun drawBackground(glContext: GlRenderContext, camera: GLCamera) {
		camera.setProjectionOrtho2D()
		val skyRect = camera.skyRect
		backgroundRenderer.drawQuad(glContext, camera, null, 0f, skyRect.bottom.toFloat(), camera.clientWidth.toFloat(), camera.clientHeight.toFloat(), backgroundColor, true)
		camera.setProjectionPerspective()
	}

	override fun onDestroy() {
		renderer.destroy()
	}

	companion object {

		/**
		 * Black at half alpha.
		 */
		private val defaultColor = FloatColor(0F, 0F, 0F, 0.5F)
	}
}
