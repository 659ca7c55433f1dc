/*
 * Holds stroke painters keyed by integer; each subclass supplies how to create a new painter.
 */
package app.route;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.HashMap;

public abstract class StrokePainterCache {
    public final HashMap<Integer, INTNvGLStrokePainter> painters = new HashMap<>();

    public abstract INTNvGLStrokePainter createPainter();
}
