package app.ui2

import com.sysazo.components.routesearch.route.f_2
import java.util.Date

/**
 * Null when b or its routeSummary is null.
 */
internal val f_2.startTime: Date? get() = b?.routeSummary?.a()
internal val f_2.endTime: Date? get() = b?.routeSummary?.b()

internal fun f_2.roundedHours(fromIndex: Int, toIndex: Int): Int {
    val minutes = c.e(fromIndex, toIndex)
    // Rounds up only past 30 minutes: 90 gives 1, 91 gives 2.
    return ((if (minutes % 60 > 30) minutes + 60 else minutes) / 60)
}
