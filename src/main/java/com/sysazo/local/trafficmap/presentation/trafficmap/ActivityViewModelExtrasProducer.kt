/*
 * Supplies CreationExtras for a ViewModel kept in the fragment's host activity, preferring the
 * caller's extras.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * thisActivityViewModels用の[CreationExtras]を返す.
 * [extrasProducer]がnullまたはnullを返す場合はActivityのデフォルトを返す.
 *
 * @param extrasProducer [CreationExtras]を返す関数.
 * @param thisActivityViewModels この[ViewModel]の保管先となる[Fragment].
 */
private class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {

    /**
     * If no producer is given or it returns null, the activity's default extras are used instead;
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
