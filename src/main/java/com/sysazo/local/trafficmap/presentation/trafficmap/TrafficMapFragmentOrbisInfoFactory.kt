package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.presentation.trafficmap.orbis.OrbisInfoViewModel
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import app.data.MapPresenter
import gs.i0_2
import gs.n0_2
import gs.n_2
import gs.q_2

/**
 * Builds OrbisInfoViewModel from the map presenter, traffic map use case and member use case.
 */
class TrafficMapFragmentOrbisInfoFactory(private val kodein: n_2
) : ViewModelProvider.Factory {
    /**
     * Every failure, including the cast, ends up as the IllegalArgumentException below.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = runCatching {
	q_2.c(kodein.kodein).run {
	    // Dependencies are resolved again on each create call.
	    val mapPresenter = a(n0_2.a(object : i0_2<MapPresenter>() {}.superType)) as MapPresenter
	    val trafficMapUseCase = a(n0_2.a(object : i0_2<TrafficMapUseCase>() {}.superType)) as TrafficMapUseCase
	    val memberUseCase = a(n0_2.a(object : i0_2<MemberUseCase>() {}.superType)) as MemberUseCase
	    // Throws if modelClass is not a supertype of OrbisInfoViewModel.
	    modelClass.cast(OrbisInfoViewModel(mapPresenter, trafficMapUseCase, memberUseCase))
	}
    }.getOrNull() ?: throw IllegalArgumentException("casted object was null, check the Target type.")
}
