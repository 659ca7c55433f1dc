/*
 * Builds OrbisInfoViewModel for a ViewModelProvider from the MapPresenter, TrafficMapUseCase and
 * MemberUseCase bound in the owner's Kodein container. modelClass is not checked beforehand: any
 * failure, whether a missing binding or a cast to an unrelated class, is rethrown as
 * IllegalArgumentException wrapping the cause.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.trafficmap.presentation.trafficmap.orbis.OrbisInfoViewModel
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase
import app.data.MapPresenter
import org.kodein.di.TypeReference
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.direct

class TrafficMapFragmentOrbisInfoFactory(private val kodein: KodeinAware
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = runCatching {
	kodein.kodein.direct.run {
	    val mapPresenter = Instance(TT(object : TypeReference<MapPresenter>() {})) as MapPresenter
	    val trafficMapUseCase = Instance(TT(object : TypeReference<TrafficMapUseCase>() {})) as TrafficMapUseCase
	    val memberUseCase = Instance(TT(object : TypeReference<MemberUseCase>() {})) as MemberUseCase
	    modelClass.cast(OrbisInfoViewModel(mapPresenter, trafficMapUseCase, memberUseCase))
	}
    }.getOrElse { throw IllegalArgumentException("could not create ${modelClass.name}, check the Target type.", it) }
}
