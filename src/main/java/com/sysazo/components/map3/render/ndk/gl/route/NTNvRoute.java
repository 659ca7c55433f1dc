package com.sysazo.components.map3.render.ndk.gl.route;

import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.ArrayList;
import java.util.List;

import app.route.RouteGeometryData;
import render.gl.LineGeometryHolder;
import render.gl.RenderContext;

/**
 * A route shape held by the native route renderer: its draw priority, its visibility, the line
 * geometries it is drawn from and the hit test of a touch area against its lines. Subclasses
 * give the points; destroy frees the native object.
 */
public abstract class NTNvRoute {

    private long mNative;

    private int mPriority;

    private boolean mVisible = true;

    protected NTNvRoute(long instance) {
        mNative = instance;
    }

    public long getNative() {
        return mNative;
    }

    public synchronized int getPriority() {
        return mPriority;
    }

    public synchronized void setPriority(int priority) {
        mPriority = priority;
    }

    public synchronized boolean isVisible() {
        return mVisible;
    }

    public synchronized void setVisible(boolean visible) {
        mVisible = visible;
    }

    /** Whether a line of the route crosses the area. */
    public synchronized boolean touch(NTGeoRect area) {
        return ndkTouch(mNative, area.getMinLocation().getLatitudeMillSec(), area.getMinLocation().getLongitudeMillSec(),
                area.getMaxLocation().getLatitudeMillSec(), area.getMaxLocation().getLongitudeMillSec());
    }

    /** The route's lines as geometries keyed by their part; the caller owns and destroys them. */
    public synchronized List<RouteGeometryData> createGeometries() {
        long geometries = ndkCreateGeometries(mNative);
        if (geometries == 0) {
            return new ArrayList<>();
        }
        return new NativeRouteGeometriesData(geometries).toRouteGeometryDataList();
    }

    /** Strokes one geometry with the painter; nothing is drawn without a context, camera or painter. */
    public synchronized void render(RenderContext context, NTNvProjectionCamera camera, LineGeometryHolder geometry,
                                    INTNvGLStrokePainter painter) {
        if (context == null || camera == null || painter == null) {
            return;
        }
        ndkRender(mNative, context.getNative().getInstance(), camera.getNative(), geometry.getNative().getInstance(),
                painter.getNative());
    }

    public synchronized void destroy() {
        ndkDestroy(mNative);
        mNative = 0;
    }

    private native boolean ndkDestroy(long instance);

    private native boolean ndkTouch(long instance, int southLat, int westLon, int northLat, int eastLon);

    private native long ndkCreateGeometries(long instance);

    private native boolean ndkRender(long instance, long graphicContext, long camera, long geometry, long painter);
}
