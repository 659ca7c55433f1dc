package app.location2;

import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceInvalidException;

import app.guide2.GuidanceEvent;
import app.guide2.GuidanceState;
import app.guidance.step.GuidanceAction;
import app.util.NavigationLogger;

import java.util.Objects;

public final class StateCheckTask implements Runnable {
    public final LibraStateMachine stateMachine;
    public final GuidanceAction checker;

    public StateCheckTask(LibraStateMachine stateMachine, GuidanceAction checker) {
        super();
        this.stateMachine = stateMachine;
        this.checker = checker;
    }

    @Override
    public final void run() {
        GuidanceAction checker = this.checker;
        LibraStateMachine stateMachine = this.stateMachine;
        try {
            GuidanceState handler = stateMachine.getCurrentStateHandler();
            if (handler != null) {
                GuidanceEvent state = handler.state;
                Objects.toString(state);
                NavigationLogger logger = NavigationLogger.INSTANCE;
                // If the action does not accept the state, only enter runs. If it does, enter runs
                // only when execute returns false. With no current handler nothing happens, and an
                // invalid service is silently skipped.
                boolean matched = checker.accepts(state);
                LibraContext context = handler.context;
                if (!matched) {
                    checker.enter(context);
                } else if (!checker.execute(context)) {
                    checker.enter(context);
                }
            }
        } catch (LibraServiceInvalidException e) {
            // the service is no longer valid, nothing to check
        }
    }
}
