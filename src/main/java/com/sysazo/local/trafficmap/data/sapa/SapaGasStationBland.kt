/*
 * Maps a gas-station brand display name to an icon drawable. findByName scans every entry and
 * returns the first exact name match, or null when none matches. Callers must handle that null.
 */
package com.sysazo.local.trafficmap.data.sapa

import app.resources.DrawableResources

enum class SapaGasStationBland(val gasName: String, val iconRes: Int) {
    ENEOS("エネオス", DrawableResources.sapa_facility_gas_eneos),
    IDE("出光", DrawableResources.sapa_facility_gas_ide),
    APOLLO_STATION("アポロステーション", DrawableResources.sapa_facility_gas_apollostation),
    SHELL("昭和シェル石油", DrawableResources.sapa_facility_gas_shell),
    SOLATO("ソラト", DrawableResources.sapa_facility_gas_solato),
    ;

    companion object {
        fun findByName(blandName: String): SapaGasStationBland? {
            return values().find { it.gasName == blandName }
        }
    }
}
