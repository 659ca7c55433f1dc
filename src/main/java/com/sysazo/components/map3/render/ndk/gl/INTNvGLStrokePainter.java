/*
 * Contract for GL stroke painters: per-frame preparation, unload and destroy hooks, and a native
 * handle.
 */
package com.sysazo.components.map3.render.ndk.gl;

import render.gl.RenderContext;

public interface INTNvGLStrokePainter {

    void preRender(RenderContext rc);

    void destroy(RenderContext rc);

    void onUnload();

    /**
     * Get native ID.
     *
     * @return ID
     */
    long getNative();
}
