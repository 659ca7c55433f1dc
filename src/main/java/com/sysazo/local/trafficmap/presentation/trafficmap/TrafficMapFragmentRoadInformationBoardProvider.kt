package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.RoadInformationBoardViewModel
import org.kodein.di.KodeinAware

/**
 * Returns the RoadInformationBoardViewModel kept in the owner's store, creating it through
 * RoadInformationBoardViewModelFactory only when the store lacks it.
 */
class TrafficMapFragmentRoadInformationBoardProvider(private val thisProvideViewModelWithKodein: ViewModelStoreOwner
) : () -> RoadInformationBoardViewModel {
    override fun invoke(): RoadInformationBoardViewModel {
        // The owner must also be KodeinAware; any other owner fails here with ClassCastException.
        val factory = RoadInformationBoardViewModelFactory(thisProvideViewModelWithKodein as KodeinAware)
        val provider = ViewModelProvider(thisProvideViewModelWithKodein.viewModelStore, factory,
            (thisProvideViewModelWithKodein as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
        val modelClass = RoadInformationBoardViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This key matches the one ViewModelProvider.get(Class) builds, so both lookups share one
        // instance.
        return provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass]
    }
}
