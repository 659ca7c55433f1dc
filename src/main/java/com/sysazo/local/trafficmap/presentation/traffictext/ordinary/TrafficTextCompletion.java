package com.sysazo.local.trafficmap.presentation.traffictext.ordinary;

import io.reactivex.rxjava3.functions.Action;

/**
 * This class holds no state. Each run does nothing, as the view model's search does nothing on
 * completion.
 */
public final class TrafficTextCompletion implements Action {
    @Override
    public final void run() {
    }
}
