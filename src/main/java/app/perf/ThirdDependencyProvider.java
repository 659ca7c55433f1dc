/*
 * A Provider that returns the InstallationsApi held in PerfDependencies. It passes the field to
 * DrawableUtils.checkNotNull first and returns the same reference each call.
 */
package app.perf;

import cr.Provider;
import j.DrawableUtils;
import mg.InstallationsApi;

public final class ThirdDependencyProvider implements Provider {

    public final PerfDependencies dependencies;

    public ThirdDependencyProvider(PerfDependencies dependencies) {
        super();
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        DrawableUtils.checkNotNull(((Object) this.dependencies.dependencies2));
        //noinspection UnnecessaryLocalVariable
        InstallationsApi result = this.dependencies.dependencies2;
        return result;
    }
}
