/*
 * Declares suspending insert, lookup, delete and list operations on traffic-text bookmarks. Lookup
 * and delete are keyed by road name together with area code.
 */
package com.sysazo.local.trafficmap.infra.database.traffictext

import com.sysazo.local.trafficmap.infra.database.traffictext.data.TrafficTextBookmarkEntity

interface TrafficTextBookmarkDao {
    suspend fun insert(bookmark: TrafficTextBookmarkEntity)

    suspend fun selectBookmark(roadName: String, areaCode: String): List<TrafficTextBookmarkEntity>

    suspend fun deleteBookmark(roadName: String, areaCode: String)

    suspend fun selectAllBookmark(): List<TrafficTextBookmarkEntity>
}
