/*
 * An interface with two methods: a takes a Listener of a0_2, and b takes an Activity, a Dispatcher
 * and an x_2 callback, each marked NotNull.
 */
package androidx.window.layout;

import android.app.Activity;

import callbacks.Listener;
import dispatch.Dispatcher;

import org.jetbrains.annotations.NotNull;

public interface v_2 {
    void a(@NotNull Listener<a0_2> listener);

    void b(@NotNull Activity activity, @NotNull Dispatcher dispatcher, @NotNull x_2 callback);
}
