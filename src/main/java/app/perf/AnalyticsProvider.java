/*
 * A Provider that returns the ComponentProvider for TransportBackend held in the shared
 * PerfDependencies. It passes that field to DrawableUtils.checkNotNull first, and each get returns
 * the same held reference.
 */
package app.perf;

import cr.Provider;
import j.DrawableUtils;
import lg.ComponentProvider;
import q9.TransportBackend;

public final class AnalyticsProvider implements Provider {
    public final PerfDependencies dependencies;

    public AnalyticsProvider(PerfDependencies dependencies) {
        super();
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        DrawableUtils.checkNotNull(((Object) this.dependencies.dependencies4));
        //noinspection UnnecessaryLocalVariable
        ComponentProvider<TransportBackend> result = this.dependencies.dependencies4;
        return result;
    }
}
