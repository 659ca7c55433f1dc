/*
 * Pairs a meta request for addition tiles with the meta that came back for it; the base class
 * holds the request and this class holds the meta.
 */
package com.sysazo.components.map3.options.access.loader.common.value.additiontile.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileMetaInfo;

public class NTAdditionTileMetaRequestResult extends NTBaseRequestResult<NTAdditionTileMetaRequestParam> {

    private final NTAdditionTileMetaInfo mMetaInfo;

    public NTAdditionTileMetaRequestResult(NTAdditionTileMetaRequestParam requestParam, NTAdditionTileMetaInfo metaInfo) {
        super(requestParam);
        mMetaInfo = metaInfo;
    }

    public NTAdditionTileMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
