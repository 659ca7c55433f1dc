/*
 * Supplies seek-bar preview thumbnails: each preview request pauses playback and shows the
 * retriever's frame at the requested second in thumbnailView. playerListener hides the preview
 * once the player reports ready while set to play. When playbackHandle is null, the pause steps
 * are skipped.
 */
package app.player.preview

import android.media.MediaMetadataRetriever
import android.widget.ImageView
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.github.rubensousa.previewseekbar.PreviewLoader

class ThumbnailPreviewController(
    val playerView: PlayerView,
    val previewTimeBar: PreviewTimeBar,
    val thumbnailView: ImageView
) : PreviewLoader {

    val thumbnailLoader = PreviewDataSourceFactory(playerView.context)
    var playbackHandle: SimpleExoPlayer? = null
    val retriever = MediaMetadataRetriever()
    /**
     * Holds whole seconds, not milliseconds. The starting value of -1 means the first request
     * always loads a frame.
     */
    var lastPositionMs = -1L

    override fun loadPreview(positionMs: Long, max: Long) {
        playbackHandle?.playWhenReady = false
        // Truncates to whole seconds, so 12,345 ms becomes 12. The retriever is then asked for 12
        // × 1,000,000 = 12,000,000 µs, since getFrameAtTime takes microseconds.
        val position = positionMs/1000
        // Only fetch a new frame when the whole second changes
       if(lastPositionMs == position) return
       lastPositionMs = position
        val bitmap = retriever.getFrameAtTime(
            position*1000000,
            MediaMetadataRetriever.OPTION_NEXT_SYNC
        )
        playbackHandle?.playWhenReady = false
        // getFrameAtTime can return null, and passing null here clears the thumbnail.
        thumbnailView.setImageBitmap(bitmap)
    }
    val playerListener =
        object : Player.Listener {
            // Only the case of playing while ready is acted on: an open preview is hidden, and
            // every other state is ignored.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // 3 is the player's ready state
                if (playbackState == 3) {
                    if (playWhenReady) {
                        if (previewTimeBar.isShowingPreview) {
                            previewTimeBar.hidePreview()
                        }
                    }
                }
            }
        }
}
