/*
 * Inflates the map widget layout and binds it to view models taken from the enclosing
 * SoldaVioFragment's store. Because the provider is scoped to the parent, each model fetched here
 * is the instance that the parent and its other children get from the same store. MapEngine is
 * kept in a field and also bound as map state, while the other six models are only bound.
 */
package com.sysazo.soldavio.presentation.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding2.BaseMapWidgetsBinding
import com.sysazo.soldavio.SoldaVioFragment
import app.engine.MapEngine
import app.map2.MapPartsVisibility
import app.map2.SoldaVioPositionModel
import app.map2.SoldaVioOptions
import app.map2.SoldaVioTouchModel
import app.map2.RainfallSeekbarViewModel
import app.map2.TrafficViewModel
import com.sysazo.local.trafficmap.R
import androidx.databinding.DataBindingUtil

class SoldaVioMapFragment : Fragment() {

    lateinit var viewModelProvider: ViewModelProvider
    /**
     * This is set in onCreateView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MapEngine

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws unless this fragment sits inside a SoldaVioFragment.
        val fragment: SoldaVioFragment = parentFragment as SoldaVioFragment
        // Scoping to the parent lets these models outlive this fragment's view and be shared with
        // sibling fragments.
        viewModelProvider = ViewModelProvider(fragment)

        viewModel = viewModelProvider.get(MapEngine::class.java)

        // The layout is inflated with attachToParent false, because the fragment framework
        // attaches the returned root itself.
        val binder: BaseMapWidgetsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_soldavio_map,
            container,
            false,
        )
        with(binder) {
            setOrbisListener(viewModelProvider.get(SoldaVioPositionModel::class.java))
            setVicsState(viewModelProvider.get(SoldaVioOptions::class.java))
            setPositionListener(viewModelProvider.get(SoldaVioTouchModel::class.java))
            setCopyrightState(viewModelProvider.get(MapPartsVisibility::class.java))
            setCompassListener(viewModelProvider.get(TrafficViewModel::class.java))
            setRainfallState(viewModelProvider.get(RainfallSeekbarViewModel::class.java))
            setMapState(viewModel)
        }

        return binder.root
    }

    companion object {

    }
}
