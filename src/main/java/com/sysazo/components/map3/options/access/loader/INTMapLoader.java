package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapRequestKey;

import java.util.Set;

/**
 * Loader of the map tiles: the GL context clears its cache when the map options ask for it. It
 * fetches the meshes that each frame shows (INTLoaderEvent); the map tile manager reads their data
 * and the copyrights of the map from it.
 */
public interface INTMapLoader {

    void clearCache();

    /** The map data of the mesh under the key, or null while the loader does not hold it yet. */
    byte[] getMeshData(String meshName, NTMapRequestKey key);

    /** The copyrights of the map data shown at the zoom around the location. */
    Set<String> getCopyright(int zoom, NTGeoLocation location);
}
