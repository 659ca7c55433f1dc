package com.sysazo.components.navi.navigation;

/**
 * Holds the status of route guidance at a guide point, as the navigation states report it to the
 * guidance listeners.
 */
public final class GuideStatusHolder {

    public enum GuideStatus {
        GUIDE_STATUS_NONE,
        GUIDE_STATUS_START,
        GUIDE_STATUS_PASSPOINT,
        GUIDE_STATUS_PASSVIAPOINT,
        GUIDE_STATUS_PASSTARGETPOINT,
        GUIDE_STATUS_ARRIVAL
    }

    private GuideStatusHolder() {
    }
}
