/*
 * Holds a service's LibraContext behind a read-write lock and routes work to its state machine.
 * initialize builds the context once under the write lock, attaches listener objects that point
 * back to this service, and only then publishes it. getContext reads the context under the read
 * lock and throws until it has been published. dispatch and post hand callbacks and actions to the
 * state handler.
 */
package app.location2;

import android.text.TextUtils;

import app.guidance.step.GuidanceAction;
import app.guide2.GuidanceState;
import app.navi.DealerSettings;
import app.util.TypeCasts;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceInitializeException;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class LibraService {
    /**
     * The write lock guards initialize and the read lock guards getContext, so readers never see a
     * context that is still being wired.
     */
    public final ReentrantReadWriteLock lock;
    public LibraContext context;

    public LibraService() {
        lock = new ReentrantReadWriteLock();
    }

    /**
     * Runs the callback against the current guidance state; if the service has no initialized
     * context, the callback is dropped without error.
     */
    public static void dispatch(LibraService service, LibraStateMachine.StateCallback stateCallback) {
        service.getClass();
        try {
            LibraStateMachine stateMachine = service.getContext().getStateHandler();
            stateMachine.getClass();
            // Run directly when already on the state thread, otherwise hand over to it
            if (TextUtils.equals(Thread.currentThread().getName(), "libra_state_thread")) {
                GuidanceState guidance = stateMachine.getCurrentStateHandler();
                // On the state thread the callback is skipped while no guidance state exists.
                if (guidance != null) {
                    stateCallback.invoke(guidance);
                }
            } else {
                stateMachine.stateHandler.post(new StateDispatchTask(stateMachine, stateCallback));
            }
        } catch (LibraServiceInvalidException libraServiceInvalidException) {}
    }

    public final LibraContext getContext() {
        lock.readLock().lock();
        try {
            LibraContext libraContext = context;
            if (libraContext == null || !libraContext.isInitialized()) {
                throw new LibraServiceInvalidException("AbsLibraService::initializeService(AbsLibraServiceInitializer) needs to be called");
            }
            return context;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Returns false and changes nothing when a context is already initialized; a failure while
     * creating the context leaves the context field as it was.
     */
    public final boolean initialize(DealerSettings dealer) {
        lock.writeLock().lock();
        try {
            LibraContext libraContext = context;
            if (libraContext != null && context.isInitialized()) {
                return false;
            }
            // Settings that do not resolve to a NavigationContext are rejected.
            NavigationContext navigationContext = TypeCasts.safeCast(NavigationContext.class, dealer);
            if (navigationContext == null) {
                throw new LibraServiceInitializeException(new IllegalArgumentException("This initializer object is unsupported."));
            }
            libraContext = LibraContextFactory.createContext(navigationContext);

            // Listener callbacks
            libraContext.getRouteSearchHandler().listener = new ServiceHolder(this);
            libraContext.getRouteSimulationHandler().listener = new RouteEventHolder(this);
            libraContext.getVoicePlaybackHandler().owner = new ServiceHolderListener(this);
            libraContext.getNavigationHandler().host = new ResultCallbackHolder(this);
            AbstractLocationProvider positioningHandler = libraContext.getPositioningHandler();
            positioningHandler.callback = new DispatchCallback(this);
            positioningHandler.settings.state.getClass();
            libraContext.getOBD2Handler().getClass();

            // GPS Log
            GpsLogController libraGpsLogHandler = libraContext.getGpsLogHandler();
            if (libraGpsLogHandler != null) {
                libraGpsLogHandler.bindService(navigationContext.getContext(), new ResultCallback(this));
            }

            // Published last, so readers only ever see a fully wired context.
            this.context = libraContext;
        } finally {
            this.lock.writeLock().unlock();
        }
        return true;
    }

    /**
     * Unlike dispatch, this throws LibraServiceInvalidException when the service is not
     * initialized, and it always queues the task instead of running it inline.
     */
    public final void post(GuidanceAction task) {
        LibraStateMachine stateMachine = getContext().getStateHandler();
        stateMachine.stateHandler.post(new StateCheckTask(stateMachine, task));
    }
}
