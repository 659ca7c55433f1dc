package app.bridge;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The GL view under TouchGlSurfaceView: a GLSurfaceView whose frames, pause and resume are asked
 * for through the flags of renderThread, set under RENDER_LOCK and announced by notifyAll. The
 * thread turns each frame request into requestRender and answers pause and resume requests.
 */
public class GlSurfaceBase extends GLSurfaceView {

    /** The renderer that the view draws with; its callbacks run on the GL thread. */
    public interface RendererListener extends GLSurfaceView.Renderer {
    }

    /** The monitor that guards every flag of a RenderThread. */
    public static final class RenderLock {
    }

    public static final RenderLock RENDER_LOCK = new RenderLock();

    public final class RenderThread extends Thread {
        public boolean pauseRequested;
        public boolean exited;
        public boolean surfaceLost;
        public boolean frameReady;
        public boolean resumeDone;

        RenderThread() {
            super("GlSurfaceBase");
            setDaemon(true);
        }

        @Override
        public void run() {
            try {
                while (true) {
                    synchronized (RENDER_LOCK) {
                        while (pauseRequested || !frameReady) {
                            if (pauseRequested && !surfaceLost) {
                                surfaceLost = true;
                                RENDER_LOCK.notifyAll();
                            } else if (!pauseRequested && surfaceLost) {
                                surfaceLost = false;
                                resumeDone = true;
                                RENDER_LOCK.notifyAll();
                            }
                            RENDER_LOCK.wait();
                        }
                        frameReady = false;
                    }
                    requestRender();
                }
            } catch (InterruptedException e) {
                synchronized (RENDER_LOCK) {
                    exited = true;
                    RENDER_LOCK.notifyAll();
                }
            }
        }
    }

    public final RenderThread renderThread = new RenderThread();

    public GlSurfaceBase(Context context) {
        super(context);
        renderThread.start();
    }
}
