package app.events

import android.content.res.Resources
import android.os.Bundle

/**
 * Parameters of an analytics event, name to value; AnalyticsLogger.logEvent turns them into the
 * event's bundle.
 */
class EventParams {
    val values: MutableMap<String, String?> = linkedMapOf()

    fun build(resources: Resources): Bundle =
        Bundle().also { bundle -> values.forEach { (name, value) -> bundle.putString(name, value) } }
}
