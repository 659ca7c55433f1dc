package com.sysazo.components.positioning2.mformat;

import com.sysazo.components.positioning2.location.PositioningState;

/**
 * 処理結果を通知するタスク.
 */
public final class ResultNotifier implements Runnable {

    /**
     * 実行対象.
     */
    public final IndexBuffer owner;

    /**
     * 実行対象.
     */
    public final IndexBuffer.SliderStep listener;

    /**
     * コンストラクタ.
     *
     * @param owner      実行対象
     * @param listener 実行対象
     */
    public ResultNotifier(IndexBuffer owner, IndexBuffer.SliderStep listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The state is read when run executes, not when the task is created.
        PositioningState.StateCode stateCode = owner.mformatCache.getCacheError();
        // This returns 0 when the state is NONE, and otherwise the full code including the bits
        // above the low 8.
        int errorCode = owner.mformatCache.getErrorCodeIfFailed();
        listener.notifyResult(stateCode, errorCode);
    }
}
