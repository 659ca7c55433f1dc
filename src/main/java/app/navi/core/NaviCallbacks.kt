package app.navi.core

import app.data.NavigationEventRelay
import app.data.PositionUpdateRelay
import app.data.RouteEventRelay
import app.data.VoiceEventForwarder
import go.LocationCallback2
import go.NaviCallbackAdapter
import go.RouteCallback
import app.voice.TtsAdapter

/**
 * Each relay must implement the matching callback interface; it is exposed under that interface
 * type.
 */
class NaviCallbacks(
    naviCallBack: NavigationEventRelay,
    positioningCallBack: PositionUpdateRelay,
    routeSearchCallBack: RouteEventRelay,
    ttsCallBack: VoiceEventForwarder,

    ) {
    val naviCallBack: NaviCallbackAdapter = naviCallBack
    val positioningCallBack: LocationCallback2 = positioningCallBack
    val routeSearchCallBack: RouteCallback = routeSearchCallBack
    val ttsCallBack: TtsAdapter = ttsCallBack
}
