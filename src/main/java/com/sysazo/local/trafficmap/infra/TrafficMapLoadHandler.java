/*
 * Acts as a Completable source over a TrafficMapRepository's downloadImage call, or as a Play
 * services failure listener, depending on target's type.
 */
package com.sysazo.local.trafficmap.infra;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

public final class TrafficMapLoadHandler implements CompletableOnSubscribe, OnFailureListener {
    public final Object target;

    public TrafficMapLoadHandler(Object target) {
        this.target = target;
    }

    /**
     * Target must be a TrafficMapRepository; the download's completion or error is passed to the
     * emitter.
     */
    @Override
    public final void subscribe(CompletableEmitter emitter) {
        ((TrafficMapRepository) target).downloadImage().subscribe(emitter::onComplete, emitter::onError);
    }

    /**
     * Target must be a Function1 here and receives the exception; a repository target fails the
     * cast.
     */
    @Override
    public final void onFailure(Exception e) {
        ((Function1) target).invoke(e);
    }
}
