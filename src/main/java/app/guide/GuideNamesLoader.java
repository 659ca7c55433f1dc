package app.guide;

import com.sysazo.components.routesearch.guidance.NTGuideName;
import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;

import java.io.IOException;

/**
 * Builds a RoadName from three guide names at the cache's point index. Any missing name becomes an
 * empty string, so RoadName never gets null.
 */
public final class GuideNamesLoader implements GuideCache.Loader {

    public final GuideCache context;

    public GuideNamesLoader(final GuideCache context) {
        this.context = context;
    }

    @Override
    public final Object load() throws IOException {

        final NTNvGuidePointReader reader = this.context.reader;
        final int pointIndex = this.context.pointIndex;

        // Each lookup is null-checked on its own, so one missing name does not blank the other
        // two.
        final NTGuideName officialRoad = reader.getOfficialRoadName2(pointIndex);
        final NTGuideName popularRoad = reader.getPopularRoadName2(pointIndex);
        final NTGuideName expressway = reader.getExpresswayNumbering2(pointIndex);

        String name = null;
        if (officialRoad != null) {
            name = officialRoad.getName();
        }
        if (officialRoad != null) {
            officialRoad.getNameKana();
        }
        String name2 = null;
        if (popularRoad != null) {
            name2 = popularRoad.getName();
        }
        if (popularRoad != null) {
            popularRoad.getNameKana();
        }
        String expresswayName = null;
        if (expressway != null) {
            expresswayName = expressway.getName();
        }
        if (expressway != null) {
            expressway.getNameKana();
        }

        if (name == null) {
            name = "";
        }
        if (name2 == null) {
            name2 = "";
        }
        if (expresswayName == null) {
            expresswayName = "";
        }

        return new RoadName(name, name2, expresswayName);
    }
}
