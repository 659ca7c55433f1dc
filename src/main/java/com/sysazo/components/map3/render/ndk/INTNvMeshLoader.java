package com.sysazo.components.map3.render.ndk;

/**
 * A loader of mesh data on the native side: the renderers and parsers are handed its native
 * instance, from which they read the meshes it holds.
 */
public interface INTNvMeshLoader {

    long getNative();
}
