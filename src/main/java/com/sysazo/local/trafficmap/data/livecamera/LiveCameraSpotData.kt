/*
 * Holds one live-camera spot decoded by Moshi from JSON, with nullable lists of still images,
 * videos and streams, and derives display data from them. Thumbnail lookups read the last element
 * of each list, trying images, then videos, then streams. YouTube helpers all work from the first
 * stream typed "youtube".
 */
package com.sysazo.local.trafficmap.data.livecamera

import android.net.Uri
import com.sysazo.local.trafficmap.data.traffic.TrafficCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ライブカメラのスポット情報.
 */
@JsonClass(generateAdapter = true)
data class LiveCameraSpotData(
    val coord: LiveCameraCoord,
    val id: String,
    /** 道路線形名. */
    val location: String?,
    /** スポット名. */
    val name: String,
    /** 道路名. */
    val road: String,
    /** 道路種類. */
    @Json(name = "road_type") val roadType: String,
    val images: List<LiveCameraImage>?,
    val videos: List<LiveCameraVideo>?,
    val streaming: List<LiveCameraStreaming>?,
    /** 車線方向を表す文字. */
    val direction: String?,
    /** 左車線方向名. */
    @Json(name = "left_direction_name") val leftDirectionName: String?,
    /** 右車線方向名. */
    @Json(name = "right_direction_name") val rightDirectionName: String?,
    /** 左車線の方向の速度. */
    @Json(name = "left_speed") val leftSpeed: Int?,
    /** 右車線の方向の速度. */
    @Json(name = "right_speed") val rightSpeed: Int?,
    /** 左車線の方向の混雑度. */
    @Json(name = "left_congestion") val leftCongestion: TrafficCode?,
    /** 右車線の方向の混雑度. */
    @Json(name = "right_congestion") val rightCongestion: TrafficCode?,
) {
    /**
     * Computed once at construction. Unlike thumbnailPath(), its last step uses the youtube-typed
     * stream rather than the last stream, and it yields null instead of "" when nothing matches.
     */
    val displayThumbnailPath: String? = imageThumbnailPath()
        ?: videoThumbnailPath()
        ?: youtubeThumbnailPath()
    /**
     * Only the two direction names are checked; the speeds may still be null.
     */
    fun hasDirectionWithSpeed()
        = leftDirectionName != null && rightDirectionName != null
    fun imageThumbnailPath() = images?.lastOrNull()?.thumbnailPath
    fun imageUrlList() = images?.map { it.standardPath }
    /**
     * False when images is null or empty.
     */
    fun isImageData(): Boolean = !imageUrlList().isNullOrEmpty()
    fun isMovie(): Boolean {
        // True for any video or stream, even when no stream is typed "youtube".
        return !videos.isNullOrEmpty() || !streaming.isNullOrEmpty()
    }
    fun isStreamingData(): Boolean = youtubeStreaming() != null
    fun isVideoData(): Boolean = !videoUrlList().isNullOrEmpty()
    /**
     * Falls back to "", so the result is never null.
     */
    fun thumbnailPath() = images?.lastOrNull()?.thumbnailPath
        ?: videos?.lastOrNull()?.thumbnailPath
        ?: streaming?.lastOrNull()?.thumbnailPath
        ?: ""
    fun videoThumbnailPath() = videos?.lastOrNull()?.thumbnailPath
    fun videoUrlList() = videos?.map { it.standardPath }
    /**
     * The non-greedy group takes the segment between /channel/ and /live, so
     * ".../channel/abc/live" gives "abc". The result is null when the URL has no such segment.
     */
    fun youtubeChanelId(): String? {
        return youtubeStreaming()?.url?.let { url ->
            val youtubeRp = """https://www\.youtube\.com/channel/(.*?)/live""".toRegex()
            youtubeRp.find(url)?.groupValues?.get(1)
        }
    }
    /**
     * Returns the "v" query parameter. A missing parameter or a RuntimeException during parsing
     * gives null.
     */
    fun youtubeId(): String? {
        return youtubeStreaming()?.url?.let { url ->
            try {
                Uri.parse(url).getQueryParameter("v")
            } catch (e: RuntimeException) {
                null
            }
        }
    }
    /**
     * Finds the first match in list order, comparing the type exactly.
     */
    fun youtubeStreaming(): LiveCameraStreaming? = streaming?.find { it.type == "youtube" }
    fun youtubeThumbnailPath(): String? = youtubeStreaming()?.thumbnailPath
}
