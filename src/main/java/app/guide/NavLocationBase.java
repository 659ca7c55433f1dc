package app.guide;

import navi.guidance.GuidanceState;

/**
 * Base for location views that read from one wrapped GuidanceState.
 */
public abstract class NavLocationBase {
    public final GuidanceState location;

    public NavLocationBase(final GuidanceState location) {
        this.location = location;
    }

    /** The wrapped GuidanceState, under the name the map's position relay reads. */
    public GuidanceState getNavigationLocationInfo() {
        return location;
    }
}
