package com.sysazo.local.trafficmap.infra;

import com.google.android.gms.tasks.OnSuccessListener;
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapFragment;

import kotlin.jvm.functions.Function1;

public final class TrafficForecastLoadHandler implements dq.e_2, OnSuccessListener {
    /**
     * Holds either a TrafficForecastRepository or a Function1; each callback casts it, so one
     * instance suits only one callback.
     */
    public final Object target;

    public TrafficForecastLoadHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void b(mq.b_2.a_2 emitter) {
        TrafficForecastRepository.subscribeForecastDownload((TrafficForecastRepository) target, emitter);
    }

    @Override
    public final void onSuccess(Object value) {
        TrafficMapFragment.invokeLocationSettingsSuccess(value, (Function1) target);
    }
}
