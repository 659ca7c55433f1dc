package com.sysazo.components.map3.render.ndk.mapengine;

/**
 * A native renderer of point renderables.
 */
public interface NativeIPointRenderer extends NativeIRenderer {
}
