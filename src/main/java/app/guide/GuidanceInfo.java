/*
 * Wraps a guidance result together with its navigation controller and guide points. The point list
 * becomes read-only, and lookups either hand it back whole or filter it by each point's show flag.
 */
package app.guide;

import com.sysazo.components.navi.navigation.NavigationController;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The guide points of the route under guidance, each with its spot name. NORMAL is every point,
 * SHOW the points meant to be shown (GuidePoint.isShow).
 */
public final class GuidanceInfo extends GuidanceRouteBase {

    public enum GpGroup {
        NORMAL,
        SHOW
    }

    public final NavigationController navigation;
    public final List<GuidePointInfo> guidePoints;

    public GuidanceInfo(NavigationController navigation, NTNvGuidanceResult guidanceResult, List<GuidePointInfo> guidePoints) {
        super(guidanceResult);
        this.navigation = navigation;
        // This is a read-only view of the caller's list, so later changes to that list still show
        // here.
        this.guidePoints = Collections.unmodifiableList(guidePoints);
    }

    public List<GuidePointInfo> getGuidePointList(GpGroup group) {
        // NORMAL returns the shared list itself. Any other group, null included, builds a new
        // filtered list on each call, in the same order.
        if (group == GpGroup.NORMAL) {
            return guidePoints;
        }
        List<GuidePointInfo> shown = new ArrayList<>();
        for (GuidePointInfo info : guidePoints) {
            if (info.guidePoint.isShow()) {
                shown.add(info);
            }
        }
        return shown;
    }

    /**
     * Same result as getGuidePointList.
     */
    public List<GuidePointInfo> getGuidePoints(GpGroup group) {
        return getGuidePointList(group);
    }
}
