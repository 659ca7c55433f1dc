/*
 * Drives a RouteSimulator engine, and every instance method that touches the engine holds the fair
 * ReentrantLock inside LockedExecutor, either by locking it directly or by running a LockedAction
 * through execute. Range settings are converted into ordinary and express speeds and pushed into
 * the engine, which is stopped and restarted around the change if it is running. Pausing and
 * resuming only flip the engine's suspended flag. destroyEngine shuts down a running engine and
 * drops it. Route-match callbacks are forwarded to the service as posted PositionUpdateAction
 * objects while the simulation handler runs.
 */
package app.location2;

import android.os.Handler;
import android.os.Looper;

import app.guidance.step.PositionUpdateAction;
import app.util.NavigationLogger;
import com.sysazo.components.navi.navigation.NTNvRouteSimulation2;
import com.sysazo.components.positioning2.location.NTPositioningResult;
import com.sysazo.components.positioning.location.NTRouteMatchResult;
import com.sysazo.components.positioning2.location.RouteMatchHolder;
import com.sysazo.components.routesearch.route.NTRoutePosition;
import com.sysazo.components.routesearch.route.RouteResultHolder;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceInvalidException;
import libra.settings.RangeSetting;
import navi.guidance.RouteSimulator;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs a RouteSimulator under the executor's lock, and forwards positioning and route-match
 * results to the service while the route simulation handler is running.
 */
public final class RouteSimulationController extends RouteSimulationBase implements RouteMatchHolder.RouteCallback {
    public static final int INITIAL_ID;

    public final LockedExecutor executor;
    public RouteSimulator engine;
    /**
     * Multiplier applied to the per-hour settings. With 1000, a minDistance of 60 gives 60 * 1000
     * / 3600 = 16 after integer truncation.
     */
    public int speedFactor;

    static {
        INITIAL_ID = 0;
        NavigationLogger.tagFor(RouteSimulationBase.class);
    }

    public RouteSimulationController() {
        executor = new LockedExecutor();
        speedFactor = 1000;
    }

    /**
     * Takes no lock itself; applySetting calls it with the executor lock held, and any other
     * caller needs the same lock. Does nothing until an engine exists.
     */
    public static void applySimulationSettings(RouteSimulationController controller, RangeSetting settings) {
        RouteSimulator engine = controller.engine;
        if (engine == null) return;

        boolean wasRunning = engine.isRunning();
        boolean wasSuspended = controller.engine.suspended;

        // A running engine is halted before its speeds change: suspended is cleared, the looper is
        // quit and pending what-1 messages are removed.
        if (wasRunning) {
            RouteSimulator e = controller.engine;
            e.suspended = false;

            Looper looper = e.looper;
            if (looper != null) {
                looper.quitSafely();
            }
            e.looper = null;

            Handler handler = e.handler;
            if (handler != null) {
                handler.removeMessages(1);
                e.handler = null;
            }
        }

        // Settings are per hour, the simulation runs at speedFactor per second
        int ordinarySpeed = settings.minDistance *
                controller.speedFactor / 3600;
        // The multiplication comes before the division, so truncation happens only once: a
        // maxDistance of 100 gives 100000 / 3600 = 27.
        int expressSpeed = settings.maxDistance *
                controller.speedFactor / 3600;
        RouteSimulator simulator = controller.engine;
        // A stopped engine keeps its old speeds.
        if (!simulator.stopped) {
            NTNvRouteSimulation2 simulation = simulator.simulation;
            simulation.setOrdinarySpeed(ordinarySpeed);
            simulation.setExpressSpeed(expressSpeed);
        }

        // Only an engine that was running is restarted, and its suspended flag is restored before
        // start() is called.
        if (wasRunning) {
            if (wasSuspended) {
                controller.engine.suspended = true;
            }
            controller.engine.start();
        }
    }

    /**
     * Drops the update when there is no listener, when the route simulation handler is not running, or when the service
     * throws LibraServiceInvalidException. The listener must be a RouteEventHolder.
     */
    @Override
    public final void onMatchResult(NTPositioningResult positioning, NTRouteMatchResult route) {
        SimulationListener listener = this.listener;
        if (listener == null) {
            return;
        }

        LibraService service = ((RouteEventHolder) listener).service;

        try {
            LibraContext context = service.getContext();

            if (context.getRouteSimulationHandler().isRunning()) {
                service.post(new PositionUpdateAction(positioning, route));
            }
        } catch (LibraServiceInvalidException exception) {
            return;
        }
    }

    @Override
    public final void onStateChanged() {
    }

    @Override
    public final void release() {
        // The listener is cleared before teardown, so onMatchResult drops any result that arrives
        // while the engine is being destroyed.
        listener = null;
        destroyEngine();
    }

    @Override
    public final boolean isRunning() {
        ReentrantLock lock = executor.lock;
        lock.lock();
        try {
            RouteSimulator engine = this.engine;
            return engine != null && engine.isRunning();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isPaused() {
        ReentrantLock lock = executor.lock;
        lock.lock();
        try {
            RouteSimulator engine = this.engine;
            // True only when an engine exists, is running and is suspended.
            return engine != null && engine.isRunning() && this.engine.suspended;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void applySetting(RangeSetting settings) {
        ReentrantLock lock = executor.lock;
        lock.lock();
        try {
            applySimulationSettings(this, settings);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean pauseSimulation() {
        ReentrantLock lock = executor.lock;
        lock.lock();
        try {
            RouteSimulator engine = this.engine;
            if (engine == null) {
                return Boolean.FALSE;
            }

            if (!engine.isRunning()) {
                return Boolean.FALSE;
            }

            // An engine that is already suspended counts as a failure, so a second pause returns
            // false; success only sets the flag.
            if (this.engine.suspended) {
                return Boolean.FALSE;
            }

            NavigationLogger logger = NavigationLogger.INSTANCE;
            this.engine.suspended = true;

            return Boolean.TRUE;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean resumeSimulation() {
        ReentrantLock lock = executor.lock;
        lock.lock();
        try {
            RouteSimulator engine = this.engine;
            if (engine == null) {
                return Boolean.FALSE;
            }

            if (!engine.isRunning()) {
                return Boolean.FALSE;
            }

            // Resuming an engine that is not suspended returns false; success only clears the
            // flag.
            if (!this.engine.suspended) {
                return Boolean.FALSE;
            }

            NavigationLogger logger = NavigationLogger.INSTANCE;
            this.engine.suspended = false;

            return Boolean.TRUE;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean setRoutePosition(NTRoutePosition position) {
        ReentrantLock lock = executor.lock;
        lock.lock();
        try {
            RouteSimulator engine = this.engine;
            if (engine == null) {
                return Boolean.FALSE;
            }

            if (!engine.isRunning()) {
                return Boolean.FALSE;
            }

            NavigationLogger logger = NavigationLogger.INSTANCE;
            RouteSimulator engineInstance = this.engine;
            // The position is stored as pendingPosition only while the engine is not stopped, is
            // running and has not reached its goal. TRUE is returned whenever the engine exists
            // and runs, so true does not show that the position was stored.
            if (!engineInstance.stopped &&
                    engineInstance.isRunning() &&
                    !engineInstance.simulation.isGoal()) {

                engineInstance.pendingPosition = position;
            }

            return Boolean.TRUE;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean seekTo(RouteResultHolder routeResult, int sectionIndex) {
        // RouteLoadTask runs through execute, so it holds the same lock as the other engine
        // methods; its Boolean result is returned.
        RouteLoadTask task = new RouteLoadTask(this, routeResult, sectionIndex);
        return executor.execute(task).booleanValue();
    }

    @Override
    public final boolean destroyEngine() {
        // Runs under the executor lock. A missing or non-running engine returns false and leaves
        // the engine field untouched. Otherwise a not-yet-stopped engine is marked stopped and
        // unsuspended, its looper and what-1 messages are cleared and its simulation is destroyed.
        // The field is then set to null in either case.
        LockedAction<Boolean> action = new LockedAction<Boolean>() {
            @Override
            public final Boolean invoke() {
                RouteSimulationController controller = RouteSimulationController.this;
                RouteSimulator engine = controller.engine;

                if (engine == null) {
                    return Boolean.FALSE;
                }

                if (!engine.isRunning()) {
                    return Boolean.FALSE;
                }

                int initialId = INITIAL_ID;

                NavigationLogger logger = NavigationLogger.INSTANCE;

                RouteSimulator e = controller.engine;

                if (!e.stopped) {
                    e.stopped = true;
                    e.suspended = false;

                    Looper looper = e.looper;
                    if (looper != null) {
                        looper.quitSafely();
                    }
                    e.looper = null;

                    Handler handler = e.handler;
                    if (handler != null) {
                        handler.removeMessages(1);
                        e.handler = null;
                    }

                    NTNvRouteSimulation2 simulation = e.simulation;
                    simulation.destroy();
                }

                controller.engine = null;

                return Boolean.TRUE;
            }
        };

        return executor.execute(action).booleanValue();
    }

    /**
     * One unit of work that LockedExecutor runs while holding its lock.
     */
    public interface LockedAction<T> {
        T invoke();
    }

    public static final class LockedExecutor {
        /**
         * Fair mode gives the lock to waiting threads in arrival order. The controller's query and
         * control methods take this same lock directly, and because it is reentrant an action may
         * call them on the same thread.
         */
        public final ReentrantLock lock = new ReentrantLock(true);

        public final <T> T execute(LockedAction<T> action) {
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                return action.invoke();
            } finally {
                lock.unlock();
            }
        }
    }
}
