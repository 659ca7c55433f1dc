package app.navi.core

import app.location2.Language
import libra.settings.AuxSetting
import libra.settings.DistanceSetting
import libra.settings.MapSetting
import libra.settings.RangeSetting
import libra.settings.RetrySetting
import libra.settings.TrafficSetting
import libra.settings.NotifySetting

class NaviInitializer(
    @JvmField val baseInitializer: BaseInitializer,
    @JvmField val urlInitializer: UrlInitializer,
    @JvmField val initialSettingInitializer: ManagerSet,
) {

    /**
     * lang and uuid are constructor parameters only and are not kept; enabled and the route search's
     * dynamic setting (voiceSettingFilePath, a fresh AuxSetting) are readable.
     */
    class BaseInitializer(
        lang: Language,
        val enabled: Boolean,
        uuid: String,
    ) {
        @JvmField val voiceSettingFilePath: AuxSetting = AuxSetting()
    }
    class UrlInitializer(
        @JvmField val libraBaseUri: String,
        val requestHeaderMap: () -> Map<String, String>,
    )
    /**
     * Each ManagerSet creates its own fresh settings and log buffer.
     */
    class ManagerSet {
        @JvmField val storage: RetrySetting = RetrySetting()
        @JvmField val cacheParams: TrafficSetting = TrafficSetting()
        @JvmField val networkParams: DistanceSetting = DistanceSetting()
        @JvmField val authParams: RangeSetting = RangeSetting()
        @JvmField val locationParams: MapSetting = MapSetting()
        @JvmField val logBuffer: NotifySetting = NotifySetting()
    }
}
