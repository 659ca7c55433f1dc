package com.sysazo.components.map3.render.ndk.mapengine;

/**
 * A native index buffer handle.
 */
public interface NativeIIndexBuffer {
    long getInstance();
}
