/*
 * Runnable that, when run, calls notifyFailure on the listener given at construction.
 */
package com.sysazo.components.positioning2.mformat;

/**
 * キャッシュ停止タスク.
 */
public final class StopCacheTask implements Runnable {

    /**
     * 実行対象.
     */
    public final FileMFormatCache.Listener instance;

    /**
     * コンストラクタ.
     *
     * @param instance 実行対象
     */
    public StopCacheTask(FileMFormatCache.Listener instance) {
        this.instance = instance;
    }

    @Override
    public void run() {
        instance.notifyFailure();
    }
}
