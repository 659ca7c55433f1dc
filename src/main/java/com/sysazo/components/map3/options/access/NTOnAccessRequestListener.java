package com.sysazo.components.map3.options.access;

/**
 * Told by the map access when a request of one of its loaders succeeds or fails, with the kind of
 * data the loader fetches.
 */
public interface NTOnAccessRequestListener {

    /** The kinds of map data whose requests the listener is told of. */
    enum NTMapRequestType {
        RAINFALL,
        SNOWDEPTH,
        GRID_FROZEN_ROAD
    }

    void onAccessSuccess(NTMapRequestType type);

    void onAccessFailure(NTMapRequestType type);
}
