/*
 * Declares a file-private Long constant with the value 10,000.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

private const val CURRENT_POS_REQUEST_INTERVAL = 10_000L
