package com.sysazo.components.map3.options.access.loader.common.value;

/**
 * Base of a loader's request parameters. A request is a key of the loaders' queues and caches, so
 * each kind says by equals and hashCode which requests are the same.
 */
public abstract class NTBaseRequestParams {

    @Override
    public abstract boolean equals(Object object);

    @Override
    public abstract int hashCode();
}
