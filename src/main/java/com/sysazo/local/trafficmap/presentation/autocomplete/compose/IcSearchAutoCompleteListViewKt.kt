/*
 * Gives Java callers a setViewModel method, in class IcSearchAutoCompleteListViewKt, that assigns
 * the view's viewModel property.
 */
@file:JvmName("IcSearchAutoCompleteListViewKt")

package com.sysazo.local.trafficmap.presentation.autocomplete.compose

import com.sysazo.local.trafficmap.presentation.autocomplete.IcAutocompleteViewModel

fun IcSearchAutoCompleteListView.setViewModel(viewModel: IcAutocompleteViewModel) {
    this.viewModel = viewModel
}
