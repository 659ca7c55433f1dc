/*
 * Holds one GuidanceState handler per GuidanceEvent, tracks which event is current, and owns a
 * dedicated handler thread for posted work. setState switches to a registered event and calls the
 * new handler's onEnter. getCurrentStateHandler returns the handler for the current event. destroy
 * stops the thread and empties the map. setState, getCurrentStateHandler and destroy all take
 * stateLock around currentState and stateMap. After destroy, setState throws and
 * getCurrentStateHandler returns null.
 */
package app.location2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceException;

import app.guide2.FollowRoadState;
import app.guide2.FollowRouteHandler;
import app.guide2.GuidanceEvent;
import app.guide2.GuidanceState;
import app.guide2.RouteGuideHandler;
import app.guide2.RouteGuidanceState;
import app.util.NavigationLogger;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public final class LibraStateMachine {

    /**
     * Fair lock, so waiting threads get it in arrival order.
     */
    public final ReentrantLock stateLock = new ReentrantLock(true);
    public final HashMap stateMap = new HashMap();
    public final HandlerThread stateThread = new HandlerThread("libra_state_thread", Process.THREAD_PRIORITY_DEFAULT);
    public final Handler stateHandler;
    /**
     * Starts as Normal and becomes null only in destroy.
     */
    public GuidanceEvent currentState;

    static {
        NavigationLogger.tagFor(LibraStateMachine.class);
    }

    public LibraStateMachine(LibraContext libraContext) {
        // The thread must be started before getLooper is called, or there is no looper for the
        // handler.
        this.stateThread.start();
        this.stateHandler = new Handler(this.stateThread.getLooper());
        this.currentState = GuidanceEvent.Normal;
        // The starting state's handler is registered, but its onEnter is not called here; onEnter
        // runs only when setState enters a state.
        this.stateMap.put(GuidanceEvent.Normal, new FollowRouteHandler(this.currentState, libraContext));
        this.stateMap.put(GuidanceEvent.FollowRoad, new RouteGuidanceState(GuidanceEvent.FollowRoad, libraContext));
        this.stateMap.put(GuidanceEvent.GuideRoad, new RouteGuideHandler(GuidanceEvent.GuideRoad, libraContext));
        this.stateMap.put(GuidanceEvent.GuidePause, new FollowRoadState(GuidanceEvent.GuidePause, libraContext));
    }

    public final void setState(GuidanceEvent state) throws LibraServiceException {
        this.stateLock.lock();

        try {
            // An empty map means destroy has already run.
            if (this.stateMap.isEmpty()) {
                throw new LibraServiceException("Libra library state is destroyed.");
            }

            if(this.stateMap.containsKey(state) == false) {
                return;
            }

            // Entering the current state again does nothing, so onEnter runs only on a real
            // change.
            if (this.currentState == state) {
                return;
            }

            Objects.toString(this.currentState);
            Objects.toString(state);
            NavigationLogger logger = NavigationLogger.INSTANCE;
            GuidanceState handler = (GuidanceState)this.stateMap.get(state);
            // onEnter runs before currentState changes, so if it throws, the old state stays
            // current.
            handler.onEnter();
            this.currentState = state;
            return;
        } finally {
            this.stateLock.unlock();
        }
    }

    public final void destroy() {
        // Pending posts are dropped first, so the queued quit does not wait behind earlier work.
        this.stateHandler.removeCallbacksAndMessages(((Object)(null)));
        this.stateHandler.post(new Runnable() {
            public final void run() {
                stateThread.quit();
            }
        });
        try {
            // Waits for the thread to exit. An interrupt is ignored and cleanup goes on.
            this.stateThread.join();
        }
        catch(InterruptedException interruptedException) {
        }

        this.stateLock.lock();

        try {
            this.currentState = null;
            // Clearing the map makes later setState calls throw.
            this.stateMap.clear();
        }
        finally {
            this.stateLock.unlock();
        }
    }

    public final GuidanceState getCurrentStateHandler() {
        this.stateLock.lock();

        try {
            GuidanceState state = this.currentState == null ? ((GuidanceState)null) : (GuidanceState)this.stateMap.get(this.currentState);
            return state;
        }
        finally {
            this.stateLock.unlock();
        }
    }

    public interface StateCallback {

        /**
         * StateDispatchTask calls this with the current state's handler.
         */
        void invoke(GuidanceState state);
    }
}
