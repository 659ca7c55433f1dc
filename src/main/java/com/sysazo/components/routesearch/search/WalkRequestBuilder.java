/*
 * Builds the query for a walking route search. Both build methods return null unless the section
 * is an NTWalkSection. Otherwise addWalkParams clears the shared UrlBuilder query, adds the common
 * parameters and the walk guidance version, and then collects the walking options, shade routes,
 * round-route and section parameters into one list that is joined into the single rsp1 parameter.
 * buildParamString returns only the query, while buildParamText returns the builder's whole text.
 */
package com.sysazo.components.routesearch.search;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.routesearch.guidance.NTGuideLanguage;

import app.location2.WebRequestConfig;
import app.support.UrlBuilder;

import java.util.ArrayList;

/**
 * Walk用のリクエストパラメータを生成するクラス.<br>
 *
 */
public final class WalkRequestBuilder extends RouteRequestBuilder {

    private static final String KEY_WALK_GUIDANCE_VERSION = "walk_guidance_version";
    private static final String VALUE_WALK_GUIDANCE_VERSION = "1";

    public WalkRequestBuilder(WebRequestConfig config) {
        super(config);
    }

    @Override
    public final String buildParamString(NTRouteSection section, RerouteContext context, int searchType, int option, boolean useCache,
            boolean isHighwayLaneOutput, boolean outputRoadAltitude, boolean isUseMultiPointsForTruck, NTGuideLanguage language, NTDatum datum) {
        if (!(section instanceof NTWalkSection)) {
            return null;
        }

        addWalkParams(section, context, searchType, useCache, isHighwayLaneOutput, outputRoadAltitude, isUseMultiPointsForTruck, language, datum);

        return mRequestParams.query;
    }

    @Override
    public final String buildParamText(NTRouteSection section, RerouteContext context, int searchType, int option, boolean useCache,
            boolean isHighwayLaneOutput, boolean outputRoadAltitude, boolean isUseMultiPointsForTruck, NTGuideLanguage language, NTDatum datum) {
        if (!(section instanceof NTWalkSection)) {
            return null;
        }

        addWalkParams(section, context, searchType, useCache, isHighwayLaneOutput, outputRoadAltitude, isUseMultiPointsForTruck, language, datum);

        // Returns the text form of the UrlBuilder rather than only its query field.
        return mRequestParams.toString();
    }

    public final void addWalkParams(NTRouteSection section, RerouteContext context, int searchType, boolean useCache, boolean isHighwayLaneOutput,
            boolean outputRoadAltitude, boolean isUseMultiPointsForTruck, NTGuideLanguage language, NTDatum datum) {
        // Resetting the query first keeps a reused builder from appending to the previous
        // request's parameters.
        mRequestParams.query = "";

        addCommonParams(section, searchType, useCache, isHighwayLaneOutput, outputRoadAltitude, isUseMultiPointsForTruck, language, datum);

        mRequestParams.addStringParam(KEY_WALK_GUIDANCE_VERSION, VALUE_WALK_GUIDANCE_VERSION);

        NTWalkSection walkSection = (NTWalkSection) section;
        ArrayList<String> list = new ArrayList<String>();
        // trans is fixed to 2 for walking and, unlike most options below, is always sent.
        list.add(UrlBuilder.formatIntPair("trans", 2, 3));
        // An empty or null priority list falls back to the code of DISTANCE; param is kept so that
        // this exact string can be removed further down.
        String param = UrlBuilder.formatStringPair("priority", joinEnumValues(walkSection.getPriorityList(), WalkRoutePriority.DISTANCE), 3);
        list.add(param);
        NTWalkSection.RainAvoidance rain = walkSection.getRainAvoidance();
        // Each avoidance option is sent only when it differs from STANDARD.
        if (rain != NTWalkSection.RainAvoidance.STANDARD) {
            list.add(UrlBuilder.formatIntPair("rain", rain.value, 3));
        }
        NTWalkSection.StairsAvoidance stairs = walkSection.getStairsAvoidance();
        if (stairs != NTWalkSection.StairsAvoidance.STANDARD) {
            list.add(UrlBuilder.formatIntPair("stairs", stairs.value, 3));
        }
        NTWalkSection.EscalatorAvoidance escalator = walkSection.getEscalator();
        if (escalator != NTWalkSection.EscalatorAvoidance.STANDARD) {
            list.add(UrlBuilder.formatIntPair("escalator", escalator.value, 3));
        }
        NTWalkSection.ElevatorAvoidance elevator = walkSection.getElevator();
        if (elevator != NTWalkSection.ElevatorAvoidance.STANDARD) {
            list.add(UrlBuilder.formatIntPair("elevator", elevator.value, 3));
        }
        // speed and its unit are always sent, even at their default values.
        list.add(UrlBuilder.formatIntPair("speed", walkSection.getSpeed(), 3));
        list.add(UrlBuilder.formatIntPair("speedunit", walkSection.getSpeedUnit().value, 3));
        if (walkSection.isIndoorEnable()) {
            list.add(UrlBuilder.formatIntPair("indoor", 1, 3));
        }
        NTWalkSection.PedestrianType pedestrianType = walkSection.getPedestrianType();
        if (pedestrianType != NTWalkSection.PedestrianType.NORMAL) {
            list.add(UrlBuilder.formatIntPair("pedestrian", pedestrianType.value, 3));
        }
        addRoundRouteParams(list, walkSection.getRoundRouteParam());

        // Shade routes are numbered from 1 in priority-list order, counting only priorities whose
        // shade flag is not NONE; priorities [A, B] with shade only on B yield shaderoute1_* for B
        // and leave routeCount at 2.
        int routeCount = 1;
        for (WalkRoutePriority priority : walkSection.getPriorityList()) {
            PriorityFlag flag = walkSection.getShadeRouteParam(priority);
            if (flag == null || flag.priority == ShadeType.NONE) {
                continue;
            }
            String prefix = "shaderoute" + routeCount;
            list.add(UrlBuilder.formatIntPair(prefix + "_shadepriority", flag.priority.value, 3));
            // The indoor flag is sent when the shade route considers indoor passages.
            if (flag.enabled) {
                list.add(UrlBuilder.formatIntPair(prefix + "_indoor", 1, 3));
            }
            list.add(UrlBuilder.formatIntPair(prefix + "_priority", priority.value, 3));
            routeCount++;
        }
        // 日陰ルートを指定した場合は通常の優先条件を外す
        if (searchType != 1 && routeCount > 1) {
            // A routeCount above 1 means at least one shade route was added; remove deletes the
            // first equal string, which is the priority entry added near the start, and this is
            // skipped when searchType is 1.
            list.remove(param);
        }
        if (walkSection.isOutputShadeRate()) {
            list.add(UrlBuilder.formatStringPair("display_shade_rate", "1", 3));
        }

        // The section's spot and time parameters are added last, after all the walking options.
        addSectionParams(list, section, context, useCache);

        // All collected sub-parameters are joined into the single rsp1 value instead of being
        // added one by one.
        mRequestParams.addStringParam("rsp1", UrlBuilder.joinStrings(list, 2));
    }
}
