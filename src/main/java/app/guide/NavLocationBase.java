package app.guide;

import navi.guidance.GuidanceState;

/**
 * Base for location views that read from one wrapped GuidanceState.
 */
public abstract class NavLocationBase {
    public final GuidanceState navigationLocationInfo;

    public NavLocationBase(final GuidanceState location) {
        this.navigationLocationInfo = location;
    }
}
