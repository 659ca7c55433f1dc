package com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * Request of one mesh's fine traffic information.
 */
data class NTTrafficFineMainRequestParam(val mesh: String) : NTBaseRequestParams()
