/*
 * Runnable that, when run, calls notifyReady on the listener given at construction.
 */
package com.sysazo.components.positioning2.mformat;

/**
 * キャッシュ開始タスク.
 */
public final class StartCacheTask implements Runnable {

    /**
     * 実行対象.
     */
    public final FileMFormatCache.Listener instance;

    /**
     * コンストラクタ.
     *
     * @param instance 実行対象
     */
    public StartCacheTask(FileMFormatCache.Listener instance) {
        this.instance = instance;
    }

    @Override
    public void run() {
        instance.notifyReady();
    }
}
