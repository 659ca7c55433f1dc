/*
 * Keeps the user's live-camera bookmarks in a local database and fetches camera details from a
 * remote API. Bookmark ids read from the database are joined with "." so that one API call returns
 * details for every bookmarked camera. Each successful insert or delete emits on
 * changeBookmarkEvent so collectors can reload. The single-insert and single-delete paths also
 * push the stored count to analytics as a user property. Database work runs on Dispatchers.IO, and
 * most failures come back as CallResult.Error or Result.failure instead of being thrown.
 */
package com.sysazo.local.trafficmap.infra

import app.analytics.AnalyticsLogger
import android.util.Log
import com.sysazo.local.trafficmap.data.AppLanguage
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraBookmark
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraSpotData
import com.sysazo.local.trafficmap.infra.database.livecamera.LiveCameraDatabase
import com.sysazo.local.trafficmap.infra.database.livecamera.entity.LiveCameraBookmarkEntity
import com.sysazo.local.trafficmap.infra.database.livecamera.entity.toLiveCameraBookmark
import com.sysazo.local.trafficmap.infra.net.api.TrafficLiveCameraApi
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.infra.net.response.NothingError
import com.sysazo.local.trafficmap.infra.net.response.safeApiCallList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import app.model.PanelPreferences

class TrafficLiveCameraRepository(
    private val api: TrafficLiveCameraApi,
    private val database: LiveCameraDatabase,
    private val applicationSettingPref: PanelPreferences,
) {

    /**
     * Created with no replay and no buffer. Emit suspends until every current subscriber has taken
     * the event, and an event emitted while nobody collects is dropped.
     */
    private val _changeBookmarkEvent: MutableSharedFlow<Unit> = MutableSharedFlow()
    val changeBookmarkEvent: SharedFlow<Unit> = _changeBookmarkEvent.asSharedFlow()

    suspend fun fetchLiveCamera(id: String): CallResult<LiveCameraSpotData> = safeApiCallList {
        api.fetchLiveCamera(id = id, lang = AppLanguage.getAppLanguage().lang, LIVE_CAMERA_TERM)
    }.let { callResult ->
        when (callResult) {
            is CallResult.Success -> callResult.value.takeIf { it.isNotEmpty() }?.run {
                CallResult.Success(value = this[0])
            } ?: CallResult.Error(NothingError())
            is CallResult.Error -> CallResult.Error(error = callResult.error)
        }
    }

    suspend fun fetchBookmarkedLiveCamera(): CallResult<List<LiveCameraSpotData>> = withContext(Dispatchers.IO) {
        // If reading bookmarks fails (getOrNull gives null) or no bookmarks exist, the result is
        // NothingError and the API is not called.
        selectAllBookmark().getOrNull().takeUnless { bookmarkList ->
            bookmarkList.isNullOrEmpty()
        }?.run {
            safeApiCallList {
                // Ids are joined with dots, e.g. bookmarks "a" and "b" are sent as id "a.b".
                api.fetchLiveCamera(
                    id = joinToString(".") { it.liveCameraId },
                    lang = AppLanguage.getAppLanguage().lang,
                    LIVE_CAMERA_TERM,
                )
            }
        } ?: CallResult.Error(NothingError())
    }

    suspend fun insertBookmark(liveCameraId: String): CallResult<Unit> = withContext(Dispatchers.IO) {
        // The count is read before inserting. It serves both the limit check and the analytics
        // value, e.g. 4 stored gives property "5".
        val bookmarkCount = database.liveCameraBookmark().selectAllBookmark().size
        // At most 30 bookmarks can be stored
        if (bookmarkCount >= LIVE_CAMERA_BOOKMARK_MAX_COUNT) {
            return@withContext CallResult.Error(LiveCameraBookmarkCountException())
        }

        // Any insert failure is turned into a bare Exception, so the original cause is not passed
        // to callers.
        return@withContext runCatching {
            database.liveCameraBookmark().insert(LiveCameraBookmarkEntity(liveCameraId))
        }.fold(
            onSuccess = {
                _changeBookmarkEvent.emit(Unit)

                val value = (bookmarkCount + 1).toString()
                try {
                    // Analytics errors are only logged, so a saved bookmark is still reported as
                    // Success.
                    AnalyticsLogger.analytics.setUserProperty("nt_livecam_save_count", value)
                } catch (e: Exception) {
                    Log.d("FirebaseAnalyticsUtils", e.stackTraceToString())
                }

                CallResult.Success(Unit)
            },
            onFailure = {
                CallResult.Error(Exception())
            },
        )
    }

    suspend fun insertBookmarkList(liveCameraIdList: List<String>): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val liveCameraBookmarkDao = database.liveCameraBookmark()
            // Only the count already stored is compared against the limit here.
            val bookmarkCount = liveCameraBookmarkDao.selectAllBookmark().size

            // At most 30 bookmarks can be stored
            if (bookmarkCount >= LIVE_CAMERA_BOOKMARK_MAX_COUNT) {
                // Returning from withContext leaves runCatching early with this failure. This path
                // sends no analytics update.
                return@withContext Result.failure(LiveCameraBookmarkCountException())
            }

            val insertResult = runCatching {
                database.liveCameraBookmark().insertAll(liveCameraIdList.map { LiveCameraBookmarkEntity(it) })
            }
            if (!insertResult.isSuccess) {
                // The insertAll exception is replaced by a bare Exception.
                return@withContext Result.failure(Exception())
            }
            _changeBookmarkEvent.emit(Unit)
        }
    }

    suspend fun selectBookmarkFromId(liveCameraId: String): CallResult<LiveCameraBookmark?> = withContext(Dispatchers.IO) {
        try {
            // A missing row gives Success(null), which lets callers tell "not bookmarked" apart
            // from a database error.
            val bookmark = database.liveCameraBookmark().selectBookmark(liveCameraId)?.toLiveCameraBookmark()
            CallResult.Success(bookmark)
        } catch (e: Exception) {
            CallResult.Error(e)
        }
    }

    suspend fun selectAllBookmark(): Result<List<LiveCameraBookmark>> = withContext(Dispatchers.IO) {
        try {
            Result.success(
                database.liveCameraBookmark().selectAllBookmark().map(LiveCameraBookmarkEntity::toLiveCameraBookmark)
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun deleteBookmark(liveCameraId: String): CallResult<Unit> = withContext(Dispatchers.IO) {
        return@withContext runCatching {
            // A failed delete skips the event and the analytics update.
            database.liveCameraBookmark().deleteBookmark(liveCameraId)
        }.fold(
            onSuccess = {
                _changeBookmarkEvent.emit(Unit)

                val bookmarkCount = database.liveCameraBookmark().selectAllBookmark().size
                val value = bookmarkCount.toString()
                try {
                    AnalyticsLogger.analytics.setUserProperty("nt_livecam_save_count", value)
                } catch (e: Exception) {
                    Log.d("FirebaseAnalyticsUtils", e.stackTraceToString())
                }

                CallResult.Success(Unit)
            },
            onFailure = {
                CallResult.Error(Exception())
            }
        )
    }

    suspend fun deleteAllBookMark(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            database.liveCameraBookmark().deleteAll()
            // This emit sits inside runCatching, so the event fires only if deleteAll did not
            // throw. No analytics count is sent on this path.
            _changeBookmarkEvent.emit(Unit)
        }
    }
}
