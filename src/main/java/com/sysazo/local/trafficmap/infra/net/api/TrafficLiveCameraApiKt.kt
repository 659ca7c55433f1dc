/*
 * One path constant, private to this file, so nothing elsewhere can refer to it.
 */
@file:JvmName("TrafficLiveCameraApiKt")

package com.sysazo.local.trafficmap.infra.net.api

private const val TRAFFIC_LIVE_CAMERA_PATH = "mocha/traffic/livecam"
