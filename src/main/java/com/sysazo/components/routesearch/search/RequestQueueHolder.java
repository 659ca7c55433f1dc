/*
 * Process-wide singleton shared by every RequestDispatcher. It holds the registered dispatchers
 * and the executor wrapping the RequestQueue, and the dispatchers access it while locked on
 * INSTANCE.
 */
package com.sysazo.components.routesearch.search;

import net.syvelix.LibraContextTask;

import java.util.concurrent.CopyOnWriteArrayList;

public final class RequestQueueHolder {
    public static final RequestQueueHolder INSTANCE = new RequestQueueHolder();
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    public LibraContextTask executor = null;
}
