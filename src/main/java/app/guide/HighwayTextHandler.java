/*
 * A single object serves three callback roles, casting target to a different type in each. load
 * needs a GuideCache and reads d1 at its point index. subscribe needs the highway view model.
 * create needs an EventListener and delegates to Util.b. Only the role that matches the target's
 * type works; the others throw ClassCastException.
 */
package app.guide;

import com.sysazo.local.trafficmap.presentation.traffictext.highway.TrafficTextHighwayViewModel;

import observable.ObservableCreator;
import source.EmitterSource;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class HighwayTextHandler implements GuideCache.Loader, EmitterSource, EventListener.Factory {

    public final Object target;

    public HighwayTextHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object load() throws IOException {
        GuideCache guideCache = (GuideCache) this.target;
        return guideCache.reader.d1(guideCache.pointIndex);
    }

    @Override
    public final void subscribe(final ObservableCreator.CreatorEmitter creatorEmitter) {
        TrafficTextHighwayViewModel.emitAllList((TrafficTextHighwayViewModel) this.target, creatorEmitter);
    }

    @Override
    public final EventListener create(final Call call) {
        return Util.b((EventListener) this.target, call);
    }
}
