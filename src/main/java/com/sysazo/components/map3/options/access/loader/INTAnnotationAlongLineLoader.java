package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.common.location.NTDatum;

/**
 * Loader of the annotations along lines: the GL context clears its cache when the map options ask for it and hands it the datum of the map.
 */
public interface INTAnnotationAlongLineLoader {

    void clearCache();

    void setDatum(NTDatum datum);
}
