package com.sysazo.components.map3.render.ndk.mapengine;

/**
 * A native collidable handle; destroy frees it.
 */
public interface NativeICollidable {
    long getInstance();

    void destroy();
}
