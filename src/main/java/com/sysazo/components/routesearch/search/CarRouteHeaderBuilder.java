/*
 * Adds car-specific headers on top of the maps built by HeaderBuilder. createHeaders works from a
 * RerouteContext and createRerouteHeaders from a route section; both start from the base map and
 * pass on a null from it unchanged. Each chooses a preferred route id from the search type and the
 * section's depth, adds it only when non-empty, then adds the shape-points id when shape-point
 * restoration is on. Both cast the section to NTCarSection, so they require a car section.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 車ルートヘッダビルダクラス.
 */
public final class CarRouteHeaderBuilder extends HeaderBuilder {

    public CarRouteHeaderBuilder(TransportMode transportMode) {
        super(transportMode);
    }

    @Override
    public final HashMap createHeaders(RerouteContext rerouteContext, int searchType) {
        HashMap headers = super.createHeaders(rerouteContext, searchType);
        if (null == headers) {
            return null;
        }

        // rerouteContext must be non-null here and its section an NTCarSection, or the cast throws
        // ClassCastException.
        final NTCarSection carSection = (NTCarSection) rerouteContext.section;
        final String searchedRouteId = rerouteContext.routeId;

        // Type 6 sends the route key and the searched route id as separate headers; put replaces
        // any value the base map already held under the same key.
        if (searchType == 6) {
            headers.put("x-ntj-route-id", rerouteContext.routeKey);
            headers.put("x-ntj-byway-route-id", searchedRouteId);
        }

        final String rerouteRouteId;
        // Example: type 3 with depth 0 prefers routeKey, and with depth 2 prefers routeId; type 6
        // with depth 0 yields null, so no prefer header is written.
        switch (searchType) {
            case 0:
                // 0 does not stand for any search type
                throw new NullPointerException();
            case 3:
                if (0 < carSection.getDepth()) {
                    rerouteRouteId = searchedRouteId;
                } else {
                    rerouteRouteId = rerouteContext.routeKey;
                }
                break;
            case 6:
                if (0 < carSection.getDepth()) {
                    rerouteRouteId = searchedRouteId;
                } else {
                    rerouteRouteId = null;
                }
                break;
            default:
                rerouteRouteId = null;
                break;
        }

        // TextUtils.isEmpty treats null and "" alike, so neither produces a prefer header.
        if (!TextUtils.isEmpty(rerouteRouteId)) {
            headers.put("x-ntj-prefer-route-id", rerouteRouteId);
        }

        final String shapePointsId;
        // The id is sent only when restoration is not NONE and the id is non-empty.
        if (carSection.getShapePointsRestoreRouteDir() != ReverseOption.NONE) {
            String id = carSection.getShapePointsId();
            if (!TextUtils.isEmpty(id)) {
                shapePointsId = id;
            } else {
                shapePointsId = null;
            }
        } else {
            shapePointsId = null;
        }
        if (shapePointsId != null) {
            headers.put("x-ntj-route-shape-points-id", shapePointsId);
        }
        return headers;
    }

    @Override
    public final HashMap createRerouteHeaders(NTRouteSection section, int searchType) {
        HashMap headers = super.createRerouteHeaders(section, searchType);
        if (null == headers) {
            return null;
        }

        final NTCarSection carSection = (NTCarSection) section;

        final String reroutePreferRouteId;
        switch (searchType) {
            case 0:
                // 0 does not stand for any search type
                throw new NullPointerException();
            case 1:
                reroutePreferRouteId = carSection.getOriginalRouteId();
                break;
            // Example: depth 0 with getEnableByway() 1 still takes the reroute route id; only when
            // both are 0 or less does it fall back to the original id.
            case 2:
                if ((0 < carSection.getDepth()) || (0 < carSection.getEnableByway())) {
                    reroutePreferRouteId = carSection.getRouteIdForReroute();
                } else {
                    reroutePreferRouteId = carSection.getOriginalRouteId();
                }
                break;
            default:
                reroutePreferRouteId = null;
                break;
        }

        if (!TextUtils.isEmpty(reroutePreferRouteId)) {
            headers.put("x-ntj-prefer-route-id", reroutePreferRouteId);
        }

        // put stores the original route id even when it is null, because HashMap accepts null
        // values.
        if (searchType == 5) {
            headers.put("x-ntj-route-id", carSection.getOriginalRouteId());
        }

        final String shapePointsId;
        if (carSection.getShapePointsRestoreRouteDir() != ReverseOption.NONE) {
            String id = carSection.getShapePointsId();
            if (!TextUtils.isEmpty(id)) {
                shapePointsId = id;
            } else {
                shapePointsId = null;
            }
        } else {
            shapePointsId = null;
        }
        if (shapePointsId != null) {
            headers.put("x-ntj-route-shape-points-id", shapePointsId);
        }
        return headers;
    }
}
