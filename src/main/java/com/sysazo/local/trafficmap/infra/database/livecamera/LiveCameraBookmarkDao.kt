/*
 * Room DAO for LIVE_CAMERA_BOOKMARK_T, whose rows are keyed by liveCameraId. Every call is a
 * suspend function and must run inside a coroutine.
 */
package com.sysazo.local.trafficmap.infra.database.livecamera

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sysazo.local.trafficmap.infra.database.livecamera.entity.LiveCameraBookmarkEntity

@Dao
interface LiveCameraBookmarkDao {

    @Query("SELECT * FROM LIVE_CAMERA_BOOKMARK_T")
    suspend fun selectAllBookmark(): List<LiveCameraBookmarkEntity>

    /**
     * Returns null when no bookmark has that id.
     */
    @Query("SELECT * FROM LIVE_CAMERA_BOOKMARK_T WHERE liveCameraId = :liveCameraId")
    suspend fun selectBookmark(liveCameraId: String): LiveCameraBookmarkEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookmark: LiveCameraBookmarkEntity)

    /**
     * Unlike insert, which replaces a row with the same id, this keeps any row already stored and
     * skips the duplicate in the list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(bookmarkList: List<LiveCameraBookmarkEntity>)

    /**
     * Deleting an id that is not stored removes nothing and raises no error.
     */
    @Query("DELETE FROM LIVE_CAMERA_BOOKMARK_T WHERE liveCameraId = :liveCameraId")
    suspend fun deleteBookmark(liveCameraId: String)

    @Query("DELETE FROM LIVE_CAMERA_BOOKMARK_T")
    suspend fun deleteAll()
}
