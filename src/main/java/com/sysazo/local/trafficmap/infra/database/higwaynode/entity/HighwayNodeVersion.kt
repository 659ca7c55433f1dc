/*
 * Pairs an integer id with a version string as an immutable value.
 */
package com.sysazo.local.trafficmap.infra.database.higwaynode.entity

data class HighwayNodeVersion(
    val id: Int,
    val version: String
)
