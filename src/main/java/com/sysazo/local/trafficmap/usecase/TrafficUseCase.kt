/*
 * Wraps TrafficRepository for traffic-text, bookmark and live-camera queries. Rx results are
 * subscribed on Schedulers.io() and observed on the Android main thread, so repository work stays
 * off the UI thread and subscribers can update views. Suspending calls are passed through with no
 * dispatcher change, which leaves threading to the repository and the caller. Some methods fix
 * repository arguments that callers cannot choose.
 */
package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.data.Count
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraAreaData
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraImage
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraSpotData
import com.sysazo.local.trafficmap.data.traffic.TrafficListInfoType
import com.sysazo.local.trafficmap.data.traffic.TrafficListSortType
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextArea
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoad
import com.sysazo.local.trafficmap.infra.TrafficRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class TrafficUseCase(private val repository: TrafficRepository) {
    /**
     * Returns the TrafficTextArea list for the given isOrdinary flag, delivered on the main
     * thread.
     */
    fun searchTrafficTextTree(isOrdinary: Boolean): Single<List<TrafficTextArea>> =
        repository.searchTrafficTextTree(isOrdinary)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    /**
     * Narrows the query to one area; isOrdinary and area reach the repository unchanged.
     */
    fun searchTrafficTextRoad(isOrdinary: Boolean, area: String): Single<List<TrafficTextRoad>> =
        repository.searchTrafficTextRoad(isOrdinary, area)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    /**
     * Defaults to CONGESTION order and no infoType filter.
     */
    fun searchTrafficTextRoadInfo(
        offset: Int,
        isOrdinary: Boolean,
        area: String,
        roadName: String,
        sort: TrafficListSortType = TrafficListSortType.CONGESTION,
        infoType: TrafficListInfoType? = null
    ) =
        repository.searchTrafficTextRoadInfo(
            offset,
            isOrdinary,
            area,
            roadName,
            sort,
            infoType
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    suspend fun selectAllBookmark() = repository.selectAllBookmark()

    /**
     * Looks a bookmark up by the same roadName and areaCode pair that deleteBookmark uses.
     */
    suspend fun selectBookmarkFromRoadInfo(roadName: String, areaCode: String) =
        repository.selectBookmarkFromRoadInfo(roadName, areaCode)

    /**
     * Takes areaName and isHighway as well as the roadName and areaCode pair used by the lookup
     * and delete methods.
     */
    suspend fun insertTrafficTextBookmark(
        roadName: String,
        areaCode: String,
        areaName: String,
        isHighway: Boolean
    ) {
        // The block body returns Unit, so any result of the repository insert is dropped.
        repository.insertTrafficTextBookmark(roadName, areaCode, areaName, isHighway)
    }

    /**
     * Delegates to deleteTrafficTextBookmark and, like the insert, returns Unit.
     */
    suspend fun deleteBookmark(roadName: String, areaCode: String) {
        repository.deleteTrafficTextBookmark(roadName, areaCode)
    }

    /**
     * The third repository argument is always 0, so callers cannot set it.
     */
    fun searchLiveCameraArea(level: String, roadType: String, division: String): Single<List<LiveCameraAreaData>> =
        repository.searchLiveCameraArea(level, roadType, 0, division)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    /**
     * The sort key is always "road_name". Unlike the Single methods, this returns an Observable
     * whose items pair a spot list with a Count.
     */
    fun searchLiveCameraSpotList(
        offset: Int,
        code: String,
        roadType: String,
        division: String
    ): Observable<Pair<List<LiveCameraSpotData>, Count>> =
        repository.searchLiveCameraSpotList(offset, code, roadType, "road_name", division)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Looks up a single id but returns a list of LiveCameraSpotData.
     */
    fun searchLiveCameraDetail(id: String): Single<List<LiveCameraSpotData>> =
        repository.searchLiveCameraDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    /**
     * Suspends instead of using Rx, so no scheduler is applied here and threading depends on the
     * repository.
     */
    suspend fun fetchLiveCameraImages(liveCameraImageList: List<LiveCameraImage>) =
        repository.fetchLiveCameraImages(liveCameraImageList)

}
