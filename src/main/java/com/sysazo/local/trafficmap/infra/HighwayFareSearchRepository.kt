package com.sysazo.local.trafficmap.infra

/**
 * Top-level const, so it can be used without a repository instance.
 */
const val FARE_SEARCH_ROUTE_HISTORY_MAX_COUNT = 10
