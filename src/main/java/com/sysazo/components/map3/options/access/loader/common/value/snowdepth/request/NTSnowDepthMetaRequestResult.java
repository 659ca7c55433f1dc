/*
 * Pairs the snow depth meta request with the meta information it produced. Every meta request
 * param equals every other, so each such result answers the same request.
 */
package com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.NTSnowDepthMetaInfo;

public class NTSnowDepthMetaRequestResult extends NTBaseRequestResult<NTSnowDepthMetaRequestParam> {

    private final NTSnowDepthMetaInfo mMetaInfo;

    public NTSnowDepthMetaRequestResult(NTSnowDepthMetaRequestParam requestParam, NTSnowDepthMetaInfo metaInfo) {
        super(requestParam);
        mMetaInfo = metaInfo;
    }

    public NTSnowDepthMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
