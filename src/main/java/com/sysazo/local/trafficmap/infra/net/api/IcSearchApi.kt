/*
 * Declares one suspend GET to the IC list endpoint, returning a Response that wraps Items of
 * IcSearch.
 */
package com.sysazo.local.trafficmap.infra.net.api

import com.sysazo.local.trafficmap.data.icsearch.IcSearch
import com.sysazo.local.trafficmap.infra.net.response.Items

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query

interface IcSearchApi {
    /**
     * A null word, coord, radius, limit or searchPriority leaves that parameter out of the URL;
     * ic-search is sent as false unless the caller passes true.
     */
    @GET("mocha/drive/ic-search/ic/list")
    suspend fun fetchIcList(
        @Query("word") word: String?,
        @Query("type") type: String,
        @Query("coord") coord: String?,
        @Query("radius") radius: Int?,
        @Query("limit") limit: Int?,
        @Query("search-priority") searchPriority: String?,
        @Query("consider-distance-score") considerDistanceScore: Boolean,
        @Query("ic-search") icSearch: Boolean = false
    ): Response<Items<IcSearch>>
}
