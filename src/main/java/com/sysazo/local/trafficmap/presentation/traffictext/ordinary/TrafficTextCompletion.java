package com.sysazo.local.trafficmap.presentation.traffictext.ordinary;

/**
 * This class holds no state, so every run makes the same static call.
 */
public final class TrafficTextCompletion implements hq.a_2 {
    @Override
    public final void run() {
        TrafficTextOrdinaryViewModel.noOpSearchOrdinary();
    }
}
