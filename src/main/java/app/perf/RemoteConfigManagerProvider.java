/*
 * A Provider that fetches RemoteConfigManager.getInstance on every get and passes the result to
 * DrawableUtils.checkNotNull before returning that singleton.
 */
package app.perf;

import com.google.firebase.perf.config.RemoteConfigManager;

import cr.Provider;
import j.DrawableUtils;

public final class RemoteConfigManagerProvider implements Provider {

    public final PerfDependencies dependencies;

    public RemoteConfigManagerProvider(PerfDependencies dependencies) {
        super();
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
        DrawableUtils.checkNotNull(((Object) remoteConfigManager));
        return remoteConfigManager;
    }
}
