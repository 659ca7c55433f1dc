package app.navi.core

import app.location2.Language
import app.navi.param.NaviInitializeParam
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
     * The engine's initializer for the app's navigation parameters: the base flag, the URL and its
     * headers, and the positioning sources that the positioning provider reads from MapSetting
     * (the platform source 1 with its network provider, the fused source 2, the fused source kept
     * running).
     */
    constructor(param: NaviInitializeParam) : this(
        BaseInitializer(param.base.lang, param.base.isRouteCacheEnabled, param.base.uuid),
        UrlInitializer(param.url.libraBaseUrl, param.url.headerMap),
        ManagerSet().apply {
            val positioning = param.setting.positioningSetting
            locationParams.primaryProviderEnabled = positioning.isNetworkProvEnabled
            locationParams.secondaryProviderEnabled = positioning.isFusedLocationEnabled
            locationParams.secondaryProviderForced = positioning.isFusedLocationExclusive
        },
    )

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
