package app.analytics

import android.content.res.Resources
import android.os.Bundle

/** The parameters of one analytics event (AnalyticsLogger.logEvent), each a name and its text value. */
class EventParams {
    val values: MutableMap<String, String> = mutableMapOf()

    @Suppress("UNUSED_PARAMETER")
    fun build(resources: Resources): Bundle = Bundle().apply {
        values.forEach { (name, value) -> putString(name, value) }
    }
}
