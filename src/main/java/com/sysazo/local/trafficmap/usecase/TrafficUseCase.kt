package com.sysazo.local.trafficmap.usecase

import ar.a_2
import com.sysazo.local.trafficmap.data.Count
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraAreaData
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraImage
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraSpotData
import com.sysazo.local.trafficmap.data.traffic.TrafficListInfoType
import com.sysazo.local.trafficmap.data.traffic.TrafficListSortType
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextArea
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoad
import com.sysazo.local.trafficmap.infra.TrafficRepository
import dq.p_2
import dq.v_2

class TrafficUseCase(private val repository: TrafficRepository) {
    fun searchTrafficTextTree(isOrdinary: Boolean): v_2<List<TrafficTextArea>> =
        UseCaseSchedulers.attachMainThreadScheduler(
            repository.searchTrafficTextTree(isOrdinary)
                .h(a_2.c),
            eq.a_2.a(),
            "repository.searchTraffic\u2026dSchedulers.mainThread())"
        )

    fun searchTrafficTextRoad(isOrdinary: Boolean, area: String): v_2<List<TrafficTextRoad>> =
        UseCaseSchedulers.attachMainThreadScheduler(
            repository.searchTrafficTextRoad(isOrdinary, area)
                .h(a_2.c),
            eq.a_2.a(),
            "repository.searchTraffic\u2026dSchedulers.mainThread())"
        )

    /**
     * Defaults to CONGESTION order and no infoType filter. Unlike its neighbours, it chains j and
     * g directly instead of using attachMainThreadScheduler.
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
            .j(a_2.c)
            .g(eq.a_2.a())


    suspend fun selectAllBookmark() = repository.selectAllBookmark()

    /**
     * The lookup, like deletion, uses only roadName and areaCode.
     */
    suspend fun selectBookmarkFromRoadInfo(roadName: String, areaCode: String) =
        repository.selectBookmarkFromRoadInfo(roadName, areaCode)

    /**
     * areaName and isHighway are stored on insert, but deletion takes neither.
     */
    suspend fun insertTrafficTextBookmark(
        roadName: String,
        areaCode: String,
        areaName: String,
        isHighway: Boolean
    ) {
        repository.insertTrafficTextBookmark(roadName, areaCode, areaName, isHighway)
    }

    suspend fun deleteBookmark(roadName: String, areaCode: String) {
        repository.deleteTrafficTextBookmark(roadName, areaCode)
    }

    /**
     * The third repository argument is always 0, so callers cannot choose it.
     */
    fun searchLiveCameraArea(level: String, roadType: String, division: String): v_2<List<LiveCameraAreaData>> =
        UseCaseSchedulers.attachMainThreadScheduler(
            repository.searchLiveCameraArea(level, roadType, 0, division)
                .h(a_2.c),
            eq.a_2.a(),
            "repository.searchLiveCam\u2026dSchedulers.mainThread())"
        )

    /**
     * Always passes "road_name" as the fourth repository argument, whatever the caller wants; the
     * result pairs the page of spots with a Count.
     */
    fun searchLiveCameraSpotList(
        offset: Int,
        code: String,
        roadType: String,
        division: String
    ): p_2<Pair<List<LiveCameraSpotData>, Count>> =
        repository.searchLiveCameraSpotList(offset, code, roadType, "road_name", division)
            .j(a_2.c)
            .g(eq.a_2.a())

    fun searchLiveCameraDetail(id: String): v_2<List<LiveCameraSpotData>> =
        UseCaseSchedulers.attachMainThreadScheduler(
            repository.searchLiveCameraDetail(id)
                .h(a_2.c),
            eq.a_2.a(),
            "repository.searchLiveCam\u2026dSchedulers.mainThread())"
        )

    suspend fun fetchLiveCameraImages(liveCameraImageList: List<LiveCameraImage>) =
        repository.fetchLiveCameraImages(liveCameraImageList)

}
