/*
 * Draws regulation segments as strokes over the map and turns a tap into the list of regulation
 * lines under it. Segments wait in pending; each drawContent copies them into active while holding
 * pending's monitor and renders every active segment with every painter. drawContent also copies
 * the renderer's camera into this layer's own camera, and gesture handling maps taps to the world
 * with that copy, so a tap is resolved against the last drawn frame. The reentrant lock serialises
 * drawing, gesture handling and removeSegment.
 */
package map.regulation;

import android.content.Context;
import android.graphics.PointF;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.ndk.NTNvCamera;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import app.color.BoundingBox;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;

import app.symbol.ListFactory;

import geo.GeoUtils;

import map.mesh.TouchEvent;

import render.gl.GlRenderContext;

import ui.BaseUiElement;

public final class SoldaVoLayer extends BaseUiElement {
    public final NTNvCamera camera = new NTNvCamera();
    public final ArrayList painters;
    /**
     * Snapshot of pending taken by the last drawContent; handleTap searches this list, not
     * pending.
     */
    public final LinkedList active = new LinkedList();
    /**
     * Synchronized list whose own monitor drawContent holds while copying it, so other
     * synchronized access cannot interleave with the copy.
     */
    public final List<RegulationSegment> pending = ListFactory.newSynchronizedList();
    public final ReentrantLock lock = new ReentrantLock();
    public final int widthPx;
    public SoldaVoClickListener listener;

    public interface SoldaVoClickListener {
        void onClickSoldaVoSegment(List<RegulationLine> list);
    }

    public SoldaVoLayer(Context context, Environment environment) {
        super(environment);
        this.painters = new ArrayList();
        // Tap box size in pixels, 28 scaled by display density; for example density 3.0 gives
        // (int) 84.0 = 84.
        this.widthPx = (int) (context.getResources().getDisplayMetrics().density * 28.0f);
    }

    @Override
    public final void update(GlRenderContext context) {
    }

    @Override
    public final void drawContent(GlRenderContext context, Environment environment) {
        this.lock.lock();
        try {
            // With no painter nothing is drawn and neither the copied camera nor active is
            // refreshed, so taps keep using the previous snapshot.
            if (this.painters.isEmpty()) {
                return;
            }
            // Kept so handleGesture can convert screen points with the camera of the last drawn
            // frame.
            this.camera.set(((NavMapRenderer) environment).camera);
            ((NavMapRenderer) environment).camera.setProjectionPerspective();
            synchronized (this.pending) {
                this.active.clear();
                this.active.addAll(this.pending);
                Iterator it = this.painters.iterator();
                while (it.hasNext()) {
                    INTNvGLStrokePainter painter = (INTNvGLStrokePainter) it.next();
                    Iterator segments = this.active.iterator();
                    while (segments.hasNext()) {
                        RegulationSegment segment = (RegulationSegment) segments.next();
                        GLCamera glCamera = ((NavMapRenderer) environment).camera;
                        NTFloorData floor = ((NavMapRenderer) environment).getFloor();
                        synchronized (segment) {
                            // Indoor floors skip rendering; the floor and camera are read again
                            // for each segment and painter pair.
                            if (!floor.isIndoor()) {
                                if (!(glCamera == null || painter == null)) {
                                    segment.segment.render(context, glCamera, painter);
                                }
                            }
                        }
                    }
                }
            }
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final boolean handleGesture(TouchEvent event) {
        this.lock.lock();
        try {
            if (this.enabled) {
                if (event.action == TouchEvent.TouchAction.TOUCH_UP) {
                    PointF point = event.point;
                    // Taps inside the sky rectangle are ignored; elsewhere the point is mapped to
                    // a world location with the copied camera, and the event is consumed only when
                    // handleTap reports a hit.
                    if (this.camera.getSkyRect().contains(point.x, point.y) || event.action != TouchEvent.TouchAction.TOUCH_UP || !handleTap(this.camera.clientToWorld(point.x, point.y))) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        } finally {
            this.lock.unlock();
        }
    }

    public final boolean handleTap(NTGeoLocation center) {
        // Without a listener no hit test is done and the tap is not consumed.
        if (this.listener == null) {
            return false;
        }
        // The box side is GeoUtils.degreesPerPixel for the current tile zoom and tile size at the
        // tap, times widthPx; for example 0.00001 times 84 gives 0.00084, so d is 0.00042.
        double metersToDegrees = GeoUtils.degreesPerPixel(this.camera.getTileZoomLevel(), this.camera.getTileSize(), center) * ((double) this.widthPx);
        double d = metersToDegrees / 2.0d;
        // The same half-width is used for latitude and longitude, so the box is square in degrees
        // around the tap.
        NTGeoLocation southWest = new NTGeoLocation(center.getLatitude() - d, center.getLongitude() - d);
        NTGeoLocation northEast = new NTGeoLocation(center.getLatitude() + d, center.getLongitude() + d);
        BoundingBox rect = new BoundingBox(southWest, northEast);
        // Segments are tried in active order; the first one with any clickable line in the box is
        // reported and later segments are not examined.
        for (RegulationSegment seg : (LinkedList<RegulationSegment>) this.active) {
            List<RegulationLine> groups;
            // Same monitor that RegulationSegment.destroy takes, so groups is not emptied during
            // the scan.
            synchronized (seg) {
                LinkedList<RegulationLine> linkedList = new LinkedList<>();
                for (RegulationLine group : (ArrayList<RegulationLine>) seg.groups) {
                    if (group.clickable && group.intersects(rect)) {
                        linkedList.add(group);
                    }
                }
                groups = linkedList.isEmpty() ? null : linkedList;
            }
            if (groups != null) {
                this.listener.onClickSoldaVoSegment(groups);
                return true;
            }
        }
        return false;
    }

    public final void removeSegment(RegulationSegment seg) {
        this.lock.lock();
        try {
            // Only pending changes here; active keeps the segment until the next drawContent copy,
            // so a tap can still hit it until then.
            this.pending.remove(seg);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final void onDestroy() {
        // Releases only the layer's copied camera.
        this.camera.destroy();
    }

    @Override
    public final void onUnload() {
    }
}
