/*
 * Wraps a fare-search repository: charge division, ETC type and sorted route identifiers pass
 * straight through as properties and setters, while route history, route spots and IC lookups are
 * forwarded as suspend calls. Fare tables come back as RxJava Singles that do their work on the io
 * scheduler and deliver on the Android main thread. Route path codes are requested by serialising
 * mesh-link pairs to JSON on the IO dispatcher. No state is held here beyond the repository
 * reference.
 */
package com.sysazo.local.trafficmap.usecase

import com.google.gson.Gson
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.local.trafficmap.data.fare.EtcType
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteSpot
import com.sysazo.local.trafficmap.data.fare.FareTable
import com.sysazo.local.trafficmap.data.fare.FareTableDefineList
import com.sysazo.local.trafficmap.data.setting.ChargeDivision
import com.sysazo.local.trafficmap.data.trafficmap.route.MeshLinkIdList
import com.sysazo.local.trafficmap.data.trafficmap.route.TrafficMapRoutePathCode
import com.sysazo.local.trafficmap.infra.HighwayFareSearchRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HighwayFareSearchUseCase(
    private val repository: HighwayFareSearchRepository,
) {

    /**
     * Caption keywords are matched by substring, so one fare table can land in several lists; a
     * caption holding both the ETC word and the night word goes into the ETC list and the night
     * list. A null caption matches no list, because a null result of contains is neither true nor
     * false.
     */
    companion object {
        private const val ORDINARY_TOLL_WORD = "通常"
        private const val ETC_TOLL_WORD = "ETC"
        /**
         * Separates ETC 2.0 tables from plain ETC ones: a caption with "ETC" but without "2.0"
         * goes to the ETC list, and one with both goes to the ETC 2.0 list.
         */
        private const val ETC2_TOLL_WORD = "2.0"
        private const val NIGHT_TOLL_WORD = "深夜"
        private const val HOLIDAY_TOLL_WORD = "休日"

        private const val DEFAULT_TOLL_VALUE = 0
    }

    /**
     * Read from the repository on every access, so a value saved through saveChargeDivision shows
     * up on the next read.
     */
    val chargeDivision: ChargeDivision
        get() = repository.getChargeDivision()

    fun saveChargeDivision(value: ChargeDivision) =
        repository.saveChargeDivision(value)

    fun saveEtcType(value: EtcType) = repository.saveEtcType(value)

    val etcType: EtcType
        get() = repository.getEtcType()

    /**
     * Each access builds a new Single, so every subscription fetches the tables again.
     */
    val fareTable: Single<List<FareTable>>
        get() = repository.getFareTable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    // Groups fare table ids by the toll kind contained in each caption
    val fareTableDefineList: Single<FareTableDefineList>
        get() = repository.getFareTable().map { fareTableList ->
            FareTableDefineList(
                cashTollTypeList = fareTableList.filter { fareTable -> fareTable.caption?.contains(ORDINARY_TOLL_WORD) == true }
                    .map { fareTable -> fareTable.id.toString() },
                etcTollTypeList = fareTableList.filter { fareTable -> fareTable.caption?.contains(ETC_TOLL_WORD) == true && fareTable.caption?.contains(ETC2_TOLL_WORD) == false }
                    .map { fareTable -> fareTable.id.toString() },
                etc2TollTypeList = fareTableList.filter { fareTable -> fareTable.caption?.contains(ETC_TOLL_WORD) == true && fareTable.caption?.contains(ETC2_TOLL_WORD) == true }
                    .map { fareTable -> fareTable.id.toString() },
                nightTollTypeList = fareTableList.filter { fareTable -> fareTable.caption?.contains(NIGHT_TOLL_WORD) == true }
                    .map { fareTable -> fareTable.id.toString() },
                holidayTollTollTypeList = fareTableList.filter { fareTable -> fareTable.caption?.contains(HOLIDAY_TOLL_WORD) == true }
                    .map { fareTable -> fareTable.id.toString() }
            )
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * May return null, which callers must treat differently from an empty list.
     */
    fun getSortedRouteSearchIdentifier(): List<NTRouteSummary.RouteSearchIdentifier>? =
        repository.sortedRouteIdentifiers

    fun setSortedRouteSearchIdentifier(identifiers: List<NTRouteSummary.RouteSearchIdentifier>) {
        repository.sortedRouteIdentifiers = identifiers
    }

    /**
     * Each pair is joined as "first_second", so ("533945", "12") becomes "533945_12". The joining
     * runs on the caller's dispatcher, while the Gson serialisation and the repository call both
     * run inside the IO context.
     */
    suspend fun createRoutePathCode(meshLinkIdList: List<Pair<String, String>>): List<TrafficMapRoutePathCode> {
        val meshLinkIdListString = meshLinkIdList.map { "${it.first}_${it.second}" }
        return withContext(Dispatchers.IO) {
            Gson().toJson(MeshLinkIdList(meshLinkIdListString))
                .run { repository.createRoutePathCode(this) }
        }
    }

    suspend fun saveFareSearchRouteHistory(routeSpotList: List<FareSearchRouteSpot>) =
        repository.saveFareSearchRouteHistory(routeSpotList)

    suspend fun selectAllRouteHistory() = repository.selectAllRouteHistory()

    /**
     * Hands out the repository's event source itself, so all observers share the same stream.
     */
    fun observeRouteHistoryChanged() = repository.onChangeRouteHistoryEvent

    suspend fun deleteRouteHistory(routeHistoryId: Int) =
        repository.deleteRouteHistory(routeHistoryId)

    suspend fun saveFareSearchRouteSpots(routeSpotList: List<FareSearchRouteSpot>) =
        repository.saveFareSearchRouteSpots(routeSpotList)

    suspend fun selectAllIc() = repository.selectAllIc()

    /**
     * Also exposes the repository's event source directly, here for route spot changes.
     */
    fun observeRouteSpotChanged() = repository.onChangeRouteSpotEvent

}
