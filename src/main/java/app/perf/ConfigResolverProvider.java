/*
 * A Provider that hands out the ServiceInitializer stored in PerfDependencies. It passes the field
 * to DrawableUtils.checkNotNull before returning the same reference on each call.
 */
package app.perf;

import cr.Provider;
import j.DrawableUtils;
import re.ServiceInitializer;

public final class ConfigResolverProvider implements Provider {

    public final PerfDependencies dependencies;

    public ConfigResolverProvider(PerfDependencies dependencies) {
        super();
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        DrawableUtils.checkNotNull(((Object) this.dependencies.dependencies));
        //noinspection UnnecessaryLocalVariable
        ServiceInitializer result = this.dependencies.dependencies;
        return result;
    }
}
