/*
 * Draws landmark models each frame from the pending list, which is guarded by its own lock. Items
 * whose minZoom is above the current tile zoom are skipped. Items whose maxZoom is below it are
 * drawn through LandmarkItem.render. Items in between are drawn only if cache.tryAddValue accepts
 * their screen rect, and they get an extra tilt-dependent angle. The cache is cleared each frame,
 * so only rects accepted in the same frame are compared.
 */
package map.render.landmark;

import android.graphics.PointF;

import java.util.LinkedList;

import com.sysazo.components.map3.render.ndk.gl.landmark.NTNvGlb;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;

import render.gl.GlRenderContext;

import map.mesh.TouchEvent;

import geo.RectRegistry;

import ui.BaseUiElement;

public final class LandmarkLayer extends BaseUiElement {

	public final LinkedList<LandmarkItem> pending = new LinkedList<>();

	public final LinkedList<LandmarkItem> visible = new LinkedList<>();

	public final float nearScale = 0.86f, farScale = 0.4f;

	public final RectRegistry cache = new RectRegistry(256);

	public LandmarkLayer(Environment environment) {
		super(environment);
	}

	@Override
    public void onUnload() {}

	@Override
    public boolean handleGesture(TouchEvent e) {
		return false;
	}

	@Override
    public void update(GlRenderContext context) {}

	@Override
	public synchronized void drawContent(GlRenderContext glRenderContext, Environment environment) {
		// This read happens before the lock on pending is taken.
		if (pending.isEmpty()) return;

		final GLCamera camera = ((NavMapRenderer) environment).camera;
		camera.setProjectionPerspective();
		final float tileZoom = camera.getTileZoomLevel();

		synchronized (pending) {
            // visible is rebuilt as a copy of pending on every frame.
            visible.clear();
            visible.addAll(pending);
            cache.clear();

			for (LandmarkItem item : visible) {
                if (item.minZoom > tileZoom) {
                    continue;
                }

				if (item.maxZoom < tileZoom) {
					item.render(glRenderContext, ((NavMapRenderer) environment).camera);

				} else if (cache.tryAddValue(item.getScreenRect(camera), null)) {
					// As in LandmarkItem.render, the model is built from meshData on first use.
					if (item.glb == null) {
						item.glb = new NTNvGlb(item.meshData);
					}
					final PointF loc = camera.worldToGround(item.location);
					// item.tileZoom was just set by getScreenRect in the condition above, so that
					// call must come first.
					final float scaledScale = item.scale * item.tileZoom;
					final float adjustedAngle = item.angle - camera.getDirection();
					final float cameraTiltDegrees = camera.getTilt();
					// Adds the tilt missing from 45 degrees, e.g. tilt 30 gives 15; at 45 or
					// above, 0 is passed.
					if (45.0f > cameraTiltDegrees) {
						item.glb.render(glRenderContext, camera, loc, scaledScale, adjustedAngle, 45.0f - cameraTiltDegrees);
					} else {
						item.glb.render(glRenderContext, camera, loc, scaledScale, adjustedAngle, 0);
					}
				}
			}
		}
	}

	@Override
    public void onDestroy() {}
}
