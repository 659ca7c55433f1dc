package com.sysazo.components.map3.render.ndk.mapengine;

/**
 * A native geometry handle; destroy frees it.
 */
public interface NativeIGeometry {
    long getInstance();

    void destroy();
}
