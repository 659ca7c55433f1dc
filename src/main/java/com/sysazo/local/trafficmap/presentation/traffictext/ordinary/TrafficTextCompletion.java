package com.sysazo.local.trafficmap.presentation.traffictext.ordinary;

import io.reactivex.rxjava3.functions.Action;

/**
 * This class holds no state, so every run makes the same static call.
 */
public final class TrafficTextCompletion implements Action {
    @Override
    public final void run() {
        TrafficTextOrdinaryViewModel.noOpSearchOrdinary();
    }
}
