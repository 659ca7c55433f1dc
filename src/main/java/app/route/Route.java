package app.route;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRoute;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRoutePaintCreator;
import com.sysazo.components.map3.type.NTZoomRange;
import com.sysazo.map.MapContext;

import java.util.ArrayList;
import java.util.List;

import app.color.BoundingBox;
import app.map.GLCamera;
import map.mesh.TouchEvent;
import render.gl.GlRenderContext;

/**
 * A route on the route layer: its native shape, the strokes it is painted with, and the line
 * geometries built from the shape for drawing, kept until the shape changes (pendingPainters).
 * The layer draws, touches, unloads and releases it under the route's lock.
 */
public abstract class Route {

    /** Told of every change of a route; the route layer hands its own in when it adds the route. */
    public interface UpdateCallback {
        void onUpdate();
    }

    /** How the route is drawn; NORMAL is the only mode its callers set. */
    public enum DisplayMode {
        NORMAL
    }

    public final MapContext mapContext;

    public final NTNvRoute shape;

    public UpdateCallback renderState;

    public List<NTNvRoutePaintCreator> paintCreators = new ArrayList<>();

    public List<RouteGeometryData> pendingPainters;

    /** The zooms at which the route is drawn; null draws it at every zoom. */
    public NTZoomRange zoomRange;

    public DisplayMode displayMode = DisplayMode.NORMAL;

    public boolean isSelected;

    protected Route(MapContext mapContext, NTNvRoute shape) {
        this.mapContext = mapContext;
        this.shape = shape;
    }

    /** Drops the geometries built from the old shape and tells the layer. */
    public synchronized void invalidate() {
        destroyGeometries();
        if (renderState != null) {
            renderState.onUpdate();
        }
    }

    /**
     * Strokes each geometry on the shown floor with each paint in order (outline first), one
     * painter per geometry key and paint.
     */
    public synchronized void render(GlRenderContext context, GLCamera camera, NTFloorData floor) {
        if (!shape.isVisible() || (zoomRange != null && !zoomRange.contains(camera.getTileZoomLevel()))) {
            return;
        }
        if (pendingPainters == null) {
            pendingPainters = shape.createGeometries();
        }
        for (NTNvRoutePaintCreator creator : paintCreators) {
            for (RouteGeometryData data : pendingPainters) {
                NTFloorData geometryFloor = data.getFloorData();
                if (geometryFloor.isIndoor() != floor.isIndoor()
                        || (floor.isIndoor() && geometryFloor.getFloorID() != floor.getFloorID())) {
                    continue;
                }
                INTNvGLStrokePainter painter = creator.painters.get(data.getKey());
                if (painter == null) {
                    painter = creator.createPainter();
                    creator.painters.put(data.getKey(), painter);
                }
                painter.preRender(context);
                shape.render(context, camera, data.getGeometry(), painter);
            }
        }
    }

    /** A hit when the visible shape crosses the area; CLEAR comes with no area and hits nothing. */
    public synchronized boolean onTouch(TouchEvent event, BoundingBox area) {
        if (area == null || !shape.isVisible()) {
            return false;
        }
        return shape.touch(area);
    }

    /** The GL objects are gone: the painters drop what they held in them. */
    public synchronized void unload() {
        for (NTNvRoutePaintCreator creator : paintCreators) {
            for (INTNvGLStrokePainter painter : creator.painters.values()) {
                painter.onUnload();
            }
        }
    }

    /** Frees the painters in the GL context and the built geometries; the route may be drawn again. */
    public synchronized void release(GlRenderContext context) {
        for (NTNvRoutePaintCreator creator : paintCreators) {
            for (INTNvGLStrokePainter painter : creator.painters.values()) {
                painter.destroy(context);
            }
            creator.painters.clear();
        }
        destroyGeometries();
    }

    private void destroyGeometries() {
        if (pendingPainters != null) {
            for (RouteGeometryData data : pendingPainters) {
                data.getGeometry().destroy();
            }
            pendingPainters = null;
        }
    }
}
