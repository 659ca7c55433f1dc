package com.sysazo.components.map3.render.ndk.gl.route;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.List;

import render.gl.RenderContext;

/**
 * One line of a multi segment, held by the native line builder: its points (milliseconds of arc),
 * the tolerance its points are thinned with, and the zoom level from which they are thinned.
 * Subclasses keep their own data beside it; destroy frees the native object.
 */
public class NTNvLocationSegment {

    private long mNative = ndkCreate();

    private int mTolerance;

    private float mReductZoomLevel;

    /** Points as [longitude, latitude] pairs in milliseconds of arc. */
    public void setLocationIntegerList(List<List<Integer>> list) {
        int[] points = new int[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
            points[i * 2] = list.get(i).get(1);
            points[i * 2 + 1] = list.get(i).get(0);
        }
        ndkSetLocations(mNative, points);
    }

    public void setLocationList(List<NTGeoLocation> list) {
        int[] points = new int[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
            points[i * 2] = list.get(i).getLatitudeMillSec();
            points[i * 2 + 1] = list.get(i).getLongitudeMillSec();
        }
        ndkSetLocations(mNative, points);
    }

    public int getTolerance() {
        return mTolerance;
    }

    public void setTolerance(int tolerance) {
        mTolerance = tolerance;
        ndkSetTolerance(mNative, tolerance);
    }

    public float getReductZoomLevel() {
        return mReductZoomLevel;
    }

    public void setReductZoomLevel(float zoomLevel) {
        mReductZoomLevel = zoomLevel;
        ndkSetReductZoomLevel(mNative, zoomLevel);
    }

    public long getNative() {
        return mNative;
    }

    /** Strokes this line alone; nothing is drawn without a context, a camera or a painter. */
    public synchronized void render(RenderContext context, NTNvProjectionCamera camera, INTNvGLStrokePainter painter) {
        if (context == null || camera == null || painter == null) {
            return;
        }
        ndkRender(mNative, context.getNative().getInstance(), camera.getNative(), painter.getNative());
    }

    /** Whether the line crosses the area. */
    public synchronized boolean intersects(NTGeoRect area) {
        return ndkIntersects(mNative, area.getMinLocation().getLatitudeMillSec(), area.getMinLocation().getLongitudeMillSec(),
                area.getMaxLocation().getLatitudeMillSec(), area.getMaxLocation().getLongitudeMillSec());
    }

    public synchronized void destroy() {
        ndkDestroy(mNative);
        mNative = 0;
    }

    private native long ndkCreate();

    private native boolean ndkDestroy(long instance);

    /** Points as latitude, longitude pairs. */
    private native boolean ndkSetLocations(long instance, int[] points);

    private native boolean ndkSetTolerance(long instance, int tolerance);

    private native boolean ndkSetReductZoomLevel(long instance, float zoomLevel);

    private native boolean ndkRender(long instance, long graphicContext, long camera, long painter);

    private native boolean ndkIntersects(long instance, int southLat, int westLon, int northLat, int eastLon);
}
