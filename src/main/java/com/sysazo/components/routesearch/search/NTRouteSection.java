package com.sysazo.components.routesearch.search;

import com.sysazo.components.common.location.NTCoordinateSpan;
import com.sysazo.components.routesearch.route.NTRouteSpotLocation;
import com.sysazo.components.routesearch.route.RouteSpotGroup;

import region.MapRegion;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 経路探索の1区間（出発地・経由地・目的地と探索時刻）を保持する基底クラスです。
 * 交通手段ごとの条件はサブクラス（自動車・徒歩・自転車・公共交通）が持ちます。
 */
public abstract class NTRouteSection {

    /**
     * 探索条件の列挙値が持つコード値です。
     */
    public interface CodeValue {
        int getValue();
    }

    /**
     * 区間の探索オプションが持つコード値です。
     */
    public interface RouteSectionOption {
        int getValue();
    }

    /**
     * 時刻指定の種別です。
     */
    public enum SpecifyTimeType {
        /** 時刻指定なし */
        UNUSED(0),
        /** 出発時刻指定 */
        DEPATURE(1),
        /** 到着時刻指定 */
        ARRIVAL(2);

        /** The time type as the search request sends it. */
        public final int value;

        SpecifyTimeType(int value) {
            this.value = value;
        }
    }

    private RouteSpotGroup mOriginSpot;

    private RouteSpotGroup mDestinationSpot;

    private final List<RouteSpotGroup> mViaSpotList = new ArrayList<>();

    private boolean mViaOptimalOrder;

    private SpecifyTimeType mSpecifyTimeType = SpecifyTimeType.UNUSED;

    private Date mSpecifyTimeDate;

    private Integer mTimeUTCOffset;

    private boolean mWithGuidance;

    private boolean mRerouteSection;

    private String mOriginalRouteId;

    private String mRouteIdForReroute;

    private long mRequestId;

    /**
     * 交通手段を取得します。
     */
    public abstract TransportMode getTransportType();

    /**
     * 探索優先度を取得します。
     */
    public abstract int getPriority();

    /**
     * 探索優先度を設定します。
     */
    public abstract void setPriority(int priority);

    /**
     * Copies the spots (via spots included), the time and the reroute state of the given section
     * into this one. The spot groups are copied, so later edits to either section do not reach
     * the other.
     */
    public void setSectionInfo(NTRouteSection section) {
        copyRequestInfo(section);
        mViaSpotList.clear();
        for (RouteSpotGroup via : section.mViaSpotList) {
            mViaSpotList.add(new RouteSpotGroup(via));
        }
    }

    /**
     * Copies the request state of the searched section into a section made from a search result.
     * The via spots of the result stay as they are: the result may hold fewer of them than the
     * request (via spots already passed are dropped from the front).
     */
    public void setSectionInfoForResult(NTRouteSection section) {
        copyRequestInfo(section);
    }

    private void copyRequestInfo(NTRouteSection section) {
        mOriginSpot = section.mOriginSpot != null ? new RouteSpotGroup(section.mOriginSpot) : null;
        mDestinationSpot = section.mDestinationSpot != null ? new RouteSpotGroup(section.mDestinationSpot) : null;
        mViaOptimalOrder = section.mViaOptimalOrder;
        mSpecifyTimeType = section.mSpecifyTimeType;
        mSpecifyTimeDate = section.mSpecifyTimeDate;
        mTimeUTCOffset = section.mTimeUTCOffset;
        mWithGuidance = section.mWithGuidance;
        mRerouteSection = section.mRerouteSection;
        mOriginalRouteId = section.mOriginalRouteId;
        mRouteIdForReroute = section.mRouteIdForReroute;
        mRequestId = section.mRequestId;
    }

    public RouteSpotGroup getOriginSpot() {
        return mOriginSpot;
    }

    public void setOriginSpot(RouteSpotGroup spot) {
        mOriginSpot = spot;
    }

    public RouteSpotGroup getDestinationSpot() {
        return mDestinationSpot;
    }

    public void setDestinationSpot(RouteSpotGroup spot) {
        mDestinationSpot = spot;
    }

    /**
     * The live list of via spots, in route order.
     */
    public List<RouteSpotGroup> getViaSpotList() {
        return mViaSpotList;
    }

    public int getViaSpotCount() {
        return mViaSpotList.size();
    }

    public void addViaSpot(RouteSpotGroup spot) {
        mViaSpotList.add(spot);
    }

    public void addViaSpot(int index, RouteSpotGroup spot) {
        mViaSpotList.add(index, spot);
    }

    /**
     * Returns false, leaving the list unchanged, when the index is out of range.
     */
    public boolean removeViaSpot(int index) {
        if (index < 0 || index >= mViaSpotList.size()) {
            return false;
        }
        mViaSpotList.remove(index);
        return true;
    }

    public void clearViaSpot() {
        mViaSpotList.clear();
    }

    /**
     * The smallest region that holds the first spot of the origin, every via and the destination,
     * or null when the section has no spot.
     */
    public MapRegion getRegion() {
        List<RouteSpotGroup> groups = new ArrayList<>(mViaSpotList);
        groups.add(mOriginSpot);
        groups.add(mDestinationSpot);
        int north = Integer.MIN_VALUE, south = Integer.MAX_VALUE, east = Integer.MIN_VALUE, west = Integer.MAX_VALUE;
        for (RouteSpotGroup group : groups) {
            NTRouteSpotLocation spot = group == null ? null : group.getFirstSpot();
            if (spot == null) {
                continue;
            }
            north = Math.max(north, spot.getLatitudeMillSec());
            south = Math.min(south, spot.getLatitudeMillSec());
            east = Math.max(east, spot.getLongitudeMillSec());
            west = Math.min(west, spot.getLongitudeMillSec());
        }
        if (north == Integer.MIN_VALUE) {
            return null;
        }
        MapRegion region = new MapRegion();
        region.center.set((north + south) / 2, (east + west) / 2);
        region.span = new NTCoordinateSpan(east - west, north - south);
        return region;
    }

    public boolean isViaOptimalOrder() {
        return mViaOptimalOrder;
    }

    public SpecifyTimeType getSpecifyTimeType() {
        return mSpecifyTimeType;
    }

    public void setSpecifyTimeType(SpecifyTimeType type) {
        mSpecifyTimeType = type;
    }

    public Date getSpecifyTimeDate() {
        return mSpecifyTimeDate;
    }

    public void setSpecifyTimeDate(Date date) {
        mSpecifyTimeDate = date;
    }

    /**
     * UTC からの時差（分）です。null は端末のタイムゾーンを使うことを表します。
     */
    public Integer getTimeUTCOffset() {
        return mTimeUTCOffset;
    }

    public boolean getWithGuidance() {
        return mWithGuidance;
    }

    public void setWithGuidance(boolean withGuidance) {
        mWithGuidance = withGuidance;
    }

    public boolean isRerouteSection() {
        return mRerouteSection;
    }

    public void setRerouteSection(boolean rerouteSection) {
        mRerouteSection = rerouteSection;
    }

    public String getOriginalRouteId() {
        return mOriginalRouteId;
    }

    public void setOriginalRouteId(String routeId) {
        mOriginalRouteId = routeId;
    }

    public String getRouteIdForReroute() {
        return mRouteIdForReroute;
    }

    public void setRouteIdForReroute(String routeId) {
        mRouteIdForReroute = routeId;
    }

    public long getRequestId() {
        return mRequestId;
    }

    public void setRequestId(long requestId) {
        mRequestId = requestId;
    }
}
