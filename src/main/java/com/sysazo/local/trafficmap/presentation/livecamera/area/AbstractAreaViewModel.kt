/*
 * Base for live camera area screens: keeps an optional list adapter and an observable search
 * status starting at NoData, while subclasses implement searchArea.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.area

import androidx.lifecycle.ViewModel
import com.sysazo.local.trafficmap.data.SearchStatus
import androidx.databinding.ObservableField

abstract class AbstractAreaViewModel : ViewModel() {

    var adapter: com.sysazo.local.trafficmap.presentation.livecamera.area.LiveCameraAreaListAdapter? = null

    val searchStatus = ObservableField<SearchStatus>(SearchStatus.NoData)

    abstract fun searchArea()
}
