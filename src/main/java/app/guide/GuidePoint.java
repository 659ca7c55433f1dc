/*
 * Reads the attributes of one guide point from an NTNvGuidePointReader at a fixed index, and
 * memoizes each attribute under a string key in the cache it inherits. Most getters first look up
 * their key. On a miss they call the reader's matching method, treat an IOException like an absent
 * value, store the read value or a fallback with putIfAbsent, and return. The nullable info
 * getters store the inherited nullMarker and return null when nothing was read. The primitive,
 * enum, list, name and location getters store a concrete default instead. Derived getters such as
 * the floor ids and the guide image id reuse another getter's cached entry. clearCacheValues
 * empties the cache so that the next call reads again.
 */
package app.guide;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.guidance.NTGpInfo;
import com.sysazo.components.routesearch.guidance.NTGuideName;
import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;
import com.sysazo.components.routesearch.guidance.NTTrafficRegulationInfo;
import com.sysazo.components.routesearch.route.NTCarRoadCategory;

import app.location2.RoadType;
import app.util.NavigationLogger;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Guide point whose attributes are read lazily from the reader and cached per key.
 * Object values that could not be read are cached as the null marker; values with a
 * default are cached as that default.
 */
public final class GuidePoint extends GuideCache {
    public static final int ZERO = 0;

    /**
     * Hands the reader and index to GuideCache. Every getter below then queries this.reader with
     * this.pointIndex, so one instance always describes the same point.
     */
    public GuidePoint(NTNvGuidePointReader reader, int pointIndex) {
        super(reader, pointIndex);
    }

    /**
     * Drops every memoized attribute, including the defaults stored after failed reads. This is
     * the only way in this class to make a getter call the reader again after its first call.
     */
    public void clearCacheValues() {
        this.cache.clear();
    }

    /**
     * Nullable getter: it returns null both when the reader has no accident data and when the read
     * failed, and it caches that outcome as nullMarker so later calls skip the reader.
     */
    public NTGpInfo.NTAccidentPointInfo getAccidentPointInfo() {
        Object cachedValue = this.cache.get("AccidentPointInfo");
        // A non-null entry means an earlier call already resolved this key. The nullMarker entry
        // stands for a cached absence and is turned back into null before the cast.
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = null;
            }
            return (NTGpInfo.NTAccidentPointInfo) cachedValue;
        } else {
            NTGpInfo.NTAccidentPointInfo result = null;
            // An IOException is not rethrown: result stays null, so a failed read is cached and
            // reported exactly like missing data.
            try {
                result = reader.getAccidentPointInfo2(pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            // putIfAbsent leaves any entry already stored for the key in place. The value returned
            // below is still this call's own read, not the map's entry.
            if (result == null) {
                this.cache.putIfAbsent("AccidentPointInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("AccidentPointInfo", result);
            }
            return result;
        }
    }

    /**
     * Returns the entry angle, or -1 when nothing could be read. For example, a read of 45 is
     * cached as Integer 45 and later calls return 45 without touching the reader.
     */
    public int getAngleIn() {
        Object cachedValue = this.cache.get("AngleIn");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = -1;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getAngleIn2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            // Starts as the fallback -1 and is replaced only by a successful read, so a null read
            // or a failed read caches -1 rather than nullMarker.
            Object storedValue = -1;
            if (result == null) {
                this.cache.putIfAbsent("AngleIn", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("AngleIn", storedValue);
            }
            // The local storedValue is what gets unboxed and returned, so this call returns its
            // own read even when putIfAbsent kept an entry stored first.
            cachedValue = storedValue;
        }
        // Safe to unbox because every path above leaves an Integer here: the cached value, the -1
        // fallback, or the read result.
        return ((Integer) cachedValue).intValue();
    }

    /**
     * Same scheme as getAngleIn, for the exit angle under key "AngleOut": it reads through
     * getAngleOut2 and caches -1 when the read is null or throws.
     */
    public int getAngleOut() {
        Object cachedValue = this.cache.get("AngleOut");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = -1;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getAngleOut2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            Object storedValue = -1;
            if (result == null) {
                this.cache.putIfAbsent("AngleOut", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("AngleOut", storedValue);
            }
            cachedValue = storedValue;
        }
        return ((Integer) cachedValue).intValue();
    }

    /**
     * Derived from the cached FloorInfo entry, so it never calls the reader itself when
     * getFloorInfo already ran. It returns 0 when no floor info exists.
     */
    public int getAreaId() {
        NTGpInfo.NTGuideFloorInfo floorInfo = getFloorInfo();
        return floorInfo != null ? floorInfo.getAreaId() : 0;
    }

    /**
     * Shares getFloorInfo's cached entry with getAreaId and getFloorId, and returns 0 for a point
     * without floor info.
     */
    public int getBuildingId() {
        NTGpInfo.NTGuideFloorInfo floorInfo = getFloorInfo();
        return floorInfo != null ? floorInfo.getBuildingId() : 0;
    }

    /**
     * Cached under key "Distance", not under the method name, so code that looks at the raw cache
     * must use that key. It returns -1 when the previous-distance read fails or yields null.
     */
    public int getDistanceFromPrevPoint() {
        Object cachedValue = this.cache.get("Distance");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = -1;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getPreviousDistance2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            Object storedValue = -1;
            if (result == null) {
                this.cache.putIfAbsent("Distance", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("Distance", storedValue);
            }
            cachedValue = storedValue;
        }
        return ((Integer) cachedValue).intValue();
    }

    /**
     * Always returns a non-null NameHolder. When the reader returns no name, the name has null
     * text, or the read throws, the result is a holder around the empty string.
     */
    public NameHolder getDistrictName() {
        Object cachedValue = this.cache.get("DistrictName");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = new NameHolder("");
            }
        } else {
            NameHolder result = null;
            try {
                NTGuideName name = this.reader.getDistrictName2(this.pointIndex);
                // Both name parts are taken null-safely, because getDistrictName2 may return null
                // without throwing.
                String nameText = name == null ? null : name.getName();
                String kanaText = name != null ? name.getNameKana() : null;
                // The holder is built only from the plain name text, with null text replaced by
                // "". The kana text read above does not reach the returned holder.
                NameHolder nameHolder = new NameHolder(nameText != null ? nameText : "");
                result = nameHolder;
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            // result can be null here only after an IOException, since the try block always builds
            // a holder. That case stores a fresh empty-name holder.
            NameHolder storedValue;
            if (result == null) {
                storedValue = new NameHolder("");
                this.cache.putIfAbsent("DistrictName", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("DistrictName", storedValue);
            }
            cachedValue = storedValue;
        }
        return (NameHolder) cachedValue;
    }

    /**
     * Returns the sign image id from getEtcSignImageId2, caching -1 when the read is null or
     * fails.
     */
    public int getEtcSignImageId() {
        Object cachedValue = this.cache.get("EtcSignImageId");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = -1;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getEtcSignImageId2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            Object storedValue = -1;
            if (result == null) {
                this.cache.putIfAbsent("EtcSignImageId", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("EtcSignImageId", storedValue);
            }
            cachedValue = storedValue;
        }
        return ((Integer) cachedValue).intValue();
    }

    /**
     * Lane info for the expressway, cached like the other nullable NTGpInfo getters: a null or
     * failed read is stored as nullMarker and returned as null.
     */
    public NTGpInfo.NTLaneInfo getExpressWayLaneInfo() {
        Object cachedValue = this.cache.get("ExpressWayLaneInfo");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = null;
            }
            return (NTGpInfo.NTLaneInfo) cachedValue;
        } else {
            NTGpInfo.NTLaneInfo result = null;
            try {
                result = this.reader.getExpressWayLaneInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("ExpressWayLaneInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("ExpressWayLaneInfo", result);
            }
            return result;
        }
    }

    /**
     * Returns flood data, or null for none. Absence is memoized through nullMarker, so repeated
     * calls on a point without flood data skip the reader.
     */
    public NTGpInfo.NTFloodInfo getFloodInfo() {
        Object cachedValue = this.cache.get("FloodInfo");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = null;
            }
            return (NTGpInfo.NTFloodInfo) cachedValue;
        } else {
            NTGpInfo.NTFloodInfo result = null;
            try {
                result = this.reader.getFloodInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("FloodInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("FloodInfo", result);
            }
            return result;
        }
    }

    /**
     * Falls back to 2047, not 0, when getFloorInfo returns null. Callers that compare floor ids
     * must expect 2047 for points with no floor info.
     */
    public int getFloorId() {
        NTGpInfo.NTGuideFloorInfo floorInfo = getFloorInfo();
        return floorInfo != null ? floorInfo.getFloorId() : 2047;
    }

    /**
     * Source entry for getAreaId, getBuildingId and getFloorId. One read here serves all three,
     * and a null or failed read makes all three return their fallbacks.
     */
    public NTGpInfo.NTGuideFloorInfo getFloorInfo() {
        Object cachedValue = this.cache.get("FloorInfo");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = null;
            }
            return (NTGpInfo.NTGuideFloorInfo) cachedValue;
        } else {
            NTGpInfo.NTGuideFloorInfo result = null;
            try {
                result = this.reader.getFloorInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("FloorInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("FloorInfo", result);
            }
            return result;
        }
    }

    /**
     * Caches 0 rather than -1 as the fallback, so a gateway type of 0 cannot be told apart from a
     * failed or empty read.
     */
    public int getGatewayType() {
        Object cachedValue = this.cache.get("GatewayType");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = 0;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getGatewayType2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            Object storedValue = 0;
            if (result == null) {
                this.cache.putIfAbsent("GatewayType", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("GatewayType", storedValue);
            }
            cachedValue = storedValue;
        }
        return ((Integer) cachedValue).intValue();
    }

    /**
     * Derived from getGuideImageInfo, and returns -1 when that info is null. Its only cached state
     * is the "GuideImageInfo" entry.
     */
    public int getGuideImageId() {
        NTGpInfo.NTGuideImageInfo guideImageInfo = getGuideImageInfo();
        return guideImageInfo == null ? -1 : guideImageInfo.getId();
    }

    /**
     * Nullable guide image info, cached as nullMarker when absent. getGuideImageId relies on this
     * entry.
     */
    public NTGpInfo.NTGuideImageInfo getGuideImageInfo() {
        Object cachedValue = this.cache.get("GuideImageInfo");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = null;
            }
            return (NTGpInfo.NTGuideImageInfo) cachedValue;
        } else {
            NTGpInfo.NTGuideImageInfo result = null;
            try {
                result = this.reader.getGuideImageInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("GuideImageInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("GuideImageInfo", result);
            }
            return result;
        }
    }

    /**
     * Returns an immutable empty list, never null, when the types cannot be read. A list the
     * reader returns is cached and handed out as-is, so every caller shares that same list object.
     */
    public List<Integer> getGuidePointTypes() {
        Object cachedValue = this.cache.get("GuidePointTypes");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = Collections.emptyList();
            }
        } else {
            // Raw List, because the reader result is stored without element checks. The
            // List<Integer> cast at the return is unchecked and only fails when an element is
            // used.
            List result = null;
            try {
                result = this.reader.getGuidePointTypes2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                cachedValue = Collections.emptyList();
                this.cache.putIfAbsent("GuidePointTypes", cachedValue);
            } else {
                Object storedValue = result;
                this.cache.putIfAbsent("GuidePointTypes", storedValue);
                cachedValue = storedValue;
            }
        }
        return (List<Integer>) cachedValue;
    }

    /**
     * Caches 255 as the fallback for the highway up/down value when the read is null or fails.
     */
    public int getHighwayUpDown() {
        Object cachedValue = this.cache.get("HighwayUpDown");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = 255;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getHighwayUpDown2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            Object storedValue = 255;
            if (result == null) {
                this.cache.putIfAbsent("HighwayUpDown", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("HighwayUpDown", storedValue);
            }
            cachedValue = storedValue;
        }
        return ((Integer) cachedValue).intValue();
    }

    /**
     * Maps the reader's road category to a RoadType. Only EXPRESS becomes HIGHWAY, and any other
     * category becomes LOCAL.
     */
    public RoadType getInRoadType() {
        Object cachedValue = this.cache.get("InRoadType");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = RoadType.UNKNOWN;
            }
        } else {
            RoadType result = null;
            try {
                // A null category compares unequal to EXPRESS and yields LOCAL. So result stays
                // null, and UNKNOWN gets cached, only when getInRoadCategory2 throws.
                result = this.reader.getInRoadCategory2(this.pointIndex) == NTCarRoadCategory.EXPRESS ? RoadType.HIGHWAY : RoadType.LOCAL;
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            // UNKNOWN is the fallback stored for a failed read. Like the numeric defaults, it is
            // permanent until clearCacheValues runs.
            Object storedValue = RoadType.UNKNOWN;
            if (result == null) {
                this.cache.putIfAbsent("InRoadType", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("InRoadType", storedValue);
            }
            cachedValue = storedValue;
        }
        return (RoadType) cachedValue;
    }

    /**
     * Returns the index given at construction and does not touch the cache.
     */
    public int getIndex() {
        return this.pointIndex;
    }

    /**
     * Nullable intermittent traffic info. A null or failed read is memoized as nullMarker and
     * returned as null.
     */
    public NTGpInfo.NTIntermittentTrafficInfo getIntermittentTrafficInfo() {
        Object cachedValue = this.cache.get("IntermittentTrafficInfo");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = null;
            }
            return (NTGpInfo.NTIntermittentTrafficInfo) cachedValue;
        } else {
            NTGpInfo.NTIntermittentTrafficInfo result = null;
            try {
                result = this.reader.getIntermittentTrafficInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("IntermittentTrafficInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("IntermittentTrafficInfo", result);
            }
            return result;
        }
    }

    /**
     * Unlike most getters here, this one delegates caching to the inherited getOrLoad. It passes
     * the key, a GuideNameLoader bound to this point, and an empty NameAndKana as the fallback.
     */
    public NameAndKana getIntersectionName() {
        return getOrLoad(
                "IntersectionName",
                new GuideNameLoader(this),
                new NameAndKana("", "")
        );
    }

    /**
     * Landmark list with an immutable empty list as the fallback for a null or failed read. The
     * list the reader returns is cached and shared by reference.
     */
    public List getLandmarks() {
        Object cachedValue = this.cache.get("Landmarks");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = Collections.emptyList();
            }
        } else {
            List result = null;
            try {
                result = this.reader.getLandmarkInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                cachedValue = Collections.emptyList();
                this.cache.putIfAbsent("Landmarks", cachedValue);
            } else {
                Object storedValue = result;
                this.cache.putIfAbsent("Landmarks", storedValue);
                cachedValue = storedValue;
            }
        }
        return (List) cachedValue;
    }

    /**
     * Lane info for the ordinary road, kept under its own key "LaneInfo" so that it is cached
     * independently of getExpressWayLaneInfo.
     */
    public NTGpInfo.NTLaneInfo getLaneInfo() {
        Object cachedValue = this.cache.get("LaneInfo");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = null;
            }
            return (NTGpInfo.NTLaneInfo) cachedValue;
        } else {
            NTGpInfo.NTLaneInfo result = null;
            try {
                result = this.reader.getLaneInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("LaneInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("LaneInfo", result);
            }
            return result;
        }
    }

    /**
     * Returns the link index from getLinkIndex2, caching -1 when the read yields null or throws.
     */
    public int getLinkIndex() {
        Object cachedValue = this.cache.get("LinkIndex");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = -1;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getLinkIndex2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            Object storedValue = -1;
            if (result == null) {
                this.cache.putIfAbsent("LinkIndex", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("LinkIndex", storedValue);
            }
            cachedValue = storedValue;
        }
        return ((Integer) cachedValue).intValue();
    }

    /**
     * Never returns null. A missing or failed location is replaced by a default-constructed
     * NTGeoLocation, and that instance is cached.
     */
    public NTGeoLocation getLocation() {
        Object cachedValue = this.cache.get("Location");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                // When the entry is nullMarker, each call builds a new NTGeoLocation. Callers
                // therefore get separate objects in that case rather than one shared instance.
                cachedValue = new NTGeoLocation();
            }
        } else {
            NTGeoLocation result = null;
            try {
                result = this.reader.getLocation2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                cachedValue = new NTGeoLocation();
                this.cache.putIfAbsent("Location", cachedValue);
            } else {
                this.cache.putIfAbsent("Location", result);
                cachedValue = result;
            }
        }
        return (NTGeoLocation) cachedValue;
    }

    /**
     * Caches 0 as the fallback for the narrow road type.
     */
    public int getNarrowRoadType() {
        Object cachedValue = this.cache.get("NarrowRoadType");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = 0;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getNarrowRoadType2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            Object storedValue = 0;
            if (result == null) {
                this.cache.putIfAbsent("NarrowRoadType", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("NarrowRoadType", storedValue);
            }
            cachedValue = storedValue;
        }
        return ((Integer) cachedValue).intValue();
    }

    /**
     * Cached under key "Direction" and read through getGuideDirection2. It falls back to 255 when
     * there is no direction, matching getHighwayUpDown's fallback.
     */
    public int getNextTravelingDirection() {
        Object cachedValue = this.cache.get("Direction");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = 255;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getGuideDirection2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            Object storedValue = 255;
            if (result == null) {
                this.cache.putIfAbsent("Direction", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("Direction", storedValue);
            }
            cachedValue = storedValue;
        }
        return ((Integer) cachedValue).intValue();
    }

    /**
     * Mirror of getInRoadType for the outgoing road. EXPRESS gives HIGHWAY, any other or null
     * category gives LOCAL, and only an IOException leaves UNKNOWN cached.
     */
    public RoadType getOutRoadType() {
        Object cachedValue = this.cache.get("OutRoadType");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = RoadType.UNKNOWN;
            }
        } else {
            RoadType result = null;
            try {
                result = this.reader.getOutRoadCategory2(this.pointIndex) == NTCarRoadCategory.EXPRESS ? RoadType.HIGHWAY : RoadType.LOCAL;
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            Object storedValue = RoadType.UNKNOWN;
            if (result == null) {
                this.cache.putIfAbsent("OutRoadType", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("OutRoadType", storedValue);
            }
            cachedValue = storedValue;
        }
        return (RoadType) cachedValue;
    }

    /**
     * Nullable police trap info, cached as nullMarker when the reader has none or fails.
     */
    public NTGpInfo.NTPoliceTrapInfo getPoliceTrapInfo() {
        Object cachedValue = this.cache.get("PoliceTrapInfo");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = null;
            }
            return (NTGpInfo.NTPoliceTrapInfo) cachedValue;
        } else {
            NTGpInfo.NTPoliceTrapInfo result = null;
            try {
                result = this.reader.getPoliceTrapInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("PoliceTrapInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("PoliceTrapInfo", result);
            }
            return result;
        }
    }

    /**
     * Returns the railway crossing data, or null. An absent result is memoized so the reader is
     * asked once per point until the cache is cleared.
     */
    public NTGpInfo.NTRailwayCrossingInfo getRailwayCrossingInfo() {
        Object cachedValue = this.cache.get("RailwayCrossingInfo");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = null;
            }
            return (NTGpInfo.NTRailwayCrossingInfo) cachedValue;
        } else {
            NTGpInfo.NTRailwayCrossingInfo result = null;
            try {
                result = this.reader.getRailwayCrossingInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("RailwayCrossingInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("RailwayCrossingInfo", result);
            }
            return result;
        }
    }

    /**
     * Nullable rest plan info, following the same nullMarker caching as the other info getters.
     */
    public NTGpInfo.NTRestPlanInfo getRestPlanInfo() {
        Object cachedValue = this.cache.get("RestPlanInfo");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = null;
            }
            return (NTGpInfo.NTRestPlanInfo) cachedValue;
        } else {
            NTGpInfo.NTRestPlanInfo result = null;
            try {
                result = this.reader.getRestPlanInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("RestPlanInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("RestPlanInfo", result);
            }
            return result;
        }
    }

    /**
     * Nullable restriction info. A null or failed read is cached as nullMarker and returned as
     * null.
     */
    public NTGpInfo.NTRestrictionInfo getRestrictionInfo() {
        Object cachedValue = this.cache.get("RestrictionInfo");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = null;
            }
            return (NTGpInfo.NTRestrictionInfo) cachedValue;
        } else {
            NTGpInfo.NTRestrictionInfo result = null;
            try {
                result = this.reader.getRestrictionInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("RestrictionInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("RestrictionInfo", result);
            }
            return result;
        }
    }

    /**
     * Delegates to getOrLoad with a GuideNamesLoader for this point and a RoadName of three empty
     * strings as the fallback.
     */
    public RoadName getRoadName() {
        return getOrLoad(
                "RoadName",
                new GuideNamesLoader(this),
                new RoadName("", "", "")
        );
    }

    /**
     * Nullable SAPA info, memoized under "SAPAInfo" with nullMarker standing for absence.
     */
    public NTGpInfo.NTSAPAInfo getSAPAInfo() {
        Object cachedValue = this.cache.get("SAPAInfo");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = null;
            }
            return (NTGpInfo.NTSAPAInfo) cachedValue;
        } else {
            NTGpInfo.NTSAPAInfo result = null;
            try {
                result = this.reader.getSAPAInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("SAPAInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("SAPAInfo", result);
            }
            return result;
        }
    }

    /**
     * Returns the road signboard id, cached under "SignboardImageId" with -1 as the fallback for a
     * null or failed read.
     */
    public int getSignboardImageId() {
        Object cachedValue = this.cache.get("SignboardImageId");
        // Declared before the branch but set only on a cache miss. On a hit the value comes from
        // cachedValue alone.
        Integer result = null;
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = -1;
            }
        } else {
            try {
                result = this.reader.getRoadSignboardId2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            Object storedValue = -1;
            if (result == null) {
                this.cache.putIfAbsent("SignboardImageId", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("SignboardImageId", storedValue);
            }
            cachedValue = storedValue;
        }
        return ((Integer) cachedValue).intValue();
    }

    /**
     * Nullable slope info, cached as nullMarker when the read yields nothing.
     */
    public NTGpInfo.NTSlopeInfo getSlopeInfo() {
        Object cachedValue = this.cache.get("SlopeInfo");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = null;
            }
            return (NTGpInfo.NTSlopeInfo) cachedValue;
        } else {
            NTGpInfo.NTSlopeInfo result = null;
            try {
                result = this.reader.getSlopeInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("SlopeInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("SlopeInfo", result);
            }
            return result;
        }
    }

    /**
     * Nullable speed camera info. The outcome of the first read, including absence, is reused
     * until clearCacheValues.
     */
    public NTGpInfo.NTSpeedCameraInfo getSpeedCameraInfo() {
        Object cachedValue = this.cache.get("SpeedCameraInfo");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = null;
            }
            return (NTGpInfo.NTSpeedCameraInfo) cachedValue;
        } else {
            NTGpInfo.NTSpeedCameraInfo result = null;
            try {
                result = this.reader.getSpeedCameraInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("SpeedCameraInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("SpeedCameraInfo", result);
            }
            return result;
        }
    }

    /**
     * Caches 0 as the fallback for the stair up/down value, so 0 also stands for a failed read.
     */
    public int getStairUpDown() {
        Object cachedValue = this.cache.get("StairUpDown");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = 0;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getStairUpDown2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            Object storedValue = 0;
            if (result == null) {
                this.cache.putIfAbsent("StairUpDown", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("StairUpDown", storedValue);
            }
            cachedValue = storedValue;
        }
        return ((Integer) cachedValue).intValue();
    }

    /**
     * Returns the sub-route index, with -1 cached when the read yields null or throws.
     */
    public int getSubRouteIndex() {
        Object cachedValue = this.cache.get("SubRouteIndex");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = -1;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getSubRouteIndex2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            Object storedValue = -1;
            if (result == null) {
                this.cache.putIfAbsent("SubRouteIndex", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("SubRouteIndex", storedValue);
            }
            cachedValue = storedValue;
        }
        return ((Integer) cachedValue).intValue();
    }

    /**
     * Nullable toll gate info, memoized with nullMarker for absence.
     */
    public NTGpInfo.NTTollGateInfo getTollGateInfo() {
        Object cachedValue = this.cache.get("TollGateInfo");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = null;
            }
            return (NTGpInfo.NTTollGateInfo) cachedValue;
        } else {
            NTGpInfo.NTTollGateInfo result = null;
            try {
                result = this.reader.getTollGateInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("TollGateInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("TollGateInfo", result);
            }
            return result;
        }
    }

    /**
     * Nullable toll gate lane info, cached separately from getTollGateInfo under its own key.
     */
    public NTGpInfo.NTTollGateLaneInfo getTollGateLaneInfo() {
        Object cachedValue = this.cache.get("TollGateLaneInfo");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = null;
            }
            return (NTGpInfo.NTTollGateLaneInfo) cachedValue;
        } else {
            NTGpInfo.NTTollGateLaneInfo result = null;
            try {
                result = this.reader.getTollGateLaneInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("TollGateLaneInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("TollGateLaneInfo", result);
            }
            return result;
        }
    }

    /**
     * Nullable traffic info. A failed read and a point with no traffic data both end up as
     * nullMarker and return null.
     */
    public NTGpInfo.NTTrafficInfo getTrafficInfo() {
        Object cachedValue = this.cache.get("TrafficInfo");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = null;
            }
            return (NTGpInfo.NTTrafficInfo) cachedValue;
        } else {
            NTGpInfo.NTTrafficInfo result = null;
            try {
                result = this.reader.getTrafficInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("TrafficInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("TrafficInfo", result);
            }
            return result;
        }
    }

    /**
     * Same nullable scheme as the NTGpInfo getters, but it returns the top-level
     * NTTrafficRegulationInfo type from getTrafficRegulationInfo2.
     */
    public NTTrafficRegulationInfo getTrafficRegulationInfo() {
        Object cachedValue = this.cache.get("TrafficRegulationInfo");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = null;
            }
            return (NTTrafficRegulationInfo) cachedValue;
        } else {
            NTTrafficRegulationInfo result = null;
            try {
                result = this.reader.getTrafficRegulationInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("TrafficRegulationInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("TrafficRegulationInfo", result);
            }
            return result;
        }
    }

    /**
     * Cached under key "TravelTime". It returns -1 when the travel time from the previous point
     * cannot be read.
     */
    public int getTravelTimeFromPrevPoint() {
        Object cachedValue = this.cache.get("TravelTime");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = -1;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getPreviousTravelTime2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            Object storedValue = -1;
            if (result == null) {
                this.cache.putIfAbsent("TravelTime", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("TravelTime", storedValue);
            }
            cachedValue = storedValue;
        }
        return ((Integer) cachedValue).intValue();
    }

    /**
     * Boolean getter that caches false when the read returns null or throws. A point whose signal
     * data failed to load therefore reports no signal until the cache is cleared.
     */
    public boolean hasSignal() {
        Object cachedValue = this.cache.get("hasSignal");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = Boolean.valueOf(false);
            }
        } else {
            Boolean result = null;
            try {
                result = this.reader.hasSignal2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            Object storedValue = Boolean.valueOf(false);
            if (result == null) {
                this.cache.putIfAbsent("hasSignal", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("hasSignal", storedValue);
            }
            cachedValue = storedValue;
        }
        return ((Boolean) cachedValue).booleanValue();
    }

    /**
     * Returns false as the cached fallback when isIndoor2 yields null or throws.
     */
    public boolean isIndoor() {
        Object cachedValue = this.cache.get("isIndoor");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = Boolean.valueOf(false);
            }
        } else {
            Boolean result = null;
            try {
                result = this.reader.isIndoor2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            Object storedValue = Boolean.valueOf(false);
            if (result == null) {
                this.cache.putIfAbsent("isIndoor", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("isIndoor", storedValue);
            }
            cachedValue = storedValue;
        }
        return ((Boolean) cachedValue).booleanValue();
    }

    /**
     * Caches false when isShow2 gives no value, so an unreadable point reads as not shown.
     */
    public boolean isShow() {
        Object cachedValue = this.cache.get("isShow");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = Boolean.valueOf(false);
            }
        } else {
            Boolean result = null;
            try {
                result = this.reader.isShow2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            Object storedValue = Boolean.valueOf(false);
            if (result == null) {
                this.cache.putIfAbsent("isShow", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("isShow", storedValue);
            }
            cachedValue = storedValue;
        }
        return ((Boolean) cachedValue).booleanValue();
    }

    /**
     * Caches false as the fallback for isTarget2. Like the other boolean getters, the nullMarker
     * branch maps to the same false.
     */
    public boolean isTarget() {
        Object cachedValue = this.cache.get("isTarget");
        if (cachedValue != null) {
            if (cachedValue == nullMarker) {
                cachedValue = Boolean.valueOf(false);
            }
        } else {
            Boolean result = null;
            try {
                result = this.reader.isTarget2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                NavigationLogger logger = NavigationLogger.INSTANCE;
            }
            Object storedValue = Boolean.valueOf(false);
            if (result == null) {
                this.cache.putIfAbsent("isTarget", storedValue);
            } else {
                storedValue = result;
                this.cache.putIfAbsent("isTarget", storedValue);
            }
            cachedValue = storedValue;
        }
        return ((Boolean) cachedValue).booleanValue();
    }
}
