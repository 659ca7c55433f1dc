/*
 * Sets the area code to "shutokosoku" whether or not a coordinate arrives. Only a non-null
 * coordinate goes on to fetchNearIc, getTrafficMapIcSapaList and showTrafficInfo, in that order.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.data.Coord
import app.ui2.toGeoLocation

internal class InitialLocationHandler(private val viewModel: TrafficMapViewModel) :
    (Coord?) -> Unit {
    override fun invoke(coord: Coord?) {
        if (coord == null) viewModel.setAreaCode("shutokosoku") else {
            viewModel.setAreaCode("shutokosoku")
            viewModel.fetchNearIc(
                coord.toGeoLocation()
            )
            viewModel.getTrafficMapIcSapaList()
            viewModel.showTrafficInfo()
        }
    }
}
