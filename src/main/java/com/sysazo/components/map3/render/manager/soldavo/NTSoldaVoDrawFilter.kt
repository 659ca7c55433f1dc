package com.sysazo.components.map3.render.manager.soldavo

import app.traffic.VehicleRestrictionType

/**
 * 通行規制描画フィルター
 *
 * @property regulationTypes 描画する通行規制の種類
 */
data class NTSoldaVoDrawFilter(
    val regulationTypes: Set<VehicleRestrictionType> = VehicleRestrictionType.values().toSet()
)
