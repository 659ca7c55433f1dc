/*
 * Runnable that, when run, calls onClear on the listener given at construction; the directory path
 * and size passed to the constructor are not stored.
 */
package com.sysazo.components.positioning2.mformat;

/**
 * キャッシュをクリアするタスク.
 */
public final class ClearCacheTask implements Runnable {

    /**
     * 実行対象.
     */
    public final FileMFormatCache.Listener instance;

    /**
     * コンストラクタ.
     *
     * @param instance    実行対象
     * @param cacheDirPathTaskParam キャッシュディレクトリパス
     * @param cacheSizeTaskParam    キャッシュサイズ
     */
    public ClearCacheTask(FileMFormatCache.Listener instance,
                   @SuppressWarnings("UnusedParameters") String cacheDirPathTaskParam,
                   @SuppressWarnings("UnusedParameters") long cacheSizeTaskParam) {
        this.instance = instance;
    }

    @Override
    public void run() {
        // Runs on whatever thread executes this task; the listener must be non-null or run throws
        // NullPointerException.
        instance.onClear();
    }
}
