/*
 * Provides road traffic text, live camera and road bookmark data by combining the remote traffic
 * API, Glide image loading and a local bookmark database. The RxJava search methods forward their
 * parameters to the API and unwrap each response into its item list, or into items paired with a
 * count for paged lists. The suspend methods move their work onto the IO dispatcher. Inserting or
 * deleting a bookmark re-counts every stored bookmark and sends that count as an analytics user
 * property.
 */
package com.sysazo.local.trafficmap.infra

import app.analytics.AnalyticsLogger
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sysazo.local.trafficmap.data.AppLanguage
import com.sysazo.local.trafficmap.data.Count
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraAreaData
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraImage
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraSpotData
import com.sysazo.local.trafficmap.data.traffic.TrafficListInfoType
import com.sysazo.local.trafficmap.data.traffic.TrafficListSortType
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextArea
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextBookmark
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoad
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfo
import com.sysazo.local.trafficmap.infra.database.traffictext.TrafficTextDatabase
import com.sysazo.local.trafficmap.infra.database.traffictext.data.TrafficTextBookmarkEntity
import com.sysazo.local.trafficmap.infra.database.traffictext.data.toTrafficTextBookmark
import com.sysazo.local.trafficmap.infra.net.api.TrafficApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class TrafficRepository(
    private val applicationContext: Context,
    private val trafficApi: TrafficApi,
    private val trafficTextDatabase: TrafficTextDatabase
) {

    /**
     * Maps the ordinary-road flag to the query values the API expects. For example, getType(true)
     * gives Ordinary, which sends type "local", level "prefectural" and minJam 500, while false
     * gives Highway with "highway", "area" and 1000.
     */
    enum class RoadType(val type: String, val level: String, val minJam: Int) {
        Highway("highway", "area", 1000),
        Ordinary("local", "prefectural", 500);

        companion object {
            fun getType(isOrdinary: Boolean) = if (isOrdinary) Ordinary else Highway
        }
    }

    fun searchTrafficTextTree(isOrdinary: Boolean): Single<List<TrafficTextArea>> {
        val type = RoadType.getType(isOrdinary)
        // Only this tree search sends the level; the road searches send minJam instead.
        return trafficApi.searchTrafficTextTree(type.type, type.level).map {
            it.items
        }
    }

    fun searchTrafficTextRoad(isOrdinary: Boolean, area: String): Single<List<TrafficTextRoad>> {
        val type = RoadType.getType(isOrdinary)
        return trafficApi.searchTrafficTextRoad(
            type.type,
            type.minJam,
            area
        ).map {
            it.items
        }
    }

    /**
     * The offset pages through results. A null infoType is passed to the API as a null parameter,
     * and the sort defaults to CONGESTION.
     */
    fun searchTrafficTextRoadInfo(
        offset: Int,
        isOrdinary: Boolean,
        area: String,
        roadName: String,
        sort: TrafficListSortType = TrafficListSortType.CONGESTION,
        infoType: TrafficListInfoType? = null,
    ): Observable<Pair<List<TrafficTextRoadInfo>, Count>> {
        val type = RoadType.getType(isOrdinary)
        return trafficApi.searchTrafficTextRoadInfo(
            offset,
            type.type,
            type.minJam,
            area,
            sort.param,
            infoType?.param,
            roadName
        ).map {
            // The items are paired with the response count so callers can tell how many more pages
            // remain; toObservable turns the single response into a one-item stream.
            Pair(it.items, it.count)
        }.toObservable()
    }

    /**
     * Loads every camera image at the same time. The result keeps the input order because awaitAll
     * returns results in the order of the deferred list, and an empty input gives an empty list.
     */
    suspend fun fetchLiveCameraImages(liveCameraImageList: List<LiveCameraImage>): List<Pair<Bitmap, Date>> = withContext(Dispatchers.IO) {
        try {
            coroutineScope {
                // One bitmap request builder is shared by every load below.
                val glide = Glide.with(applicationContext)
                    .asBitmap()
                    .addListener(object : RequestListener<Bitmap> {
                        // Returning false here lets Glide deliver the bitmap as usual.
                        override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            return false
                        }

                        // Returning false lets the failure reach submit().get(), where it is
                        // thrown.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                            return false
                        }
                    })
                liveCameraImageList.map {
                    // Each blocking get() runs in its own IO coroutine so slow downloads overlap
                    // instead of running one after another.
                    async(Dispatchers.IO) {
                        // When toDate returns null for the camera time, the current time is used
                        // instead.
                        Pair(glide.load(it.standardPath).submit().get(), DateFormat.DATETIME_RFC3339.toDate(it.time) ?: Date())
                    }
                }.awaitAll()
            }
        } catch (e: Exception) {
            // If any single load or date step throws, coroutineScope cancels the other loads, so
            // the caller gets nothing rather than a partial list.
            emptyList()
        }
    }

    /**
     * minCount is sent as a string, and the current app language is added to the request.
     */
    fun searchLiveCameraArea(level: String, roadType: String, minCount: Int, division: String): Single<List<LiveCameraAreaData>> = trafficApi.searchLiveCameraArea(
        level,
        roadType,
        minCount.toString(),
        AppLanguage.getAppLanguage().lang,
        division
    ).map {
        it.items
    }

    fun searchLiveCameraDetail(id: String): Single<List<LiveCameraSpotData>> = trafficApi.searchLiveCameraDetail(
        id,
        AppLanguage.getAppLanguage().lang,
        120
    ).map {
        it.items
    }

    /**
     * Paged like searchTrafficTextRoadInfo; the caller supplies the sort as a raw string.
     */
    fun searchLiveCameraSpotList(
        offset: Int,
        area: String,
        roadType: String,
        sort: String,
        division: String
    ): Observable<Pair<List<LiveCameraSpotData>, Count>> = trafficApi.searchLiveCameraSpotList(
        offset,
        area,
        roadType,
        sort,
        AppLanguage.getAppLanguage().lang,
        division
    ).map {
        Pair(it.items, it.count)
    }.toObservable()

    /**
     * Bookmarks are looked up by road name and area code together and mapped to the domain type.
     */
    suspend fun selectBookmarkFromRoadInfo(roadName: String, areaCode: String): List<TrafficTextBookmark> = withContext(Dispatchers.IO) {
        trafficTextDatabase.trafficTextBookmark().selectBookmark(roadName, areaCode).map {
            it.toTrafficTextBookmark()
        }
    }

    suspend fun insertTrafficTextBookmark(
        roadName: String,
        areaCode: String,
        areaName: String,
        isHighway: Boolean
    ): Unit = withContext(Dispatchers.IO) {
        // The count below runs after this insert in the same IO block, so it includes the new
        // bookmark.
        trafficTextDatabase.trafficTextBookmark().insert(
            TrafficTextBookmarkEntity(
                roadName = roadName,
                areaCode = areaCode,
                areaName = areaName,
                isHighway = isHighway,
                registerTime = DateFormat.DATETIME_ISO8601.current()
            )
        ).also {
            // The whole bookmark list is loaded only to get its size.
            val bookmarkCount = trafficTextDatabase.trafficTextBookmark().selectAllBookmark().size
            // Report the bookmark count as an analytics user property
            val value = bookmarkCount.toString()
            // An analytics failure is logged and swallowed, so the insert still counts as a
            // success.
            try {
                AnalyticsLogger.analytics.setUserProperty("nt_road_save_count", value)
            } catch (e: Exception) {
                Log.d("FirebaseAnalyticsUtils", e.stackTraceToString())
            }
        }
    }

    /**
     * Deletes by road name and area code, then reports the count that remains, as the insert does.
     */
    suspend fun deleteTrafficTextBookmark(roadName: String, areaCode: String): Unit = withContext(Dispatchers.IO) {
        trafficTextDatabase.trafficTextBookmark().deleteBookmark(
            roadName,
            areaCode
        ).also {
            val bookmarkCount = trafficTextDatabase.trafficTextBookmark().selectAllBookmark().size
            // Report the bookmark count as an analytics user property
            val value = bookmarkCount.toString()
            try {
                AnalyticsLogger.analytics.setUserProperty("nt_road_save_count", value)
            } catch (e: Exception) {
                Log.d("FirebaseAnalyticsUtils", e.stackTraceToString())
            }
        }
    }

    /**
     * Returns every stored bookmark converted from its database entity.
     */
    suspend fun selectAllBookmark(): List<TrafficTextBookmark> = withContext(Dispatchers.IO) {
        trafficTextDatabase.trafficTextBookmark().selectAllBookmark().map {
            it.toTrafficTextBookmark()
        }
    }
}
