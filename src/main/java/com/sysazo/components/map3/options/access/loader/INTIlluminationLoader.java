package com.sysazo.components.map3.options.access.loader;

import com.sysazo.components.common.location.NTDatum;

/**
 * Loader of the illuminations: the GL context clears its cache when the map options ask for it and hands it the datum its data are in.
 */
public interface INTIlluminationLoader {

    void clearCache();

    void setDataDatum(NTDatum datum);
}
