package com.sysazo.components.map3.options.access.loader.common.value.trafficfine

import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonRoot

/**
 * One mesh's fine traffic information: its VICS GeoJSON.
 */
class NTTrafficFineMainInfo(val vicsFineGeoJsonRoot: NTAbstractGeoJsonRoot?)
