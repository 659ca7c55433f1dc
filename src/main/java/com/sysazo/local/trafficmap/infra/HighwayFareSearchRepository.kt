/*
 * Backs the highway fare search with three stores: the ETC type and charge division strings in the
 * "config_v7" preferences, fare tables and route path codes from the remote APIs, and the current
 * route spots and a capped list of saved route histories in the local database. Database work runs
 * on Dispatchers.IO inside runCatching, so its failures come back as null, false or Result.failure
 * instead of being thrown. Each write to route spots or route histories signals one of two Unit
 * shared flows once the rows have changed, so observers can reload. Saving a history either
 * refreshes the time of a matching stored route or trims the oldest entry before inserting a new
 * one.
 */
package com.sysazo.local.trafficmap.infra
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.fare.EtcType
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteHistory
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteSpot
import com.sysazo.local.trafficmap.data.fare.FareTable
import com.sysazo.local.trafficmap.data.setting.ChargeDivision
import com.sysazo.local.trafficmap.data.trafficmap.route.TrafficMapRoutePathCode
import com.sysazo.local.trafficmap.infra.database.ichistory.HighwayFareSearchDatabase
import com.sysazo.local.trafficmap.infra.database.ichistory.data.FareSearchRouteHistoryEntity
import com.sysazo.local.trafficmap.infra.database.ichistory.data.FareSearchRouteHistorySpotEntity
import com.sysazo.local.trafficmap.infra.database.ichistory.data.FareSearchRouteSpotEntity
import com.sysazo.local.trafficmap.infra.net.api.FareApi
import com.sysazo.local.trafficmap.infra.net.api.RouteApi
import strings.StringFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import app.ui2.SharedPrefs
import app.model.EtcSettings
import io.reactivex.rxjava3.core.Single

/**
 * Threshold for saveFareSearchRouteHistory: with 10 or more stored histories, the oldest is
 * deleted before inserting, so 10 drops to 9 and returns to 10.
 */
const val FARE_SEARCH_ROUTE_HISTORY_MAX_COUNT = 10

class HighwayFareSearchRepository(
private val routeSettingPref: EtcSettings,
private val api: FareApi,
private val routeApi: RouteApi,
private val database: HighwayFareSearchDatabase,
) {
    /**
     * The flow has no replay and no buffer, so emit suspends until every current collector takes
     * the event, and an event emitted while nothing is collecting is dropped.
     */
    private val _onChangeRouteSpotEvent = MutableSharedFlow<Unit>()
    val onChangeRouteSpotEvent = _onChangeRouteSpotEvent.asSharedFlow()

    private val _onChangeRouteHistoryEvent = MutableSharedFlow<Unit>()
    val onChangeRouteHistoryEvent = _onChangeRouteHistoryEvent.asSharedFlow()

    /**
     * Callers set and read this field; no method in this class touches it.
     */
    var sortedRouteIdentifiers: List<NTRouteSummary.RouteSearchIdentifier>? = null

    /**
     * The routeSettingPref is used only for its context. The stored key is mapped through
     * EtcType.findByKey, and EtcSettings.DEFAULT_ETC_TYPE_KEY is used when nothing is saved.
     */
    fun getEtcType(): EtcType {
      return EtcType.findByKey(
          SharedPrefs.getPrefString(
              this.routeSettingPref.context, "config_v7", "pref_key_etc_type", EtcSettings.DEFAULT_ETC_TYPE_KEY
          ))
   }

   /**
    * This reads the same "config_v7" file as the ETC type. When no value is saved, the key
    * "NORMAL" is looked up instead.
    */
   fun getChargeDivision(): ChargeDivision {
      return ChargeDivision.findByKey(
          SharedPrefs.getPrefString(
              this.routeSettingPref.context, "config_v7", "pref_key_charge_division", "NORMAL"
          ))
   }

   /**
    * Stores value.key, the string that getEtcType reads back through findByKey.
    */
   fun saveEtcType(value: EtcType) {
      SharedPrefs.putPrefString(
          this.routeSettingPref.context, "config_v7", "pref_key_etc_type", value.key
      )
   }

   fun saveChargeDivision(value: ChargeDivision) {
      SharedPrefs.putPrefString(
          this.routeSettingPref.context, "config_v7", "pref_key_charge_division", value.key
      )
   }

   /**
    * Each response is mapped to its items. A null items list throws inside map, so the Single ends
    * in an error instead of emitting.
    */
   fun getFareTable(): Single<List<FareTable>> {
      return this.api.getFareTable().map {
         it.items!!
      }
    }

    /**
     * Unlike the database methods, nothing is caught here. Network errors and a null items list
     * reach the caller as exceptions.
     */
    suspend fun createRoutePathCode(list: String): List<TrafficMapRoutePathCode> {
        return routeApi.createRoutePathCode(list).items!!
    }

    suspend fun selectAllIc(): List<FareSearchRouteSpot>? {
        return withContext(Dispatchers.IO) {
            // Any failure, including one in toRouteSpot, yields null rather than an empty list, so
            // callers can tell an error apart from no rows.
            runCatching {
                database.fareSearchRouteSpot().selectAllIc().map {
                    it.toRouteSpot()
                }
            }.getOrNull()
        }
    }

    suspend fun saveFareSearchRouteSpots(routeSpotList: List<FareSearchRouteSpot>): Boolean {
        return withContext(Dispatchers.IO) {
            runCatching {
                // The table is cleared before the insert, so it ends up holding exactly
                // routeSpotList. An empty list leaves the table empty.
                database.fareSearchRouteSpot().deleteAll()
                // The IC fields are copied flat. A spot with a null ic is stored with its type and
                // null IC columns.
                val spots = routeSpotList.map { spot ->
                    FareSearchRouteSpotEntity(
                        spotType = spot.type,
                        icId = spot.ic?.icId,
                        icName = spot.ic?.icName,
                        isEntranceIc = spot.ic?.isEntranceIc,
                        isExitIc = spot.ic?.isExitIc,
                        isSapa = spot.ic?.isSapa,
                        isJct = spot.ic?.isJct,
                        roadName = spot.ic?.roadName,
                        lat = spot.ic?.lat,
                        lon = spot.ic?.lon,
                    )
                }
                database.fareSearchRouteSpot().insertAll(spots)
                // The event fires only after both writes succeed. If either write throws,
                // runCatching catches it, no event fires and false is returned.
                _onChangeRouteSpotEvent.emit(Unit)
            }.isSuccess
        }
    }

    suspend fun deleteRouteHistory(routeHistoryId: Int): Result<List<FareSearchRouteHistory>> {
        return withContext(Dispatchers.IO) {
            // The history row and its spot rows are deleted by the same id. Then the event fires,
            // and then the refreshed list is read.
            runCatching {
                database.fareSearchRouteHistoryDao().deleteByRouteHistoryId(routeHistoryId)
                database.fareSearchRouteHistorySpotDao().deleteByRouteHistoryId(routeHistoryId)
                _onChangeRouteHistoryEvent.emit(Unit)
                // selectAllRouteHistory already returns a Result, which becomes this method's
                // result. The getOrElse only covers exceptions from the deletes or the emit.
                selectAllRouteHistory()
            }.getOrElse { Result.failure(it) }
        }
    }

    suspend fun selectAllRouteHistory(): Result<List<FareSearchRouteHistory>> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val routeHistoryList = database.fareSearchRouteHistoryDao().selectAllHistory()
                // Grouping by routeHistoryId lets each history find its spots with one map lookup.
                // A history with no spot rows gets an empty list, and spot rows whose history is
                // missing are ignored.
                val routeHistorySpots = database.fareSearchRouteHistorySpotDao().selectAllHistorySpot()
                    .groupBy { it.routeHistoryId }
                routeHistoryList.map { history ->
                    FareSearchRouteHistory(
                        routeId = history.routeHistoryId,
                        routeName = history.routeName,
                        registerTime = DateFormat.DATETIME_ISO8601.toDate(history.registerTime),
                        routeSpotList = routeHistorySpots[history.routeHistoryId]?.map { it.toRouteSpot() }
                            ?: emptyList(),
                    )
                }
            }
        }
    }

    suspend fun saveFareSearchRouteHistory(routeSpotList: List<FareSearchRouteSpot>): Result<Unit> {
        return withContext(Dispatchers.IO) {
            // A route with any spot that lacks an IC is rejected with a plain Exception before the
            // database is touched.
            if (routeSpotList.any { it.ic == null }) {
                return@withContext Result.failure(Exception())
            }
            runCatching {
                val highwayFareSearchRouteHistorySpots = database.fareSearchRouteHistorySpotDao().selectAllHistorySpot()
                // With no stored spots this is null, and the ?: false below sends the flow
                // straight to inserting.
                val groupedBySameSpots = highwayFareSearchRouteHistorySpots.takeIf { it.isNotEmpty() }
                    ?.groupBy { it.routeHistoryId }
                // A history whose spots all match the new route only gets its register time refreshed
                val isHistoryUpdated = groupedBySameSpots?.any { (routeHistoryId, spots) ->
                    spots.all { fareSearchRouteHistorySpot ->
                        val spot = routeSpotList.find { spot ->
                            spot.type == fareSearchRouteHistorySpot.spotType
                        }
                        spot?.ic?.icId == fareSearchRouteHistorySpot.icId
                    }.also { isUpdated ->
                        if (isUpdated) {
                            database.fareSearchRouteHistoryDao().updateRegisterTime(
                                routeHistoryId,
                                DateFormat.DATETIME_ISO8601.current()
                            )
                            _onChangeRouteHistoryEvent.emit(Unit)
                        }
                    }
                } ?: false
                if (isHistoryUpdated) {
                    // Returning Unit from runCatching makes the call a success without inserting a
                    // duplicate.
                    return@runCatching
                }

                // When 10 or more histories exist, delete the oldest one
                val highwayFareSearchRouteHistories = database.fareSearchRouteHistoryDao().selectAllHistory()
                if (highwayFareSearchRouteHistories.size >= FARE_SEARCH_ROUTE_HISTORY_MAX_COUNT) {
                    highwayFareSearchRouteHistories.minByOrNull {
                        // Only one row is removed per save. A registerTime that fails to parse
                        // makes requireNotNull throw, which fails the whole save before anything
                        // is inserted.
                        requireNotNull(DateFormat.DATETIME_ISO8601.toDate(it.registerTime))
                    }?.let { history ->
                        database.fareSearchRouteHistoryDao().deleteByRouteHistoryId(history.routeHistoryId)
                        database.fareSearchRouteHistorySpotDao().deleteByRouteHistoryId(history.routeHistoryId)
                    }
                }
                // Each spot's IC name is combined with "IC" by StringFormatter.join, and the
                // results are joined with " → " in route order.
                val routeName = routeSpotList.joinToString(" → ") { spot ->
                    StringFormatter.join(spot.ic?.icName, "IC")
                }
                // The id returned by insert is narrowed with toInt() to link the spot rows to the
                // new history.
                val historyId = database.fareSearchRouteHistoryDao().insert(
                    FareSearchRouteHistoryEntity(routeName = routeName, registerTime = DateFormat.DATETIME_ISO8601.current())
                )
                val newRouteHistorySpotList = mutableListOf<FareSearchRouteHistorySpotEntity>()
                routeSpotList.forEach { spot ->
                    val ic = spot.ic ?: return@forEach
                    newRouteHistorySpotList.add(
                        FareSearchRouteHistorySpotEntity(
                            routeHistoryId = historyId.toInt(),
                            spotType = spot.type,
                            icId = ic.icId,
                            icName = ic.icName,
                            isEntranceIc = ic.isEntranceIc,
                            isExitIc = ic.isExitIc,
                            isSapa = ic.isSapa,
                            isJct = ic.isJct,
                            roadName = ic.roadName,
                            lat = ic.lat,
                            lon = ic.lon,
                        )
                    )
                }
                database.fareSearchRouteHistorySpotDao().insertAll(newRouteHistorySpotList)
                // This fires once, after both the history and its spots have been written.
                _onChangeRouteHistoryEvent.emit(Unit)
            }
        }
    }
}
