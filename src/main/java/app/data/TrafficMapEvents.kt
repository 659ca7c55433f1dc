/*
 * Holds the map screen's event channels, each a BooleanFlag typed by its payload. Pure
 * notifications carry Unit, and settings changes carry Boolean or Float values. Only the
 * DataResult channels can report failure.
 */
package app.data

import app.guide.CarLocation
import app.guide.GuidanceInfo
import app.routesearch.async.RouteResultStore
import events.BooleanFlag
import com.sysazo.components.navi.navigation.GuideStatusHolder.GuideStatus
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.member.MemberPageFrom
import tts.playback.TtsSession

/**
 * One flag per event kind; failures travel inside DataResult instead of on separate error flags.
 */
class TrafficMapEvents {

    /**
     * Failures arrive as RouteSearchError, which keeps the section and any added via group
     * alongside the code.
     */
    internal val routeSearchResults = BooleanFlag<DataResult<RouteResultStore, RouteSearchError>>()

    // TTSイベント
    internal val ttsResults = BooleanFlag<DataResult<TtsSession, TtsError>>()

    /**
     * Unlike the TTS channel, voice state failures are an untyped Throwable.
     */
    internal val voiceStateResults = BooleanFlag<DataResult<Boolean, Throwable>>()

    // 音声設定切替
    internal val voiceSwitchResults = BooleanFlag<DataResult<Boolean, Throwable>>()

    /**
     * Carries no data, so only the emission itself matters.
     */
    internal val mapReadyEvents = BooleanFlag<Unit>()

    /**
     * Carries a regulation category name as a plain string, with no failure path.
     */
    internal val regulationCategoryEvents = BooleanFlag<String>()

    /**
     * Coordinates are wrapped in DataResult, so a failed lookup comes through this same flag.
     */
    internal val coordResults = BooleanFlag<DataResult<Coord, Throwable>>()

    /**
     * Carries a MemberPageFrom value directly, without DataResult.
     */
    internal val memberPageEvents = BooleanFlag<MemberPageFrom>()

    // ルート誘導更新
    internal val routeGuidanceResults = BooleanFlag<DataResult<Triple<GuidanceInfo, CarLocation, GuideStatus>, Throwable>>()

    // 誘導開始
    internal val guidanceStartEvents = BooleanFlag<Unit>()

    // 誘導終了
    internal val guidanceStopEvents = BooleanFlag<Unit>()

    // ズームレベル変化
    internal val zoomLevelEvents = BooleanFlag<Float>()

    // コンパスイベント
    internal val compassEnabledEvents = BooleanFlag<Boolean>()

    // トラフィックレイヤーイベント
    internal val trafficLayerEvents = BooleanFlag<Boolean>()

    // 地図ナイトモードイベント
    internal val nightModeEvents = BooleanFlag<Boolean>()

}
