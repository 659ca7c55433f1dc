/*
 * Runnable that reads the current cache error state and raw error code from the owner's
 * sqliteCache and passes both to the listener in one notifyResult call.
 */
package com.sysazo.components.positioning2.mformat;

import com.sysazo.components.positioning2.location.PositioningState;

/**
 * 処理結果を通知するタスク.
 */
public final class ResultNotifier implements Runnable {

    /**
     * 実行対象.
     */
    public final FileMFormatCache owner;

    /**
     * 実行対象.
     */
    public final FileMFormatCache.Listener listener;

    /**
     * コンストラクタ.
     *
     * @param owner      実行対象
     * @param listener 実行対象
     */
    public ResultNotifier(FileMFormatCache owner, FileMFormatCache.Listener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        PositioningState.StateCode stateCode = owner.sqliteCache.getCacheError();
        // Read after the state code; this is 0 whenever the state code above is NONE and the raw
        // native code otherwise.
        int errorCode = owner.sqliteCache.getErrorCodeIfFailed();
        listener.notifyResult(stateCode, errorCode);
    }
}
