package app.guide;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.routesearch.guidance.NTGpInfo;
import com.sysazo.components.routesearch.guidance.NTGuideName;
import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;
import com.sysazo.components.routesearch.guidance.NTTrafficRegulationInfo;
import com.sysazo.components.routesearch.route.NTCarRoadCategory;

import app.location2.RoadType;
import app.util.Logger2;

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
     * The reader and index are handed to the base class. Each getter uses them to read its key on
     * first use.
     */
    public GuidePoint(NTNvGuidePointReader reader, int pointIndex) {
        super(reader, pointIndex);
    }

    /**
     * This removes every entry, including markers and defaults cached after failed reads, so the
     * next getter call reads from the reader again. Nothing else in this class lets a failed read
     * be retried.
     */
    public void clearCacheValues() {
        this.cache.clear();
    }

    public NTGpInfo.NTAccidentPointInfo getAccidentPointInfo() {
        Object obj = this.cache.get("AccidentPointInfo");
        if (obj != null) {
            // The marker is turned back into null before the cast, so callers never receive the
            // marker object but must handle null. This holds for all the Info getters.
            if (obj == nullMarker) {
                obj = null;
            }
            return (NTGpInfo.NTAccidentPointInfo) obj;
        } else {
            NTGpInfo.NTAccidentPointInfo result = null;
            // A read that throws leaves result null and is handled exactly like a point without
            // this attribute. The marker then gets cached, so the reader is not asked again for
            // this key until clearCacheValues empties the cache.
            try {
                result = reader.getAccidentPointInfo2(pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // A missing value is stored as the marker, never as null, because a null from
            // cache.get is what marks a key as not read yet. Without a stored entry every call
            // would go back to the reader.
            if (result == null) {
                this.cache.putIfAbsent("AccidentPointInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("AccidentPointInfo", result);
            }
            // If another thread stored this key first, putIfAbsent keeps that entry, but this call
            // still returns its own result. Two racing first calls can therefore get different
            // instances, while every later call gets the one stored first.
            return result;
        }
    }

    public int getAngleIn() {
        Object obj = this.cache.get("AngleIn");
        if (obj != null) {
            // This getter never stores the marker itself; on a miss it stores -1. This branch only
            // turns a marker put here by other code into that same -1.
            if (obj == nullMarker) {
                obj = -1;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getAngleIn2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // Integer getters cache the default itself, not the marker. A failed read and a point
            // whose reader really returns -1 therefore look the same, both to callers and in the
            // cache.
            Object obj2 = -1;
            if (result == null) {
                this.cache.putIfAbsent("AngleIn", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("AngleIn", obj2);
            }
            obj = obj2;
        }
        return ((Integer) obj).intValue();
    }

    public int getAngleOut() {
        Object obj = this.cache.get("AngleOut");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = -1;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getAngleOut2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // The outgoing angle falls back to -1, the same as the incoming angle.
            Object obj2 = -1;
            if (result == null) {
                this.cache.putIfAbsent("AngleOut", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("AngleOut", obj2);
            }
            obj = obj2;
        }
        return ((Integer) obj).intValue();
    }

    public int getAreaId() {
        // Area, building and floor ids all come from the one "FloorInfo" entry, so a single read
        // serves all three getters.
        NTGpInfo.NTGuideFloorInfo floorInfo = getFloorInfo();
        return floorInfo != null ? floorInfo.getAreaId() : 0;
    }

    public int getBuildingId() {
        NTGpInfo.NTGuideFloorInfo floorInfo = getFloorInfo();
        return floorInfo != null ? floorInfo.getBuildingId() : 0;
    }

    public int getDistanceFromPrevPoint() {
        // The key is "Distance", not the method name. It must match in get and putIfAbsent, or the
        // entry is never found and every call reads again.
        Object obj = this.cache.get("Distance");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = -1;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getPreviousDistance2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // The distance from the previous point falls back to -1 when nothing could be read.
            // That -1 is cached, so it is not a zero-length step.
            Object obj2 = -1;
            if (result == null) {
                this.cache.putIfAbsent("Distance", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("Distance", obj2);
            }
            obj = obj2;
        }
        return ((Integer) obj).intValue();
    }

    public NameHolder getDistrictName() {
        Object obj = this.cache.get("DistrictName");
        if (obj != null) {
            if (obj == nullMarker) {
                // A new empty holder is built on each marker hit and is not cached, so these
                // callers do not share one instance.
                obj = new NameHolder("");
            }
        } else {
            NameHolder result = null;
            try {
                // A null name from the reader is not treated as a failure. It yields
                // NameHolder(""), which is cached like a real name. Only a thrown read leaves
                // result null, and that case also ends as an empty name.
                NTGuideName name = this.reader.getDistrictName2(this.pointIndex);
                String str = name == null ? null : name.getName();
                String str2 = name != null ? name.getNameKana() : null;
                NameHolder nameHolder = new NameHolder(str != null ? str : "");
                result = nameHolder;
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // The fallback here is a real empty holder rather than the marker, so this method
            // never returns null.
            NameHolder obj2;
            if (result == null) {
                obj2 = new NameHolder("");
                this.cache.putIfAbsent("DistrictName", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("DistrictName", obj2);
            }
            obj = obj2;
        }
        return (NameHolder) obj;
    }

    public int getEtcSignImageId() {
        Object obj = this.cache.get("EtcSignImageId");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = -1;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getEtcSignImageId2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // EtcSignImageId falls back to -1. A failed read is cached, so it stays -1 until
            // clearCacheValues runs.
            Object obj2 = -1;
            if (result == null) {
                this.cache.putIfAbsent("EtcSignImageId", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("EtcSignImageId", obj2);
            }
            obj = obj2;
        }
        return ((Integer) obj).intValue();
    }

    public NTGpInfo.NTLaneInfo getExpressWayLaneInfo() {
        Object obj = this.cache.get("ExpressWayLaneInfo");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = null;
            }
            return (NTGpInfo.NTLaneInfo) obj;
        } else {
            NTGpInfo.NTLaneInfo result = null;
            try {
                result = this.reader.getExpressWayLaneInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("ExpressWayLaneInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("ExpressWayLaneInfo", result);
            }
            return result;
        }
    }

    public NTGpInfo.NTFloodInfo getFloodInfo() {
        Object obj = this.cache.get("FloodInfo");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = null;
            }
            return (NTGpInfo.NTFloodInfo) obj;
        } else {
            NTGpInfo.NTFloodInfo result = null;
            try {
                result = this.reader.getFloodInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("FloodInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("FloodInfo", result);
            }
            return result;
        }
    }

    public int getFloorId() {
        NTGpInfo.NTGuideFloorInfo floorInfo = getFloorInfo();
        // Without floor info the floor id falls back to 2047, while getAreaId and getBuildingId
        // fall back to 0.
        return floorInfo != null ? floorInfo.getFloorId() : 2047;
    }

    public NTGpInfo.NTGuideFloorInfo getFloorInfo() {
        Object obj = this.cache.get("FloorInfo");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = null;
            }
            return (NTGpInfo.NTGuideFloorInfo) obj;
        } else {
            NTGpInfo.NTGuideFloorInfo result = null;
            try {
                result = this.reader.getFloorInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("FloorInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("FloorInfo", result);
            }
            return result;
        }
    }

    public int getGatewayType() {
        Object obj = this.cache.get("GatewayType");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = 0;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getGatewayType2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // GatewayType falls back to 0, not -1. A real 0 from the reader cannot be told apart
            // from a failed read.
            Object obj2 = 0;
            if (result == null) {
                this.cache.putIfAbsent("GatewayType", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("GatewayType", obj2);
            }
            obj = obj2;
        }
        return ((Integer) obj).intValue();
    }

    public int getGuideImageId() {
        NTGpInfo.NTGuideImageInfo guideImageInfo = getGuideImageInfo();
        // This returns -1 when no image info was read. The id goes through the cached
        // getGuideImageInfo, so it costs no extra read.
        return guideImageInfo == null ? -1 : guideImageInfo.getId();
    }

    public NTGpInfo.NTGuideImageInfo getGuideImageInfo() {
        Object obj = this.cache.get("GuideImageInfo");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = null;
            }
            return (NTGpInfo.NTGuideImageInfo) obj;
        } else {
            NTGpInfo.NTGuideImageInfo result = null;
            try {
                result = this.reader.getGuideImageInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("GuideImageInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("GuideImageInfo", result);
            }
            return result;
        }
    }

    public List<Integer> getGuidePointTypes() {
        Object obj = this.cache.get("GuidePointTypes");
        if (obj != null) {
            if (obj == nullMarker) {
                // This returns an empty list, never null.
                obj = Collections.emptyList();
            }
        } else {
            List result = null;
            try {
                result = this.reader.getGuidePointTypes2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // A missing list is cached as Collections.emptyList(), which cannot be modified. A
            // list from the reader is cached by reference, so every caller receives that same list
            // object.
            if (result == null) {
                obj = Collections.emptyList();
                this.cache.putIfAbsent("GuidePointTypes", obj);
            } else {
                Object obj2 = result;
                this.cache.putIfAbsent("GuidePointTypes", obj2);
                obj = obj2;
            }
        }
        return (List<Integer>) obj;
    }

    public int getHighwayUpDown() {
        Object obj = this.cache.get("HighwayUpDown");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = 255;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getHighwayUpDown2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // The fallback here is 255 rather than -1. It is cached like a read value, so a
            // missing or failed read keeps returning 255 until the cache is cleared.
            Object obj2 = 255;
            if (result == null) {
                this.cache.putIfAbsent("HighwayUpDown", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("HighwayUpDown", obj2);
            }
            obj = obj2;
        }
        return ((Integer) obj).intValue();
    }

    public RoadType getInRoadType() {
        Object obj = this.cache.get("InRoadType");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = RoadType.UNKNOWN;
            }
        } else {
            RoadType result = null;
            try {
                // Only EXPRESS maps to HIGHWAY. Every other category, including a null one from
                // the reader, becomes LOCAL. So UNKNOWN comes only from a read that threw, or from
                // a marker already in the cache.
                result = this.reader.getInRoadCategory2(this.pointIndex) == NTCarRoadCategory.EXPRESS ? RoadType.HIGHWAY : RoadType.LOCAL;
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // UNKNOWN is cached only when the try block threw, because otherwise the mapping above
            // always sets result.
            Object obj2 = RoadType.UNKNOWN;
            if (result == null) {
                this.cache.putIfAbsent("InRoadType", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("InRoadType", obj2);
            }
            obj = obj2;
        }
        return (RoadType) obj;
    }

    /**
     * The index is fixed at construction and is the only argument every reader call gets, so all
     * cached entries belong to this one point.
     */
    public int getIndex() {
        return this.pointIndex;
    }

    public NTGpInfo.NTIntermittentTrafficInfo getIntermittentTrafficInfo() {
        Object obj = this.cache.get("IntermittentTrafficInfo");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = null;
            }
            return (NTGpInfo.NTIntermittentTrafficInfo) obj;
        } else {
            NTGpInfo.NTIntermittentTrafficInfo result = null;
            try {
                result = this.reader.getIntermittentTrafficInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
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
     * Loading and caching go through getOrLoad with a loader object instead of the inline pattern
     * used above. An empty NameAndKana is passed as its last argument.
     */
    public NameAndKana getIntersectionName() {
        return getOrLoad(
                "IntersectionName",
                new GuideNameLoader(this),
                new NameAndKana("", "")
        );
    }

    public List getLandmarks() {
        Object obj = this.cache.get("Landmarks");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = Collections.emptyList();
            }
        } else {
            List result = null;
            try {
                result = this.reader.getLandmarkInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // The same rule as getGuidePointTypes applies: an unmodifiable empty list when nothing
            // was read, otherwise the reader's list, shared by all callers.
            if (result == null) {
                obj = Collections.emptyList();
                this.cache.putIfAbsent("Landmarks", obj);
            } else {
                Object obj2 = result;
                this.cache.putIfAbsent("Landmarks", obj2);
                obj = obj2;
            }
        }
        return (List) obj;
    }

    public NTGpInfo.NTLaneInfo getLaneInfo() {
        Object obj = this.cache.get("LaneInfo");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = null;
            }
            return (NTGpInfo.NTLaneInfo) obj;
        } else {
            NTGpInfo.NTLaneInfo result = null;
            try {
                result = this.reader.getLaneInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("LaneInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("LaneInfo", result);
            }
            return result;
        }
    }

    public int getLinkIndex() {
        Object obj = this.cache.get("LinkIndex");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = -1;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getLinkIndex2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // The link index falls back to -1 when the read fails or returns nothing.
            Object obj2 = -1;
            if (result == null) {
                this.cache.putIfAbsent("LinkIndex", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("LinkIndex", obj2);
            }
            obj = obj2;
        }
        return ((Integer) obj).intValue();
    }

    public NTGeoLocation getLocation() {
        Object obj = this.cache.get("Location");
        if (obj != null) {
            if (obj == nullMarker) {
                // Each marker hit builds a new default location, so this path hands out no shared
                // instance.
                obj = new NTGeoLocation();
            }
        } else {
            NTGeoLocation result = null;
            try {
                result = this.reader.getLocation2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // A missing location is cached as a default-constructed NTGeoLocation rather than the
            // marker. This method never returns null, and later calls return that same cached
            // default.
            if (result == null) {
                obj = new NTGeoLocation();
                this.cache.putIfAbsent("Location", obj);
            } else {
                this.cache.putIfAbsent("Location", result);
                obj = result;
            }
        }
        return (NTGeoLocation) obj;
    }

    public int getNarrowRoadType() {
        Object obj = this.cache.get("NarrowRoadType");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = 0;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getNarrowRoadType2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // NarrowRoadType falls back to 0. The same ambiguity as GatewayType applies.
            Object obj2 = 0;
            if (result == null) {
                this.cache.putIfAbsent("NarrowRoadType", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("NarrowRoadType", obj2);
            }
            obj = obj2;
        }
        return ((Integer) obj).intValue();
    }

    public int getNextTravelingDirection() {
        // The key is "Direction". Keep it identical in both cache calls below.
        Object obj = this.cache.get("Direction");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = 255;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getGuideDirection2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // The fallback is 255 here as well, the same as getHighwayUpDown.
            Object obj2 = 255;
            if (result == null) {
                this.cache.putIfAbsent("Direction", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("Direction", obj2);
            }
            obj = obj2;
        }
        return ((Integer) obj).intValue();
    }

    public RoadType getOutRoadType() {
        Object obj = this.cache.get("OutRoadType");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = RoadType.UNKNOWN;
            }
        } else {
            RoadType result = null;
            try {
                // The outgoing side follows the same mapping as getInRoadType: anything but
                // EXPRESS is LOCAL, and UNKNOWN comes only from a failed read or a cached marker.
                result = this.reader.getOutRoadCategory2(this.pointIndex) == NTCarRoadCategory.EXPRESS ? RoadType.HIGHWAY : RoadType.LOCAL;
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // The outgoing side also caches UNKNOWN only after a thrown read.
            Object obj2 = RoadType.UNKNOWN;
            if (result == null) {
                this.cache.putIfAbsent("OutRoadType", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("OutRoadType", obj2);
            }
            obj = obj2;
        }
        return (RoadType) obj;
    }

    public NTGpInfo.NTPoliceTrapInfo getPoliceTrapInfo() {
        Object obj = this.cache.get("PoliceTrapInfo");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = null;
            }
            return (NTGpInfo.NTPoliceTrapInfo) obj;
        } else {
            NTGpInfo.NTPoliceTrapInfo result = null;
            try {
                result = this.reader.getPoliceTrapInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("PoliceTrapInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("PoliceTrapInfo", result);
            }
            return result;
        }
    }

    public NTGpInfo.NTRailwayCrossingInfo getRailwayCrossingInfo() {
        Object obj = this.cache.get("RailwayCrossingInfo");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = null;
            }
            return (NTGpInfo.NTRailwayCrossingInfo) obj;
        } else {
            NTGpInfo.NTRailwayCrossingInfo result = null;
            try {
                result = this.reader.getRailwayCrossingInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("RailwayCrossingInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("RailwayCrossingInfo", result);
            }
            return result;
        }
    }

    public NTGpInfo.NTRestPlanInfo getRestPlanInfo() {
        Object obj = this.cache.get("RestPlanInfo");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = null;
            }
            return (NTGpInfo.NTRestPlanInfo) obj;
        } else {
            NTGpInfo.NTRestPlanInfo result = null;
            try {
                result = this.reader.getRestPlanInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("RestPlanInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("RestPlanInfo", result);
            }
            return result;
        }
    }

    public NTGpInfo.NTRestrictionInfo getRestrictionInfo() {
        Object obj = this.cache.get("RestrictionInfo");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = null;
            }
            return (NTGpInfo.NTRestrictionInfo) obj;
        } else {
            NTGpInfo.NTRestrictionInfo result = null;
            try {
                result = this.reader.getRestrictionInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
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
     * This works like getIntersectionName, with an empty RoadName of three empty strings passed as
     * the last argument.
     */
    public RoadName getRoadName() {
        return getOrLoad(
                "RoadName",
                new GuideNamesLoader(this),
                new RoadName("", "", "")
        );
    }

    public NTGpInfo.NTSAPAInfo getSAPAInfo() {
        Object obj = this.cache.get("SAPAInfo");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = null;
            }
            return (NTGpInfo.NTSAPAInfo) obj;
        } else {
            NTGpInfo.NTSAPAInfo result = null;
            try {
                result = this.reader.getSAPAInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("SAPAInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("SAPAInfo", result);
            }
            return result;
        }
    }

    public int getSignboardImageId() {
        Object obj = this.cache.get("SignboardImageId");
        // result is declared before the branch, but it is only assigned on a cache miss. A hit
        // returns the cached value without touching it.
        Integer result = null;
        if (obj != null) {
            if (obj == nullMarker) {
                obj = -1;
            }
        } else {
            try {
                result = this.reader.getRoadSignboardId2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // SignboardImageId falls back to -1 and caches it, like the other image id.
            Object obj2 = -1;
            if (result == null) {
                this.cache.putIfAbsent("SignboardImageId", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("SignboardImageId", obj2);
            }
            obj = obj2;
        }
        return ((Integer) obj).intValue();
    }

    public NTGpInfo.NTSlopeInfo getSlopeInfo() {
        Object obj = this.cache.get("SlopeInfo");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = null;
            }
            return (NTGpInfo.NTSlopeInfo) obj;
        } else {
            NTGpInfo.NTSlopeInfo result = null;
            try {
                result = this.reader.getSlopeInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("SlopeInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("SlopeInfo", result);
            }
            return result;
        }
    }

    public NTGpInfo.NTSpeedCameraInfo getSpeedCameraInfo() {
        Object obj = this.cache.get("SpeedCameraInfo");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = null;
            }
            return (NTGpInfo.NTSpeedCameraInfo) obj;
        } else {
            NTGpInfo.NTSpeedCameraInfo result = null;
            try {
                result = this.reader.getSpeedCameraInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("SpeedCameraInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("SpeedCameraInfo", result);
            }
            return result;
        }
    }

    public int getStairUpDown() {
        Object obj = this.cache.get("StairUpDown");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = 0;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getStairUpDown2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // StairUpDown falls back to 0.
            Object obj2 = 0;
            if (result == null) {
                this.cache.putIfAbsent("StairUpDown", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("StairUpDown", obj2);
            }
            obj = obj2;
        }
        return ((Integer) obj).intValue();
    }

    public int getSubRouteIndex() {
        Object obj = this.cache.get("SubRouteIndex");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = -1;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getSubRouteIndex2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // The sub-route index falls back to -1 in the same way.
            Object obj2 = -1;
            if (result == null) {
                this.cache.putIfAbsent("SubRouteIndex", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("SubRouteIndex", obj2);
            }
            obj = obj2;
        }
        return ((Integer) obj).intValue();
    }

    public NTGpInfo.NTTollGateInfo getTollGateInfo() {
        Object obj = this.cache.get("TollGateInfo");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = null;
            }
            return (NTGpInfo.NTTollGateInfo) obj;
        } else {
            NTGpInfo.NTTollGateInfo result = null;
            try {
                result = this.reader.getTollGateInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("TollGateInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("TollGateInfo", result);
            }
            return result;
        }
    }

    public NTGpInfo.NTTollGateLaneInfo getTollGateLaneInfo() {
        Object obj = this.cache.get("TollGateLaneInfo");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = null;
            }
            return (NTGpInfo.NTTollGateLaneInfo) obj;
        } else {
            NTGpInfo.NTTollGateLaneInfo result = null;
            try {
                result = this.reader.getTollGateLaneInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("TollGateLaneInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("TollGateLaneInfo", result);
            }
            return result;
        }
    }

    public NTGpInfo.NTTrafficInfo getTrafficInfo() {
        Object obj = this.cache.get("TrafficInfo");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = null;
            }
            return (NTGpInfo.NTTrafficInfo) obj;
        } else {
            NTGpInfo.NTTrafficInfo result = null;
            try {
                result = this.reader.getTrafficInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("TrafficInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("TrafficInfo", result);
            }
            return result;
        }
    }

    public NTTrafficRegulationInfo getTrafficRegulationInfo() {
        Object obj = this.cache.get("TrafficRegulationInfo");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = null;
            }
            return (NTTrafficRegulationInfo) obj;
        } else {
            NTTrafficRegulationInfo result = null;
            try {
                result = this.reader.getTrafficRegulationInfo2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            if (result == null) {
                this.cache.putIfAbsent("TrafficRegulationInfo", nullMarker);
            } else {
                this.cache.putIfAbsent("TrafficRegulationInfo", result);
            }
            return result;
        }
    }

    public int getTravelTimeFromPrevPoint() {
        // The key is "TravelTime". Keep it identical in both cache calls below.
        Object obj = this.cache.get("TravelTime");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = -1;
            }
        } else {
            Integer result = null;
            try {
                result = this.reader.getPreviousTravelTime2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // The travel time from the previous point falls back to -1 as well, never 0. A 0 here
            // always comes from the reader.
            Object obj2 = -1;
            if (result == null) {
                this.cache.putIfAbsent("TravelTime", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("TravelTime", obj2);
            }
            obj = obj2;
        }
        return ((Integer) obj).intValue();
    }

    public boolean hasSignal() {
        Object obj = this.cache.get("hasSignal");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = Boolean.valueOf(false);
            }
        } else {
            Boolean result = null;
            try {
                result = this.reader.hasSignal2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // Boolean getters cache false on a missing or failed read. A false result can mean
            // either that the point said false or that nothing could be read.
            Object obj2 = Boolean.valueOf(false);
            if (result == null) {
                this.cache.putIfAbsent("hasSignal", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("hasSignal", obj2);
            }
            obj = obj2;
        }
        return ((Boolean) obj).booleanValue();
    }

    public boolean isIndoor() {
        Object obj = this.cache.get("isIndoor");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = Boolean.valueOf(false);
            }
        } else {
            Boolean result = null;
            try {
                result = this.reader.isIndoor2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // The fallback is false, the same as hasSignal.
            Object obj2 = Boolean.valueOf(false);
            if (result == null) {
                this.cache.putIfAbsent("isIndoor", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("isIndoor", obj2);
            }
            obj = obj2;
        }
        return ((Boolean) obj).booleanValue();
    }

    public boolean isShow() {
        Object obj = this.cache.get("isShow");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = Boolean.valueOf(false);
            }
        } else {
            Boolean result = null;
            try {
                result = this.reader.isShow2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // The fallback is false, the same as hasSignal.
            Object obj2 = Boolean.valueOf(false);
            if (result == null) {
                this.cache.putIfAbsent("isShow", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("isShow", obj2);
            }
            obj = obj2;
        }
        return ((Boolean) obj).booleanValue();
    }

    public boolean isTarget() {
        Object obj = this.cache.get("isTarget");
        if (obj != null) {
            if (obj == nullMarker) {
                obj = Boolean.valueOf(false);
            }
        } else {
            Boolean result = null;
            try {
                result = this.reader.isTarget2(this.pointIndex);
            } catch (IOException exception) {
                exception.toString();
                Logger2 logger = Logger2.INSTANCE;
            }
            // The fallback is false, the same as hasSignal.
            Object obj2 = Boolean.valueOf(false);
            if (result == null) {
                this.cache.putIfAbsent("isTarget", obj2);
            } else {
                obj2 = result;
                this.cache.putIfAbsent("isTarget", obj2);
            }
            obj = obj2;
        }
        return ((Boolean) obj).booleanValue();
    }
}
