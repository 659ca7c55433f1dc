/*
 * Extension function that sets the card view's view model, which triggers recomposition of its
 * content.
 */
@file:JvmName("OrbisInfoCardViewKt")

package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.presentation.trafficmap.orbis.OrbisInfoViewModel

fun OrbisInfoCardView.setViewModel(orbisInfoViewModel: OrbisInfoViewModel?) {
    this.orbisInfoViewModel = orbisInfoViewModel
}
