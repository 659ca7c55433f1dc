package com.sysazo.local.trafficmap.infra

import app.map.control2.MapController
import app.map.overlay3.MapLayer

/**
 * Click listener that a map layer hands to a GL manager; the manager reaches the layer through
 * target.
 */
class TrafficEMapper(val target: MapLayer) : MapController.ViewListener
