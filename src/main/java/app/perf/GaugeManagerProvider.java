/*
 * A Provider that fetches GaugeController.getInstance on every get and passes the result to
 * DrawableUtils.checkNotNull before returning it.
 */
package app.perf;

import cr.Provider;
import j.DrawableUtils;
import app.perf.config.GaugeController;

public final class GaugeManagerProvider implements Provider {

    public final PerfDependencies dependencies;

    public GaugeManagerProvider(PerfDependencies dependencies) {
        super();
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        GaugeController gaugeController = GaugeController.getInstance();
        DrawableUtils.checkNotNull(((Object) gaugeController));
        return gaugeController;
    }
}
