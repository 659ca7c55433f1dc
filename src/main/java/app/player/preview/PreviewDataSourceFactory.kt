package app.player.preview

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import tb.i_2
import tb.k_2
import tb.m_2

class PreviewDataSourceFactory(val context:Context) {
    val transferListener = i_2()
    var retries = 0
    val handler = Handler()
    var uri: Uri? = null

    fun createDataSourceFactory(): k_2 {
        val httpFactory: m_2 = createHttpFactory()

        return k_2(context, this.transferListener, httpFactory)
    }

    fun createHttpFactory(): m_2 {
        // If the package lookup fails, the exception is swallowed and "?" is sent as the version.
        var appVersionName = "?"
        try {
            appVersionName = context!!.packageManager.getPackageInfo(
                context!!.packageName,
                0
            ).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // Formatted as "ExoPlayerDemo/<version> (Linux;Android <release>) ExoPlayerLib/2.8.1".
        return m_2(
            "ExoPlayerDemo" + '/'.toString() + appVersionName + " (Linux;Android " + android.os.Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.8.1",
            transferListener
        )
    }

}
