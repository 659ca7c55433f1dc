/*
 * Builds the query for a car route search in one shared mRequestParams. appendCarParams clears the
 * query, adds the common parameters and a guidance version, then gathers car options into an
 * ordered list of entries. It appends the section parameters last, joins the list into rsp1 and
 * adds a few top-level parameters after it. buildParamString returns the resulting query and
 * buildParamText returns mRequestParams.toString(). Both return null for non-car sections without
 * touching mRequestParams. Most options are sent only when they differ from a sentinel such as
 * NONE, DEFAULT, -1 or 0.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;
import android.util.SparseArray;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.routesearch.guidance.NTGuideLanguage;

import app.location2.WebRequestConfig;
import app.support.UrlBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 車ルートパラメータビルダクラス.
 */
public final class CarRouteParamBuilder extends RouteRequestBuilder {

    /**
     * Returns null before any work when the section is not a car section, so mRequestParams keeps
     * whatever an earlier call left in it.
     */
    @Override
    public final String buildParamString(NTRouteSection section, RerouteContext rerouteContext, int searchType, int options, boolean onBoardOnly, boolean isSignLanguage, boolean metricsDistance, boolean metricsBattery, NTGuideLanguage language, NTDatum datum) {
        if (!(section instanceof NTCarSection)) {
            return null;
        }
        appendCarParams(section, rerouteContext, searchType, options, onBoardOnly, isSignLanguage, metricsDistance, metricsBattery, language, datum);
        return mRequestParams.query;
    }

    /**
     * Same parameters as buildParamString, but the result is mRequestParams.toString() rather than
     * mRequestParams.query.
     */
    @Override
    public final String buildParamText(NTRouteSection section, RerouteContext rerouteContext, int searchType, int options, boolean onBoardOnly, boolean isSignLanguage, boolean metricsDistance, boolean metricsBattery, NTGuideLanguage language, NTDatum datum) {
        if (!(section instanceof NTCarSection)) {
            return null;
        }
        appendCarParams(section, rerouteContext, searchType, options, onBoardOnly, isSignLanguage, metricsDistance, metricsBattery, language, datum);
        return mRequestParams.toString();
    }

    /**
     * Requires an NTCarSection, because the section is cast below. A null rerouteContext marks an
     * initial search and a non-null one a reroute, which changes the traffic time, the previous
     * toll pair and whether multiple times are sent.
     */
    public final void appendCarParams(NTRouteSection section, RerouteContext rerouteContext, int searchType, int options, boolean onBoardOnly, boolean isSignLanguage, boolean metricsDistance, boolean metricsBattery, NTGuideLanguage language, NTDatum datum) {
        // Clearing the query first stops parameters from an earlier build carrying into this one.
        mRequestParams.query = "";
        addCommonParams(section, searchType, onBoardOnly, isSignLanguage, metricsDistance, metricsBattery, language, datum);
        mRequestParams.addStringParam("car_guidance_version", "7");

        final NTCarSection carSection = (NTCarSection) section;
        // Entries are gathered in this order and become the value of rsp1 once joined.
        ArrayList<String> rspArray = new ArrayList<>();
        final CarRoutePriority defaultPriority = CarRoutePriority.DEFAULT;

        rspArray.add(UrlBuilder.formatIntPair("trans", 1, 3));
        rspArray.add(UrlBuilder.formatStringPair("priority", joinEnumValues(carSection.getPriorityList(), defaultPriority), 3));

        // Only search type 1 asks for detour reasons and byway priorities; priorities without add
        // info are skipped, and one priority can appear in both lists.
        if (searchType == 1) {
            List<CarRoutePriority> detourReasons = new ArrayList<>();
            List<CarRoutePriority> byroadPriorities = new ArrayList<>();

            for (CarRoutePriority priority : carSection.getPriorityList()) {
                CarPriorityAddInfo addInfo = carSection.getRouteSearchPriorityAddInfo(priority);
                if (addInfo != null && addInfo.isEnabledDetourReason) {
                    detourReasons.add(priority);
                }
                if (addInfo != null && addInfo.isEnabledBywayRoute) {
                    byroadPriorities.add(priority);
                }
            }
            if (0 < detourReasons.size()) {
                rspArray.add(UrlBuilder.formatStringPair("add_detour_reason", joinEnumValues(detourReasons, defaultPriority), 3));
            }
            if (0 < byroadPriorities.size()) {
                rspArray.add(UrlBuilder.formatStringPair("add_byway_priority", joinEnumValues(byroadPriorities, defaultPriority), 3));
            }
        }

        // Each enum option from here on is sent through its value field, and only when it differs
        // from its default constant.
        NTCarSection.JamAvoidance jamAvoidance = carSection.getJamAvoidance();
        if (jamAvoidance != NTCarSection.JamAvoidance.DEFAULT) {
            rspArray.add(UrlBuilder.formatIntPair("traffic", jamAvoidance.value, 3));
        }
        NTCarSection.AlwaysAvoidance always = carSection.getAlways();
        if (always != NTCarSection.AlwaysAvoidance.UNUSED) {
            rspArray.add(UrlBuilder.formatIntPair("personal", always.value, 3));
        }
        if (carSection.getETC()) {
            rspArray.add(UrlBuilder.formatIntPair("etc", 1, 3));
        }
        if (carSection.getSmartIC()) {
            rspArray.add(UrlBuilder.formatIntPair("smic", 0, 3));
        }
        if (carSection.getFerry()) {
            rspArray.add(UrlBuilder.formatIntPair("ferry", 2, 3));
        }
        // Fuel is sent on every request, with no default check.
        rspArray.add(UrlBuilder.formatIntPair("fuel", carSection.getFuel(), 3));

        VehicleSizeType carType = carSection.getCarType();
        if (carType != VehicleSizeType.UNDEF) {
            rspArray.add(UrlBuilder.formatIntPair("cartype", carType.value, 3));
        }
        TollVehicleType segmentToll = carSection.getTollSegment();
        if (segmentToll != TollVehicleType.UNDEF) {
            rspArray.add(UrlBuilder.formatIntPair("segmenttoll", segmentToll.value, 3));
        }
        // Tandem is only sent for the car types with these ordinals
        switch (carSection.getCarType().ordinal()) {
            case 14:
            case 15:
            case 16:
            case 17:
                if (carSection.getTandem()) {
                    rspArray.add(UrlBuilder.formatIntPair("tandem", 1, 3));
                }
                break;
        }

        // Only a positive forced-straight distance is sent; 0 or a negative value omits fdist.
        final int distance = carSection.getForceStraight();
        if (distance > 0) {
            rspArray.add(UrlBuilder.formatIntPair("fdist", distance, 3));
        }

        final Date trafficTime;
        // An initial search uses the section's traffic time and a reroute uses its main net time;
        // a null time omits traffictime.
        if (rerouteContext == null) {
            // 通常時
            trafficTime = carSection.getTrafficTime();
        } else {
            trafficTime = carSection.getMainNetTime();
        }
        if (trafficTime != null) {
            // The date is written as a 14-digit year-to-second string in the default time zone.
            rspArray.add(UrlBuilder.formatStringPair("traffictime", new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN).format(trafficTime), 3));
        }
        int tollgateId = carSection.getTollGateID();
        int tollroadId = carSection.getTollRoadID();
        // Both ids must differ from -1; if either is unset, neither hwyic nor hwyline is sent.
        if (tollgateId != -1 && tollroadId != -1) {
            rspArray.add(UrlBuilder.formatIntPair("hwyic", tollgateId, 3));
            rspArray.add(UrlBuilder.formatIntPair("hwyline", tollroadId, 3));
        }

        // The previous pair comes from the context's routeIndex and routeTotal; without a context
        // both are -1 and the pair is left out.
        int prevTollgateId = (rerouteContext == null) ? -1 : rerouteContext.routeIndex;
        int prevTollroadId = (rerouteContext == null) ? -1 : rerouteContext.routeTotal;

        if (prevTollgateId != -1 && prevTollroadId != -1) {
            rspArray.add(UrlBuilder.formatIntPair("prevhwyic", prevTollgateId, 3));
            rspArray.add(UrlBuilder.formatIntPair("prevhwyline", prevTollroadId, 3));
        }
        if (options != 0) {
            rspArray.add(UrlBuilder.formatIntPair("trafficsearch", options, 3));
        }

        final NTCarSection.CarSpec spec = carSection.getCarSpec();
        // A null spec sends no spec entries; each numeric field is sent only when it is 0 or
        // greater, so -1 leaves it out.
        if (null != spec) {
            if (-1 < spec.maxHeight) {
                rspArray.add(UrlBuilder.formatIntPair("carspec_height", spec.maxHeight, 3));
            }
            if (-1 < spec.maxWidth) {
                rspArray.add(UrlBuilder.formatIntPair("carspec_weight", spec.maxWidth, 3));
            }
            if (-1 < spec.maxLength) {
                rspArray.add(UrlBuilder.formatIntPair("carspec_width", spec.maxLength, 3));
            }
            if (-1 < spec.maxWeight) {
                rspArray.add(UrlBuilder.formatIntPair("carspec_maxload", spec.maxWeight, 3));
            }
            if (-1 < spec.maxAxleWeight) {
                rspArray.add(UrlBuilder.formatIntPair("carspec_length", spec.maxAxleWeight, 3));
            }
            if (-1 < spec.maxLoad) {
                rspArray.add(UrlBuilder.formatIntPair("carspec_displacement", spec.maxLoad, 3));
            }
            if (spec.hasTrailer) {
                rspArray.add(UrlBuilder.formatStringPair(
                        "has_dangerous_goods",
                        "1",
                        3));
            }
        }

        NTCarSection.WidePriority widePriority = carSection.getWidePriority();
        if (NTCarSection.WidePriority.NONE != widePriority) {
            rspArray.add(UrlBuilder.formatIntPair("widepriority", widePriority.value, 3));
        }

        NTCarSection.UnwarrantedRoadRestriction unwarrantedroadRestriction = carSection.getUnwarrantedRoadRestriction();
        // This check is the reverse of the others: the option is left out only when it equals
        // STRONG and sent for every other value.
        if (NTCarSection.UnwarrantedRoadRestriction.STRONG != unwarrantedroadRestriction) {
            rspArray.add(UrlBuilder.formatIntPair(
                    "unwarrantedroad",
                    unwarrantedroadRestriction.value,
                    3));
        }

        NTCarSection.Zone30Restriction zone30Restriction = carSection.getZone30Restriction();
        if (NTCarSection.Zone30Restriction.NONE != zone30Restriction) {
            rspArray.add(UrlBuilder.formatIntPair(
                    "zone30",
                    zone30Restriction.value,
                    3));
        }

        final Set<Integer> usedRoadIdSet = carSection.getUsedRoadIdSet();
        // IDs are joined with underscores in the set's iteration order, e.g. {3, 7} becomes "3_7";
        // an empty set omits useroad.
        if (0 < usedRoadIdSet.size()) {
            rspArray.add(UrlBuilder.formatStringPair(
                    "useroad",
                    TextUtils.join("_", usedRoadIdSet),
                    3));
        }

        final Set<Integer> unusedRoadIdSet = carSection.getUnusedRoadIdSet();
        if (0 < unusedRoadIdSet.size()) {
            rspArray.add(UrlBuilder.formatStringPair(
                    "unuseroad",
                    TextUtils.join("_", unusedRoadIdSet),
                    3));
        }

        // NONE entries are dropped, so a list holding only NONE sends no unmaskroute entry.
        if (0 < carSection.getEnabledRouteAdditionalInfo().size()) {
            List<Integer> routeAddInfoValues = new ArrayList<>();
            for (RoadPassageType roadPassageType : carSection.getEnabledRouteAdditionalInfo()) {
                if (roadPassageType != RoadPassageType.NONE) {
                    routeAddInfoValues.add(roadPassageType.value);
                }
            }
            if (0 < routeAddInfoValues.size()) {
                rspArray.add(UrlBuilder.formatIntList(
                        "unmaskroute",
                        routeAddInfoValues,
                        6));
            }
        }

        TimeLimitType restspan = carSection.getRestSpan();
        if (TimeLimitType.NONE != restspan) {
            rspArray.add(UrlBuilder.formatIntPair("restspan", restspan.value, 3));
        }

        if (carSection.isBeginnerModeEnable()) {
            rspArray.add(UrlBuilder.formatStringPair(
                    "beginner",
                    "1",
                    3));
        }

        final int expmaxspeed = carSection.getExpressMaxSpeed();
        if (0 < expmaxspeed) {
            rspArray.add(UrlBuilder.formatIntPair(
                    "expmaxspeed",
                    expmaxspeed,
                    3));
        }

        final int ordmaxspeed = carSection.getOrdinaryMaxSpeed();
        if (0 < ordmaxspeed) {
            rspArray.add(UrlBuilder.formatIntPair(
                    "ordmaxspeed",
                    ordmaxspeed,
                    3));
        }

        final int vehicleSpeed = carSection.getVehicleSpeed();
        // Driving speed uses 0 <= and so sends 0, while the two maximum speeds above need a value
        // above 0.
        if (0 <= vehicleSpeed) {
            rspArray.add(UrlBuilder.formatIntPair(
                    "drivingspeed",
                    vehicleSpeed,
                    3));
        }

        carSection.getRoadAlert();

        NTCarSection.RailCrossingConsideration railCrossingConsideration = carSection.getRailCrossingConsideration();
        if (NTCarSection.RailCrossingConsideration.NONE != railCrossingConsideration) {
            rspArray.add(UrlBuilder.formatIntPair("avoid_rail_crossing", railCrossingConsideration.value, 3));
        }

        // Variation mode and customizers are sent only when VARIATION_ROUTE is among the
        // priorities.
        if (carSection.getPriorityList().contains(CarRoutePriority.VARIATION_ROUTE)) {
            // ルートバリエーションモード
            final CarSearchMode mode = carSection.getRouteVariationMode();
            if (CarSearchMode.DEFAULT != mode) {
                rspArray.add(UrlBuilder.formatIntPair(
                        "route_variation_mode",
                        mode.value, 3));
            }
            StringBuilder builder = new StringBuilder();
            // Only HIGHWAY_TOLL_SAVING maps to a token and other values are ignored; duplicates
            // are not removed, so two such entries give
            // "append_highway_ic_shift_route,append_highway_ic_shift_route".
            for (RouteVariationCustomize customizer : carSection.getRouteVariationCustomizes()) {
                String customizerValue = null;
                if (customizer == RouteVariationCustomize.HIGHWAY_TOLL_SAVING) {
                    customizerValue = "append_highway_ic_shift_route";
                }
                if (null != customizerValue) {
                    if (0 < builder.length()) {
                        builder.append(",");
                    }
                    builder.append(customizerValue);
                }
            }
            if (0 < builder.length()) {
                rspArray.add(UrlBuilder.formatStringPair(
                        "route_variation_customizer",
                        builder.toString(), 3));
            }
        }

        // Individual priorities apply only when vias keep their given order. Via i uses key i and
        // the destination uses key viaNum; e.g. with two vias where only via 1 and the destination
        // are set, the keys are 1 and 2.
        if (!section.isViaOptimalOrder()) {
            SparseArray<CarRoutePriority> indivPriorities = new SparseArray<>();
            final int viaNum = carSection.getViaSpotCount();
            for (int i = 0; i < viaNum; ++i) {
                CarRoutePriority indivPriority = carSection.getViaIndividualPriority(i);
                if (indivPriority != null) {
                    indivPriorities.put(i, indivPriority);
                }
            }
            CarRoutePriority destIndivPriority = carSection.getDestinationIndividualPriority();
            if (destIndivPriority != null) {
                indivPriorities.put(viaNum, destIndivPriority);
            }

            if (indivPriorities.size() > 0) {
                int count = indivPriorities.size();
                List<String> prioritys = new ArrayList<>();
                // SparseArray returns keys in ascending order, so entries are written by spot
                // index whatever order they were put in.
                for (int i = 0; i < count; ++i) {
                    int index = indivPriorities.keyAt(i);
                    CarRoutePriority priority = indivPriorities.valueAt(i);
                    Integer value = priority.getValue();
                    String text = UrlBuilder.formatIntPair(String.valueOf(index), value, 7);
                    prioritys.add(text);
                }
                rspArray.add(UrlBuilder.formatStringPair("indivpriority",
                        (count > 0 ? UrlBuilder.joinStrings(prioritys, 5) : ""),
                        3));
            }
        }

        ToggleOption streetParkingAvoidance = carSection.getStreetParkingAvoidance();
        if (ToggleOption.NONE != streetParkingAvoidance) {
            rspArray.add(UrlBuilder.formatIntPair(
                    "avoid_street_parked_car",
                    streetParkingAvoidance.value,
                    3));
        }

        // Each consumption figure is sent only when it is 0 or greater; a negative value leaves it
        // out.
        int elLow = carSection.getElectricityConsumption(ElectricityKind.LOW);
        if (0 <= elLow) {
            rspArray.add(UrlBuilder.formatIntPair(
                    "electricity_consumption_wltc_mode_low",
                    elLow,
                    3));
        }

        int elMedium = carSection.getElectricityConsumption(ElectricityKind.MEDIUM);
        if (0 <= elMedium) {
            rspArray.add(UrlBuilder.formatIntPair(
                    "electricity_consumption_wltc_mode_medium",
                    elMedium,
                    3));
        }

        int eHigh = carSection.getElectricityConsumption(ElectricityKind.HIGH);
        if (0 <= eHigh) {
            rspArray.add(UrlBuilder.formatIntPair(
                    "electricity_consumption_wltc_mode_high",
                    eHigh,
                    3));
        }

        int eTotal = carSection.getElectricityConsumption(ElectricityKind.TOTAL);
        if (0 <= eTotal) {
            rspArray.add(UrlBuilder.formatIntPair(
                    "electricity_consumption_wltc_mode_total",
                    eTotal,
                    3));
        }

        if (carSection.isETCOnlyTollgateAvoidance()) {
            rspArray.add(UrlBuilder.formatIntPair("avoid_etc_only_tollgate", 1, 3));
        }

        StudlessMode tireType = carSection.getTireType();
        if (tireType != StudlessMode.NONE) {
            rspArray.add(UrlBuilder.formatIntPair("tire_type",
                    tireType.value, 3));
        }
        RouteMountState tireChain = carSection.getTireChainStatus();
        if (tireChain != RouteMountState.NONE) {
            rspArray.add(UrlBuilder.formatIntPair("has_tire_chain",
                    tireChain.value, 3));
        }

        if (carSection.isFloodingRiskPointAvoidance()) {
            rspArray.add(UrlBuilder.formatIntPair("flooding_risk_point_avoidance", 1, 3));
        }

        List<Integer> congestionAvoidanceRate = carSection.getCongestionAvoidanceValues();
        // The rates are sent only when AVOID_CONGESTION is enabled and the list is non-empty.
        if (carSection.isEnabledPriority(CarRoutePriority.AVOID_CONGESTION) && congestionAvoidanceRate.size() > 0) {
            rspArray.add(UrlBuilder.formatStringPair(
                    "traffic_congestion_avoidance_rate",
                    TextUtils.join("_", congestionAvoidanceRate),
                    3));
        }

        // These tour options apply only when via order is optimised, the case where individual
        // priorities are skipped.
        if (carSection.isViaOptimalOrder()) {
            if (carSection.isOptimalWithoutDestinationEnabled()) {
                rspArray.add(UrlBuilder.formatIntPair("optimize_tour_without_destination", 1, 3));
            }
            CostCalcType optimalSearchMode = carSection.getOptimalSearchMode();
            if (CostCalcType.NORMAL != optimalSearchMode) {
                rspArray.add(UrlBuilder.formatIntPair("travel_search_mode", optimalSearchMode.value, 3));
            }
            // Waiting at spots is sent only when enabled and the time given is a departure time.
            if (carSection.isOptimalSearchWaitTimeEnabled()
                    && carSection.getSpecifyTimeType() == NTRouteSection.SpecifyTimeType.DEPATURE) {
                rspArray.add(UrlBuilder.formatIntPair("allow_wait_at_each_spot", 1, 3));
            }
        }

        if (carSection.isTunnelAvoidance()) {
            rspArray.add(UrlBuilder.formatIntPair("tunnel_avoidance", 1, 3));
        }

        if (carSection.isHeavyRainAvoidance()) {
            rspArray.add(UrlBuilder.formatIntPair("rain_avoidance", 1, 3));
        }

        // Multiple times are sent only on an initial search with a time type other than UNUSED.
        // Null dates are skipped, but if every date is null the entry is still added with an empty
        // value.
        if (rerouteContext == null) {
            if (section.getSpecifyTimeType() != NTRouteSection.SpecifyTimeType.UNUSED) {
                List<Date> specifyTimes = carSection.getMultiSpecifyTimes();
                if (!specifyTimes.isEmpty()) {
                    List<String> dateArray = new ArrayList<>();
                    DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN);
                    for (Date date : specifyTimes) {
                        if (date != null) {
                            dateArray.add(df.format(date));
                        }
                    }
                    rspArray.add(UrlBuilder.formatStringPair("multi_assigntime", TextUtils.join("_", dateArray), 3));
                }
            }
        }

        // Section parameters go after all car options, and then the whole list becomes the single
        // rsp1 parameter.
        addSectionParams(rspArray, section, rerouteContext, onBoardOnly);
        mRequestParams.addStringParam("rsp1", UrlBuilder.joinStrings(rspArray, 2));

        ReverseOption reverseOption = carSection.getShapePointsRestoreRouteDir();
        if (reverseOption != ReverseOption.NONE) {
            // addIntParam takes the value first and the parameter name second.
            mRequestParams.addIntParam(reverseOption.value, "restored_route_direction");
        }

        int reproducibility = carSection.getRerouteReproducibility();
        // Reproducibility is sent only for search type 2 and only when it differs from 100.
        if (searchType == 2 && reproducibility != 100) {
            mRequestParams.addIntParam(reproducibility, "reproducibility_index");
        }

        // Trace links carry no values of their own, so each one is sent as "0:0"
        List<String> links = new ArrayList<>();
        // One entry is added for each trace link; with no links, route_trace_links1 is left out.
        for (RouteTraceLink link : carSection.getRouteTraceLinks()) {
            links.add(String.format(Locale.JAPAN, "%d:%d",
                    0, 0));
        }
        if (links.size() > 0) {
            mRequestParams.addStringParam("route_trace_links1",
                    UrlBuilder.joinStrings(links, 2));
        }

        if (carSection.isIncludeUnwarrantedRoadsInOriginalRoute()) {
            mRequestParams.addIntParam(1, "include_unwarrantedroad_in_reference");
        }

        int considerSpecialTrafficRegulationsType = carSection.getConsiderSpecialTrafficRegulations();
        // A value of 0 leaves the restriction parameter out; any other value is sent as it is.
        if (considerSpecialTrafficRegulationsType != 0) {
            mRequestParams.addIntParam(considerSpecialTrafficRegulationsType,
                    "x_refer_additional_restriction");
        }
    }

    public CarRouteParamBuilder(WebRequestConfig config) {
        super(config);
    }
}
