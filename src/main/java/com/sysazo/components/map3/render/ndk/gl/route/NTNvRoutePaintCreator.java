package com.sysazo.components.map3.render.ndk.gl.route;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import app.route.StrokePainterCache;

/**
 * One stroke of a route (an outline, a fill): subclasses build its painter, which the cache keeps
 * per line part of the route.
 */
public abstract class NTNvRoutePaintCreator extends StrokePainterCache {

    public abstract INTNvGLStrokePainter onCreatePainter();

    @Override
    public INTNvGLStrokePainter createPainter() {
        return onCreatePainter();
    }
}
