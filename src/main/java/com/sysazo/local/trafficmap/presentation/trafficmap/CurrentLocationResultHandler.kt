package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.data.Coord
import app.data.Result2

/**
 * Any result that is not a Success, including a failure, sets currentLocation to null, so an old
 * position is never kept after an error.
 */
internal class CurrentLocationResultHandler(private val viewModel: TrafficMapViewModel) : (Result2<Coord, Throwable>) -> Unit {
    override fun invoke(it: Result2<Coord, Throwable>) {
        val result = (it as? Result2.Success<Coord, Throwable>)
        viewModel.currentLocation = result?.data
    }
}
