/*
 * Pairs a fine main request param with the info loaded for its mesh. By its Kotlin type mainInfo
 * is never null, though its GeoJSON root may be.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.NTTrafficFineMainInfo

class NTTrafficFineMainRequestResult(
    requestParam: NTTrafficFineMainRequestParam,
    val mainInfo: NTTrafficFineMainInfo
) : NTBaseRequestResult<NTTrafficFineMainRequestParam>(requestParam)
