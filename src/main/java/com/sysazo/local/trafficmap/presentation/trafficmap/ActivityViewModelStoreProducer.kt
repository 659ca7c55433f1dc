/*
 * Supplies the host activity's ViewModelStore, so ViewModels created through it are shared at
 * activity scope.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * thisActivityViewModels用の
 * Activityの[ViewModelStore]を返す.
 */
private class ActivityViewModelStoreProducer(private val thisActivityViewModels: Fragment) : () -> ViewModelStore {
    /**
     * Requires an attached fragment; requireActivity throws otherwise.
     */
    override fun invoke(): ViewModelStore = thisActivityViewModels.requireActivity().viewModelStore
}
