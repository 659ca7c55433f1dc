package com.sysazo.components.routesearch.search;

import java.io.Serializable;

/**
 * ルート軌跡リンククラス.
 */
public final class RouteTraceLink implements Serializable {
}
