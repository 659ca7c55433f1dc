package com.sysazo.components.map3.render.ndk.gl.route;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

/**
 * Makes the stroke painter of one line of a route (a route is drawn with several, an outer one
 * under an inner one).
 */
public abstract class NTNvRoutePaintCreator {

    public abstract INTNvGLStrokePainter onCreatePainter();
}
