package map.mesh;

import android.os.Handler;

import com.sysazo.components.map3.render.NTMapGLContext;

/** The timer state of an NTMapGLContext: reset on resume, then advanced by ResumeTask. */
public final class FrameClock {
    public NTMapGLContext context;
    public Handler handler;
    /** Time of the last tick in ms; 0 until the first tick after a resume. */
    public long lastTime;
    /** Day of the last tick, yyyyMMdd. */
    public String date;
    public int hour;
}
