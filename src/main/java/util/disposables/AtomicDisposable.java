/*
 * Disposable stored in an atomic reference; both the disposed check and disposal go through
 * DisposableHelper on that reference.
 */
package util.disposables;

import reactive.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference<Disposable> implements Disposable {

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public final void dispose() {
        // The helper receives this object itself, so it can swap the stored reference atomically.
        DisposableHelper.dispose(this);
    }
}
