/*
 * Adds a shape-points id header to the headers built by the base class. It does this for a normal
 * search, where the section comes from a reroute context, and for a reroute, where the section is
 * passed in directly. Both methods return null when the base returns null. Otherwise they add the
 * "x-ntj-route-shape-points-id" entry only when the section's restore direction is not NONE and
 * its id is non-empty.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;

import java.util.HashMap;

public final class BicycleRequestParams extends HeaderBuilder {
    public BicycleRequestParams(final TransportMode transportMode) {
        super(transportMode);
    }

    @Override
    public final HashMap createHeaders(final RerouteContext rerouteContext, final int priority) {
        // A null from the base builder is passed straight back, and no bicycle header is added.
        final HashMap header = super.createHeaders(rerouteContext, priority);
        if (header == null) {
            return null;
        }

        String shapePointId = null;
        // The cast assumes the context holds an NTBicycleSection; any other section type throws
        // ClassCastException.
        final NTBicycleSection section = (NTBicycleSection) rerouteContext.section;
        final RouteDirection intersectionRouteDir = section.getShapePointsRestoreRouteDir();
        // With direction NONE the id is ignored even if set. TextUtils.isEmpty treats null and ""
        // alike, so neither of them adds the header.
        if (intersectionRouteDir != RouteDirection.NONE) {
            final String id = section.getShapePointsId();
            if (!TextUtils.isEmpty(id)) {
                shapePointId = id;
            }
        }
        if (shapePointId != null) {
            header.put("x-ntj-route-shape-points-id", shapePointId);
        }
        return header;
    }

    @Override
    public final HashMap createRerouteHeaders(final NTRouteSection section, final int rerouteFlag) {
        final HashMap header = super.createRerouteHeaders(section, rerouteFlag);
        if (header == null) {
            return null;
        }

        String shapePointId = null;
        // The same cast assumption applies here: a non-bicycle section throws ClassCastException.
        NTBicycleSection bicycleSection = (NTBicycleSection) section;
        final RouteDirection intersectionRouteDir = bicycleSection.getShapePointsRestoreRouteDir();
        if (intersectionRouteDir != RouteDirection.NONE) {
            final String id = bicycleSection.getShapePointsId();
            if (!TextUtils.isEmpty(id)) {
                shapePointId = id;
            }
        }
        if (shapePointId != null) {
            header.put("x-ntj-route-shape-points-id", shapePointId);
        }
        return header;
    }
}
