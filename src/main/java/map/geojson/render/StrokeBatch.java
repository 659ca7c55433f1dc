/*
 * Holds a tag and a list of stroke painters, both null after construction; the no-argument
 * constructor always throws, so only the int constructor, which ignores its argument, yields an
 * instance.
 */
package map.geojson.render;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.List;

public final class StrokeBatch {
    public Object tag;
    public List<INTNvGLStrokePainter> painters;

    public StrokeBatch() {
        throw null;
    }

    public StrokeBatch(int i) {
    }
}
