package com.sysazo.components.map3.options.access.loader.common;

/**
 * Told by a loader when its data have changed (a request came back), so that the map draws again.
 */
public interface NTOnChangeLoaderStatusListener {
    void onChangeStatus();
}
