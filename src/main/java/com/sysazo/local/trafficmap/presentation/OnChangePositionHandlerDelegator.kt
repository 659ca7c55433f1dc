/*
 * Forwards each position update to whatever changePositionHandler() returns at that moment; a null
 * result drops the update.
 */
package com.sysazo.local.trafficmap.presentation

import com.sysazo.local.trafficmap.data.Coord

interface OnChangePositionHandlerDelegator : OnChangePositionHandler {
    fun changePositionHandler() : OnChangePositionHandler?

    override fun onChangePosition(coord: Coord, velocity: Long) {
        changePositionHandler()?.onChangePosition(coord, velocity)
    }
}
