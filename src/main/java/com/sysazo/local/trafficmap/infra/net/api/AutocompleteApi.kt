package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.infra.net.response.trafficmap.autocomplete.IcSearchResponse

import retrofit2.http.GET
import retrofit2.http.Query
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
    @GET("mocha/drive/ic-search/ic/list")
    fun searchIcAutocomplete(
        @Query("word") word: String,
        @Query("type") type: String
    ): Single<IcSearchResponse>
}
