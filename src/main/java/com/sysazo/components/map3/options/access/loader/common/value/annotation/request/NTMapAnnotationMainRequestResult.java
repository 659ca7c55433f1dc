/*
 * Result of one mesh's annotation request. The base result receives the request parameter, and
 * this class keeps the group holding each region's JSON data for that mesh.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotation.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMainInfoGroup;

public class NTMapAnnotationMainRequestResult extends NTBaseRequestResult<NTMapAnnotationMainRequestParam> {

    private final NTMapAnnotationMainInfoGroup mMainInfoGroup;

    public NTMapAnnotationMainRequestResult(NTMapAnnotationMainRequestParam requestParam, NTMapAnnotationMainInfoGroup mainInfoGroup) {
        super(requestParam);
        mMainInfoGroup = mainInfoGroup;
    }

    public NTMapAnnotationMainInfoGroup getMainInfoGroup() {
        return mMainInfoGroup;
    }
}
