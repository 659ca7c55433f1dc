/*
 * Carries a response body, its headers and its request id.
 */
package com.sysazo.components.routesearch.search;

import java.util.Map;

public final class ResponseHolder<T> {
    public T data = null;
    public Map<String, String> headers = null;
    public long requestId = 0L;
}
