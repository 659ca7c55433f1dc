package com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.trafficfine.NTTrafficFineMetaInfo

/**
 * Pairs a fine meta request param with the meta info received. metaInfo is a non-null Kotlin
 * property, and the param goes to the base class.
 */
class NTTrafficFineMetaRequestResult(
    requestParam: NTTrafficFineMetaRequestParam,
    val metaInfo: NTTrafficFineMetaInfo
) : NTBaseRequestResult<NTTrafficFineMetaRequestParam>(requestParam)
