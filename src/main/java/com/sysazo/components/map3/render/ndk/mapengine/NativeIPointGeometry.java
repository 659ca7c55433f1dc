package com.sysazo.components.map3.render.ndk.mapengine;

/**
 * A native point geometry handle.
 */
public interface NativeIPointGeometry extends NativeIGeometry {
}
