/*
 * Loader that casts its target to GuideCache and reads getRoadSignboardId2 at that cache's point
 * index; any other target throws ClassCastException.
 */
package app.guide;

import java.io.IOException;

import provider.ValueProvider;

public final class GuideLoader implements GuideCache.Loader, ValueProvider {

    public final Object target;

    public GuideLoader(Object target) {
        this.target = target;
    }

    @Override
    public final Object load() throws IOException {
        GuideCache guideCache = (GuideCache) this.target;
        return guideCache.reader.getRoadSignboardId2(guideCache.pointIndex);
    }
}
