/*
 * Pairs a thunder meta request param with the meta info loaded for it. The param is handed to the
 * base class, and the info is stored unchanged, with no null check, for getMetaInfo.
 */
package com.sysazo.components.map3.options.access.loader.common.value.thunder.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.NTThunderMetaInfo;

public class NTThunderMetaRequestResult extends NTBaseRequestResult<NTThunderMetaRequestParam> {

    private final NTThunderMetaInfo mMetaInfo;

    public NTThunderMetaRequestResult(NTThunderMetaRequestParam requestParam, NTThunderMetaInfo metaInfo) {
        super(requestParam);
        mMetaInfo = metaInfo;
    }

    public NTThunderMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
