package com.sysazo.local.trafficmap.infra;

import com.google.android.gms.tasks.OnFailureListener;
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapFragment;

import kotlin.jvm.functions.Function1;

public final class TrafficMapLoadHandler implements dq.e_2, OnFailureListener {
    /**
     * Holds either a TrafficMapRepository or a Function1; calling the callback meant for the other
     * type throws ClassCastException.
     */
    public final Object target;

    public TrafficMapLoadHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void b(mq.b_2.a_2 emitter) {
        TrafficMapRepository.subscribeTrafficMapLoad((TrafficMapRepository) target, emitter);
    }

    @Override
    public final void onFailure(Exception e) {
        TrafficMapFragment.invokeLocationSettingsFailure((Function1) target, e);
    }
}
