/*
 * Three path constants, private to this file, so no other file can refer to them.
 */
@file:JvmName("TrafficApiKt")

package com.sysazo.local.trafficmap.infra.net.api

private const val LIVECAM = "livecam"

private const val PATROL = "patrol"

private const val TRAFFIC_PATH = "mocha/traffic"
