package com.sysazo.components.map3.options.access.loader.online.additiontile;

/**
 * What the addition tile loader does after a failed tile request.
 */
public enum NTAdditionTileErrorHandlingType {
    /** The request failed and is sent again later. */
    FAILURE_WILL_RETRY
}
