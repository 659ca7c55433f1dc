/*
 * Bundles four relay objects and republishes each as a @JvmField typed as the callback interface
 * the engine side expects, so Java callers read the fields directly.
 */
package app.navi.core

import app.data.NavigationEventRelay
import app.data.PositionUpdateRelay
import app.data.RouteEventRelay
import app.data.VoiceEventForwarder
import go.PositionUpdateListener
import go.NaviCallbackAdapter
import go.RouteCallback
import app.voice.TtsAdapter

/**
 * This compiles only because each relay type is a subtype of the field type it is assigned to.
 */
class NaviCallbacks(
    naviCallBack: NavigationEventRelay,
    positioningCallBack: PositionUpdateRelay,
    routeSearchCallBack: RouteEventRelay,
    ttsCallBack: VoiceEventForwarder,

    ) {
    @JvmField val naviCallBack: NaviCallbackAdapter = naviCallBack
    @JvmField val positioningCallBack: PositionUpdateListener = positioningCallBack
    @JvmField val routeSearchCallBack: RouteCallback = routeSearchCallBack
    @JvmField val ttsCallBack: TtsAdapter = ttsCallBack
}
