/*
 * Loads the intersection name and kana for the point that the context cache refers to, for use as
 * a GuideCache loader. The reader and point index come from the context. A missing name object or
 * field becomes an empty string, so the NameAndKana it returns never holds null.
 */
package app.guide;

import com.sysazo.components.routesearch.guidance.NTGuideName;
import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;

import java.io.IOException;

/**
 * Builds a NameAndKana from the intersection name at the cache's point index. Only getIntersectionName2 feeds
 * the result.
 */
public final class GuideNameLoader implements GuideCache.Loader {

    public final GuideCache context;

    public GuideNameLoader(final GuideCache context) {
        this.context = context;
    }

    @Override
    public final Object load() throws IOException {

        final NTNvGuidePointReader reader = this.context.reader;
        final int pointIndex = this.context.pointIndex;

        final NTGuideName intersectionName = reader.getIntersectionName2(pointIndex);
        final NTGuideName intersectionNumbering = reader.getIntersectionNumbering2(pointIndex);

        String name = null;
        if (intersectionName != null) {
            name = intersectionName.getName();
        }
        String kana = null;
        if (intersectionName != null) {
            kana = intersectionName.getNameKana();
        }
        if (intersectionNumbering != null) {
            intersectionNumbering.getName();
        }
        if (intersectionNumbering != null) {
            intersectionNumbering.getNameKana();
        }

        // Because of these defaults, callers cannot tell a missing name from an empty one.
        if (name == null) {
            name = "";
        }
        if (kana == null) {
            kana = "";
        }
        return new NameAndKana(name, kana);
    }
}
