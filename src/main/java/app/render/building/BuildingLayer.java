/*
 * Draws buildings as one map UI element through a native building renderer built over the given
 * mesh loader. Each draw takes the camera from the parent renderer, does nothing while no palette
 * is set, and clears the renderer's cache when the palette's mode differs from the last one seen.
 * setExcludeRects, drawContent and onDestroy are synchronized on the layer, so exclusion changes
 * and destruction never run during a draw.
 */
package app.render.building;

import android.graphics.Rect;

import com.sysazo.components.map3.render.ndk.gl.building.NTNvBuildingRenderer;
import com.sysazo.components.map3.render.ndk.loader.NTNvHeapMeshLoader;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;

import render.gl.GlRenderContext;

import map.mesh.TouchEvent;

import ui.BaseUiElement;

public final class BuildingLayer extends BaseUiElement {

    public final NTNvBuildingRenderer renderer;
    public INTNvPalette palette = null;
    /**
     * Starts at -1, so the first draw with a palette clears the cache unless that palette's mode
     * is itself -1.
     */
    public int paletteMode = -1;

    public BuildingLayer(NTNvHeapMeshLoader loader, Environment env) {
        super(env);
        this.renderer = new NTNvBuildingRenderer(loader);
    }

    public final synchronized void setExcludeRects(Rect[] rects) {
        // A null or empty array clears all exclusions instead of passing an empty set to the
        // renderer.
        if (rects != null && rects.length != 0) {
            this.renderer.setExcludes(rects);
        } else {
            this.renderer.clearExclude();
        }
    }

    @Override
    public final void update(GlRenderContext gl) {
    }

    @Override
    public final synchronized void drawContent(GlRenderContext gl, Environment env) {
        // The parent must be a NavMapRenderer, because its camera is what the renderer draws with.
        GLCamera map = ((NavMapRenderer) this.parent).camera;
        if (this.palette == null) {
            return;
        }
        // Palette mode changed: cached building meshes must be rebuilt.
        if (this.paletteMode != this.palette.getMode()) {
            this.paletteMode = this.palette.getMode();
            this.renderer.clearCache();
        }
        // Only a true result from the renderer triggers notifyChanged.
        if (this.renderer.draw(gl, map)) {
            notifyChanged();
        }
    }

    @Override
    public final boolean handleGesture(TouchEvent event) {
        return false;
    }

    @Override
    public final synchronized void onDestroy() {
        this.renderer.destroy();
    }

    @Override
    public final void onUnload() {
    }
}
