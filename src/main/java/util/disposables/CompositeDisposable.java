/*
 * Container of disposables guarded by its own monitor and a volatile flag. Add stores items until
 * dispose runs. Dispose detaches the list once and disposes each item outside the lock. After
 * that, add disposes new items at once and remove answers false.
 */
package util.disposables;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import reactive.Disposable;

import errorcheck.Annotation2;

import errorwrap.ExceptionWrapper;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Read without the lock as a fast path and read again inside synchronized blocks; once set to
     * true nothing resets it.
     */
    public volatile boolean disposed;
    /**
     * Created on the first add and set to null by dispose, so it is null both before any add and
     * after disposal.
     */
    public LinkedList disposables;

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        LinkedList current;
        List errors = null;
        // Setting the flag and detaching the list happen together under the lock, so only one
        // caller receives the items to dispose.
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            current = disposables;
            disposables = null;
        }
        if (current == null) {
            return;
        }
        Iterator iterator = current.iterator();

        // A throwing item does not stop the loop: every item is still disposed and each failure is
        // collected.
        while (iterator.hasNext()) {
            try {
                ((Disposable) iterator.next()).dispose();
            } catch (Throwable e) {
                Annotation2.check(e);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(e);
            }
        }

        if (errors != null) {
            // A single failure is rethrown through ExceptionWrapper.wrap; two or more are thrown
            // together as one CompositeException.
            if (errors.size() != 1) {
                throw new CompositeException(errors);
            }
            throw ExceptionWrapper.wrap(((Throwable) errors.get(0)));
        }
    }

    @Override
    public final boolean add(Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    LinkedList items = disposables;
                    if (items == null) {
                        items = new LinkedList();
                        disposables = items;
                    }

                    items.add(disposable);
                    return true;
                }

            }
        }
        // Reached only once the container is disposed: the new item is disposed at once and false
        // tells the caller it was not stored.
        disposable.dispose();
        return false;
    }

    @Override
    public final boolean remove(Disposable item) {
        if (item != null) {
            // A null item throws NullPointerException. After disposal the method answers false
            // without touching the item.
            if (disposed) {
                return false;
            }
            synchronized (this) {
                if (!disposed) {
                    LinkedList disposableItems = disposables;
                    if (disposableItems != null) {
                        boolean removed = disposableItems.remove(item);
                        if (removed) {
                            return true;
                        }
                    }
                    return false;
                }
            }
            return false;
        }
        throw new NullPointerException("Disposable item is null");
    }

    @Override
    public final boolean removeAndDispose(Disposable disposable) {
        // The item is disposed only if this container held it, so a disposable it never held is
        // left untouched.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }
}
