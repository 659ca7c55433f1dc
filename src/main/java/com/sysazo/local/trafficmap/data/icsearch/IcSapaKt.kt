/*
 * Reads distance, name, road name and ID uniformly from either IcSapa kind via exhaustive when;
 * Sapa has no road name and yields an empty one.
 */
@file:JvmName("IcSapaKt")

package com.sysazo.local.trafficmap.data.icsearch

fun IcSapa.getDistance() = when (this) {
    is IcSapa.Ic -> distance
    is IcSapa.Sapa -> distance
}

fun IcSapa.getSpotName() = when (this) {
    is IcSapa.Ic -> icName
    is IcSapa.Sapa -> sapaName
}

fun IcSapa.getRoadName() = when (this) {
    is IcSapa.Ic -> roadName
    is IcSapa.Sapa -> ""
}

fun IcSapa.getNodeId() = when (this) {
    is IcSapa.Ic -> icId
    is IcSapa.Sapa -> id
}
