/*
 * Wraps a native route search record, reached through a long handle, and exposes the route it
 * holds as Java objects. The constructor reads a tree of sub-routes, links and coordinates from
 * the native record. It then derives, once, the per-floor indoor segments and the passed-road
 * entries from that tree. Most queries walk the tree by sub-route, link and coordinate indexes,
 * check them with the isValidRouteIndex chain, and report bad input as -1, null or a default
 * location. The summary and route section are attached later through setters and feed the reroute
 * and byway request builders, which build new sections from the stored one. destroy releases the
 * native record and zeroes the handle.
 */
package com.sysazo.components.routesearch.route;

import android.graphics.Point;

import coord.RouteCoord;

import com.sysazo.components.common.location.NTFloorData;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.search.NTBicycleSection;
import com.sysazo.components.routesearch.search.NTCarSection;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.components.routesearch.search.NTWalkSection;
import com.sysazo.components.routesearch.search.RerouteContext;
import com.sysazo.components.routesearch.search.TransportMode;

import region.MapRegion;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class NTNvRouteResult {

    /**
     * Position of the sub-route index in the two-element {sub-route, link} arrays returned by
     * getMatchingRouteIndex and getNextRouteIndex, and the offset of the start entry in each floor
     * pair. getFirstCoord also uses it as a plain index 0.
     */
    public static final int SUB_ROUTE_INDEX = 0;
    /**
     * Position of the link index in the {sub-route, link} arrays, and the offset of the end entry
     * in each floor pair. getLastCoord also subtracts it as a plain 1 to reach the last element of
     * a list.
     */
    public static final int LINK_INDEX = 1;

    private static final String TAG = NTNvRouteResult.class.getSimpleName();

    private NTNvRoute mRoute;
    /**
     * Lazily built cache for getRegion. It stays null until the native region query succeeds once.
     */
    protected MapRegion mRegion;
    /**
     * Attached through setSummary after construction. Until then the summary-based getters return
     * their fallbacks: 0, UNKNOWN, null, "" or -1.
     */
    private NTRouteSummary mSummary;
    /**
     * Attached through setRouteSection. It is required by the departure, destination, via,
     * transport and reroute methods, which return null or -1 while it is unset.
     */
    private NTRouteSection mRouteSection;
    //! フロア関連情報
    private final List<NTRouteFloorInfo> mRouteFloorInfo = new ArrayList<NTRouteFloorInfo>();

    /**
     * One entry per passed road over all sub-routes, filled once by the constructor and handed out
     * only as an unmodifiable view.
     */
    private final List<RouteConstants> mRouteRoadInfo = new ArrayList<RouteConstants>();
    /**
     * Only stored and returned here; nothing else in this class reads it.
     */
    private boolean mIsFollowRoad;

    static {
        // Loads the three native libraries when the class is initialized, before any ndk method
        // can run. A library that cannot be found makes class initialization fail with
        // UnsatisfiedLinkError.
        System.loadLibrary("TIAccess");
        System.loadLibrary("RS6");
        System.loadLibrary("NvSearcher");
    }

    /**
     * Handle to the native search record passed to every instance-level ndk call. Zero means there
     * is no record, or that destroy has already run.
     */
    private long mSearchRecordPointer;

    // コンストラクタ
    public NTNvRouteResult(long searchRecordPointer) {
        // The handle is stored before the lists are built because initRouteFloorInfoList reads it
        // and skips its work when it is zero.
        mSearchRecordPointer = searchRecordPointer;
        // The route tree must exist before the two init calls below, since both of them walk
        // mRoute's sub-routes and links.
        mRoute = new NTNvRoute(ndkNvRouteResultGetRoutePointer(searchRecordPointer));

        initRouteFloorInfoList();
        initRouteRoadInfoList();
    }

    public static NTNvRouteResult createRouteResult(long resultPointer, Class<? extends NTRouteSection> routeSectionClass) {
        // JNI looks classes up by internal name, which uses slashes instead of dots.
        // com.example.Foo therefore becomes com/example/Foo before it is passed to the native
        // factory.
        String sectionClassName = routeSectionClass.getName().replace(".", "/");
        return ndkCreateNvRouteResultFromPointer(resultPointer, sectionClassName);
    }

    public static NTNvRouteResult deserialize(byte[] binaryData) {
        // The whole object is rebuilt natively from bytes produced by serialize. No section class
        // name is passed here, unlike parseRouteData.
        return ndkNvRouteResultDeserialize(binaryData);
    }

    public static NTNvRouteResult parseRouteData(byte[] binaryData, Class<? extends NTRouteSection> routeSectionClass) {
        // Same dot-to-slash conversion as createRouteResult, so native code can resolve the
        // concrete section class to create.
        String sectionClassName = routeSectionClass.getName().replace(".", "/");
        return ndkCreateNvRouteResultFromBinary(binaryData, sectionClassName);
    }

    /**
     * Returns the sum of the sub-route energy values, but only when the summary's transport mask
     * exactly equals the WALK or BICYCLE mask. A missing summary, a car route, or a combined mask
     * that matches no single mode gives 0.
     */
    public double calcCalorie() {
        if (mSummary == null) {
            return 0;
        }
        double totalEnergy = 0;
        int transportMask = mSummary.getTransport();

        // CAR is the fallback when no single mode has exactly this mask. A fallback to CAR means
        // the energy loop below is skipped.
        TransportMode result = TransportMode.CAR;
        for (TransportMode mode : TransportMode.values()) {
            if (transportMask == mode.mask) {
                result = mode;
                break;
            }
        }

        if ((result == TransportMode.WALK || result == TransportMode.BICYCLE)) {
            int sectionNum = mRoute.subRoutes.size();
            for (int index = 0; index < sectionNum; index++) {
                NTNvSubRoute subRoute = mRoute.getSubRoute(index);
                totalEnergy += subRoute.energy;
            }
        }
        return totalEnergy;
    }

    /**
     * Compute the distance from a given node to the closest node in
     * the route
     *
     * @param location Given position
     * @return Distance from route to the closest node
     */
    public int computeDistanceToNearestNode(NTGeoLocation location) {
        int subRouteNum = mRoute.getSubRouteNum();
        if (subRouteNum == 0) {
            // With no sub-routes the loops below would leave the minimum untouched, so
            // Integer.MAX_VALUE serves as the "nothing to measure" value.
            return Integer.MAX_VALUE;
        }

        int minimumDistance = Integer.MAX_VALUE;
        for (int index = 0; index < subRouteNum; index++) {
            NTNvSubRoute subRoute = mRoute.getSubRoute(index);
            int linkNum = subRoute.getLinkNum();
            for (int i = 0; i < linkNum; i++) {
                NTNvRouteLink link = subRoute.getLink(i);
                // Only the first coordinate of each link is measured, so points partway along a
                // link never count as the nearest node.
                int distance = NTLocationUtil.getDistance(location, link.getCoord(0));
                if (minimumDistance > distance) {
                    minimumDistance = distance;
                }
            }
        }

        return minimumDistance;
    }

    /**
     * Compute the distance from a given node to the closest node in
     * the route on a given floor
     *
     * @param floor    Given floor
     * @param location Given position
     * @return Distance from route to the closest node
     */
    public int computeDistanceToNearestNodeInFloor(int floor, NTGeoLocation location) {
        // The floor argument is used as a position in the floor-info list, not as a floor ID. An
        // index at or past the end gives null here and Integer.MAX_VALUE below.
        NTRouteFloorInfo floorInfo = getFloorInfo(floor);
        if (floorInfo == null) {
            return Integer.MAX_VALUE;
        }

        int minimumDistance = Integer.MAX_VALUE;
        int startSubIndex = (int) floorInfo.getStartRoutePosition().getSubRouteIndex();
        int endSubIndex = (int) floorInfo.getEndRoutePosition().getSubRouteIndex();
        for (int i = startSubIndex; i <= endSubIndex; i++) {
            NTNvSubRoute subRoute = mRoute.getSubRoute(i);
            // Only the first sub-route in the range starts at the floor's start link. Later
            // sub-routes start at link 0.
            int startIndex = (i == startSubIndex) ? (int) floorInfo.getStartRoutePosition().getLinkIndex() : 0;
            // The end link index is inclusive. Only the last sub-route in the range stops there;
            // earlier sub-routes run to their last link.
            int endIndex = (i == endSubIndex) ? (int) floorInfo.getEndRoutePosition().getLinkIndex() : subRoute.getLinkNum() - 1;
            for (int j = startIndex; j <= endIndex; j++) {
                NTNvRouteLink link = subRoute.getLink(j);
                int distance = NTLocationUtil.getDistance(location, link.getCoord(0));
                if (minimumDistance > distance) {
                    minimumDistance = distance;
                }
            }
        }
        return minimumDistance;
    }

    /**
     * Compute the total distance from a position to the end of the link
     *
     * @param subRouteIndex Index to the start sub-route
     * @param linkIndex     Index to the start link
     * @param coordIndex    Index to the start coordinate
     * @param location      Exactly position
     * @return Total distance to the end of the link
     */
    public int computeDistanceToNextNode(int subRouteIndex, int linkIndex, int coordIndex, NTGeoLocation location) {
        // Returns -1 when the sub-route, link or coordinate index is out of range. The coordinate
        // index must be below the link's coordinate count.
        if (!isValidRouteIndex(subRouteIndex, linkIndex, coordIndex)) {
            return -1;
        }

        NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIndex);
        NTNvRouteLink link = subRoute.getLink(linkIndex);

        int distance = 0;
        int coordNum = link.getCoordNum();

        // Measures from the given location to coordinate coordIndex, then along the link's
        // remaining coordinates. Example: with 4 coordinates and coordIndex 2, the result is
        // dist(location, c2) + dist(c2, c3).
        NTGeoLocation prevCoord = location;
        for (int i = coordIndex; i < coordNum; i++) {
            NTGeoLocation coord = link.getCoord(i);
            distance += NTLocationUtil.getDistance(prevCoord, coord);
            prevCoord = coord;
        }

        return distance;
    }

    /**
     * The three overloads build on one another: sub-route, then link within it, then coordinate
     * within that link. Each level reads the route only after the level above has passed, so no
     * out-of-range getSubRoute or getLink call is made.
     */
    private boolean isValidRouteIndex(int subRouteIndex, int linkIndex, int coordIndex) {
        if (!isValidRouteIndex(subRouteIndex, linkIndex)) {
            return false;
        }
        if (coordIndex < 0) {
            return false;
        }
        NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIndex);
        NTNvRouteLink link = subRoute.getLink(linkIndex);
        if (coordIndex >= link.getCoordNum()) {
            return false;
        }
        return true;
    }

    private boolean isValidRouteIndex(int subRouteIndex, int linkIndex) {
        if (!isValidRouteIndex(subRouteIndex)) {
            return false;
        }
        if (linkIndex < 0) {
            return false;
        }
        NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIndex);
        if (linkIndex >= subRoute.getLinkNum()) {
            return false;
        }
        return true;
    }

    private boolean isValidRouteIndex(int subRouteIndex) {
        if (subRouteIndex < 0) {
            return false;
        }
        if (subRouteIndex >= mRoute.getSubRouteNum()) {
            return false;
        }
        return true;
    }

    /**
     * Compute the total ride time from a position to another one
     *
     * @param fromSubRouteIndex Index to the start sub-route
     * @param fromLinkIndex     Index to the start link
     * @param toSubRouteIndex   Index to the end sub-route
     * @param toLinkIndex       Index to the end link
     * @return Ride time between two position
     */
    public int computeTransitTimeToRouteIndex(int fromSubRouteIndex, int fromLinkIndex, int toSubRouteIndex, int toLinkIndex) {
        if (!isValidRouteIndex(fromSubRouteIndex, fromLinkIndex)) {
            return -1;
        }
        if (!isValidRouteIndex(toSubRouteIndex)) {
            return -1;
        }
        // The end link bound is exclusive, so toLinkIndex may equal the link count to include the
        // whole last sub-route. That is why this check uses > and not the strict isValidRouteIndex
        // link check.
        if (toLinkIndex < 0 || toLinkIndex > mRoute.getSubRoute(toSubRouteIndex).getLinkNum()) {
            return -1;
        }
        if (fromSubRouteIndex > toSubRouteIndex) {
            return -1;
        }
        // Rejects a reversed range within one sub-route. A from link equal to the to link is
        // allowed and yields 0.
        if (fromSubRouteIndex == toSubRouteIndex && fromLinkIndex > toLinkIndex) {
            return -1;
        }

        int totalTransitTime = 0;
        for (int subRouteIndex = fromSubRouteIndex; subRouteIndex <= toSubRouteIndex; subRouteIndex++) {
            NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIndex);
            // Sums transit time over [startLink, endLink) in each sub-route. Example: from (0,2)
            // to (1,1), where sub-route 0 has 5 links, adds links 2, 3 and 4 of sub-route 0 and
            // then link 0 of sub-route 1.
            int startLink = (subRouteIndex == fromSubRouteIndex) ? fromLinkIndex : 0;
            int endLink = (subRouteIndex == toSubRouteIndex) ? toLinkIndex : subRoute.getLinkNum();
            for (int linkIndex = startLink; linkIndex < endLink; linkIndex++) {
                NTNvRouteLink link = subRoute.getLink(linkIndex);
                totalTransitTime += link.getTransitTime();
            }
        }
        return totalTransitTime;
    }

    /**
     * Compute the total distance from a position to another one
     *
     * @param fromSubRouteIndex Index to the start sub-route
     * @param fromLinkIndex     Index to the start link
     * @param toSubRouteIndex   Index to the end sub-route
     * @param toLinkIndex       Index to the end link
     * @return Distance between two position
     */
    public int computeDistanceToRouteIndex(int fromSubRouteIndex, int fromLinkIndex, int toSubRouteIndex, int toLinkIndex) {
        // Same validation as computeTransitTimeToRouteIndex: the from link must exist, the to link
        // may equal the link count, and the range must run forward.
        if (!isValidRouteIndex(fromSubRouteIndex, fromLinkIndex)) {
            return -1;
        }
        if (!isValidRouteIndex(toSubRouteIndex)) {
            return -1;
        }
        if (toLinkIndex < 0 || toLinkIndex > mRoute.getSubRoute(toSubRouteIndex).getLinkNum()) {
            return -1;
        }
        if (fromSubRouteIndex > toSubRouteIndex) {
            return -1;
        }
        if (fromSubRouteIndex == toSubRouteIndex && fromLinkIndex > toLinkIndex) {
            return -1;
        }

        int totalDistance = 0;
        for (int subRouteIndex = fromSubRouteIndex; subRouteIndex <= toSubRouteIndex; subRouteIndex++) {
            NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIndex);
            int startLink = (subRouteIndex == fromSubRouteIndex) ? fromLinkIndex : 0;
            int endLink = (subRouteIndex == toSubRouteIndex) ? toLinkIndex : subRoute.getLinkNum();
            // Each sub-route adds its [startLink, endLink) link lengths. A sub-route whose start
            // equals its end adds 0.
            int intervalRouteDistance = computeLinksDistance(subRoute, startLink, endLink);
            totalDistance += intervalRouteDistance;
        }
        return totalDistance;
    }

    /**
     * Synchronized, and zeroes the handle afterwards, so repeated calls or a later finalize never
     * pass the same record to the native destroy twice. The boolean from the native call is
     * ignored.
     */
    public synchronized void destroy() {
        if (mSearchRecordPointer != 0) {
            ndkNvRouteResultDestroy(mSearchRecordPointer);
        }
        mSearchRecordPointer = 0;
    }

    @Override
    public void finalize() throws Throwable {
        // destroy sits in finally so the native record is released even if the superclass
        // finalizer throws.
        try {
            super.finalize();
        } finally {
            destroy();
        }
    }

    public List<NTCarRouteSummary.ChargeDetail> getChargeDetailList() {
        // Reads the field once into a local so that the null check, the type check and the cast
        // all act on the same object. Only a car summary has charge details; anything else gives
        // null.
        NTRouteSummary summary = mSummary;
        if (summary == null) {
            return null;
        }
        if (!(summary instanceof NTCarRouteSummary)) {
            return null;
        }
        return ((NTCarRouteSummary) summary).getChargeDetailList();
    }

    /**
     * Compute the coordinate that the distance from the given route
     * index equals a given value
     *
     * @return If the given distance is greater than the total distance, the method return null.
     * Otherwise, return the position.
     */
    public NTGeoLocation getCoordinateFromRouteIndex(double distance, int subRouteIndex, int linkIndex) {
        // Walks forward from the first coordinate of the given link until the travelled distance
        // first passes the target. It then returns whichever of the last two visited points lies
        // closer to the target. Returns null when the indexes are invalid or the route ends before
        // the distance is exceeded.
        if (!isValidRouteIndex(subRouteIndex, linkIndex)) {
            return null;
        }
        NTNvRouteLink link = mRoute.getSubRoute(subRouteIndex).getLink(linkIndex);
        NTGeoLocation coord = link.getCoord(0);

        // Both trackers start at the same point with the same target. checkOverDistance keeps the
        // trailing one one coordinate behind the leading one.
        DistanceTracker leadTracker = new DistanceTracker(coord, distance);
        DistanceTracker trailTracker = new DistanceTracker(coord, distance);

        int subRouteNum = mRoute.getSubRouteNum();
        for (int i = subRouteIndex; i < subRouteNum; i++) {
            NTNvSubRoute subRoute = mRoute.getSubRoute(i);
            // Only the starting sub-route begins at linkIndex. Every later sub-route is scanned
            // from its first link.
            int startIndex = (i == subRouteIndex) ? linkIndex : 0;
            if (checkOverDistance(subRoute, startIndex, leadTracker, trailTracker)) {
                // The trailing tracker is passed first, so on equal positive distances its point
                // is returned.
                return computeNearLocation(trailTracker, leadTracker);
            }
        }
        return null;
    }

    /**
     * 経路の生成方法を取得する
     */
    public NTRouteSummary.CreateFrom getCreaterType() {
        // Without a summary the creation type cannot be known, so UNKNOWN is returned instead of
        // null.
        if (mSummary == null) {
            return NTRouteSummary.CreateFrom.UNKNOWN;
        }
        return mSummary.getCreaterType();
    }

    //!< 出発地を取得します.
    // An origin position, null if route section invalid.
    public NTGeoLocation getDeparture() {
        if (mRouteSection == null) {
            return null;
        }

        // Only the first spot of the origin group is used. The spot object itself is returned as
        // the geo-location.
        NTRouteSpotLocation spot = mRouteSection.getOriginSpot().getFirstSpot();
        if (spot == null) {
            return null;
        }
        return spot;
    }

    //!< 目的地を取得します.
    // A destination position, null if route section invalid.
    public NTGeoLocation getDestination() {
        if (mRouteSection == null) {
            return null;
        }

        // Only the first spot of the destination group is used, mirroring getDeparture.
        NTRouteSpotLocation spot = mRouteSection.getDestinationSpot().getFirstSpot();
        if (spot == null) {
            return null;
        }
        return spot;
    }

    /*
     * エンジンバージョンの取得
     * @return 使用エンジンバージョン
     */
    public String getEngineVersion() {
        return ndkNvRouteResultGetEngineVersion(mSearchRecordPointer);
    }

    //!< 最初の位置を取得します.
    // Position of first node, return geo-location constructed by teh default constructor if there is no link/node
    public NTGeoLocation getFirstCoord() {
        // Index 0 for the first sub-route, then its first link and that link's first coordinate. A
        // null sub-route or link yields a default-constructed location instead of null.
        NTNvSubRoute firstSubRoute = mRoute.getSubRoute(SUB_ROUTE_INDEX);
        if (firstSubRoute == null) {
            return new NTGeoLocation();
        }
        NTNvRouteLink firstLink = firstSubRoute.getLink(SUB_ROUTE_INDEX);
        if (firstLink == null) {
            return new NTGeoLocation();
        }

        return firstLink.getCoord(SUB_ROUTE_INDEX);
    }

    //! 経路が通過するフロア数を取得
    public int getFloorCount() {
        return mRouteFloorInfo.size();
    }

    //!< フロア情報を取得します.
    public NTRouteFloorInfo getFloorInfo(int index) {
        NTRouteFloorInfo floorInfo = null;
        if (mRouteFloorInfo.size() > index) {
            floorInfo = mRouteFloorInfo.get(index);
        }
        return floorInfo;
    }

    /**
     * 経路検索リクエスト化するためのパラメータを取得します.
     */
    public NTRouteSummary.RouteSearchIdentifier getIdentifier() {
        if (mSummary == null) {
            return null;
        }
        return mSummary.getIdentifier();
    }

    // Position of final node.
    public NTGeoLocation getLastCoord() {
        // Takes the last sub-route, its last link and that link's last coordinate. Subtracting
        // LINK_INDEX here is subtracting 1. A null sub-route or link yields a default-constructed
        // location.
        NTNvSubRoute lastSubRoute = mRoute.getSubRoute(mRoute.getSubRouteNum() - 1);
        if (lastSubRoute == null) {
            return new NTGeoLocation();
        }
        NTNvRouteLink lastLink = lastSubRoute.getLink(lastSubRoute.getLinkNum() - LINK_INDEX);
        if (lastLink == null) {
            return new NTGeoLocation();
        }
        return lastLink.getCoord(lastLink.getCoordNum() - LINK_INDEX);
    }

    /**
     * 指定したサブルートインデックスおよびリンクインデックスのリンクIDを取得します.
     *
     * @return リンクID.
     */
    public long getLinkId(int subRouteIndex, int linkIndex) {
        // Returns -1 for an out-of-range sub-route or link. Otherwise returns the value the link
        // reports from getLinkIndex as its ID.
        if (!isValidRouteIndex(subRouteIndex, linkIndex)) {
            return -1;
        }

        NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIndex);
        NTNvRouteLink link = subRoute.getLink(linkIndex);
        return link.getLinkIndex();
    }

    /**
     * Linear scan within one sub-route. It returns the first link whose ID matches, or -1 when
     * none does or the sub-route index is invalid.
     */
    public int getMatchingLinkIndex(long targetLinkId, int subRouteIndex) {
        if (!isValidRouteIndex(subRouteIndex)) {
            return -1;
        }

        NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIndex);
        int linkNum = subRoute.getLinkNum();
        for (int linkIndex = 0; linkIndex < linkNum; linkIndex++) {
            NTNvRouteLink link = subRoute.getLink(linkIndex);
            long linkId = link.getLinkIndex();
            if (targetLinkId == linkId) {
                return linkIndex;
            }
        }
        return -1;
    }

    /**
     * Searches sub-routes in route order and returns the first occurrence as {sub-route, link},
     * matching the SUB_ROUTE_INDEX and LINK_INDEX positions. A missing ID gives {-1, -1}.
     */
    public int[] getMatchingRouteIndex(long targetLinkId) {
        int subRouteIndex = 0;
        int subRouteNum = mRoute.getSubRouteNum();
        int linkIndex;
        for (; subRouteIndex < subRouteNum; subRouteIndex++) {
            linkIndex = getMatchingLinkIndex(targetLinkId, subRouteIndex);
            if (linkIndex >= 0) {
                return new int[]{subRouteIndex, linkIndex};
            }
        }
        return new int[]{-1, -1};
    }

    //メッシュ
    public String getMformatVersion() {
        return ndkNvRouteResultGetMformatVersion(mSearchRecordPointer);
    }

    /**
     * Steps one link forward and rolls over into link 0 of the next sub-route at a sub-route's
     * end. Example: if sub-route 0 has 3 links, (0,2) becomes (1,0) when sub-route 1 exists, and
     * {-1, -1} when it does not.
     */
    public int[] getNextRouteIndex(int subRouteIndex, int linkIndex) {
        if (!isValidRouteIndex(subRouteIndex, linkIndex)) {
            return new int[]{-1, -1};
        }

        NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIndex);
        if (subRoute.getLinkNum() > (linkIndex + 1)) {
            return new int[]{subRouteIndex, linkIndex + 1};
        }

        int nextSubRouteIndex = subRouteIndex + 1;
        if (mRoute.getSubRouteNum() > nextSubRouteIndex) {
            return new int[]{nextSubRouteIndex, 0};
        }

        return new int[]{-1, -1};
    }

    @Deprecated
    public int getPriority() {
        // A missing summary gives -1. Otherwise the priority comes from the summary's search
        // identifier.
        if (mSummary == null) {
            return -1;
        }
        return mSummary.getIdentifier().getPriority();
    }

    //! ルートの領域を取得します
    public MapRegion getRegion() {
        // The region is computed once and cached. If the native query fails, null is returned and
        // nothing is cached, so the next call tries again.
        if (mRegion == null) {
            Point startP = new Point();
            Point endP = new Point();
            if (!ndkNvRouteResultGetRegion(mSearchRecordPointer, startP, endP)) {
                return null;
            }

            MapRegion routeRegion = mRouteSection.getRegion();
            NTGeoLocation northWest = new NTGeoLocation();
            NTGeoLocation southEast = new NTGeoLocation();
            routeRegion.getCornerLocation(MapRegion.RegionCorner.CORNER_NORTH_WEST, northWest);
            routeRegion.getCornerLocation(MapRegion.RegionCorner.CORNER_SOUTH_EAST, southEast);

            // Widens the native box with the route section's region corners. The start point takes
            // the smaller x and larger y (north-west); the end point takes the larger x and
            // smaller y (south-east).
            if (northWest.x < startP.x) {
                startP.x = northWest.x;
            }
            if (northWest.y > startP.y) {
                startP.y = northWest.y;
            }
            if (southEast.x > endP.x) {
                endP.x = southEast.x;
            }
            if (southEast.y < endP.y) {
                endP.y = southEast.y;
            }

            mRegion = new MapRegion();
            // center.set and span.set take y before x. Example: start (90,520) and end (300,200)
            // give center (360,195) and span (320,210).
            mRegion.center.set((startP.y + endP.y) / 2, (startP.x + endP.x) / 2);
            mRegion.span.set(startP.y - endP.y, endP.x - startP.x);
        }
        // Callers receive a new MapRegion built from the cache rather than the cached instance
        // itself.
        return new MapRegion(mRegion);
    }

    public List<RouteCoord> getRouteCoordList() {
        // Flattens every coordinate of every link in route order, adding altitude to each.
        // Coordinates shared by adjacent links are not merged.
        List<RouteCoord> routeCoordList = new ArrayList<RouteCoord>();

        int subRouteNum = mRoute.getSubRouteNum();
        for (int index = 0; index < subRouteNum; index++) {
            NTNvSubRoute subRoute = mRoute.getSubRoute(index);
            List<RouteCoord> subRouteCoordList = getSubRouteCoordList(subRoute);
            if (subRouteCoordList != null) {
                routeCoordList.addAll(subRouteCoordList);
            }
        }
        return routeCoordList;
    }

    public String getRouteID() {
        // Without a summary an empty string is returned. createRouteCheckParameter passes this
        // value on as the route ID.
        if (mSummary == null) {
            return "";
        }
        return mSummary.getRouteId();
    }

    public List<NTGeoLocation> getRouteLocationList() {
        // Same traversal as getRouteCoordList, but without altitude, and it adds the objects
        // returned by getCoord without copying them here.
        List<NTGeoLocation> routeLocationList = new ArrayList<NTGeoLocation>();

        int subRouteNum = mRoute.getSubRouteNum();
        for (int index = 0; index < subRouteNum; index++) {
            NTNvSubRoute subRoute = mRoute.getSubRoute(index);
            List<NTGeoLocation> subRouteLocationList = getSubRouteLocationList(subRoute);
            if (subRouteLocationList != null) {
                routeLocationList.addAll(subRouteLocationList);
            }
        }
        return routeLocationList;
    }

    //! ルートの通過道路情報を取得します.
    public List<RouteConstants> getRoutePassedRoads() {
        // The list was filled in the constructor. The view rejects changes from callers.
        return Collections.unmodifiableList(mRouteRoadInfo);
    }

    public long getRouteResultPointer() {
        return ndkNvRouteResultGetRouteResultPointer(mSearchRecordPointer);
    }

    public NTRouteSection getRouteSection() {
        return mRouteSection;
    }

    public NTNvRouteSummary getRouteSummary() {
        // This summary comes from the native route tree, not from mSummary set through setSummary.
        return mRoute.getRouteSummary();
    }

    //! 検索時の計算開始時間を取得します.
    public Date getSearchOriginTime() {
        // Departure time as recorded in the native route summary. createRouteCheckParameter uses
        // it as the specified time for car reroute checks.
        NTNvRouteSummary summary = getRouteSummary();
        if (summary == null) {
            return null;
        }
        return summary.getDepartureTime();
    }

    public NTRouteSummary getSummary() {
        return mSummary;
    }

    // 経路を最適化している場合に最適化後のvia順を取得します
    public int[] getViaOrder() {
        return ndkNvRouteResultGetViaOrder(mSearchRecordPointer);
    }


    //!< 経由地の位置を取得します
    public NTGeoLocation getViaPoint(int index) {
        if (mRouteSection == null) {
            return null;
        }

        List<RouteSpotGroup> via = mRouteSection.getViaSpotList();
        // A negative index or one past the via list gives null. Only the first spot of the chosen
        // via group is returned.
        if (index < 0 || via.size() <= index) {
            return null;
        }
        NTRouteSpotLocation location = via.get(index).getFirstSpot();
        if (null == location) {
            return null;
        }
        return location;
    }

    public int getTransport() {
        if (mRouteSection == null) {
            return -1;
        }
        // Returns the bit mask of the section's transport mode, the same kind of mask calcCalorie
        // compares, or -1 without a section.
        return mRouteSection.getTransportType().mask;
    }

    public boolean isFollowRoad() {
        return mIsFollowRoad;
    }

    /**
     * メッシュインデックスの領域にルートを含むかチェックします.
     */
    public boolean isInMesh(int col, int row, int colTotal, int rowTotal, long kind) {
        return ndkNvRouteResultIsInMesh(mSearchRecordPointer, col, row, colTotal, rowTotal, kind);
    }

    /**
     * 経由点の入れ替えが最適化されている場合はtrue.
     * @return　最適化されている場合:true
     */
    public boolean isViaOptimalOrder() {
        return ndkNvRouteResultIsViaOptimalOrder(mSearchRecordPointer);
    }

    public NTRoutePosition searchRoutePosition(int linkId) {
        // Both a null result and an empty position are reported as null, so callers need only one
        // check.
        NTRoutePosition position = ndkNvRouteResultSearchRoutePosition(mSearchRecordPointer, linkId);
        if (position == null) {
            return null;
        }

        if (position.isEmpty()) {
            return null;
        }
        return position;
    }

    public byte[] serialize() {
        return ndkNvRouteResultSerialize(mSearchRecordPointer);
    }

    public NTNvRoute getTheRoute() {
        return mRoute;
    }

    public void setFollowRoad(boolean sharedDataUsed) {
        mIsFollowRoad = sharedDataUsed;
    }

    public void setRouteSection(NTRouteSection section) {
        mRouteSection = section;
    }

    public void setSummary(NTRouteSummary summary) {
        mSummary = summary;
    }

    /**
     * 経路チェック用のパラメータを生成します.
     */
    public RerouteContext createRouteCheckParameter(NTGuidanceRouteMatchResult result, NTRouteSummary.RouteSearchIdentifier requestParam) {
        // Builds the parameters used to check the current route during guidance. A copied section
        // of the stored section's transport type is created first; unknown modes fall to the car
        // branch through default. Null results when no section is attached or when the identifier
        // type does not match the section type.
        if (mRouteSection == null) {
            return null;
        }

        NTRouteSection option = null;
        TransportMode type = mRouteSection.getTransportType();
        switch (type) {
            case CAR:
            default:
                option = createRerouteCarSection(mRouteSection, requestParam);
                break;
            case BICYCLE:
                option = createRerouteBicycleSection(mRouteSection, requestParam);
                break;
            case WALK:
                option = createRerouteWalkSection(mRouteSection, requestParam);
                break;
        }

        if (option == null) {
            return null;
        } else {
            // The matched sub-route and link tell the check where on the route the user currently
            // is.
            int trimSub = result.getSubRouteIndex();
            int trimLink = result.getLinkArrayIndex();
            String routeId = getRouteID();
            NTGeoLocation currentPosition = result.createLocation();

            RerouteContext parameter = new RerouteContext();
            // Neutral defaults for every mode. The car branch below overwrites the toll IDs, the
            // time and the route key.
            parameter.routeKey = null;
            parameter.routeResultFlag = false;
            parameter.routeIndex = -1;
            parameter.routeTotal = -1;
            parameter.specifyTime = null;
            parameter.section = option;
            parameter.subrouteIndex = trimSub;
            parameter.linkIndex = trimLink;
            parameter.routeId = routeId;
            parameter.currentPosition = currentPosition;

            if (option instanceof NTCarSection) {
                NTCarSection carOption = (NTCarSection) option;
                parameter.routeIndex = carOption.getTollGateID();
                parameter.routeTotal = carOption.getTollRoadID();
                parameter.specifyTime = getSearchOriginTime();

                // Picks the route key: a byway section points back to its original route ID, and a
                // section with byway enabled uses this result's ID; both set dataFlag. Otherwise
                // the original route ID is used and dataFlag keeps the value RerouteContext starts
                // with.
                if (carOption.isBywayRouteSection()) {
                    parameter.routeKey = carOption.getOriginalRouteId();
                    parameter.dataFlag = true;
                } else if (carOption.getEnableByway() > 0) {
                    parameter.routeKey = getRouteID();
                    parameter.dataFlag = true;
                } else {
                    parameter.routeKey = carOption.getOriginalRouteId();
                }
            }
            return parameter;
        }
    }

    /**
     * 抜け道リルートの新しい経路探索リクエストを生成します.
     */
    public NTRouteSection createRouteSectionForByway(NTGuidanceRouteMatchResult offRouteResult, NTRouteSpotLocation origin, NTRouteSummary.RouteSearchIdentifier requestParam) {
        // Fields are read into locals once. A byway request is built only for a car route that was
        // not created offline and is not itself a byway section.
        NTRouteSection baseSection = mRouteSection;
        NTRouteSummary baseSummary = mSummary;
        if (baseSection == null || baseSummary == null) {
            return null;
        }
        if (baseSection.getTransportType() != TransportMode.CAR) {
            return null;
        }
        if (baseSummary.getCreaterType() == NTRouteSummary.CreateFrom.OFFLINE) {
            return null;
        }
        // The cast relies on a CAR transport type meaning the section is an NTCarSection.
        NTCarSection carSection = (NTCarSection) baseSection;
        if (carSection.isBywayRouteSection()) {
            return null;
        }

        if (requestParam == null) {
            // A null identifier falls back to the one from this route's summary.
            requestParam = baseSummary.getIdentifier();
        }
        NTCarSection option = createRerouteCarSection(mRouteSection, requestParam);
        if (option == null) {
            return null;
        }
        // The new search starts from the given origin instead of the stored departure spot.
        option.setOriginSpot(new RouteSpotGroup(origin));

        // サブルート分を削除する
        int trimSub = offRouteResult.getSubRouteIndex();
        // Removes the first via spot once for each sub-route before the matched one, so vias
        // already passed are dropped. Example: trimSub 2 removes two leading vias. The loop stops
        // early when no via is left to remove.
        for (int index = 0; index < trimSub; index++) {
            if (!option.removeViaSpot(0)) {
                break;
            }
        }

        // Resets the straight-ahead setting and the vehicle speed, links the request to the
        // current route ID, and marks it as a byway section. createRouteCheckParameter and
        // createRouteSectionForReroute branch on that byway mark.
        option.setForceStraight(0);
        option.setVehicleSpeed(-1);
        option.setOriginalRouteId(baseSummary.getRouteId());
        option.setBywayRouteSection(true);
        return option;
    }

    /**
     * 現在値から再探索をするためのリクエストを生成します.
     */
    public NTRouteSection createRouteSectionForReroute(NTGuidanceRouteMatchResult routeResult, NTRouteSpotLocation location, NTRouteSummary.RouteSearchIdentifier requestParam) {
        // Builds a fresh search request from the current position. It starts from a copy of the
        // stored section with per-mode adjustments, replaces the origin, and drops vias already
        // passed. Null results when the section or summary is missing or the identifier type does
        // not fit the section.
        NTRouteSection baseSection = mRouteSection;
        NTRouteSummary baseSummary = mSummary;
        if (baseSection == null || baseSummary == null) {
            return null;
        }
        if (requestParam == null) {
            requestParam = baseSummary.getIdentifier();
        }

        NTRouteSection option = null;
        TransportMode type = baseSection.getTransportType();
        switch (type) {
            case CAR:
            default:
                NTCarSection carSection = createRerouteCarSection(baseSection, requestParam);
                option = carSection;
                if (option == null) {
                    return null;
                }
                // Car and bicycle reroutes ignore any requested time. Car also clears the
                // straight-ahead setting and the speed, as the byway request does.
                option.setSpecifyTimeType(NTRouteSection.SpecifyTimeType.UNUSED);

                carSection.setForceStraight(0);
                carSection.setVehicleSpeed(-1);
                break;
            case BICYCLE:
                option = createRerouteBicycleSection(baseSection, requestParam);
                if (option == null) {
                    return null;
                }
                option.setSpecifyTimeType(NTRouteSection.SpecifyTimeType.UNUSED);
                break;
            case WALK:
                option = createRerouteWalkSection(baseSection, requestParam);
                if (option == null) {
                    return null;
                } else {
                    // This changes the caller's location object, not a copy. It happens before
                    // that object becomes the new origin below.
                    location.setBothDirection(true);
                }
                // A walking search set for departure time is moved to the current time. Other time
                // types are kept unchanged.
                if (option.getSpecifyTimeType() == NTRouteSection.SpecifyTimeType.DEPATURE) {
                    option.setSpecifyTimeDate(Calendar.getInstance().getTime());
                }
                break;
        }

        option.setRerouteSection(true);
        if (option instanceof NTCarSection) {
            NTCarSection carOption = (NTCarSection) option;
            // Rerouting off a byway refers back to the route the byway came from: the original ID
            // moves into the reroute ID, and the byway mark and original ID are cleared. Any other
            // section refers to this route's ID.
            if (carOption.isBywayRouteSection()) {
                option.setRouteIdForReroute(option.getOriginalRouteId());
                option.setOriginalRouteId(null);
                carOption.setBywayRouteSection(false);
            } else {
                option.setRouteIdForReroute(baseSummary.getRouteId());
            }
        } else {
            option.setRouteIdForReroute(baseSummary.getRouteId());
        }
        option.setOriginSpot(new RouteSpotGroup(location));

        // サブルート分を削除する
        int trimSub = routeResult.getSubRouteIndex();
        // Same via trimming as the byway request. One leading via is removed per sub-route already
        // passed, stopping when removal fails.
        for (int index = 0; index < trimSub; index++) {
            if (!option.removeViaSpot(0)) {
                break;
            }
        }
        return option;
    }

    /**
     * 経路再探索用のリクエストオプションを生成します.
     */
    private static NTCarSection createRerouteCarSection(NTRouteSection section, NTRouteSummary.RouteSearchIdentifier requestParam) {
        // A section and an identifier of the wrong type both become null through safeCast. Either
        // one being null makes this helper return null.
        NTCarSection carSection = safeCast(NTCarSection.class, section);
        NTCarRouteSummary.CarSearchIdentifier singleRequestParam = safeCast(NTCarRouteSummary.CarSearchIdentifier.class, requestParam);
        if (carSection == null || singleRequestParam == null) {
            return null;
        }

        // A new section is constructed from the stored one. The setters called afterwards act on
        // this new object and not on mRouteSection itself.
        NTCarSection baseSection = new NTCarSection(carSection);
        baseSection.setRerouteSearchIdentifier(singleRequestParam);
        return baseSection;
    }

    /**
     * 経路再探索用のリクエストオプションを生成します.
     */
    private static NTWalkSection createRerouteWalkSection(NTRouteSection section, NTRouteSummary.RouteSearchIdentifier requestParam) {
        // Walking counterpart of createRerouteCarSection: both arguments must be of walking types
        // or null is returned.
        NTWalkSection walkSection = safeCast(NTWalkSection.class, section);
        NTWalkRouteSummary.WalkSearchIdentifier singleRequestParam = safeCast(NTWalkRouteSummary.WalkSearchIdentifier.class, requestParam);
        if (walkSection == null || singleRequestParam == null) {
            return null;
        }

        NTWalkSection baseSection = new NTWalkSection(walkSection);
        baseSection.setRerouteSearchIdentifier(singleRequestParam);
        return baseSection;
    }

    /**
     * 経路再探索用のリクエストオプションを生成します.
     */
    private static NTBicycleSection createRerouteBicycleSection(NTRouteSection section, NTRouteSummary.RouteSearchIdentifier requestParam) {
        // Bicycle counterpart of createRerouteCarSection: both arguments must be of bicycle types
        // or null is returned.
        NTBicycleSection bicycleSection = safeCast(NTBicycleSection.class, section);
        NTBicycleRouteSummary.BicycleSearchIdentifier singleRequestParam = safeCast(NTBicycleRouteSummary.BicycleSearchIdentifier.class, requestParam);
        if (bicycleSection == null || singleRequestParam == null) {
            return null;
        }

        NTBicycleSection baseSection = new NTBicycleSection(bicycleSection);
        baseSection.setRerouteSearchIdentifier(singleRequestParam);
        return baseSection;
    }

    /**
     * Returns null for null input or for an object of another type, instead of throwing. The
     * reroute helpers can therefore check a single null.
     */
    private static <T> T safeCast(Class<T> clazz, Object obj) {
        if (obj == null) {
            return null;
        }
        try {
            return clazz.cast(obj);
        } catch (ClassCastException e) {
        }
        return null;
    }

    /**
     * Runs the per-link check from linkIndex to the sub-route's end and stops at the first link
     * where the target distance is exceeded. The trackers carry their distance and position from
     * one call to the next.
     */
    private boolean checkOverDistance(NTNvSubRoute subRoute, int linkIndex, DistanceTracker leadTracker, DistanceTracker trailTracker) {
        int linkNum = subRoute.getLinkNum();
        for (int i = linkIndex; i < linkNum; i++) {
            NTNvRouteLink link = subRoute.getLink(i);
            if (checkOverDistance(link, leadTracker, trailTracker)) {
                return true;
            }
        }
        return false;
    }

    // trailTracker follows one coordinate behind leadTracker
    private boolean checkOverDistance(NTNvRouteLink link, DistanceTracker leadTracker, DistanceTracker trailTracker) {
        int coordNum = link.getCoordNum();
        for (int index = 0; index < coordNum; index++) {
            // The trailing tracker first moves to the leading tracker's current point, adding that
            // step to its distance. It therefore always holds the leading tracker's previous point
            // and distance.
            NTGeoLocation coord = leadTracker.location;
            NTGeoLocation prevCoord = trailTracker.location;
            trailTracker.distance += NTLocationUtil.getDistance(prevCoord, coord);
            prevCoord.set(coord);

            // The leading tracker then advances to this link's next coordinate. Example: after
            // coordinates c0, c1 and c2, lead holds c2 with d(c0,c1)+d(c1,c2), and trail holds c1
            // with d(c0,c1).
            NTGeoLocation currentCoord = link.getCoord(index);
            NTGeoLocation prevCurrentCoord = leadTracker.location;
            leadTracker.distance += NTLocationUtil.getDistance(prevCurrentCoord, currentCoord);
            prevCurrentCoord.set(currentCoord);

            // Strictly greater, so a target exactly equal to the travelled distance does not stop
            // here and the walk continues.
            if (leadTracker.distance > leadTracker.maxDistance) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mutable walk state shared with checkOverDistance. The location object is final but its
     * contents are overwritten in place with set.
     */
    public static final class DistanceTracker {
        public final double maxDistance;
        public final NTGeoLocation location = new NTGeoLocation();
        public double distance = 0.0;

        public DistanceTracker(NTGeoLocation startPosition, double targetDistance) {
            // The start point is copied into the tracker's own location, so moving the tracker
            // does not change the caller's object.
            location.set(startPosition);
            maxDistance = targetDistance;
        }
    }

    /**
     * Chooses the tracker whose travelled distance is closest to the target, compared by squared
     * difference. A tracker that has not moved (distance 0 or less) scores -1 and gives way to any
     * other. On a tie the first argument wins. Example: target 27 m, trailTracker at 20 m (49) and
     * leadTracker at 30 m (9) gives leadTracker's point.
     */
    private NTGeoLocation computeNearLocation(DistanceTracker... trackers) {
        DistanceTracker nearTracker = trackers[0];
        final double tartgetDistance = nearTracker.maxDistance;
        double nearPower = (nearTracker.distance <= 0) ? -1.0 : Math.pow(nearTracker.distance - tartgetDistance, 2);
        for (DistanceTracker tracker : trackers) {
            double currentPower = (tracker.distance <= 0) ? -1.0 : Math.pow(tracker.distance - tracker.maxDistance, 2);
            if (nearPower < 0.0 || (0.0 < currentPower && currentPower < nearPower)) {
                nearTracker = tracker;
                nearPower = currentPower;
            }
        }
        return nearTracker.location;
    }

    private void initRouteFloorInfoList() {
        // Without a native record there are no floor arrays to read, so the floor list stays
        // empty.
        if (mSearchRecordPointer == 0) {
            return;
        }

        // Both native arrays hold one pair per floor: a start entry at offset SUB_ROUTE_INDEX (0)
        // and an end entry at offset LINK_INDEX (1). An odd trailing element is ignored by the
        // integer division.
        int[] floorSubGroups = ndkNvRouteResultGetFloorSubRouteIndexes(mSearchRecordPointer);
        int[] floorLinkGroups = ndkNvRouteResultGetFloorInLinkIndexes(mSearchRecordPointer);

        // 各フロアは開始位置と終了位置の2要素で格納される
        int floorNum = floorSubGroups.length / 2;
        for (int floorCount = 0; floorCount < floorNum; floorCount++) {
            // The floor's end position. Its link is the link from which the route leaves this
            // floor.
            int inSubRouteIndex = floorSubGroups[floorCount * 2 + LINK_INDEX];
            int inLinkIndex = floorLinkGroups[floorCount * 2 + LINK_INDEX];
            NTNvSubRoute inSubRoute = mRoute.getSubRoute(inSubRouteIndex);
            NTNvRouteLink inLink = inSubRoute.getLink(inLinkIndex);

            NTRouteFloorInfo floorInfo;
            // Every floor except the last also looks at the link right after its end. The link
            // that follows is used to classify the transition and its up, down or flat direction.
            if (floorCount != (floorNum - 1)) {
                NTNvRouteLink nextLink;
                // When the end link is the last link of its sub-route, the next link is link 0 of
                // the following sub-route; otherwise it is the following link in the same
                // sub-route.
                if ((inSubRoute.getLinkNum()-1) == floorLinkGroups[floorCount * 2 + LINK_INDEX] ) {
                    nextLink = mRoute.getSubRoute(floorSubGroups[floorCount * 2 + LINK_INDEX]+1).
                            getLink(0);
                } else {
                    nextLink = mRoute.getSubRoute(floorSubGroups[floorCount * 2 + LINK_INDEX]).
                            getLink(floorLinkGroups[floorCount * 2 + LINK_INDEX] + 1);
                }
                NTRouteFloorInfo.IndoorGuideType guideInfo = getIndoorGuideInfo(inLink, nextLink);
                NTRouteFloorInfo.NextFloorDirection nextFloorDir = getIndoorNextFloorDir(inLink, nextLink);
                floorInfo = createRouteFloorInfo(floorSubGroups[floorCount * 2 + SUB_ROUTE_INDEX],
                        floorLinkGroups[floorCount * 2 + SUB_ROUTE_INDEX],
                        floorSubGroups[floorCount * 2 + LINK_INDEX],
                        floorLinkGroups[floorCount * 2 + LINK_INDEX],
                        guideInfo, nextFloorDir);
            } else {
                // The last floor has no following link, so its guide type is decided from the end
                // link alone and its direction is UNKNOWN.
                NTRouteFloorInfo.IndoorGuideType guideInfo = getIndoorGuideInfo(inLink, null);
                NTRouteFloorInfo.NextFloorDirection nextFloorDir = NTRouteFloorInfo.NextFloorDirection.UNKNOWN;
                floorInfo = createRouteFloorInfo(floorSubGroups[floorCount * 2 + SUB_ROUTE_INDEX],
                        floorLinkGroups[floorCount * 2 + SUB_ROUTE_INDEX],
                        floorSubGroups[floorCount * 2 + LINK_INDEX],
                        floorLinkGroups[floorCount * 2 + LINK_INDEX],
                        guideInfo, nextFloorDir);
            }
            mRouteFloorInfo.add(floorInfo);
        }
    }

    private NTRouteFloorInfo.NextFloorDirection getIndoorNextFloorDir(NTNvRouteLink inLink, NTNvRouteLink nextLink) {
        // Direction is derived only when neither link is an elevator and both floor IDs are valid.
        // Example: floor 1 to floor 3 gives UP, and equal IDs give FLAT.
        if (!inLink.isElevator() && !nextLink.isElevator()) {
            NTFloorData inFloor = inLink.getFloorData();
            NTFloorData outFloor = nextLink.getFloorData();
            int sourceFloorNo = inFloor.getFloorID();
            int destFloorNo = outFloor.getFloorID();
            // 2047: 無効なフロアID
            if (sourceFloorNo != 2047 && destFloorNo != 2047) {
                if (sourceFloorNo == destFloorNo) {
                    return NTRouteFloorInfo.NextFloorDirection.FLAT;
                } else if (sourceFloorNo < destFloorNo) {
                    return NTRouteFloorInfo.NextFloorDirection.UP;
                } else {
                    return NTRouteFloorInfo.NextFloorDirection.DOWN;
                }
            }
        }
        return NTRouteFloorInfo.NextFloorDirection.UNKNOWN;
    }

    private NTRouteFloorInfo.IndoorGuideType getIndoorGuideInfo(NTNvRouteLink inLink, NTNvRouteLink nextLink) {
        // Link types are checked in a fixed order: stairs, escalator, elevator, slope, platform. A
        // link carrying several flags gets the first type that matches.
        if (inLink.isStair()) {
            return NTRouteFloorInfo.IndoorGuideType.STAIRS;
        } else if (inLink.isEscalator()) {
            return NTRouteFloorInfo.IndoorGuideType.ESCALATOR;
        } else if (inLink.isElevator()) {
            return NTRouteFloorInfo.IndoorGuideType.ELEVATOR;
        } else if (inLink.isSlope()) {
            return NTRouteFloorInfo.IndoorGuideType.SLOPE;
        } else if (inLink.isPlatform()) {
            return NTRouteFloorInfo.IndoorGuideType.PLATFORM;
        } else {
            // A link of no special type whose start node has exit type 1 counts as a gateway only
            // if a next link exists and its exit type differs; otherwise UNKNOWN. Any other plain
            // link counts as a gateway.
            if (inLink.getStartNodeIndoorExitType() == 1) {
                if (nextLink != null && nextLink.getStartNodeIndoorExitType() != 1) {
                    return NTRouteFloorInfo.IndoorGuideType.GATEWAY;
                }
                return NTRouteFloorInfo.IndoorGuideType.UNKNOWN;
            }
        }
        return NTRouteFloorInfo.IndoorGuideType.GATEWAY;
    }

    private NTRouteFloorInfo createRouteFloorInfo(int startSubIndex, int startLinkIndex,
                                                  int endSubIndex, int endLinkIndex,
                                                  NTRouteFloorInfo.IndoorGuideType guideInfo,
                                                  NTRouteFloorInfo.NextFloorDirection nextFloorDir) {
        // The start location is the start link's first coordinate and the end location is the end
        // link's last coordinate. Both route positions use coordinate component 0.
        NTNvRouteLink startLink = mRoute.getSubRoute(startSubIndex).getLink(startLinkIndex);
        NTNvRouteLink endLink = mRoute.getSubRoute(endSubIndex).getLink(endLinkIndex);
        NTRoutePosition startPos = new NTRoutePosition();
        startPos.set(startSubIndex, startLinkIndex, 0L);
        NTRoutePosition endPos = new NTRoutePosition();
        endPos.set(endSubIndex, endLinkIndex, 0L);
        // Floor data is taken only when the start link is indoor. An outdoor start gets a default
        // NTFloorData.
        NTFloorData floorData = (startLink.isIndoor() ? startLink.getFloorData() : new NTFloorData());
        NTRouteFloorInfo info = new NTRouteFloorInfo();
        info.setStartLocation(startLink.getCoord(0));
        info.setEndLocation(endLink.getCoord(endLink.getCoordNum() - 1));
        info.setStartRoutePosition(startPos);
        info.setEndRoutePosition(endPos);
        info.setFloorData(floorData);
        info.setStartLinkPlatform(startLink.isPlatform());
        info.setEndLinkPlatform(endLink.isPlatform());
        info.setEndLinkGuideInfo(guideInfo);
        info.setNextFloorDir(nextFloorDir);
        return info;
    }


    private void initRouteRoadInfoList() {
        // Called from the constructor after mRoute is set. For each passed road in each sub-route,
        // in order, it calls calculateCenterLocation over the road's start and end link indexes
        // and appends one RouteConstants entry.
        int subRouteNum = mRoute.subRoutes.size();
        for (int subRouteIndex = 0; subRouteIndex < subRouteNum; subRouteIndex++) {
            NTNvSubRoute subRoute = mRoute.getSubRoute(subRouteIndex);
            // The cast assumes the sub-route stores its passed roads in an ArrayList.
            ArrayList<NTNvRoutePassedRoad> passedRoadList = (ArrayList<NTNvRoutePassedRoad>) subRoute.passedRoads;
            for (NTNvRoutePassedRoad passedRoad : passedRoadList) {
                RouteConstants constants = new RouteConstants();
                subRoute.calculateCenterLocation(passedRoad.startLinkIndex, passedRoad.endLinkIndex);
                mRouteRoadInfo.add(constants);
            }
        }
    }

    private int computeLinksDistance(NTNvSubRoute subRoute, int startLinkIndex, int endLinkIndex) {
        int totalDistance = 0;
        // The end index is exclusive, so equal start and end indexes give 0. The result sums each
        // link's stored length, not distances between coordinates.
        for (int linkIndex = startLinkIndex; linkIndex < endLinkIndex; linkIndex++) {
            NTNvRouteLink link = subRoute.getLink(linkIndex);
            totalDistance += link.getLength();
        }
        return totalDistance;
    }

    private List<RouteCoord> getSubRouteCoordList(NTNvSubRoute subRoute) {
        // A null sub-route gives null, which getRouteCoordList skips.
        if (subRoute == null) {
            return null;
        }

        List<RouteCoord> coordList = new ArrayList<RouteCoord>();
        int linkNum = subRoute.links.size();
        for (int linkIndex = 0; linkIndex < linkNum; linkIndex++) {
            NTNvRouteLink link = subRoute.getLink(linkIndex);
            int coordNum = link.getCoordNum();
            for (int coordIndex = 0; coordIndex < coordNum; coordIndex++) {
                NTGeoLocation geoLocation = link.getCoord(coordIndex);
                int altitude = link.getAltitude(coordIndex);

                RouteCoord coord = new RouteCoord();
                // Each location is copied into a fresh NTGeoLocation before being stored in the
                // RouteCoord, so the list does not hold the object getCoord returned.
                NTGeoLocation location = new NTGeoLocation();
                location.set(geoLocation);
                coord.location = location;
                coord.altitude = altitude;
                coordList.add(coord);
            }
        }

        return coordList;
    }

    private List<NTGeoLocation> getSubRouteLocationList(NTNvSubRoute subRoute) {
        // A null sub-route gives null, which getRouteLocationList skips.
        if (subRoute == null) {
            return null;
        }

        List<NTGeoLocation> locationList = new ArrayList<NTGeoLocation>();
        int linkNum = subRoute.getLinkNum();
        for (int linkIndex = 0; linkIndex < linkNum; linkIndex++) {
            NTNvRouteLink link = subRoute.getLink(linkIndex);
            int coordNum = link.getCoordNum();
            for (int coordIndex = 0; coordIndex < coordNum; coordIndex++) {
                NTGeoLocation coord = link.getCoord(coordIndex);
                locationList.add(coord);
            }
        }
        return locationList;
    }

    native private static NTNvRouteResult ndkCreateNvRouteResultFromPointer(long resultPointer, String sectionClassName);

    native private static NTNvRouteResult ndkCreateNvRouteResultFromBinary(byte[] binaryData, String sectionClassName);

    /**
     * Returns whether the native side destroyed the record. destroy does not look at this value.
     */
    native private boolean ndkNvRouteResultDestroy(long searchRecordPointer);

    native private String ndkNvRouteResultGetEngineVersion(long searchRecordPointer);

    native private long ndkNvRouteResultGetRouteResultPointer(long searchRecordPointer);

    native private long ndkNvRouteResultGetRoutePointer(long searchRecordPointer);

    native private int[] ndkNvRouteResultGetViaOrder(long searchRecordPointer);

    native private boolean ndkNvRouteResultIsViaOptimalOrder(long searchRecordPointer);

    native private int[] ndkNvRouteResultGetFloorSubRouteIndexes(long searchRecordPointer);

    native private int[] ndkNvRouteResultGetFloorInLinkIndexes(long searchRecordPointer);

    native private String ndkNvRouteResultGetMformatVersion(long searchRecordPointer);

    native private boolean ndkNvRouteResultIsInMesh(long searchRecordPointer, int colStart, int rowStart, int colNum, int rowNum, long layer);

    /**
     * Fills the two Points with the native bounding box corners. getRegion treats them as the
     * north-west and south-east corners, and a false return means no region is available.
     */
    native private boolean ndkNvRouteResultGetRegion(long searchRecordPointer, Point startPoint, Point endPoint);

    native private NTRoutePosition ndkNvRouteResultSearchRoutePosition(long searchRecordPointer, int linkId);

    native private byte[] ndkNvRouteResultSerialize(long searchRecordPointer);

    native private static NTNvRouteResult ndkNvRouteResultDeserialize(byte[] binaryData);
}
