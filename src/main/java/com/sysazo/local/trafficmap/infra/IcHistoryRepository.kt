/*
 * Wraps the database's route-search IC history DAO so that every call runs on the IO dispatcher
 * and callers can suspend without blocking. The read and delete methods return a Result that
 * captures any thrown exception, while insert reports only a success flag. Stored rows are mapped
 * to IcSapa values on the way out.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.icsearch.IcSapa
import com.sysazo.local.trafficmap.infra.database.ichistory.HighwayFareSearchDatabase
import com.sysazo.local.trafficmap.infra.database.ichistory.data.IcHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IcHistoryRepository(private val database: HighwayFareSearchDatabase) {

    /**
     * IC・SAPAの検索履歴を取得する
     */
    suspend fun selectAllIcSapa(): Result<List<IcSapa>> {
        return withContext(Dispatchers.IO) {
            // A failure in the DAO query or in any row's mapping becomes a failed Result, so no
            // partial list is ever returned; an empty history gives a successful empty list.
            runCatching { database.routeSearchIcHistory().selectAllIcSapa().map { it.toIcSapaInfo() } }
        }
    }

    /**
     * ICの検索履歴を取得する
     */
    suspend fun selectAllIc(): Result<List<IcSapa.Ic>> {
        return withContext(Dispatchers.IO) {
            // Same capture rule as the combined query, but rows are mapped to IcSapa.Ic only.
            runCatching { database.routeSearchIcHistory().selectAllIc().map { it.toIcInfo() } }
        }
    }

    /**
     * Removes the history entry matching icId; errors come back as a failed Result rather than
     * being thrown.
     */
    suspend fun deleteIc(icId: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            runCatching { database.routeSearchIcHistory().deleteIc(icId) }
        }
    }

    suspend fun insertIcSapa(
        icId: String,
        icName: String,
        isEntranceIc: Boolean,
        isExitIc: Boolean,
        isSapa: Boolean,
        isJct: Boolean,
        roadName: String,
        lat: Int,
        lon: Int,
        directions: List<String>
    ): Boolean {
        // Any exception from the insert collapses to false and its cause is dropped.
        return withContext(Dispatchers.IO) {
            runCatching {
                // The directions list is stored as one comma-joined string, so ["A","B"] is saved
                // as "A,B".
                database.routeSearchIcHistory().insert(
                    IcHistory(
                        icId,
                        icName,
                        isEntranceIc,
                        isExitIc,
                        isJct,
                        isSapa,
                        roadName,
                        lat,
                        lon,
                        directions.joinToString(",")
                    )
                )
            }.isSuccess
        }
    }
}
