/*
 * Builds the pins for a start or goal interchange and posts them to the list that matches the
 * type. A null IC clears that list. Otherwise the area is looked up from the IC's coordinates, and
 * each row of the IcSapa lookup by icId becomes one IcPin.
 */
package com.sysazo.local.trafficmap.presentation.tilemap

import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.trafficmap.route.IcPin
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.infra.net.response.CallResult

/**
 * IC / JCTをセットする
 */
internal suspend fun TileMapManager.setIcPinInternal(ic: IcSapa.Ic?, type: IcType) {
    // A null IC clears only the IN or OUT list; any other type changes nothing.
    if (ic == null) {
        when(type) {
            IcType.IN -> _startIcPinList.postValue(emptyList())
            IcType.OUT -> _goalIcPinList.postValue(emptyList())
            else -> {}
        }
        return
    }

    // Looked up from the IC's lat/lon; may be null, and every pin gets it as areaCode.
    val areaId = trafficMapUseCase.getCurrentAreaFromLatLonCoroutine(ic.lat, ic.lon)?.area

    val insertPinList = mutableListOf<IcPin>()
    when (val apiResult = trafficMapUseCase.getTrafficMapIcSapaFromIcId(ic.icId)) {
        is CallResult.Success -> {
            apiResult.value?.forEach {
                insertPinList += IcPin(
                    pathCode = it.pathCode,
                    areaTag = it.areaTag,
                    cx = it.cx,
                    cy = it.cy,
                    areaCode = areaId
                )
            }
        }

        is CallResult.Error -> {
            // On error an IN list is posted empty here, and the post below repeats that; an OUT
            // type gets its empty list only from that later post.
            if (type == IcType.IN) _startIcPinList.postValue(emptyList())
        }
    }

    when(type) {
        IcType.IN -> _startIcPinList.postValue(insertPinList)
        IcType.OUT -> _goalIcPinList.postValue(insertPinList)
        else -> {}
    }
}
