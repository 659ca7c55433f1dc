package traffic

import android.content.Intent
import android.net.Uri

/**
 * An app of this service on the store. createIntent opens its store page, carrying the link the
 * user came from as install referrer and the store listing to show.
 */
enum class TrafficServiceTypeRef(val packageName: String) {
    TRAFFIC_MAP("com.sysazo.local.trafficmap"),
    // The tree names this app but not its package; the name follows TRAFFIC_MAP's.
    DRIVE_SUPPORTER("com.sysazo.local.drivesupporter");

    fun createIntent(referrer: DriveSupporterLinkKey?, listing: DriveSupporterLinkType?): Intent {
        val url = StringBuilder(StoreLinks.storeUrlPrefix(1)).append(packageName)
        if (referrer != null) {
            val value = "utm_source=${referrer.appId}&utm_medium=${referrer.placeholder}&utm_campaign=${referrer.linkName}"
            url.append("&referrer=").append(Uri.encode(value))
        }
        if (listing != null) {
            url.append("&listing=").append(listing.name.lowercase())
        }
        return Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
