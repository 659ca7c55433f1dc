/*
 * Bundles a context, the navigation controller and a single-thread executor. Work submitted to the
 * executor runs one task at a time, in submission order, off the caller's thread.
 */
package com.sysazo.components.navi.navigation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NavigationExecutor {

    public final NavigationController navigator;
    public final Context context;
    public final ExecutorService executor;

    public NavigationExecutor(Context context, NavigationController navigator) {
        new Handler(Looper.getMainLooper());
        this.context = context;
        this.navigator = navigator;
        this.executor = Executors.newSingleThreadExecutor();
    }
}
