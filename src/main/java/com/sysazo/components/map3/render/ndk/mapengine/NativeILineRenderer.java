package com.sysazo.components.map3.render.ndk.mapengine;

/**
 * A native renderer of line renderables.
 */
public interface NativeILineRenderer extends NativeIRenderer {
}
