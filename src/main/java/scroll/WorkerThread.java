package scroll;

import android.os.Handler;
import android.os.HandlerThread;

public final class WorkerThread {

    public final String name;

    /**
     * Both start as null. The constructor only stores the name.
     */
    public HandlerThread thread;
    public Handler handler;


    /**
     * Create a named thread wrapper.
     *
     * @param name the thread name
     */
    public WorkerThread(String name) {
        super();

        this.name = name;
    }

}
