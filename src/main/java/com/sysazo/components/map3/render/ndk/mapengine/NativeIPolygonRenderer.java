package com.sysazo.components.map3.render.ndk.mapengine;

/**
 * A native renderer of polygon renderables.
 */
public interface NativeIPolygonRenderer extends NativeIRenderer {
}
