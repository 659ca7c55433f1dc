package com.sysazo.components.map3.options.access.loader.common.value;

/**
 * Base of a loader's request result: the data that came back, with the request it answers.
 */
public abstract class NTBaseRequestResult<P extends NTBaseRequestParams> {

    private final P mRequestParam;

    public NTBaseRequestResult(P requestParam) {
        mRequestParam = requestParam;
    }

    public P getRequestParam() {
        return mRequestParam;
    }
}
