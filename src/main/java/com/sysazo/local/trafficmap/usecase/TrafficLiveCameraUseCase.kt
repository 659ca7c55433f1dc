/*
 * Forwards live-camera fetches and bookmark reads and writes to TrafficLiveCameraRepository with
 * no logic of its own; every method except observeBookmarkCountChanged suspends.
 */
package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.infra.TrafficLiveCameraRepository

class TrafficLiveCameraUseCase(private val liveCameraRepository: TrafficLiveCameraRepository) {
    suspend fun selectBookmark(liveCameraId: String) = liveCameraRepository.selectBookmarkFromId(liveCameraId)

    suspend fun fetchBookmarkedLiveCamera() = liveCameraRepository.fetchBookmarkedLiveCamera()

    suspend fun fetchLiveCamera(liveCameraId: String) = liveCameraRepository.fetchLiveCamera(liveCameraId)

    suspend fun insertBookmark(liveCameraId: String) = liveCameraRepository.insertBookmark(liveCameraId)

    suspend fun deleteBookmark(liveCameraId: String) = liveCameraRepository.deleteBookmark(liveCameraId)

    suspend fun selectAllBookmark() = liveCameraRepository.selectAllBookmark()

    /**
     * Returns the repository's changeBookmarkEvent as it is, with no scheduling added; its type
     * and threading come from the repository.
     */
    fun observeBookmarkCountChanged() = liveCameraRepository.changeBookmarkEvent

    /**
     * Hands the whole ID list to the repository in one call instead of calling insertBookmark for
     * each ID.
     */
    suspend fun insertBookmarkList(liveCameraIdList: List<String>) =
        liveCameraRepository.insertBookmarkList(liveCameraIdList)

    suspend fun deleteAllBookmark() = liveCameraRepository.deleteAllBookMark()
}
