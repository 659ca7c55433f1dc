package com.sysazo.components.map3.render.ndk.mapengine;

/**
 * A native two-dimensional texture handle.
 */
public interface NativeITexture2D {
    long getInstance();

    void dispose();
}
