package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;

/**
 * The map's events that a loader follows: the frame's update (with the items it asks for, most
 * wanted first), the activity's pause and the end of the map, and the listener that it tells when
 * its data have changed.
 */
public interface INTLoaderEvent {

    void onPreUpdate();

    void onPostUpdate(String[] items);

    void onPause();

    void onDestroy();

    void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener);
}
