package com.sysazo.components.map3.render.ndk.gl.route;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import app.route.StrokePainterCache;

/**
 * Makes the stroke painter of one line of a route (a route is drawn with several, an outer one
 * under an inner one); the painters made are kept per geometry key.
 */
public abstract class NTNvRoutePaintCreator extends StrokePainterCache {

    public abstract INTNvGLStrokePainter onCreatePainter();

    @Override
    public INTNvGLStrokePainter createPainter() {
        return onCreatePainter();
    }
}
