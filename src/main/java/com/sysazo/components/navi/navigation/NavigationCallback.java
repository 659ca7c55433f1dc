package com.sysazo.components.navi.navigation;

/**
 * The host side of a navigation session, which the navigation controller reports to. The
 * implementations are told apart by casting.
 */
public interface NavigationCallback {

    /** State of the navigation session. */
    enum NavigationStatus {
        NAVIGATION_STATUS_NONE,
        NAVIGATION_STATUS_IDLE,
        NAVIGATION_STATUS_PREPARE,
        NAVIGATION_STATUS_ON_ROUTE,
        NAVIGATION_STATUS_NEAR_ROUTE,
        NAVIGATION_STATUS_OFF_ROUTE
    }

    /** Why guidance pauses. */
    enum PauseReason {
        PAUSE_REASON_USERCONTROL,
        PAUSE_REASON_ENDOFOUTDOORFLOOR
    }

    /** Why guidance ends with an error. */
    enum ErrorCode {
        ERROR_USERSTOP
    }
}
