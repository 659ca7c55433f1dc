package com.sysazo.local.trafficmap.presentation.livecamera.detail

import android.webkit.WebView

/**
 * A video id wins over a channel id, and nothing loads when both are null. Playback starts muted
 * with controls hidden.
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
