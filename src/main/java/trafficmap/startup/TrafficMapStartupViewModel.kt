/*
 * Runs the app's startup sequence. On creation it settles the legend-introduction flag. One
 * coroutine then migrates live-camera bookmarks and afterwards shows an update dialog or the
 * welcome page, or goes to the root screen. Every outcome reaches the screen through the
 * StartupCallbacks listener, which is dropped in onCleared.
 */
package trafficmap.startup

import ads.AppOpenAdManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.PanelPreferences
import app.ui2.SharedPrefs
import com.sysazo.local.trafficmap.activity.MainTaskRootActivity
import com.sysazo.local.trafficmap.usecase.TrafficLiveCameraUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.common.parseIntArray

internal class TrafficMapStartupViewModel(
    activity: MainTaskRootActivity?,
    private val appSettingPref: PanelPreferences,
    private val trafficLiveCameraUseCase: TrafficLiveCameraUseCase,
    private val appOpenAdManager: AppOpenAdManager,
) : ViewModel() {

    /**
     * Nullable so that onCleared can release the activity; every call uses ?. and is skipped once
     * this is null.
     */
    private var listener: StartupCallbacks? = activity

    init {
        if (
            SharedPrefs.getPrefBoolean(
                appSettingPref.context,
                "app_info",
                "pref_key_should_show_traffic_map_legend_introduction",
                true,
            )
        ) {
            // The introduction flag is turned off only when the boot count (default 0) exceeds 1;
            // with a count of 0 or 1 it stays true.
            val isShowTrafficLegend = SharedPrefs.getPrefInt(0, appSettingPref.context, "app_info", "appli_boot_count") > 1
            if (isShowTrafficLegend) {
                SharedPrefs.putPrefBoolean(
                    appSettingPref.context,
                    "app_info",
                    "pref_key_should_show_traffic_map_legend_introduction",
                    false,
                )
            }
        }

        // Migration finishes before doAppStartFunction starts, so dialogs and navigation wait for
        // it.
        viewModelScope.launch {
            doMigrationLiveCameraBookmarkDb()
            doAppStartFunction()
        }
    }

    private suspend fun doMigrationLiveCameraBookmarkDb() {
        // Runs only while this flag reads true (default true). This method never writes the flag
        // and records its outcome through setMigrationDone instead.
        if (
            !SharedPrefs.getPrefBoolean(
                appSettingPref.context,
                "app_info",
                "pref_key_should_migration_live_camera_bookmark",
                true,
            )
        ) {
            return
        }
        val oldBookmarkList = trafficLiveCameraUseCase.selectAllBookmark().getOrNull()
        // A failed read (null) leaves the migration pending. An empty list is recorded as done,
        // with nothing deleted.
        if (oldBookmarkList == null) {
            appSettingPref.setMigrationDone(false)
            return
        }
        if (oldBookmarkList.isEmpty()) {
            appSettingPref.setMigrationDone(true)
            return
        }
        // All stored bookmarks are deleted before the rewritten ids are inserted. If the delete
        // fails, nothing is inserted and the migration is marked not done.
        val deleteResult = trafficLiveCameraUseCase.deleteAllBookmark()
        if (deleteResult.isFailure) {
            appSettingPref.setMigrationDone(false)
            return
        }

        // Ids without a known prefix gain "jartic_", so "123" becomes "jartic_123" and
        // "youtube_abc" is kept. distinct then merges "123" and "jartic_123" into one entry.
        val newBookmarkList = oldBookmarkList
            .map { bookmarkItem ->
                if (
                    !bookmarkItem.liveCameraId.startsWith("jartic_")
                    && !bookmarkItem.liveCameraId.startsWith("youtube_")
                    && !bookmarkItem.liveCameraId.startsWith("mtv_")
                ) {
                    "jartic_" + bookmarkItem.liveCameraId
                } else {
                    bookmarkItem.liveCameraId
                }
            }
            .distinct()
        val insertMultiResult = trafficLiveCameraUseCase.insertBookmarkList(newBookmarkList)
        if (insertMultiResult.isSuccess) {
            appSettingPref.setMigrationDone(true)
        }
        if (insertMultiResult.isFailure) {
            // After a failed insert, the original ids are written back unchanged so that the
            // deleted bookmarks are restored.
            trafficLiveCameraUseCase.insertBookmarkList(oldBookmarkList.map { it.liveCameraId })
            appSettingPref.setMigrationDone(false)
        }
    }

    private fun doAppStartFunction() {
        val preForceUpdateVersion = SharedPrefs.getPrefString(appSettingPref.context, "app_info", "PREF_KEY_FORCE_UPDATE_VER", "")
        if (preForceUpdateVersion.isNotEmpty()) {
            // A force update is required while the running version is older than the stored one
            val isForceUpdate = try {
                // The first field that is lower decides. For a stored "1.42.0" against "1.41.0",
                // the first fields are equal and 41 < 42, so the result is true. Any exception,
                // such as an index past an array's end, gives false.
                val currentVersions = parseIntArray("1.41.0".split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                val preForceUpdateVersions = parseIntArray(preForceUpdateVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                currentVersions != null && preForceUpdateVersions != null && (
                    currentVersions[0] < preForceUpdateVersions[0] ||
                        currentVersions[0] == preForceUpdateVersions[0] && currentVersions[1] < preForceUpdateVersions[1] ||
                        currentVersions[0] == preForceUpdateVersions[0] && currentVersions[1] == preForceUpdateVersions[1] && currentVersions[2] < preForceUpdateVersions[2] ||
                        currentVersions[0] == preForceUpdateVersions[0] && currentVersions[1] == preForceUpdateVersions[1] && currentVersions[2] == preForceUpdateVersions[2] && currentVersions[3] < preForceUpdateVersions[3]
                    )
            } catch (e: Exception) {
                false
            }
            if (isForceUpdate) {
                val listener = listener
                listener?.showUpdateDialog()
                // Returning here keeps the stored version, so the next start checks it again.
                return
            }
        }
        // This line is reached only when no update is forced. It clears the stored version.
        SharedPrefs.putPrefString(appSettingPref.context, "app_info", "PREF_KEY_FORCE_UPDATE_VER", "")
        // If either flag is true, the welcome page counts as seen. Both flags default to false.
        val isShownWelcomePage = (
            SharedPrefs.getPrefBoolean(appSettingPref.context, "app_info", "pref_key_welcome_page_showed", false) ||
                SharedPrefs.getPrefBoolean(appSettingPref.context, "app_info", "pref_key_first_introduction_showed", false)
            )
        if (!isShownWelcomePage) {
            val listener = listener
            listener?.showWelcomePage()
        } else {
            // While the app-open ad is loading, completion waits for finishLoadEventFlow. Each
            // emission calls navigateToRoot again until the scope is cleared.
            if (appOpenAdManager.isLoading) {
                appOpenAdManager
                    .finishLoadEventFlow
                    .onEach { listener?.navigateToRoot() }
                    .launchIn(viewModelScope)
            } else {
                listener?.navigateToRoot()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        listener = null
    }
}
