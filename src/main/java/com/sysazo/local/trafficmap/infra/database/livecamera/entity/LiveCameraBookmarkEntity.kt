/*
 * Room table of bookmarked live cameras, holding one row per camera, keyed by liveCameraId.
 */
package com.sysazo.local.trafficmap.infra.database.livecamera.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "live_camera_bookmark")
class LiveCameraBookmarkEntity(
        @PrimaryKey
        val liveCameraId: String
)
