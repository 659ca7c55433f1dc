/*
 * A UI element that draws the overlays whose bounds meet the camera's view and routes taps to
 * them. overlays and removedOverlays are synchronized lists, and both are walked while holding the
 * overlays monitor. Each drawContent first frees the GL resources of every overlay in
 * removedOverlays and empties that list, then rebuilds visibleOverlays. handleGesture hit-tests
 * that list from its end. A private projection camera copies the map camera each frame so taps can
 * be turned into world positions.
 */
package overlay2;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLFog;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;
import app.symbol.ListFactory;

import map.mesh.TouchEvent;

import render.gl.GlRenderContext;

import ui.BaseUiElement;

public final class OverlayManager extends BaseUiElement {

    public final ExecutorService executor = Executors.newFixedThreadPool(4);
    public final OverlayComparator overlayComparator = new OverlayComparator();
    public final NTNvProjectionCamera camera;
    public final List<Overlay> overlays;
    public final List<Overlay> removedOverlays;
    public final LinkedList<Overlay> visibleOverlays;

    public OverlayManager(final Environment env) {
        super(env);
        this.overlays = ListFactory.newSynchronizedList();
        this.removedOverlays = ListFactory.newSynchronizedList();
        // A plain LinkedList, rebuilt in drawVisible and read in handleGesture; drawContent and
        // handleGesture both hold this manager's monitor.
        this.visibleOverlays = new LinkedList<Overlay>();
        this.camera = new NTNvProjectionCamera();
    }

    @Override
    public final void onDestroy() {
        for (final Overlay overlay : this.overlays) {
            overlay.release();
        }
        this.camera.destroy();
    }

    @Override
    public final void onUnload() {
        // Both lists are walked while holding the overlays monitor, which also guards
        // removedOverlays in drawContent.
        synchronized (this.overlays) {
            for (final Overlay overlay : this.overlays) {
                overlay.unload();
            }
            for (final Overlay overlay : this.removedOverlays) {
                overlay.unload();
            }
        }
    }

    @Override
    public final void update(GlRenderContext context) {
    }

    @Override
    public final synchronized void drawContent(final GlRenderContext context, final Environment env) {
        // Copied first, so handleGesture converts taps with the projection of the latest frame.
        this.camera.set(((NavMapRenderer) env).camera);
        synchronized (this.overlays) {
            for (final Overlay overlay : this.removedOverlays) {
                overlay.releaseRenderResources(context);
            }
            this.removedOverlays.clear();
        }
        // With no overlays the visible list is emptied, so taps find nothing, and fog and
        // projection are left untouched.
        if (this.overlays.isEmpty()) {
            this.visibleOverlays.clear();
            return;
        }
        // Fog is off only while the overlays draw; it is then re-enabled with the map camera, and
        // the projection is reset to perspective for later layers.
        NTNvGLFog.Disable(context);
        drawVisible(context, env);
        NTNvGLFog.Enable(context, ((NavMapRenderer) env).camera);
        ((NavMapRenderer)env).camera.setProjectionPerspective();
    }

    public final void drawVisible(final GlRenderContext context, final Environment env) {
        final GLCamera camera = ((NavMapRenderer) env).camera;
        camera.setProjectionPerspective();
        camera.getTileZoomLevel();
        // Indoor floors draw no overlays.
        if (((NavMapRenderer) env).getFloor().isIndoor()) {
            return;
        }
        final NTGeoRect bounds = camera.getBoundingRect();
        this.visibleOverlays.clear();
        synchronized (this.overlays) {
            for (final Overlay ov : this.overlays) {
                // Bounds alone decide membership, so an overlay with visible false still joins the
                // list and can take taps if it is clickable.
                if (ov.intersectsBounds(bounds)) {
                    this.visibleOverlays.add(ov);
                }
            }
        }
        if (this.visibleOverlays.isEmpty()) {
            return;
        }
        try {
            // An IllegalArgumentException from the sort is swallowed, and drawing goes on with the
            // list in whatever order it has.
            Collections.sort(this.visibleOverlays, this.overlayComparator);
        }
        catch (IllegalArgumentException ex) {
        }
        for (final Overlay ov : this.visibleOverlays) {
            if (ov.visible) {
                ov.draw(context, env);
            }
        }
    }

    @Override
    public final synchronized boolean handleGesture(final TouchEvent event) {
        if (!this.enabled) {
            return false;
        }
        // Only a finger lift selects, and points inside the camera's sky rect are ignored.
        if (event.action != TouchEvent.TouchAction.TOUCH_UP) {
            return false;
        }
        if (this.camera.getSkyRect().contains(event.point.x, event.point.y)) {
            return false;
        }
        final NTGeoLocation location = this.camera.clientToWorld(event.point);
        // Walks from the last entry back, so the overlay drawn last, on top, is tested first; the
        // first clickable overlay whose hitTest passes consumes the tap.
        for (final ListIterator<Overlay> it = this.visibleOverlays.listIterator(this.visibleOverlays.size()); it.hasPrevious();) {
            final Overlay ov = it.previous();
            if (ov.clickable) {
                synchronized (ov) {
                    if (ov.hitTest(location)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
