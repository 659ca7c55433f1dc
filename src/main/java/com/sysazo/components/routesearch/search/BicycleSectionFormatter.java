/*
 * Builds the query parameters for a bicycle route search from an NTBicycleSection. Both build
 * methods return null for any other section type. Otherwise they run appendBicycleGuidance, which
 * resets the shared mRequestParams, adds the common parameters, and packs the bicycle conditions
 * into one list that becomes the "rsp1" parameter. Because mRequestParams is reset on each call,
 * the result reflects only the latest call. The two entry points differ only in returning the
 * query field or mRequestParams.toString().
 */
package com.sysazo.components.routesearch.search;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.routesearch.guidance.NTGuideLanguage;

import app.location2.WebRequestConfig;
import app.support.UrlBuilder;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

/**
 * 自転車区間のパラメータ生成クラス.
 *
 */
public final class BicycleSectionFormatter extends RouteRequestBuilder {

    public BicycleSectionFormatter(final WebRequestConfig webRequestConfig) {
        super(webRequestConfig);
    }

    /**
     * A non-bicycle section returns null before mRequestParams is touched. The priority argument
     * is not used by either build method.
     */
    @Override
    public final String buildParamString(final NTRouteSection section, final RerouteContext rerouteContext, final int nodeIndex, final int priority, final boolean isUpdateOnly, final boolean isList, final boolean isItinerary, final boolean isNodeData, final NTGuideLanguage language, final NTDatum datumType) {
        if (!(section instanceof NTBicycleSection)) {
            return null;
        }
        appendBicycleGuidance(section, rerouteContext, nodeIndex, isUpdateOnly, isList, isItinerary, isNodeData, language, datumType);
        return mRequestParams.query;
    }

    @Override
    public final String buildParamText(final NTRouteSection section, final RerouteContext rerouteContext, final int nodeIndex, final int priority, final boolean isUpdateOnly, final boolean isList, final boolean isItinerary, final boolean isNodeData, final NTGuideLanguage language, final NTDatum datumType) {
        if (!(section instanceof NTBicycleSection)) {
            return null;
        }
        appendBicycleGuidance(section, rerouteContext, nodeIndex, isUpdateOnly, isList, isItinerary, isNodeData, language, datumType);
        return mRequestParams.toString();
    }

    public final void appendBicycleGuidance(final NTRouteSection section, final RerouteContext rerouteContext, final int nodeIndex, final boolean isUpdateOnly, final boolean isList, final boolean isItinerary, final boolean isNodeData, final NTGuideLanguage language, final NTDatum datumType) {
        // Clearing the query first keeps parameters from an earlier call from piling up in the new
        // request.
        mRequestParams.query = "";
        addCommonParams(section, nodeIndex, isUpdateOnly, isList, isItinerary, isNodeData, language, datumType);
        mRequestParams.addStringParam("bicycle_guidance_version", "1");

        final NTBicycleSection bicycleSection = (NTBicycleSection) section;
        // Each condition is formatted as a level-3 pair, and the list is joined at level 2 into
        // rsp1 at the end, so only pairs added before that join are sent.
        final ArrayList<String> sectionParam = new ArrayList<>();

        // 探索方法
        {
            // The search method pair is fixed: trans is always 4 for bicycle sections.
            sectionParam.add(UrlBuilder.formatIntPair("trans", 4, 3));
        }

        // 優先条件
        {
            // The section's priority list is joined by joinEnumValues, with RoadType.DEFAULT
            // passed as its default.
            sectionParam.add(UrlBuilder.formatStringPair("priority",
                    joinEnumValues(bicycleSection.getPriorityList(), RoadType.DEFAULT),
                    3));
        }

        // 移動載速度
        {
            sectionParam.add(UrlBuilder.formatIntPair("speed", bicycleSection.getSpeed(), 3));
        }

        // 探索制限する移動禁止区間属性
        AbstractCollection<CyclingSpaceType> unrecognizedCyclingSpaceTypeSet = bicycleSection.getUnrecognizedCyclingSpaceTypes();
        // An empty set sends no except_cycling_space pair. Otherwise the type values are summed
        // into one int: for example, values 1 and 4 give 5.
        if (unrecognizedCyclingSpaceTypeSet.size() > 0) {
            int unrecognizedCyclingSpaceTypeValue = 0;
            for (CyclingSpaceType unrecognizedCyclingSpaceType : unrecognizedCyclingSpaceTypeSet) {
                unrecognizedCyclingSpaceTypeValue += unrecognizedCyclingSpaceType.value;
            }
            sectionParam.add(UrlBuilder.formatIntPair("except_cycling_space", unrecognizedCyclingSpaceTypeValue, 3));
        }

        // ラウンド条件(いみ ラウンドルート希望の経路か否か)
        addRoundRouteParams(sectionParam, bicycleSection.getRoundRouteParam());

        // 車種条件(車 種別)
        if (bicycleSection.getBicycleType() != VehicleType.NORMAL) {
            // The NORMAL type omits the pair; any other type sends its value.
            sectionParam.add(UrlBuilder.formatIntPair("bicycle_vehicle_type", bicycleSection.getBicycleType().value, 3));
        }

        // addSectionParams appends to the same list, so its pairs land inside rsp1 after the
        // bicycle conditions.
        addSectionParams(sectionParam, section, rerouteContext, isUpdateOnly);

        final RouteDirection intersectionRouteDir = bicycleSection.getShapePointsRestoreRouteDir();
        if (intersectionRouteDir != RouteDirection.NONE) {
            // restored_route_direction is a top-level parameter, not part of rsp1. Note that
            // addIntParam takes the value before the name.
            mRequestParams.addIntParam(intersectionRouteDir.value, "restored_route_direction");
        }

        List<RoadType> tmpCarTrafficAvoidancePriorities = new ArrayList<>();
        int searchCondCarTrafficAvoidanceLevel = bicycleSection.getCarTrafficAvoidanceLevel();
        // A level of 0 or below skips avoidance. Otherwise only road types that also pass
        // isEnabledPriority are kept. For example, with priorities [A, B] and only B enabled, only
        // B is sent. If none are enabled, neither avoidance pair is sent, even with a positive
        // level.
        if (searchCondCarTrafficAvoidanceLevel > 0) {
            for (RoadType roadTypeId: bicycleSection.getCarTrafficAvoidancePriorities()) {
                // リストに存在する優先条件をフィルタリング
                if (bicycleSection.isEnabledPriority(roadTypeId)) {
                    tmpCarTrafficAvoidancePriorities.add(roadTypeId);
                }
            }
            if (tmpCarTrafficAvoidancePriorities.size() > 0) {
                sectionParam.add(UrlBuilder.formatStringPair("car_traffic_avoidance_priority",
                        joinEnumValues(tmpCarTrafficAvoidancePriorities, RoadType.DEFAULT), 3));
                sectionParam.add(UrlBuilder.formatIntPair("car_traffic_avoidance", searchCondCarTrafficAvoidanceLevel, 3));
            }
        }

        // This join must come after every pair is added; anything appended to sectionParam later
        // would not reach the request.
        mRequestParams.addStringParam("rsp1", UrlBuilder.joinStrings(sectionParam, 2));
    }
}
