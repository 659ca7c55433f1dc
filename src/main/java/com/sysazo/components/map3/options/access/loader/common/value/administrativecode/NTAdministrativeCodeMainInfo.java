package com.sysazo.components.map3.options.access.loader.common.value.administrativecode;

import java.util.List;

/**
 * The administrative codes of the areas that lie in one mesh.
 */
public class NTAdministrativeCodeMainInfo {

    private final List<String> mCodeList;

    public NTAdministrativeCodeMainInfo(List<String> codeList) {
        mCodeList = codeList;
    }

    public List<String> getCodeList() {
        return mCodeList;
    }
}
