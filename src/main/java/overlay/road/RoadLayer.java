/*
 * Draws roads by handing the camera and a colour palette to a native road renderer built from the
 * given mesh loader. The layer starts disabled and draws nothing until a palette is assigned.
 * Destroy and unload are forwarded to the renderer, as destroy and clearPainter.
 */
package overlay.road;

import com.sysazo.components.map3.render.ndk.gl.road.NTNvRoadRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;

import render.gl.GlRenderContext;

import map.mesh.TouchEvent;

import ui.BaseUiElement;

public final class RoadLayer extends BaseUiElement {
    public final NTNvRoadRenderer renderer;

    public INTNvPalette palette;

    /** NTMapTileManager reads it to choose the road's own vertex-format tiles; false unless set. */
    public boolean standaloneVFormat;

    public RoadLayer(NTNvHeapMeshLoader meshLoader, Environment env) {
        super(env);
        renderer = new NTNvRoadRenderer(meshLoader);
        // New layers start disabled and must be enabled before use.
        setEnabled(false);
    }

    @Override
    public final void update(GlRenderContext rc) {
    }

    @Override
    public final void drawContent(GlRenderContext rc, Environment env) {
        // Read once into a local so the null check and the draw use the same palette even if the
        // field is replaced meanwhile.
        INTNvPalette palette = this.palette;
        if (palette == null) {
            return;
        }
        GLCamera camera = ((NavMapRenderer) env).camera;
        renderer.draw(rc, camera, palette);
    }

    @Override
    public final boolean handleGesture(TouchEvent event) {
        return false;
    }

    @Override
    public final void onDestroy() {
        // Releases the renderer, which is created once in the constructor and never replaced.
        renderer.destroy();
    }

    @Override
    public final void onUnload() {
        renderer.clearPainter();
    }
}
