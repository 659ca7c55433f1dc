package com.sysazo.components.map3.options.access.loader.online.typhoon.value;

import com.sysazo.components.map3.options.access.loader.common.value.typhoon.NTTyphoonMainInfo;

/**
 * The server's typhoon answer: the typhoons read from its JSON. A text that holds none throws, so
 * the request that reads it ends as a parse error.
 */
public class NTTyphoonResponse {

    private final NTTyphoonMainInfo mMainInfo;

    public NTTyphoonResponse(String value) {
        NTTyphoonMainInfo mainInfo = NTTyphoonMainInfo.create(value);
        if (mainInfo == null) {
            throw new IllegalArgumentException("no typhoon data");
        }
        mMainInfo = mainInfo;
    }

    public NTTyphoonMainInfo getMainInfo() {
        return mMainInfo;
    }
}
