package com.sysazo.components.map3.options.access.loader.online.annotation.world;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfo;

/**
 * The online loader of the map annotations. Its helper reads the archives the server sends and
 * asks the loader, through this listener, whether a region's header is still the latest meta and
 * to drop a region's data that is not.
 */
public class NTOnlineMapAnnotationLoader {

    public interface NTMapAnnotationLoaderListener {

        boolean isLatestMeta(NTMapAnnotationKey key, NTMapAnnotationMetaInfo metaInfo);

        void removeUnnecessaryData(NTMapAnnotationKey key, String region);
    }
}
