/*
 * Live camera constants: a term of 2 * 60 and a bookmark cap of 30.
 */
@file:JvmName("TrafficLiveCameraRepositoryKt")

package com.sysazo.local.trafficmap.infra

internal const val LIVE_CAMERA_TERM = 2 * 60

const val LIVE_CAMERA_BOOKMARK_MAX_COUNT = 30
