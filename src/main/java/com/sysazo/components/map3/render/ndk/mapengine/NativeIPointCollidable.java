package com.sysazo.components.map3.render.ndk.mapengine;

/**
 * A native point collidable.
 */
public interface NativeIPointCollidable extends NativeICollidable {
    void setLineLeftShift(double leftShift);
}
