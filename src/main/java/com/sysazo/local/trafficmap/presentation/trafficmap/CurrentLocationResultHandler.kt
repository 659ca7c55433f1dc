/*
 * Stores each location result on the view model. A Success puts its coordinate into
 * currentLocation, and any other result sets currentLocation back to null.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.data.Coord
import app.data.DataResult

internal class CurrentLocationResultHandler(private val viewModel: TrafficMapViewModel) : (DataResult<Coord, Throwable>) -> Unit {
    override fun invoke(it: DataResult<Coord, Throwable>) {
        val result = (it as? DataResult.Success<Coord, Throwable>)
        viewModel.currentLocation = result?.data
    }
}
