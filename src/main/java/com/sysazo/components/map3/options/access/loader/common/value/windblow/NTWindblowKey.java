/*
 * Key that identifies a callout data fetch by target time and a fixed range, with value equality
 * so it can index hash-based caches.
 */
package com.sysazo.components.map3.options.access.loader.common.value.windblow;

import java.util.Date;

/**
 * 吹き出しの取得範囲、対象時刻を表すキークラス.
 */
public class NTWindblowKey {

    private final static int DEFAULT_RANGE = 25;
    /**
     * Captured once when the class loads, so every key built without a time shares this same
     * instant, not the current time.
     */
    private final static Date DEFAULT_TARGET_TIME = new Date();

    private final Date mTargetTime;

    private final int mDataRange;

    public NTWindblowKey() {
        mTargetTime = DEFAULT_TARGET_TIME;
        mDataRange = DEFAULT_RANGE;
    }

    public NTWindblowKey(final Date targetTime) {
        // A null time falls back to the class-load default, which keeps mTargetTime non-null for
        // equals and hashCode.
        mTargetTime = targetTime != null ? targetTime : DEFAULT_TARGET_TIME;
        mDataRange = DEFAULT_RANGE;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o instanceof NTWindblowKey) {
            return equals((NTWindblowKey)o);
        }
        return false;
    }

    private boolean equals(NTWindblowKey key) {
        return mTargetTime.equals(key.getTargetTime()) && mDataRange == key.getDataRange();
    }

    /**
     * 取得範囲を取得します.
     * @return　取得範囲
     */
    public int getDataRange() {
        return mDataRange;
    }

    /**
     * 対象時刻を取得します.
     * @return 対象時刻
     */
    public Date getTargetTime() {
        return mTargetTime;
    }

    @Override
    public int hashCode() {
        // Combines the date's hash with the range by XOR. This stays consistent with equals
        // because both use the same two fields.
        return mTargetTime.hashCode() ^ mDataRange;
    }

}
