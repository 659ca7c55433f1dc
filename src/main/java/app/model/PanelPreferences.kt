/*
 * Stores the list of opened panel IDs and a migration flag in the app_info preferences file.
 */
package app.model

import android.content.Context
import app.ui2.SharedPrefs
import com.sysazo.local.trafficmap.data.setting.ScreenOrientation

class PanelPreferences(val context: Context) {

    companion object {
        const val NAME: String = "app_info"

        val DEFAULT_SCREEN_ORIENTATION_KEY = ScreenOrientation.AUTO_DEVICE_SCREEN.key
    }

    /**
     * The list is kept as one comma-joined string, so listOf("a", "b") is stored as "a,b". An
     * empty list is written as "" and reads back as an empty list. An ID that contains a comma
     * reads back split in two.
     */
    var openedPanelIds: List<String>
        get() {
            // 前回パネルが開いた際のパネルID一覧
            val CSV =
                SharedPrefs.getPrefString(context, NAME, "pref_key_opened_panel_id_list", "")
            return if (CSV.isNotEmpty()) CSV.split(",") else listOf()
        }
        set(ids) = SharedPrefs.putPrefString(context, NAME, "pref_key_opened_panel_id_list", ids.joinToString(","))

    /**
     * The stored flag is the inverse of the argument: passing true writes false under the
     * should-migration key.
     */
    fun setMigrationDone(isDone: Boolean) {
        SharedPrefs.putPrefBoolean(
            context,
            NAME,
            "pref_key_should_migration_live_camera_bookmark",
            !isDone
        )
    }
}
