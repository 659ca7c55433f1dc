package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.infra.net.response.trafficmap.autocomplete.IcSearchResponse

import fq.f_2
import fq.t_2
import io.reactivex.rxjava3.core.Single


/**
 * Autocomplete endpoint for ICs; word and type are sent under the keys named in their annotations.
 */
interface AutocompleteApi {
    /**
     * Autocomplete request to Ic.
     *
     * @param word Search word.
     * @param type Search type.
     */
    @f_2("mocha/drive/ic-search/ic/list")
    fun searchIcAutocomplete(
        @t_2("word") word: String,
        @t_2("type") type: String
    ): Single<IcSearchResponse>
}
