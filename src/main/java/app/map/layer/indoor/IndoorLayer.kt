package app.map.layer.indoor

import app.map.Environment
import app.map.NavMapRenderer
import app.overlay3.BitmapTile
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette
import com.sysazo.components.map3.render.ndk.gl.indoor.NTNvIndoorRenderer
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader
import map.mesh.TouchEvent
import render.gl.GlRenderContext
import ui.BaseUiElement

/**
 * Indoor maps, drawn by the native indoor renderer from the meshes of the shared loader.
 */
class IndoorLayer(
    meshLoader: NTNvHeapMeshLoader,
    environment: Environment,
) : BaseUiElement(environment) {

    /** Its floor is the one NavMapRenderer.getFloorData reports. */
    @JvmField val renderer = NTNvIndoorRenderer(meshLoader)

    /** True for the layer drawn over the other map layers. */
    @JvmField var overlayMode = false

    /** The default region's palette icon, which NTPaletteManager hands to the parts layer. */
    @JvmField var icon: BitmapTile? = null

    /** NTPaletteManager's palette for the indoor colours; null clears it. */
    fun setPalette(palette: INTNvPalette?) {
        renderer.setPalette(palette)
    }

    override fun update(context: GlRenderContext) {}

    @Synchronized
    override fun drawContent(context: GlRenderContext, environment: Environment) {
        renderer.drawShape(context, (environment as NavMapRenderer).camera)
    }

    override fun handleGesture(event: TouchEvent): Boolean = false

    override fun onUnload() {}

    override fun onDestroy() {
        renderer.destroy()
    }
}
