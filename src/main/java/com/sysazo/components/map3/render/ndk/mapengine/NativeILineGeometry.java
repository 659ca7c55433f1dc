package com.sysazo.components.map3.render.ndk.mapengine;

/**
 * A native line geometry handle.
 */
public interface NativeILineGeometry extends NativeIGeometry {
}
