/*
 * Backs the IC history screen by loading stored ICs through the use case as soon as it is created.
 * It passes them to the adapter in reverse order and sets a flag saying whether any exist. Item
 * taps are forwarded to the navigator, which is released when the view model is cleared.
 */
package com.sysazo.local.trafficmap.presentation.icsearch

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.sysazo.local.trafficmap.data.icsearch.IcSapa.Ic
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType
import com.sysazo.local.trafficmap.presentation.autocomplete.adapter.IcListAdapter
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.usecase.IcHistoryUseCase
import kotlinx.coroutines.launch

class IcHistoryViewModel(
    navigator: IcHistoryNavigator?,
    private val useCase: IcHistoryUseCase,
    icType: IcType
) : ToolbarViewModel(navigator) {

    /**
     * This is a nullable var so onCleared can drop it. The adapter callback reads it at tap time,
     * so taps after clearing do nothing.
     */
    private var navigator: IcHistoryNavigator? = navigator

    val hasIcHistoryList = ObservableBoolean(false)

    val adapter = IcListAdapter(object: IcListAdapter.IcItemClickCallback {
        override fun onClick(ic: Ic) {
            this@IcHistoryViewModel.navigator?.onClickIcItem(ic)
        }
    }, icType)

    init {
        updateIcList()
    }

    override fun onCleared() {
        super.onCleared()
        this.navigator = null
    }

    private fun updateIcList() {
        viewModelScope.launch {
            // A failed result becomes null and leaves both the adapter and the flag unchanged. A
            // successful empty list sets the flag to false.
            val icList = useCase.selectAllIc().getOrNull()
            icList?.let {
                // For example, stored [A, B, C] is shown as C, B, A.
                adapter.setIcList(it.reversed())
                hasIcHistoryList.set(it.isNotEmpty())
            }
        }
    }
}
