/*
 * Holds an ordered list of route spots together with start, goal, via and other names, a priority,
 * an enabled flag, three extra strings and a flag. The group is Serializable as one unit. It can
 * be built empty, around one spot, or as a copy of another group through copyFrom.
 */
package com.sysazo.components.routesearch.route;

import java.io.Serializable;
import java.util.LinkedList;

public final class RouteSpotGroup implements Serializable {

    /**
     * The list is final, so copyFrom clears and refills it instead of replacing it.
     */
    public final LinkedList<NTRouteSpotLocation> spotList = new LinkedList<>();
    public String nameStart = null;
    public String nameGoal = null;
    public String nameVia = null;
    public String nameOther = null;
    public int priority = 1;
    public boolean enabled = true;
    public String extraA = null;
    public String extraB = null;
    public String extraC = null;
    public boolean flagged = false;

    public RouteSpotGroup() {
    }

    public RouteSpotGroup(RouteSpotGroup other) {
        copyFrom(other);
    }

    public RouteSpotGroup(NTRouteSpotLocation spot) {
        // A null spot leaves the group with an empty list.
        if (spot == null) {
            return;
        }
        spotList.add(spot);
    }

    public final NTRouteSpotLocation getFirstSpot() {
        // Returns null when the group holds no spots.
        return spotList.isEmpty() ? null : spotList.get(0);
    }

    public final void copyFrom(RouteSpotGroup other) {
        // A null source leaves every field as it was, so the copy constructor given null yields a
        // default group.
        if (other == null) {
            return;
        }

        // --- reset
        spotList.clear();
        nameStart = null;
        nameGoal = null;
        nameVia = null;
        nameOther = null;
        priority = 1;
        enabled = true;
        extraA = null;
        extraC = null;

        spotList.clear();
        if (other.spotList != null) {
            for (NTRouteSpotLocation s : other.spotList) {
                // Each spot is rebuilt with new, so the two groups never share spot objects.
                spotList.add(new NTRouteSpotLocation(s));
            }
        }
        // Names are taken only when the source has one; otherwise they stay null from the reset
        // above.
        if (other.nameStart != null) {
            nameStart = other.nameStart;
        }
        if (other.nameGoal != null) {
            nameGoal = other.nameGoal;
        }
        if (other.nameVia != null) {
            nameVia = other.nameVia;
        }
        if (other.nameOther != null) {
            nameOther = other.nameOther;
        }
        priority = other.priority;
        enabled = other.enabled;
        extraA = other.extraA;
        extraB = other.extraB;
        extraC = other.extraC;
        flagged = other.flagged;
    }

}
