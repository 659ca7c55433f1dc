/*
 * Callback through which the IC autocomplete screen reports a chosen IC.
 */
package com.sysazo.local.trafficmap.presentation.autocomplete

import com.sysazo.local.trafficmap.data.icsearch.IcSapa.Ic

interface IcAutocompleteNavigator {

    fun onClickIcItem(ic: Ic)
}
