/*
 * Wraps one object so that, as an RxJava Function, each applied value is passed together with that
 * object to TrafficMapUseCase.applyRealTimeProveInfo.
 */
package com.sysazo.local.trafficmap.presentation.toolbar;

import androidx.appcompat.widget.Toolbar;

import com.sysazo.local.trafficmap.usecase.TrafficMapUseCase;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ToolbarApplyFunction implements Toolbar.h, Function {
    public final Object function;

    public ToolbarApplyFunction(Object obj) {
        this.function = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast runs on every call, so a held object that is not a Function1 fails here rather
        // than at construction.
        return TrafficMapUseCase.applyRealTimeProveInfo(obj, (Function1) this.function);
    }
}
