package app.render2;

import com.sysazo.components.map3.render.NTMapGLContext;

import app.map.Environment;

/**
 * A handler of the map's GL context: set up once (onInit), told of each camera state while the map
 * draws (onStateChanged), and of the context's resume, pause and destruction.
 */
public abstract class AbstractHandler {
    public final NTMapGLContext context;
    public boolean enabled;

    public AbstractHandler(NTMapGLContext context) {
        this.context = context;
    }

    public abstract void onInit();

    public void onStateChanged(Environment environment) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
