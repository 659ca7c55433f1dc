package app.ui2;

import org.jetbrains.annotations.Nullable;

import fq.a_2;
import fq.b_2;

public final class Disposables {
    public static final void disposeSubscription(@Nullable a_2 container) {
        // Null is a no-op, and dispose is called only while m is false.
        if (container != null && !container.m) {
            container.dispose();
        }
    }

    public static final void disposeHandle(@Nullable b_2 disposable) {
        // dispose is called only when d() returns false.
        if (disposable != null && !disposable.d()) {
            disposable.dispose();
        }
    }
}
