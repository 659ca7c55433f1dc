package com.sysazo.components.map3.render.ndk.mapengine;

/**
 * A native graphics context, known to native calls by its handle.
 */
public interface NativeGraphicContext {
    long getInstance();
}
