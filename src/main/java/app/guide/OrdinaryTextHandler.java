/*
 * Dual-role callback whose target decides which role works. load casts it to GuideCache and reads
 * N at the point index. subscribe casts it to the ordinary view model and hands over the emitter.
 */
package app.guide;

import com.sysazo.local.trafficmap.presentation.traffictext.ordinary.TrafficTextOrdinaryViewModel;

import observable.ObservableCreator;
import source.EmitterSource;

import java.io.IOException;

public final class OrdinaryTextHandler implements GuideCache.Loader, EmitterSource {

    public final Object target;

    public OrdinaryTextHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object load() throws IOException {
        GuideCache guideCache = (GuideCache) this.target;
        return guideCache.reader.N(guideCache.pointIndex);
    }

    @Override
    public final void subscribe(final ObservableCreator.CreatorEmitter creatorEmitter) {
        TrafficTextOrdinaryViewModel.searchOrdinaryWithEmitter((TrafficTextOrdinaryViewModel) this.target, creatorEmitter);
    }
}
