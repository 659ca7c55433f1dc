/*
 * Map overlay element that draws 3D cherry blossom trees held in a map of tree collections.
 * Drawing happens only when a render context and an environment are given, the element is enabled
 * and the map is not empty. The camera is switched to perspective for the pass and back to
 * orthographic 2D afterwards. The remaining hooks do nothing, and gestures are never consumed.
 */
package cherryblossom;

import com.sysazo.components.map3.render.manager.cherryblossoms.type.NTCherryBlossom3DTree;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

import app.map.Environment;
import app.map.NavMapRenderer;

import map.mesh.TouchEvent;

import render.gl.BlendFactor;
import render.gl.GlRenderContext;

import ui.BaseUiElement;

public final class CherryBlossomOverlay extends BaseUiElement {
    /**
     * Raw map whose values must be collections of NTCherryBlossom3DTree, since drawing flattens
     * them and casts each element; insertion order sets the draw order.
     */
    public final LinkedHashMap trees = new LinkedHashMap<>();

    public CherryBlossomOverlay(@Nullable Environment environment) {
        super(environment);
    }

    @Override
    public final void update(@Nullable GlRenderContext glRenderContext) {
    }

    @Override
    public final void drawContent(@Nullable GlRenderContext glRenderContext, @Nullable Environment environment) {
        if (glRenderContext != null && environment != null && enabled && !this.trees.isEmpty()) {
            // The environment must be a NavMapRenderer, or the cast throws.
            NTNvProjectionCamera camera = ((NavMapRenderer) environment).camera;
            camera.setProjectionPerspective();
            glRenderContext.setViewport(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_COLOR);
            Iterator it = CollectionsKt.flatten(this.trees.values()).iterator();
            while (it.hasNext()) {
                ((NTCherryBlossom3DTree) it.next()).draw(glRenderContext, environment);
            }
            camera.setProjectionOrtho2D();
        }
    }

    @Override
    public final boolean handleGesture(@Nullable TouchEvent touchEvent) {
        return false;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onUnload() {
    }
}
