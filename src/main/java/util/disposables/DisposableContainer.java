package util.disposables;

import reactive.Disposable;

/**
 * Each operation reports through its boolean result whether it took effect.
 */
public interface DisposableContainer {
    /**
     * 廃棄可能を削除して廃棄します.
     * @param disposable 廃棄可能.
     */
    boolean removeAndDispose(Disposable disposable);

    /**
     * 廃棄可能を削除します.
     * @param disposable 廃棄可能.
     */
    boolean remove(Disposable disposable);

    /**
     * 廃棄可能を追加します.
     * @param disposable 廃棄可能.
     */
    boolean add(Disposable disposable);
}
