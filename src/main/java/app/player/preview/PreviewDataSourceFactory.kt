/*
 * Builds ExoPlayer data source factories for preview playback. createDataSourceFactory wraps an
 * HTTP factory from createHttpFactory in a DefaultDataSourceFactory. Both layers share the single
 * bandwidth meter as their transfer listener, so all transfers are reported to one meter.
 */
package app.player.preview

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

class PreviewDataSourceFactory(val context:Context) {
    /**
     * A single meter per instance, reused by every factory this object creates.
     */
    val transferListener = DefaultBandwidthMeter.Builder(context).build()
    var retries = 0
    val handler = Handler()
    var uri: Uri? = null
    var streamType = 0

    fun createDataSourceFactory(): DefaultDataSourceFactory {
        val httpFactory: DefaultHttpDataSource.Factory = createHttpFactory()

        return DefaultDataSourceFactory(context, this.transferListener, httpFactory)
    }

    fun createHttpFactory(): DefaultHttpDataSource.Factory {
        // Stays "?" when the package lookup throws NameNotFoundException. versionName itself may
        // also be null, which then appears as "null" in the agent string.
        var appVersionName: String? = "?"
        try {
            appVersionName = context!!.packageManager.getPackageInfo(
                context!!.packageName,
                0
            ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // The agent string joins the app version name and the platform release into a fixed
        // "ExoPlayerDemo/… (Linux;Android …) ExoPlayerLib/2.8.1" pattern.
        return DefaultHttpDataSource.Factory()
            .setUserAgent("ExoPlayerDemo" + '/'.toString() + appVersionName + " (Linux;Android " + android.os.Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.8.1")
            .setTransferListener(transferListener)
    }

}
