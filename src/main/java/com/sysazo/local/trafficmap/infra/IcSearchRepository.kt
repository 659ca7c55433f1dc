/*
 * Looks up interchanges and service areas by calling IcSearchApi.fetchIcList with different
 * parameters for a name search or a nearby search. Each call runs inside safeApiCallList. On
 * success, items on the roads excluded from the traffic map are dropped and the rest become domain
 * objects. Any failure is returned as a new empty Exception, so callers only learn that the call
 * failed.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.data.icsearch.IcSearch
import com.sysazo.local.trafficmap.infra.net.api.IcSearchApi
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.infra.net.response.safeApiCallList

class IcSearchRepository(private val icSearchApi: IcSearchApi) {

    /**
     * Matches the road name exactly against three names. A null roadName never matches, so items
     * without a road name are kept.
     */
    private fun isExcludedRoadOnTrafficMap(roadName: String?): Boolean {
        return roadName == "伊豆スカイライン" || roadName == "みやぎ県北高速新幹線道路" || roadName == "東播磨南北道路"
    }

    /**
     * 名前を条件として検索
     */
    suspend fun fetchIcByWord(
        word: String,
        type: String,
        coord: Coord?,
    ): CallResult<List<IcSapa.Ic>> {
        val result = safeApiCallList {
            // A coord turns on location ranking: it is sent as lat/lon, searchPriority becomes
            // "hit" and distance scoring is enabled. Without a coord, all three are left off.
            // Radius and limit are not set.
            icSearchApi.fetchIcList(
                word = word,
                type = type,
                coord = coord?.toStringLatLon(),
                radius = null,
                limit = null,
                searchPriority = if (coord != null) "hit" else null,
                considerDistanceScore = coord != null,
                icSearch = false,
            )
        }
        return when (result) {
            is CallResult.Success -> CallResult.Success(
                value = result.value
                    .filter {
                        // Filtering runs before mapping, so excluded roads never reach createIc.
                        !isExcludedRoadOnTrafficMap(it.roadName)
                    }.map {
                        // Every item becomes an Ic here, whatever its sapa flag.
                        it.createIc()
                    }
            )

            is CallResult.Error -> CallResult.Error(Exception())
        }
    }

    /**
     * 現在地より指定距離検索
     */
    suspend fun fetchIcList(
        type: String,
        coord: Coord,
        limit: Int?,
    ): CallResult<List<IcSapa.Ic>> {
        val result = safeApiCallList {
            // A nearby search with no word, a fixed radius of 100000 and distance scoring off.
            // Unlike the name searches, icSearch is not passed.
            icSearchApi.fetchIcList(
                word = null,
                type = type,
                coord = coord.toStringLatLon(),
                radius = 100000,
                limit = limit,
                searchPriority = null,
                considerDistanceScore = false,
            )
        }
        return when (result) {
            is CallResult.Success -> CallResult.Success(
                value = result.value
                    .filter {
                        !isExcludedRoadOnTrafficMap(it.roadName)
                    }.map {
                        it.createIc()
                    }
            )

            is CallResult.Error -> CallResult.Error(Exception())
        }
    }

    /**
     * 名前を条件として検索
     */
    suspend fun fetchIcSapaByWord(
        word: String,
        type: String,
        coord: Coord?,
        limit: Int?,
    ): CallResult<List<IcSapa>> {
        // Same request as fetchIcByWord, except that the caller's limit is sent.
        val result = safeApiCallList {
            icSearchApi.fetchIcList(
                word = word,
                type = type,
                coord = coord?.toStringLatLon(),
                radius = null,
                limit = limit,
                searchPriority = if (coord != null) "hit" else null,
                considerDistanceScore = coord != null,
                icSearch = false,
            )
        }
        return when (result) {
            is CallResult.Success -> CallResult.Success(
                value = result.value
                    .filter {
                        !isExcludedRoadOnTrafficMap(it.roadName)
                    }.map {
                        // Only sapa == true builds a Sapa. A false or null flag builds an Ic.
                        if (it.sapa == true) it.createSapa() else it.createIc()
                    }
            )

            is CallResult.Error -> CallResult.Error(Exception())
        }
    }
}
