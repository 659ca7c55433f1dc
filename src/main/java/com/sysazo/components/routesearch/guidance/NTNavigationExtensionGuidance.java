package com.sysazo.components.routesearch.guidance;

/**
 * Extension guidance of the navigation; NavigationService reads its turn directions.
 */
public final class NTNavigationExtensionGuidance {

    /** Turn direction at a guide point. */
    public enum NTTurnDirection {
        NTDirStraight
    }
}
