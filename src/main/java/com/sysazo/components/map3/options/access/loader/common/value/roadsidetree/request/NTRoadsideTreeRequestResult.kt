/*
 * Pairs a roadside-tree request param with the NTRoadsideTreeInfo decoded for it, handing the
 * param to NTBaseRequestResult and exposing the info as mainInfo.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.NTRoadsideTreeInfo

class NTRoadsideTreeRequestResult(requestParam: NTRoadsideTreeRequestParam, val mainInfo: NTRoadsideTreeInfo) : NTBaseRequestResult<NTRoadsideTreeRequestParam>(requestParam) {

}
