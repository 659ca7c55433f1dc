package app.navi.core

import app.location2.Language
import libra.settings.DistanceSetting
import libra.settings.MapSetting
import libra.settings.RangeSetting
import libra.settings.RetrySetting
import libra.settings.TrafficSetting
import libra.settings.NotifySetting

class NaviInitializer(
    val baseInitializer: BaseInitializer,
    val urlInitializer: UrlInitializer,
    val initialSettingInitializer: ManagerSet,
) {

    /**
     * lang and uuid are constructor parameters only and are not kept; only enabled is readable.
     */
    class BaseInitializer(
        lang: Language,
        val enabled: Boolean,
        uuid: String,
    )
    class UrlInitializer(
        val libraBaseUri: String,
        val requestHeaderMap: () -> Map<String, String>,
    )
    /**
     * Each ManagerSet creates its own fresh settings and log buffer.
     */
    class ManagerSet {
        val storage: RetrySetting = RetrySetting()
        val cacheParams: TrafficSetting = TrafficSetting()
        val networkParams: DistanceSetting = DistanceSetting()
        val authParams: RangeSetting = RangeSetting()
        val locationParams: MapSetting = MapSetting()
        val logBuffer: NotifySetting = NotifySetting()
    }
}
