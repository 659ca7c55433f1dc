/*
 * Assembles the route search request parameters shared by the per-mode builders. A subclass calls
 * addCommonParams to put fixed and flag parameters straight into mRequestParams, and fills a
 * string list through the static helpers. addSectionParams writes the origin, destination and via
 * spots, then either the first-search time settings or the reroute context. It uses
 * addSpotInfoParams for spot-group data, addSpotLocationParams for each location and
 * addViaSpotParams for numbered location lists, while addRoundRouteParams and joinEnumValues
 * supply optional extras. Most parameters are added only when they differ from a default, so a
 * default setting adds nothing to the request.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.guidance.NTGuideLanguage;
import com.sysazo.components.routesearch.route.NTCarRoadCategory;
import com.sysazo.components.routesearch.route.NTHighwayPointData;
import com.sysazo.components.routesearch.route.NTIntersectionPointData;
import com.sysazo.components.routesearch.route.NTRouteSpotLocation;
import com.sysazo.components.routesearch.route.RouteSpotGroup;

import app.location2.WebRequestConfig;
import app.support.UrlBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * ルート探索リクエストを生成するクラス.<br>
 *
 */
public abstract class RouteRequestBuilder {
    //==============================================================================================================================================================
    // constant.
    //==============================================================================================================================================================
    private static final String KEY_SUBMIT = "submit";
    private static final String KEY_COMP = "comp";
    private static final String KEY_RESULT_TYPE = "rstype";
    private static final String KEY_ROUTE_CACHE = "routecache";
    private static final String KEY_GUIDANCE_FORMAT = "guidance_format";
    private static final String KEY_LOCALE = "locale";
    private static final String KEY_DATUM = "datum";
    private static final String KEY_OUTPUT_DATA = "outputdata";
    private static final String KEY_HIGHWAY_LANE = "highwaylane";
    private static final String KEY_ROAD_ALTITUDE = "road-altitude";
    private static final String KEY_USE_MULTI_POINTS_FOR_TRUCK = "use-multipoints-for-truck";
    /**
     * These are the fixed values sent with the keys above; VALUE_EN_US and VALUE_JA_JP are the
     * only two locale values that addCommonParams emits.
     */
    private static final String VALUE_SUBMIT = "dsr";
    private static final String VALUE_COMP = "compress";
    private static final String VALUE_GUIDANCE_FORMAT = "message";
    private static final String VALUE_EN_US = "EN_US.UTF8";
    private static final String VALUE_JA_JP = "JA.SJIS";

    /**
     * These keys are sent only on a reroute and are filled from RerouteContext, although
     * assigntime and basis also carry a first search's specified time.
     */
    private static final String KEY_SUBROUTE_INDEX = "subrouteidx";
    private static final String KEY_LINK_INDEX = "linkidx";
    private static final String KEY_CURRENT_POSITION = "curpos_coord";
    private static final String KEY_ROUTE_RESULT = "rtres";
    private static final String KEY_SPECIFY_TIME = "assigntime";
    private static final String KEY_SPECIFY_TIME_TYPE = "basis";

    /**
     * Appended to a spot prefix to carry the labels produced by SearchOptionList.
     */
    private static final String KEY_LABELS = "_labels";

    /**
     * Round-route keys; every key except the type is sent only when its value differs from the
     * RoundRouteParam default.
     */
    private static final String KEY_ROUND_ROUTE_TYPE = "roundroute_type";
    private static final String KEY_ROUND_ROUTE_NUM = "roundroute_num";
    private static final String KEY_ROUND_ROUTE_DISTANCE = "roundroute_distance";
    private static final String KEY_ROUND_ROUTE_SEED = "roundroute_seed";
    private static final String KEY_ROUND_ROUTE_VARIATION_PRIORITY = "roundroute_variation_priority";

    /**
     * Spot prefixes: org, dest and via name spot groups, while opos, dpos and vpos name their
     * locations; via and vpos get a 1-based index, and opos and dpos get one index per location.
     */
    private static final String KEY_O = "org";
    private static final String KEY_D = "dest";
    private static final String KEY_OPOS = "opos";
    private static final String KEY_DPOS = "dpos";
    private static final String KEY_VIA = "via";
    private static final String KEY_VPOS = "vpos";
    /**
     * Suffixes appended to such a prefix, so that for example "via2" + "_method" becomes
     * via2_method.
     */
    private static final String KEY_METHOD = "_method";
    private static final String KEY_COORD = "_coord";
    private static final String KEY_DIR = "_dir";
    private static final String KEY_RCATEGORY = "_rcategory";
    private static final String KEY_BOTH = "_both";
    private static final String KEY_NODE = "_nodeid";
    private static final String KEY_SPOT = "_spotid";
    private static final String KEY_NAME = "_name";
    private static final String KEY_STAYTIME = "_staytime";
    private static final String KEY_UTURN = "_uturn";
    private static final String KEY_AREA = "_areaid";
    private static final String KEY_BUILDING = "_buildingid";
    private static final String KEY_FLOOR = "_floor";
    private static final String KEY_IC = "_ic";
    private static final String KEY_INTERSECTION_POINT = "_intersectionid";
    private static final String KEY_TOLL_SIDE = "_side";
    private static final String KEY_ADDRESS_CODE = "_addresscode";
    private static final String KEY_TUNNEL = "_tunnel";
    private static final String VALUE_TUNNEL = "unuse";
    private static final String KEY_OPTIMIZE_LINK_DIRECTION = "_optimizelinkdir";
    private static final String VALUE_OPTIMIZE_LINK_DIRECTION = "1";

    /**
     * U-turn values; which of them is sent depends on the transport mode, as handled in
     * addSpotLocationParams.
     */
    private static final String VALUE_UTURN_POSSIBLE = "0";
    private static final String VALUE_UTURN_ILLEGAL = "1";

    /** 数値判定のパターン. */
    private static final Pattern PATTERN_NUMBER = Pattern.compile("^[0-9]+$");
    /** 数値マイナスの判定のパターン. */
    private static final Pattern PATTERN_MINUS_NUMBER = Pattern.compile("^-[0-9]+$");

    /**
     * Shared builder that addCommonParams and the subclasses write into. It stays null when the
     * constructor receives a null config, and every method that uses it then throws
     * NullPointerException.
     */
    public UrlBuilder mRequestParams;

    public RouteRequestBuilder(WebRequestConfig config) {
        if (config != null) {
            mRequestParams = new UrlBuilder(config.baseUrl);
        }
    }

    /**
     * リクエストパラメータ文字列を生成する.
     *
     * @param section リクエストを生成するセクション
     * @param context 再探索時のコンテキスト 再探索以外はnull
     * @param searchType 探索種別
     * @param option リクエストオプション
     * @param useCache キャッシュ使用状況
     * @param isHighwayLaneOutput 高速車線情報出力
     * @param outputRoadAltitude 道路高度情報出力
     * @param isUseMultiPointsForTruck 複数経由点使用
     * @param language 言語
     * @param datum 測地系
     * @return リクエストパラメータ文字列
     */
    public abstract String buildParamString(NTRouteSection section, RerouteContext context, int searchType, int option, boolean useCache,
            boolean isHighwayLaneOutput, boolean outputRoadAltitude, boolean isUseMultiPointsForTruck, NTGuideLanguage language, NTDatum datum);

    /**
     * URLテキストを生成する.
     *
     * @param section リクエストを生成するセクション
     * @param context 再探索時のコンテキスト 再探索以外はnull
     * @param searchType 探索種別
     * @param option リクエストオプション
     * @param useCache キャッシュ使用状況
     * @param isHighwayLaneOutput 高速車線情報出力
     * @param outputRoadAltitude 道路高度情報出力
     * @param isUseMultiPointsForTruck 複数経由点使用
     * @param language 言語
     * @param datum 測地系
     * @return URLテキスト
     */
    public abstract String buildParamText(NTRouteSection section, RerouteContext context, int searchType, int option, boolean useCache,
            boolean isHighwayLaneOutput, boolean outputRoadAltitude, boolean isUseMultiPointsForTruck, NTGuideLanguage language, NTDatum datum);

    /**
     * 列挙型の値リストを連結した文字列を取得する.<br>
     *
     * @param <T> 列挙型
     * @param codeValueList 列挙型値リスト
     * @param defaultValue デフォルト値
     * @return 連結文字列
     */
    public static <T extends Enum<T> & NTRouteSection.CodeValue> String joinEnumValues(List<T> codeValueList, T defaultValue) {
        // A null or empty list sends only the code of defaultValue, so the parameter is never
        // empty; defaultValue itself must not be null.
        if (codeValueList == null || codeValueList.isEmpty()) {
            return Integer.toString(defaultValue.getValue());
        }

        // Otherwise every code is converted in list order, with duplicates kept, and joined by
        // UrlBuilder.joinStrings; defaultValue is then ignored.
        final ArrayList<String> list = new ArrayList<String>();
        for (T codeValue : codeValueList) {
            list.add(Integer.toString(codeValue.getValue()));
        }
        return UrlBuilder.joinStrings(list, 6);
    }

    /**
     * 共通リクエストパラメータを追加する.
     */
    public void addCommonParams(NTRouteSection section,
            int searchType, boolean useCache,
            boolean isHighwayLaneOutput,
            boolean outputRoadAltitude,
            boolean isUseMultiPointsForTruck,
            NTGuideLanguage language, NTDatum datum) {
        // submit, comp, rstype, routecache and guidance_format are always added, in this order,
        // before any optional key.
        mRequestParams.addStringParam(KEY_SUBMIT, VALUE_SUBMIT);
        mRequestParams.addStringParam(KEY_COMP, VALUE_COMP);
        mRequestParams.addIntParam(searchType, KEY_RESULT_TYPE);
        mRequestParams.addIntParam(useCache ? 1 : 0, KEY_ROUTE_CACHE);
        mRequestParams.addStringParam(KEY_GUIDANCE_FORMAT, VALUE_GUIDANCE_FORMAT);

        // outputdata=1 is sent only for sections that have no guidance.
        if (!section.getWithGuidance()) {
            mRequestParams.addIntParam(1, KEY_OUTPUT_DATA);
        }
        if (isHighwayLaneOutput) {
            mRequestParams.addIntParam(1, KEY_HIGHWAY_LANE);
        }
        if (outputRoadAltitude) {
            mRequestParams.addStringParam(KEY_ROAD_ALTITUDE, "true");
        }
        if (isUseMultiPointsForTruck) {
            mRequestParams.addStringParam(KEY_USE_MULTI_POINTS_FOR_TRUCK, "true");
        }

        // Japanese is the omitted default. EN_US maps to its own locale string and any other
        // non-Japanese language falls back to VALUE_JA_JP, so only two locale values can be sent.
        if (language != NTGuideLanguage.JA_JP) {
            String locale;
            switch (language) {
                case EN_US:
                    locale = VALUE_EN_US;
                    break;
                default:
                    locale = VALUE_JA_JP;
                    break;
            }
            mRequestParams.addStringParam(KEY_LOCALE, locale);
        }
        // TOKYO is likewise omitted; WGS84 sends "wgs84" and any other datum sends "tokyo"
        // explicitly.
        if (datum != NTDatum.TOKYO) {
            String datumValue;
            switch (datum) {
                case WGS84:
                    datumValue = "wgs84";
                    break;
                default:
                    datumValue = "tokyo";
                    break;
            }
            mRequestParams.addStringParam(KEY_DATUM, datumValue);
        }
    }

    /**
     * Appends a section's spot, time and reroute sub-parameters to list in a fixed order: origin,
     * destination, vias, then either the first-search time or the reroute fields, then the UTC
     * offset. isCgf only suppresses the reroute's specified time.
     */
    public static void addSectionParams(ArrayList<String> list, NTRouteSection section, RerouteContext context, boolean isCgf) {
        TransportMode mode = section.getTransportType();

        // The origin and destination groups must be non-null, because their spotList is read
        // without a check.
        addSpotInfoParams(list, section.getOriginSpot(), KEY_O);
        addViaSpotParams(list, section.getOriginSpot().spotList, KEY_OPOS, mode);

        addSpotInfoParams(list, section.getDestinationSpot(), KEY_D);
        addViaSpotParams(list, section.getDestinationSpot().spotList, KEY_DPOS, mode);

        int index = 1;
        // Vias are numbered from 1 and only each group's first location is sent, so for example
        // the second via gives via2_* and vpos2_* keys.
        for (RouteSpotGroup via : section.getViaSpotList()) {
            addSpotInfoParams(list, via, KEY_VIA + index);
            addSpotLocationParams(list, via.getFirstSpot(), KEY_VPOS + index, mode);

            // ViaOptimalOrderが指定された時だけ以下のパラメータを使用。
            if (section.isViaOptimalOrder()) {
                list.add(UrlBuilder.formatIntPair(KEY_VIA + index + KEY_METHOD, 3, 3));
            }
            index++;
        }

        // A null context marks a first search, which uses the section's specified time type and
        // date.
        if (context == null) {
            NTRouteSection.SpecifyTimeType specifyTimeType = section.getSpecifyTimeType();
            if (section.getSpecifyTimeType() != NTRouteSection.SpecifyTimeType.UNUSED) {
                // basis is sent even without a date; assigntime follows only when a date is set,
                // written as 14 digits from year down to second.
                list.add(UrlBuilder.formatIntPair(KEY_SPECIFY_TIME_TYPE, specifyTimeType.value, 3));

                Date specifyTimeDate = section.getSpecifyTimeDate();
                if (specifyTimeDate != null) {
                    DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN);
                    list.add(UrlBuilder.formatStringPair(KEY_SPECIFY_TIME, format.format(specifyTimeDate), 3));
                }
            }
        } else {
            // A reroute instead sends the subroute and link indexes unconditionally.
            list.add(UrlBuilder.formatIntPair(KEY_SUBROUTE_INDEX, context.subrouteIndex, 3));
            list.add(UrlBuilder.formatIntPair(KEY_LINK_INDEX, context.linkIndex, 3));

            NTGeoLocation currentPosition = context.currentPosition;
            if (currentPosition != null) {
                // The position is a nested pair, longitude first, with both values as integer
                // MillSec values, wrapped under curpos_coord.
                list.add(UrlBuilder.formatStringPair(KEY_CURRENT_POSITION,
                        UrlBuilder.formatStringPair(Integer.toString(currentPosition.getLongitudeMillSec()), Integer.toString(currentPosition.getLatitudeMillSec()), 5),
                        3));
            }

            // rtres is 1 when routeResultFlag is set and 3 otherwise; no other value is sent.
            list.add(UrlBuilder.formatIntPair(KEY_ROUTE_RESULT, context.routeResultFlag ? 1 : 3, 3));

            Date specifyTime = context.specifyTime;
            // A reroute time always goes with basis 0, whatever the section's own time type is,
            // and it is left out entirely when isCgf is true.
            if (!isCgf && specifyTime != null) {
                DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN);
                list.add(UrlBuilder.formatIntPair(KEY_SPECIFY_TIME_TYPE, 0, 3));
                list.add(UrlBuilder.formatStringPair(KEY_SPECIFY_TIME, format.format(specifyTime), 3));
            }
        }

        // The UTC offset in minutes is added for first searches and reroutes alike, but only when
        // the section supplies one.
        Integer offsetMin = section.getTimeUTCOffset();
        if (offsetMin != null) {
            list.add(UrlBuilder.formatIntPair("utc_offset_min", offsetMin.intValue(), 3));
        }
    }

    /**
     * Appends one location's sub-parameters under prefix. A null location adds nothing, and values
     * of -1, zero or out of range mean unset and are skipped.
     */
    public static void addSpotLocationParams(ArrayList<String> list, NTRouteSpotLocation location, String prefix, TransportMode mode) {
        if (location == null) {
            return;
        }

        int lat = location.getLatitudeMillSec();
        int lon = location.getLongitudeMillSec();
        // Coordinates are sent longitude first, so lat 100 and lon 200 give "200,100"; if either
        // value is -1, neither is sent.
        if (lat != -1 && lon != -1) {
            list.add(UrlBuilder.formatStringPair(prefix + KEY_COORD,
                    "" + lon + "," + lat, 3));
        }

        int direction = location.getDirection();
        if (direction != -1) {
            list.add(UrlBuilder.formatIntPair(prefix + KEY_DIR, direction, 3));
        }

        NTCarRoadCategory roadCategory = location.getRoadCategory();
        // The category is sent as the bitwise complement of its code, so code 4 becomes -5; EMPTY
        // and NONE are skipped.
        if (roadCategory != NTCarRoadCategory.EMPTY && roadCategory != NTCarRoadCategory.NONE) {
            list.add(UrlBuilder.formatIntPair(prefix + KEY_RCATEGORY, ~roadCategory.getValue(), 3));
        }

        if (location.getBothDirection()) {
            list.add(UrlBuilder.formatIntPair(prefix + KEY_BOTH, 1, 3));
        }

        int stayTime = location.getStayTime();
        // Only stay times from 1 to 86400 inclusive are sent; 0, negative values and larger values
        // are dropped without notice.
        if (0 < stayTime && stayTime <= 86400) {
            list.add(UrlBuilder.formatIntPair(prefix + KEY_STAYTIME, stayTime, 3));
        }

        NTRouteSpotLocation.UTurnPolicy uTurnPolicy = location.getUTurnPolicy();
        // Possible is sent only for CAR and Illegal only for the other modes; every other
        // combination of policy and mode sends no _uturn key.
        if (uTurnPolicy == NTRouteSpotLocation.UTurnPolicy.Possible && mode == TransportMode.CAR) {
            list.add(UrlBuilder.formatStringPair(prefix + KEY_UTURN, VALUE_UTURN_POSSIBLE, 3));
        } else if (uTurnPolicy == NTRouteSpotLocation.UTurnPolicy.Illegal && mode != TransportMode.CAR) {
            list.add(UrlBuilder.formatStringPair(prefix + KEY_UTURN, VALUE_UTURN_ILLEGAL, 3));
        }

        // The area, building and floor IDs are sent together, and only for a valid floor whose
        // floor ID is not 0.
        if (location.getFloor().isValid() && location.getFloor().getFloorID() != 0) {
            list.add(UrlBuilder.formatIntPair(prefix + KEY_AREA, location.getFloor().getAreaID(), 3));
            list.add(UrlBuilder.formatIntPair(prefix + KEY_BUILDING, location.getFloor().getBuildingID(), 3));
            list.add(UrlBuilder.formatIntPair(prefix + KEY_FLOOR, location.getFloor().getFloorID(), 3));
        }

        final NTHighwayPointData highwayPointData = location.getHighwayPointData();
        final NTIntersectionPointData intersectionPointData = location.getIntersectionPointData();
        // When both are present the highway point wins and the intersection ID is not sent; the IC
        // list holds the location ID and then the type code.
        if (highwayPointData != null) {
            List<Integer> icList = Arrays.asList(highwayPointData.getLocationId(), highwayPointData.getType().getValue());
            list.add(UrlBuilder.formatIntList(prefix + KEY_IC, icList, 5));
        } else if (intersectionPointData != null) {
            list.add(UrlBuilder.formatIntPair(prefix + KEY_INTERSECTION_POINT, intersectionPointData.getIntersectionId(), 3));
        }

        if (location.isExcludeTunnel()) {
            list.add(UrlBuilder.formatStringPair(prefix + KEY_TUNNEL, VALUE_TUNNEL, 3));
        }

        if (location.isOptimizeLinkDir()) {
            list.add(UrlBuilder.formatStringPair(prefix + KEY_OPTIMIZE_LINK_DIRECTION, VALUE_OPTIMIZE_LINK_DIRECTION, 3));
        }
    }

    /**
     * Appends a spot group's names, side, address code and labels under prefix. spot must be
     * non-null, and empty or null strings are skipped.
     */
    public static void addSpotInfoParams(ArrayList<String> list, RouteSpotGroup spot, String prefix) {
        String goalName = spot.nameGoal;
        String startName = spot.nameStart;
        // _spotid needs both names, joined as start-goal; with only one of the two names nothing
        // is sent.
        if (!TextUtils.isEmpty(goalName) && !TextUtils.isEmpty(startName)) {
            list.add(UrlBuilder.formatStringPair(prefix + KEY_SPOT, startName + "-" + goalName, 3));
        }

        String nodeId = spot.nameVia;
        // The via name is sent under the _nodeid key.
        if (!TextUtils.isEmpty(nodeId)) {
            list.add(UrlBuilder.formatStringPair(prefix + KEY_NODE, nodeId, 3));
        }

        String spotName = spot.nameOther;
        if (!TextUtils.isEmpty(spotName)) {
            // URLEncoder leaves . - * _ unescaped and writes a space as +, while a literal +
            // becomes %2B, so the replacements touch only those marks and spaces. The second pass
            // then turns each % into %25, so "a b" → "a+b" → "a%20b" → "a%2520b".
            try {
                spotName = URLEncoder.encode(spotName, "UTF-8");

                // 以下の記号の変換が必要。
                // . → %2e
                // - → %2d
                // * → %2a
                // _ → %5f
                // スペース → %20
                // その後、もう一度エンコードする。
                spotName = spotName.replace(".", "%2e");
                spotName = spotName.replace("-", "%2d");
                spotName = spotName.replace("*", "%2a");
                spotName = spotName.replace("_", "%5f");
                spotName = spotName.replace("+", "%20");
                spotName = URLEncoder.encode(spotName, "UTF-8");
            } catch (UnsupportedEncodingException ignore) {
            }
            // UTF-8 is always supported, so the catch does not run in practice and the doubly
            // encoded name is what gets sent.
            list.add(UrlBuilder.formatStringPair(prefix + KEY_NAME, spotName, 3));
        }

        int side = spot.priority;
        // Side 1 (the group's default priority) sends nothing. Any other value is sent as it is.
        if (side != 1) {
            list.add(UrlBuilder.formatIntPair(prefix + KEY_TOLL_SIDE, side, 3));
        }

        String addressCode = spot.extraA;
        if (!TextUtils.isEmpty(addressCode)) {
            list.add(UrlBuilder.formatStringPair(prefix + KEY_ADDRESS_CODE, addressCode, 3));
        }

        // SearchOptionList derives the label strings from the spot; when it yields none, no
        // _labels key is sent.
        ArrayList<String> option = new SearchOptionList(spot);
        if (!option.isEmpty()) {
            String labels = UrlBuilder.joinStrings(option, 5);
            list.add(UrlBuilder.formatStringPair(prefix + KEY_LABELS, labels, 3));
        }
    }

    /**
     * 周回ルートのパラメータを設定する.<br>
     *
     * @param list パラメータリスト
     * @param roundRouteParam 周回ルートのパラメータ
     */
    public static void addRoundRouteParams(ArrayList<String> list, RoundRouteParam roundRouteParam) {
        // A null parameter adds no round-route keys at all, not even the type.
        if (roundRouteParam == null) {
            return;
        }

        // 周回ルートタイプ
        list.add(UrlBuilder.formatIntPair(KEY_ROUND_ROUTE_TYPE, 1, 3));

        // 探索パターン数
        final int routeCount = roundRouteParam.routeCount;
        // Counts of 1 or less are omitted, so 0 and negative values are dropped along with the
        // default.
        if (routeCount > 1) {
            list.add(UrlBuilder.formatIntPair(KEY_ROUND_ROUTE_NUM, routeCount, 3));
        }

        // 探索距離
        final int distance = roundRouteParam.distance;
        // Only the exact default of 3000 is omitted; any other value, such as 5000, is sent as it
        // is.
        if (distance != 3000) {
            list.add(UrlBuilder.formatIntPair(KEY_ROUND_ROUTE_DISTANCE, distance, 3));
        }

        // Seed
        final int seed = roundRouteParam.seed;
        if (seed != 0) {
            list.add(UrlBuilder.formatIntPair(KEY_ROUND_ROUTE_SEED, seed, 3));
        }

        // Variation優先設定
        final RoundRouteParam.VariationPriority variationPriority = roundRouteParam.variationPriority;
        if (variationPriority != RoundRouteParam.VariationPriority.COST) {
            list.add(UrlBuilder.formatIntPair(KEY_ROUND_ROUTE_VARIATION_PRIORITY, variationPriority.value, 3));
        }
    }

    /**
     * Each location gets prefix plus its 1-based position, such as opos1 and opos2; locationList
     * must be non-null.
     */
    public static void addViaSpotParams(ArrayList<String> list, LinkedList<NTRouteSpotLocation> locationList, String prefix, TransportMode mode) {
        int size = locationList.size();
        if (size == 0) {
            return;
        }

        for (int index = 0; index < size; index++) {
            addSpotLocationParams(list, locationList.get(index), prefix + (index + 1), mode);
        }
    }
}
