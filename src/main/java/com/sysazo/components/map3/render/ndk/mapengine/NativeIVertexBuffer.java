package com.sysazo.components.map3.render.ndk.mapengine;

/**
 * A native vertex buffer handle.
 */
public interface NativeIVertexBuffer {
    long getInstance();
}
