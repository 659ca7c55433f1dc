package app.location2;

import java.util.Objects;

import app.guide2.GuidanceState;
import app.guide2.ServiceStateNoopAction;
import app.util.NavigationLogger;
import provider.SourceType;

public final class StateSetterCallback implements LibraStateMachine.StateCallback {

    public final SourceType service;

    public StateSetterCallback(SourceType service, boolean flag) {
        super();
        this.service = service;
    }

    @Override
    public final void invoke(GuidanceState state) {
        Objects.toString(state.state);
        Objects.toString(this.service);
        NavigationLogger logger = NavigationLogger.INSTANCE;
        // Hands a new ServiceStateNoopAction to the current handler's context regardless of its state. The
        // stored service appears only in its text form.
        state.context.postNotification(new ServiceStateNoopAction());
    }
}
