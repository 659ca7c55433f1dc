package app.ui2;

import org.jetbrains.annotations.Nullable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;


public final class Disposables {
    public static final void disposeSubscription(@Nullable CompositeDisposable container) {
        // Null is a no-op, and dispose is called only while it is not disposed yet.
        if (container != null && !container.isDisposed()) {
            container.dispose();
        }
    }

    public static final void disposeHandle(@Nullable Disposable disposable) {
        // dispose is called only when isDisposed() returns false.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
