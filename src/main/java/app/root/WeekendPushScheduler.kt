/*
 * Schedules a local push for a configured weekday at 18:00, only for non-members whose stored boot
 * count is 0 or 1. It checks boot count, a stored flag and membership, reads JSON from remote
 * config, computes the date and hands it to the owner's view. The flag is stored only after the
 * view accepts it, so later calls return early.
 */
package app.root

import app.common.RemoteConfigValues
import app.ui2.SharedPrefs
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sysazo.local.trafficmap.data.remoteconfig.RemoteConfigKey
import com.sysazo.local.trafficmap.data.weekend.FirstBootUserLocalPushData
import java.util.Calendar

class WeekendPushScheduler(
    private val owner: RootViewModel
) {

    suspend fun schedule() {
        val context = owner.appSettingPref.context
        // A missing count reads as 0, which still passes the check.
        val appliBootCount = SharedPrefs.getInt(0, context, "app_info", "appli_boot_count")
        if (appliBootCount > 1) {
            return
        }

        if (SharedPrefs.getBoolean(context, "app_info", "pref_key_weekend_push_set", false)) {
            return
        }

        if (owner.memberUseCase.isMember) {
            return
        }

        val scheduleData =
            RemoteConfigValues.getString(RemoteConfigKey.LOCAL_PUSH_FIRST_WEEKEND)
        // An empty remote value means nothing is configured.
        if (scheduleData.isEmpty()) {
            return
        }

        try {
            val now = Calendar.getInstance()

            val builder = Moshi.Builder()
            val factory = KotlinJsonAdapterFactory()
            builder.add(factory)
            val firstBootUserLocalPushData = builder.build()
                .adapter<FirstBootUserLocalPushData>(FirstBootUserLocalPushData::class.java)
                .fromJson(scheduleData) ?: return

            // Move to the configured day of the week, rolling over to next week if it already passed
            val daySubtract = now.get(Calendar.DAY_OF_WEEK) - firstBootUserLocalPushData.dayOfTheWeek
            // Example: Monday (2) with dayOfTheWeek 1 gives daySubtract 1, stepping back to
            // Sunday, then +7 reaches next Sunday; Thursday (5) with 7 moves forward 2 days.
            now.add(Calendar.DAY_OF_MONTH, -daySubtract)
            if (daySubtract > 0) {
                now.add(Calendar.DAY_OF_MONTH, 7)
            }
            // On the configured day itself daySubtract is 0, so today is kept; seconds and
            // milliseconds stay from now.
            now.set(Calendar.HOUR_OF_DAY, 18)
            now.set(Calendar.MINUTE, 0)

            // Returning before the flag is stored lets a later call retry once a view is attached.
            val view = owner.view ?: return
            view.scheduleFirstBootPush(firstBootUserLocalPushData, now)

            SharedPrefs.putBoolean(context, "app_info", "pref_key_weekend_push_set", true)
        } catch (ex: Exception) {
            return
        }
    }
}
