/*
 * An interface whose method maps an Activity to a ValueStream. Its constant a points to the a_2
 * singleton, whose static initializer sets b to d_2.a.
 */
package androidx.window.layout;

import android.app.Activity;

import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

import streams.ValueStream;

public interface w_2 {

    @NotNull
    a_2 a = a_2.a;

    @NotNull
    ValueStream a(@NotNull Activity activity);

    final class a_2 {
        public static final a_2 a = new a_2();
        @NotNull
        public static final d_2 b;

        static {
            // The simple name of w_2's Kotlin class is computed and its value dropped; the only
            // lasting effect is the reflection lookup itself.
            Reflection.getOrCreateKotlinClass(w_2.class).getSimpleName();
            b = d_2.a;
        }
    }
}
