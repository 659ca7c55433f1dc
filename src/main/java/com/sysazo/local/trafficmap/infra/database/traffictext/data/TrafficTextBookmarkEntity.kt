package com.sysazo.local.trafficmap.infra.database.traffictext.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextBookmark

/**
 * A row of TRAFFIC_TEXT_BOOKMARK_T: a bookmarked road of an area, with the time it was registered.
 * An id of 0 lets SQLite assign the key on insert.
 */
@Entity(tableName = "TRAFFIC_TEXT_BOOKMARK_T")
data class TrafficTextBookmarkEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val roadName: String,
    val areaCode: String,
    val areaName: String,
    val isHighway: Boolean,
    val registerTime: String,
)

fun TrafficTextBookmarkEntity.toTrafficTextBookmark() =
    TrafficTextBookmark(roadName, areaCode, areaName, isHighway)
