package com.sysazo.components.map3.render.ndk.mapengine;

/**
 * A native polygon geometry handle.
 */
public interface NativeIPolygonGeometry extends NativeIGeometry {
}
