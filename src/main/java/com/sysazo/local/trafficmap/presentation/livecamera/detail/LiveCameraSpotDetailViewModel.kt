/*
 * Loads one live camera spot by id, decides whether it is a YouTube stream, a series of still
 * images or a recorded video, and publishes name, direction, speeds, time and media into
 * observable fields for data binding. Still images are picked by a slider index into
 * bitmapTimestampList, which advances automatically until the user moves it. Video uses two
 * players: the clip player in exoPlayer and a preview player held by the
 * ThumbnailPreviewController, which backs scrubbing on the preview time bar. The screen must
 * assign previewTimeBar and exoPlayerManager before calling setPreviewTimeBarListener or
 * playbackPlayer, and it calls playbackPlayer and releasePlayer from its lifecycle. Bookmark state
 * is read at construction and toggled through the live camera use case.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.detail

import android.webkit.WebView
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.material.slider.Slider
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.SearchStatus
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraSpotData
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraVideo
import com.sysazo.local.trafficmap.data.traffic.TrafficCode
import com.sysazo.local.trafficmap.infra.LiveCameraBookmarkCountException
import com.sysazo.local.trafficmap.infra.net.response.CallResult
import com.sysazo.local.trafficmap.presentation.livecamera.detail.model.LiveCameraSpotDirection
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficLiveCameraUseCase
import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import app.common.Text
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.common.base.Ascii
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.github.rubensousa.previewseekbar.PreviewBar
import app.player.preview.ThumbnailPreviewController
import app.ui2.Disposables
import androidx.databinding.ObservableField
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers

/**
 * Loads an embed page that autoplays muted without controls. A video id takes precedence over a
 * channel id, which loads that channel's live stream. With both null nothing is loaded and the
 * current page stays.
 */
fun WebView.setYoutubeUrl(youtubeVideoId: String?, youtubeChannelId: String?) {
    when {
        youtubeVideoId != null -> {
            loadUrl("https://www.youtube.com/embed/$youtubeVideoId?&autoplay=1&mute=1&controls=0&rel=0")
        }
        youtubeChannelId != null -> {
            loadUrl("https://www.youtube.com/embed/live_stream?channel=$youtubeChannelId&autoplay=1&mute=1&controls=0&rel=0")
        }
        else -> {}
    }
}

/**
 * The navigator is nullable and cleared in onCleared, so every call into the screen goes through
 * ?. and does nothing after that.
 */
class LiveCameraSpotDetailViewModel(
    private val application: Application,
    private var navigator: LiveCameraSpotDetailNavigator?,
    private val id: String,
    private val trafficUseCase: TrafficUseCase,
    private val trafficLiveCameraUseCase: TrafficLiveCameraUseCase,
    memberUseCase: MemberUseCase
) : ToolbarViewModel(navigator, R.menu.menu_sync), PreviewBar.OnScrubListener {

    val spotName = ObservableField<String>()
    val direction = ObservableField<String>()
    val directions = ObservableField<List<LiveCameraSpotDirection>>()
    val isShowDirectionWithSpeed = ObservableBoolean(false)

    val showedLiveDateTime = ObservableField<String>()
    val isImageLiveCamera = ObservableBoolean(false)
    val isVideoLiveCamera = ObservableBoolean(false)
    val isStreamingLiveCamera = ObservableBoolean(false)
    val isBookmark = ObservableBoolean(false)
    /**
     * Captured once at construction; nothing here updates it later.
     */
    val isMember = ObservableBoolean(memberUseCase.isMember)
    val searchStatus = ObservableField<SearchStatus>()


    /**
     * The image on screen with its capture time; bitmapTimestampList below holds all of them,
     * indexed by slider value.
     */
    val bitmapTimestamp = ObservableField<Pair<Bitmap, Date>>()
    /**
     * Slider position and upper bound; every search resets them to 0 and 1 before images arrive.
     */
    val progress = ObservableInt(DEFAULT_MIN_PROGRESS)
    val maxProgress = ObservableInt(DEFAULT_MAX_PROGRESS)

    private val bitmapTimestampList = ArrayList<Pair<Bitmap, Date>>()

    val youtubeVideoId = ObservableField<String>()
    val youtubeChannelId = ObservableField<String>()
    // playBack
    val exoPlayer = ObservableField<SimpleExoPlayer?>()
    /**
     * Playback state that releasePlayer saves and initializePlayer restores, so a rebuilt clip
     * player resumes where the last one stopped.
     */
    private var playWhenReady = true
    private var startWindow: Int = 0
    private var startPosition: Long = 0

    private var coord: Coord? = null

    /**
     * Latches true on the first user drag of the slider and is never reset here; while true,
     * automatic still-image stepping stops.
     */
    private var isProgressChangedFromUser = false

    /**
     * Set only for video spots; playbackPlayer uses it to rebuild the clip player after a release.
     */
    var videoUrl: String? = null
    /**
     * Runs the retriever's source setup on the IO dispatcher; viewModelScope does not own it, so
     * it is cancelled by hand on re-setup and in onCleared.
     */
    private var setUpMovieLiveCameraScope: CoroutineScope? = null
    lateinit var previewTimeBar: PreviewTimeBar
    lateinit var exoPlayerManager: ThumbnailPreviewController

    /**
     * The running bookmark insert or delete; onClickBookmark ignores taps while it is active.
     */
    private var bookmarkJob: Job? = null

    private var searchLiveCameraDisposable: Disposable? = null

    /**
     * Both start as soon as the view model is built, before the fragment has created its view.
     */
    init {
        searchSpotDetail()
        syncBookmarkState()
    }

    /**
     * Returns the number and suffix to show for a direction. Roads whose name contains any of the
     * three listed names use the values 40, 30 and 20; other roads use 60, 50 and 40. A fine or
     * unknown status shows the top value with "以上". Congestion shows the speed capped at the
     * middle value, or that value when the speed is null. A jam shows the speed if it is at or
     * below the low value, otherwise the low value with "以下". Example for another road with a jam:
     * speed 55 gives (40, "以下"), speed 12 gives (12, "").
     */
    private fun displaySpeed(
        speed: Int?,
        road: String,
        status: TrafficCode?
    ): Pair<Int, String> {
        val hanshinExpressWay =
            road.contains("阪神高速") || road.contains("首都高速") || road.contains("名神高速")
        return if (hanshinExpressWay) {
            when {
                status?.isFine() == true -> Pair(40, "以上")
                status?.isCongestion() == true -> Pair(speed?.coerceAtMost(30) ?: 30, "")
                status?.isJam() == true -> Pair(
                    if (speed == null || speed > 20) 20 else speed,
                    if (speed == null || speed > 20) "以下" else ""
                )

                else -> Pair(40, "以上")
            }
        } else {
            when {
                status?.isFine() == true -> Pair(60, "以上")
                status?.isCongestion() == true -> Pair(speed?.coerceAtMost(50) ?: 50, "")
                status?.isJam() == true -> Pair(
                    if (speed == null || speed > 40) 40 else speed,
                    if (speed == null || speed > 40) "以下" else ""
                )

                else -> Pair(60, "以上")
            }
        }
    }

    /**
     * Replaces the clip player: the old one is released, a new one is built and published through
     * exoPlayer, and the saved item, position and play flag are applied. The clip is always played
     * as a progressive source. The stream type computed at the end only drives the preview player
     * in playbackPlayer, and setting thumbnailLoader.uri here is what lets playbackPlayer build
     * that player.
     */
    private fun initializePlayer(
        url: String
    ) {
        val renderersFactory = DefaultRenderersFactory(application)
        val trackSelector = DefaultTrackSelector(application)
        val loadControl = DefaultLoadControl()
        exoPlayer.get()?.release()
        exoPlayer.set(
            SimpleExoPlayer.Builder(application, renderersFactory).setTrackSelector(trackSelector)
                .setLoadControl(loadControl).build()
        )
        exoPlayer.get()?.playWhenReady = playWhenReady
        exoPlayer.get()?.seekTo(startWindow, startPosition)
        exoPlayer.get()?.apply {
            val dataSourceFactory = DefaultDataSourceFactory(
                application,
                null,
                DefaultHttpDataSource.Factory().setUserAgent("com.example.local.trafficmap")
            )
            val media =
                ProgressiveMediaSource.Factory(
                    dataSourceFactory,
                    DefaultExtractorsFactory(),
                ).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
            setMediaSource(media)
            prepare()
        }
        val uri = Uri.parse(url)
        val thumbnailLoader = exoPlayerManager.thumbnailLoader
        thumbnailLoader.uri = uri
        // 拡張子からストリーム種別を判定する
        val path = Ascii.toLowerCase(uri.path)
        // playbackPlayer reads these numbers: 0 builds a DASH source, 1 Smooth Streaming, 2 HLS
        // and 3 progressive. Example: "/cam/Clip.M3U8" lowercases to "/cam/clip.m3u8" and gives 2,
        // ".ism/manifest" gives 1, and ".mp4" falls through to 3.
        thumbnailLoader.streamType = when {
            path.endsWith(".mpd") -> 0
            path.endsWith(".m3u8") -> 2
            path.matches(Regex(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) -> 1
            else -> 3
        }
    }

    /**
     * On success the spot is marked bookmarked. On error a snack is shown, with its own message
     * for the bookmark count error, and isBookmark is left unchanged.
     */
    private suspend fun registerBookmark() {
        val result = trafficLiveCameraUseCase.insertBookmark(id)
        if (result is CallResult.Success) {
            isBookmark.set(true)
        } else if (result is CallResult.Error) {
            when (result.error) {
                is LiveCameraBookmarkCountException ->
                    navigator?.showSnack(
                        Text.FormattedText(
                            30
                        )
                    )

                else ->
                    navigator?.showSnack(Text.Resource(R.string.live_camera_spot_detail_bookmark_register_error))
            }
        }
    }

    /**
     * Resets the slider and images, then disposes any earlier subscription so the reply to an
     * older search cannot land after a newer search starts.
     */
    private fun searchSpotDetail() {
        searchStatus.set(SearchStatus.Loading)
        progress.set(DEFAULT_MIN_PROGRESS)
        maxProgress.set(DEFAULT_MAX_PROGRESS)
        bitmapTimestampList.clear()
        Disposables.disposeHandle(searchLiveCameraDisposable)
        searchLiveCameraDisposable = trafficUseCase
            .searchLiveCameraDetail(id)
            .subscribe({ spots ->
                if (spots.isEmpty()) {
                    searchStatus.set(SearchStatus.NoData)
                } else {
                    // Only the first returned spot is used; the checks run streaming, image, video
                    // in that order, so the first match decides the kind.
                    val liveCameraSpot = spots.first()
                    when {
                        liveCameraSpot.isStreamingData() -> setUpYoutubeStreaming(liveCameraSpot)
                        liveCameraSpot.isImageData() -> setUpLiveCameraImage(liveCameraSpot)
                        liveCameraSpot.isVideoData() -> setUpLiveCameraVideo(liveCameraSpot)
                        else -> searchStatus.set(SearchStatus.NoData)
                    }
                    // Parsed for every non-empty reply whatever the kind; onClickConfirmMap needs
                    // it to open the map.
                    coord = liveCameraSpot.coord.parseCoord()
                }
            }, {
                searchStatus.set(SearchStatus.Failed)
            })
    }

    /**
     * Returns before any field is set when the spot has no images.
     */
    private fun setUpLiveCameraImage(liveCameraSpot: LiveCameraSpotData) {
        val images = liveCameraSpot.images ?: return
        isImageLiveCamera.set(true)
        title.set(Text.raw(liveCameraSpot.road))
        spotName.set(liveCameraSpot.name)
        direction.set(liveCameraSpot.direction)
        isShowDirectionWithSpeed.set(false)
        viewModelScope.launch {
            val liveCameraImages = trafficUseCase.fetchLiveCameraImages(images)
            // The slider runs from 0 to size - 1, so at least two images are needed and fewer ends
            // as Failed; 6 images give maxProgress 5.
            val maxProgress = liveCameraImages.size - 1
            if (maxProgress <= 0) {
                searchStatus.set(SearchStatus.Failed)
                return@launch
            }
            this@LiveCameraSpotDetailViewModel.maxProgress.set(maxProgress)
            bitmapTimestampList.addAll(liveCameraImages)
            if (liveCameraImages.isNotEmpty()) {
                bitmapTimestamp.set(liveCameraImages.first())
                showedLiveDateTime.set(
                    DateFormat.YEAR_MONTH_UNIT_MINUTE_JAPANESE.toString(
                        liveCameraImages.first().second
                    )
                )
                // Stepping starts from index 0 before Success is published.
                startStillImagePlayback()
                searchStatus.set(SearchStatus.Success)
            }
        }
    }

    private fun setUpLiveCameraVideo(liveCameraSpot: LiveCameraSpotData) {
        isVideoLiveCamera.set(true)
        title.set(Text.raw(liveCameraSpot.road))
        spotName.set(liveCameraSpot.name)
        direction.set(liveCameraSpot.direction)
        // A missing congestion state defaults to TrafficCode("1", "順調"), and setUpYoutubeStreaming
        // uses the same default.
        val leftTrafficCode = liveCameraSpot.leftCongestion ?: TrafficCode("1", "順調")
        val (leftSpeed, leftDisplaySpeed) = displaySpeed(
            liveCameraSpot.leftSpeed,
            liveCameraSpot.road,
            leftTrafficCode
        )
        val rightTrafficCode = liveCameraSpot.rightCongestion ?: TrafficCode("1", "順調")
        val (rightSpeed, rightDisplaySpeed) = displaySpeed(
            liveCameraSpot.rightSpeed,
            liveCameraSpot.road,
            rightTrafficCode
        )
        // Always two entries, left then right; a missing direction name becomes an empty string.
        directions.set(
            listOf(
                LiveCameraSpotDirection(
                    leftTrafficCode,
                    liveCameraSpot.leftDirectionName ?: "",
                    leftSpeed,
                    leftDisplaySpeed
                ),
                LiveCameraSpotDirection(
                    rightTrafficCode,
                    liveCameraSpot.rightDirectionName ?: "",
                    rightSpeed,
                    rightDisplaySpeed
                )
            )
        )
        isShowDirectionWithSpeed.set(liveCameraSpot.hasDirectionWithSpeed())
        // The last entry of videos supplies the time and the path; when the time does not parse,
        // the earlier time text stays.
        val video: LiveCameraVideo? = liveCameraSpot.videos?.lastOrNull()
        val dateTime = DateFormat.DATETIME_RFC3339.toDate(video?.time)
        if (dateTime != null) {
            showedLiveDateTime.set(
                DateFormat.YEAR_MONTH_UNIT_MINUTE_JAPANESE.toString(dateTime)
            )
        }
        // Success is set and the player built only when the video has a standard path; an empty
        // path still goes on, but isVideoLiveCamera turns false.
        video?.standardPath?.let { videoUrl ->
            this.videoUrl = videoUrl
            isVideoLiveCamera.set(videoUrl.isNotEmpty())
            // プレビュー用のデータソースをバックグラウンドで設定する
            setUpMovieLiveCameraScope?.cancel()
            // The previous scope is cancelled just above so only the latest setup runs; this work
            // reads exoPlayerManager, which the fragment must have set by then.
            setUpMovieLiveCameraScope = CoroutineScope(Dispatchers.IO).apply {
                launch {
                    exoPlayerManager.retriever.apply {
                        setDataSource(videoUrl, emptyMap())
                    }
                }
            }
            searchStatus.set(SearchStatus.Success)
            // Runs once the retriever setup has been launched, without waiting for it to finish;
            // it sets the loader uri that playbackPlayer checks.
            initializePlayer(videoUrl)
        }
    }

    private fun setUpYoutubeStreaming(liveCameraSpot: LiveCameraSpotData) {
        // A spot without a thumbnail path is marked Failed before any field is filled.
        if (liveCameraSpot.thumbnailPath().isEmpty()) {
            searchStatus.set(SearchStatus.Failed)
            return
        }
        val leftTrafficCode = liveCameraSpot.leftCongestion ?: TrafficCode("1", "順調")
        val (leftSpeed, leftDisplaySpeed) = displaySpeed(
            liveCameraSpot.leftSpeed,
            liveCameraSpot.road,
            leftTrafficCode
        )
        val rightTrafficCode = liveCameraSpot.rightCongestion ?: TrafficCode("1", "順調")
        val (rightSpeed, rightDisplaySpeed) = displaySpeed(
            liveCameraSpot.rightSpeed,
            liveCameraSpot.road,
            rightTrafficCode
        )
        directions.set(
            listOf(
                LiveCameraSpotDirection(
                    leftTrafficCode,
                    liveCameraSpot.leftDirectionName ?: "",
                    leftSpeed,
                    leftDisplaySpeed
                ),
                LiveCameraSpotDirection(
                    rightTrafficCode,
                    liveCameraSpot.rightDirectionName ?: "",
                    rightSpeed,
                    rightDisplaySpeed
                )
            )
        )
        isShowDirectionWithSpeed.set(liveCameraSpot.hasDirectionWithSpeed())
        // The title comes from the screen, not the road name, and is empty once the navigator is
        // cleared.
        title.set(Text.raw(navigator?.youtubeTitle() ?: ""))
        spotName.set(liveCameraSpot.name)
        direction.set(liveCameraSpot.direction)
        youtubeVideoId.set(liveCameraSpot.youtubeId())
        youtubeChannelId.set(liveCameraSpot.youtubeChanelId())
        isStreamingLiveCamera.set(true)
        // Shows the current time rather than a capture time.
        showedLiveDateTime.set(DateFormat.YEAR_MONTH_UNIT_MINUTE_JAPANESE.current())
        searchStatus.set(SearchStatus.Success)
    }

    /**
     * After a 500 ms pause, raises progress by one every 500 ms until the last index or until the
     * user touches the slider. With 6 images, indices 1 to 5 are set from about 0.5 s to 2.5 s,
     * then the loop ends.
     */
    private fun startStillImagePlayback() {
        viewModelScope.launch {
            delay(500)
            while (isProgressChangedFromUser.not() && progress.get() < bitmapTimestampList.size - 1) {
                progress.set(progress.get() + 1)
                delay(500)
            }
        }
    }

    /**
     * A successful reply with a null value, or any error, means not bookmarked.
     */
    private fun syncBookmarkState() {
        viewModelScope.launch {
            val result = trafficLiveCameraUseCase.selectBookmark(id)
            if (result is CallResult.Success) {
                if (result.value == null)
                    isBookmark.set(false)
                else
                    isBookmark.set(true)
            } else if (result is CallResult.Error) {
                isBookmark.set(false)
            }
        }
    }

    /**
     * On error the spot stays bookmarked and a snack reports the failure.
     */
    private suspend fun unRegisterBookmark() {
        val result = trafficLiveCameraUseCase.deleteBookmark(id)
        if (result is CallResult.Success) {
            isBookmark.set(false)
        } else if (result is CallResult.Error) {
            navigator?.showSnack(Text.Resource(R.string.live_camera_spot_detail_bookmark_delete_error))
        }
    }

    /**
     * The navigator is dropped so the cleared view model no longer reaches the fragment; the IO
     * scope is cancelled by hand because viewModelScope does not own it.
     */
    override fun onCleared() {
        super.onCleared()
        Disposables.disposeHandle(searchLiveCameraDisposable)
        navigator = null
        setUpMovieLiveCameraScope?.let {
            it.cancel()
        }
        setUpMovieLiveCameraScope = null
        bookmarkJob?.cancel()
        bookmarkJob = null
    }

    /**
     * Maps a slider value to an image and its time. It ignores events until images have loaded and
     * falls back to the last image when the value is out of range, so a value of 7 with 6 images
     * shows index 5. Once any event comes from the user, the latch stays set.
     */
    val changeListener = Slider.OnChangeListener { _, value, fromUser ->
        if (bitmapTimestampList.isEmpty()) return@OnChangeListener
        if (isProgressChangedFromUser.not()) {
            isProgressChangedFromUser = fromUser
        }
        val bitmapTimestamp = bitmapTimestampList.getOrNull(value.toInt()) ?: bitmapTimestampList.last()
        this.bitmapTimestamp.set(bitmapTimestamp)
        showedLiveDateTime.set(DateFormat.YEAR_MONTH_UNIT_MINUTE_JAPANESE.toString(bitmapTimestamp.second))
    }

    fun onClickBookmark() {
        // The target state comes from the current flag; a tap while a job is active is dropped,
        // not queued.
        val checked = isBookmark.get().not()
        if (bookmarkJob?.isActive == true) return
        bookmarkJob = viewModelScope.launch {
            if (checked)
                registerBookmark()
            else
                unRegisterBookmark()
        }
    }

    fun onClickConfirmMap() {
        // Does nothing until both the spot name and the coordinate are known.
        navigator?.showLiveCameraSpotMap(spotName.get() ?: return, coord ?: return)
    }

    companion object {
        /**
         * Slider range before any images load: index 0 to 1.
         */
        private const val DEFAULT_MIN_PROGRESS = 0
        private const val DEFAULT_MAX_PROGRESS = 1
    }

    override fun onScrubStart(previewBar: PreviewBar) {}
    override fun onScrubMove(previewBar: PreviewBar, progress: Int, fromUser: Boolean) {}
    /**
     * Seeks the preview player to the scrubbed position in its current item and resumes it; start
     * and move events need no handling.
     */
    override fun onScrubStop(previewBar: PreviewBar) {
        exoPlayerManager.playbackHandle?.apply {
            seekTo(currentMediaItemIndex, previewBar.progress.toLong())
            playWhenReady = true
        }
    }

    /**
     * The clip player is rebuilt only when it is absent and a video url is known, so repeated
     * calls keep it. The preview player below is released and rebuilt on every call once the
     * loader has a uri.
     */
    fun playbackPlayer() {
        if (exoPlayer.get() == null) {
            videoUrl?.let { url ->
                initializePlayer(url)
            }
        }
        // The preview player needs the source that initializePlayer hands the loader: none before a
        // clip is loaded (the screen starts before its search answers) or for a still-image camera.
        exoPlayerManager.takeIf { it.thumbnailLoader.uri != null }?.apply {
            playbackHandle?.release()
            val context = playerView.context
            val trackSelector =
                DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
            val loadControl = DefaultLoadControl()
            val player = SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
                .setTrackSelector(trackSelector).setLoadControl(loadControl)
                .setBandwidthMeter(thumbnailLoader.transferListener).build()
            player.playWhenReady = true
            // initializePlayer set streamType from the path. DASH and Smooth Streaming also use
            // the loader's HTTP factory for their manifests, and any other value throws.
            val mediaSource = when (thumbnailLoader.streamType) {
                0 -> DashMediaSource.Factory(
                    DefaultDashChunkSource.Factory(thumbnailLoader.createDataSourceFactory()),
                    DefaultDataSourceFactory(thumbnailLoader.context, null, thumbnailLoader.createHttpFactory()),
                ).createMediaSource(MediaItem.fromUri(thumbnailLoader.uri!!))

                1 -> SsMediaSource.Factory(
                    DefaultSsChunkSource.Factory(thumbnailLoader.createDataSourceFactory()),
                    DefaultDataSourceFactory(thumbnailLoader.context, null, thumbnailLoader.createHttpFactory()),
                ).createMediaSource(MediaItem.fromUri(thumbnailLoader.uri!!))

                2 -> HlsMediaSource.Factory(thumbnailLoader.createDataSourceFactory())
                    .createMediaSource(MediaItem.fromUri(thumbnailLoader.uri!!))
                3 -> ProgressiveMediaSource.Factory(thumbnailLoader.createDataSourceFactory(), DefaultExtractorsFactory())
                    .createMediaSource(MediaItem.fromUri(thumbnailLoader.uri!!))
                else -> throw IllegalStateException("Unsupported type: ${thumbnailLoader.streamType}")
            }
            player.setMediaSource(mediaSource)
            player.prepare()
            player.addListener(playerListener)
            // The new player becomes both the controller's playback handle and the view's player,
            // so scrubbing and releasePlayer act on it.
            playbackHandle = player
            playerView.player = player
        }
    }

    /**
     * Saves the clip player's position (a negative value becomes 0), item index and play flag for
     * initializePlayer. It then releases that player and clears the field so playbackPlayer
     * rebuilds it. The preview player is released too and lastPositionMs is reset to -1, so a
     * second call has nothing left to save.
     */
    fun releasePlayer() {
        exoPlayer.get()?.let {
            startPosition = max(0L, it.currentPosition)
            startWindow = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.release()
            exoPlayer.set(null)
        }
        exoPlayerManager.apply {
            playbackHandle?.release()
            playbackHandle = null
            lastPositionMs = -1L
        }
    }

    /**
     * Requires previewTimeBar and exoPlayerManager to be set; it registers this view model for
     * scrub events and the controller as the preview loader.
     */
    fun setPreviewTimeBarListener() {
        previewTimeBar.addOnScrubListener(this)
        previewTimeBar.setPreviewLoader(exoPlayerManager)
    }

    /**
     * Reruns the spot search only; bookmark state is not read again.
     */
    fun syncSpotDetail() {
        searchSpotDetail()
    }
}
