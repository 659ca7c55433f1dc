/*
 * A Provider that fetches SessionManager.getInstance on every get and passes it to
 * DrawableUtils.checkNotNull before returning it.
 */
package app.perf;

import com.google.firebase.perf.session.SessionManager;

import cr.Provider;
import j.DrawableUtils;

public final class SessionManagerProvider implements Provider {

    public final PerfDependencies dependencies;

    public SessionManagerProvider(PerfDependencies dependencies) {
        super();
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        SessionManager sessionManager = SessionManager.getInstance();
        DrawableUtils.checkNotNull(((Object) sessionManager));
        return sessionManager;
    }
}
