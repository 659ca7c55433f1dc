/*
 * Loads the official, popular and expressway-numbering road names at the context cache's point
 * index. It returns them as a RoadName in that order. Only the getName values reach the result,
 * not the kana.
 */
package app.guide;

import com.sysazo.components.routesearch.guidance.NTGuideName;
import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;

import java.io.IOException;

public final class GuideNamesLoader implements GuideCache.Loader {

    public final GuideCache context;

    public GuideNamesLoader(final GuideCache context) {
        this.context = context;
    }

    @Override
    public final Object load() throws IOException {

        final NTNvGuidePointReader reader = this.context.reader;
        final int pointIndex = this.context.pointIndex;

        // Each lookup may return null and is handled on its own. For example, if only the
        // expressway numbering exists, the result is RoadName("", "", thatName).
        final NTGuideName officialRoad = reader.getOfficialRoadName2(pointIndex);
        final NTGuideName popularRoad = reader.getPopularRoadName2(pointIndex);
        final NTGuideName expressway = reader.getExpresswayNumbering2(pointIndex);

        String officialName = null;
        if (officialRoad != null) {
            officialName = officialRoad.getName();
        }
        if (officialRoad != null) {
            officialRoad.getNameKana();
        }
        String popularName = null;
        if (popularRoad != null) {
            popularName = popularRoad.getName();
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

        // Empty strings replace nulls, so none of the three RoadName arguments is ever null.
        if (officialName == null) {
            officialName = "";
        }
        if (popularName == null) {
            popularName = "";
        }
        if (expresswayName == null) {
            expresswayName = "";
        }

        return new RoadName(officialName, popularName, expresswayName);
    }
}
