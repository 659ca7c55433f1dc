/*
 * Holds one touch on a route: its sequence number, route search identifier, touch type and screen
 * point.
 */
package com.sysazo.local.trafficmap.presentation

import android.graphics.PointF

import touch.TouchType

import com.sysazo.components.routesearch.route.NTRouteSummary

data class RouteTouchEvent(val sequenceNo: Int, val id: NTRouteSummary.RouteSearchIdentifier, val type: TouchType, val point: PointF)
