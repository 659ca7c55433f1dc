/*
 * Answer to one administrative-code request: the base keeps the param, so a reader can tell by its
 * mesh name which mesh it answers, and this adds the main info listing the codes of the areas in
 * that mesh.
 */
package com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.NTAdministrativeCodeMainInfo;

public class NTAdministrativeCodeMainRequestResult extends NTBaseRequestResult<NTAdministrativeCodeMainRequestParam> {

    private final NTAdministrativeCodeMainInfo mMainInfo;

    public NTAdministrativeCodeMainRequestResult(NTAdministrativeCodeMainRequestParam requestParam, NTAdministrativeCodeMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTAdministrativeCodeMainInfo getMainInfo() {
        return mMainInfo;
    }
}
