/*
 * guidanceResult is read from the route on each callback, so a result attached after construction
 * is still reached and a null one is skipped; failures are ignored, so onVoiceSynthesized follows
 * successful synthesis only.
 */
package navi.guidance;

import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.texttospeech.NTTtsParameter;

/**
 * TTS callback tied to a route. On onSynthesized it tells the route's guidance result
 * (onVoiceSynthesized).
 */
public final class TtsRouteUpdater implements com.sysazo.components.texttospeech.TtsSynthesisListener {
    public final com.sysazo.components.routesearch.route.RouteResultHolder route;

    public TtsRouteUpdater(com.sysazo.components.routesearch.route.RouteResultHolder route) {
        this.route = route;
    }

    @Override
    public final void onSynthesized(NTTtsParameter ntTtsParameter) {
        NTNvGuidanceResult guidance = this.route.guidanceResult;
        if (guidance != null) {
            guidance.onVoiceSynthesized();
        }
    }

    @Override
    public final void onFailed(com.sysazo.components.texttospeech.TtsSynthesisListener.Failure state) {
    }
}
