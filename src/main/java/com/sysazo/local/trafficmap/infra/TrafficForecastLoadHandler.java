/*
 * Serves either as a CompletableOnSubscribe or as a Play services OnSuccessListener, each role
 * casting the shared target to a different type.
 */
package com.sysazo.local.trafficmap.infra;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

public final class TrafficForecastLoadHandler implements CompletableOnSubscribe, OnSuccessListener {
    public final Object target;

    public TrafficForecastLoadHandler(Object target) {
        this.target = target;
    }

    /**
     * In this role target must be a TrafficForecastRepository; its download's completion or error
     * is forwarded to the emitter.
     */
    @Override
    public final void subscribe(CompletableEmitter emitter) {
        ((TrafficForecastRepository) target).downloadForecastFile().subscribe(emitter::onComplete, emitter::onError);
    }

    /**
     * In this role target must be a Function1 receiving the success value; another type throws
     * ClassCastException.
     */
    @Override
    public final void onSuccess(Object value) {
        ((Function1) target).invoke(value);
    }
}
