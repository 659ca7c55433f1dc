/*
 * State callback that starts guidance on a given route. invoke posts an IndexAction carrying the
 * route and the request type through the state's context, then clears the context's ready flag.
 */
package app.location2;

import app.guide2.GuidanceState;
import app.guide2.IndexAction;
import app.util.NavigationLogger;
import com.sysazo.libra.core.LibraContext;

import java.util.Objects;

/**
 * 経路を受け取って、案内を開始するイベントを通知
 */
public final class NavigationEventAction implements LibraStateMachine.StateCallback {

    public final RoadType target;
    public final int requestType;

    public NavigationEventAction(RoadType doc, int type) {
        this.target = doc;
        this.requestType = type;
    }

    @Override
    public final void invoke(final GuidanceState state) {
        Objects.toString(state.state);
        RoadType route = target;
        Objects.toString(route);
        NavigationLogger logger = NavigationLogger.INSTANCE;

        IndexAction command = new IndexAction(route, this.requestType);
        LibraContext libraContext = state.context;
        libraContext.postNotification(command);
        // The ready flag is cleared only after the IndexAction has been posted.
        libraContext.setReady(false);
    }
}
