/*
 * Supplies the host activity's default ViewModelProvider.Factory for a fragment that wants
 * ViewModels scoped to its activity.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * thisActivityViewModels用の
 * Activityのデフォルトの[ViewModelProvider.Factory]を返す.
 *
 * @param thisActivityViewModels この[ViewModel]の保管先となる[Fragment].
 */
private class ActivityViewModelFactoryProducer(private val thisActivityViewModels: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * The activity is looked up on every call, so the fragment must be attached by then or
     * requireActivity throws.
     */
    override fun invoke(): ViewModelProvider.Factory = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
