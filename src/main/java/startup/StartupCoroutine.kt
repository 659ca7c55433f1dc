package startup

import android.content.Context
import com.google.android.gms.ads.MobileAds

/**
 * Work of the process start that DriveApplication runs on the IO dispatcher: the ad SDK is
 * initialised once, off the main thread, before the first ad is loaded.
 */
fun startupCoroutine(context: Context) {
    MobileAds.initialize(context)
}
