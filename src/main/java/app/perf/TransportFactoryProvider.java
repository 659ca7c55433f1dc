/*
 * A Provider that returns the ComponentProvider for TransportFactory held in PerfDependencies,
 * after passing it to DrawableUtils.checkNotNull.
 */
package app.perf;

import cr.Provider;
import ih.TransportFactory;
import j.DrawableUtils;
import lg.ComponentProvider;

public final class TransportFactoryProvider implements Provider {

    public final PerfDependencies dependencies;

    public TransportFactoryProvider(PerfDependencies dependencies) {
        super();
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        ComponentProvider<TransportFactory> provider = this.dependencies.dependencies3;
        DrawableUtils.checkNotNull(((Object) provider));
        return provider;
    }
}
