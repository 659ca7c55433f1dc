package com.sysazo.components.map3.render.ndk.mapengine;

/**
 * A native mesh handle. dispose frees the mesh alone, disposeWithBuffers its buffers too.
 */
public interface NativeIMesh {
    long getInstance();

    void dispose();

    void disposeWithBuffers();
}
