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
 * One flag per event kind; failures travel inside Result2 instead of on separate error flags.
 */
class TrafficMapEvents {

    /**
     * Failures carry RouteSearchError, keeping the failed section and the error code.
     */
    internal val routeSearchResults = BooleanFlag<Result2<RouteResultStore, RouteSearchError>>()

    // TTSイベント
    internal val ttsResults = BooleanFlag<Result2<TtsSession, TtsError>>()

    internal val voiceStateResults = BooleanFlag<Result2<Boolean, Throwable>>()

    // 音声設定切替
    internal val voiceSwitchResults = BooleanFlag<Result2<Boolean, Throwable>>()

    /**
     * Unit payload: only the fact that the event fired matters.
     */
    internal val mapReadyEvents = BooleanFlag<Unit>()

    internal val regulationCategoryEvents = BooleanFlag<String>()

    internal val coordResults = BooleanFlag<Result2<Coord, Throwable>>()

    internal val memberPageEvents = BooleanFlag<MemberPageFrom>()

    // ルート誘導更新
    internal val routeGuidanceResults = BooleanFlag<Result2<Triple<GuidanceInfo, CarLocation, GuideStatus>, Throwable>>()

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
