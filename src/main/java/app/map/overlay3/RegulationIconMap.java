/*
 * Map from restriction type to map icon drawable resource id, adding nothing to HashMap.
 */
package app.map.overlay3;

import java.util.HashMap;

import app.traffic.RestrictionType;

public final class RegulationIconMap extends HashMap<RestrictionType, Integer> {

}
