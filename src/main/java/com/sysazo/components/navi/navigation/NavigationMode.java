package com.sysazo.components.navi.navigation;

/** The controller's mode; each mode has its own state object (see NavigationController.setMode). */
public enum NavigationMode {
    IDLE,
    NAVIGATE,
    PAUSE
}
