/*
 * Converts a stored bookmark row into the data-layer LiveCameraBookmark, carrying over only its
 * liveCameraId.
 */
@file:JvmName("LiveCameraBookmarkEntityKt")

package com.sysazo.local.trafficmap.infra.database.livecamera.entity

import com.sysazo.local.trafficmap.data.livecamera.LiveCameraBookmark

fun LiveCameraBookmarkEntity.toLiveCameraBookmark(): LiveCameraBookmark {
    return LiveCameraBookmark(
            liveCameraId = liveCameraId
    )
}
