/*
 * Serves map-format data from a native SQLite cache in a directory: the constructor opens the
 * cache and records whether it opened without error, and outcomes reach the listener as tasks
 * posted to a Handler on the creating thread's looper. A new format version empties the cache and
 * stamps it with the new version. Mesh checks ask the native cache one ID at a time. After
 * release, isAvailable is false and no notification still queued on the handler runs.
 */
package com.sysazo.components.positioning2.mformat;

import android.os.Handler;
import android.os.Looper;

import com.sysazo.components.common.internal.access.NTNvLoader;
import com.sysazo.components.positioning2.location.CacheState;
import com.sysazo.components.positioning2.location.PositioningState;
import sharedinstance.CacheOptions;

import java.util.List;

/**
 * キャッシュディレクトリ上の SQLite キャッシュから mformat を取得するソース.
 */
public final class FileMFormatCache implements MFormatSource {

    /**
     * キャッシュの状態を通知するリスナー.
     */
    public interface Listener {
        /** キャッシュが使用可能になった. */
        void notifyReady();

        /** キャッシュが使用できなくなった. */
        void notifyFailure();

        /**
         * キャッシュ処理でエラーが発生した.
         *
         * @param stateCode 状態
         * @param errorCode エラーコード
         */
        void notifyResult(PositioningState.StateCode stateCode, int errorCode);

        /** キャッシュがクリアされた. */
        void onClear();
    }

    /**
     * リスナー. 通知はこのソースを作ったスレッドで行う.
     */
    public Listener listener;

    /**
     * キャッシュ本体.
     */
    public final NTNvSQLite3MFormatCache sqliteCache;

    /**
     * キャッシュしているデータのバージョン.
     */
    public NTMFormatVersion formatVersion = new NTMFormatVersion();

    /**
     * キャッシュディレクトリパス (ソース名を兼ねる).
     */
    public final String cachePath;

    /**
     * キャッシュサイズ.
     */
    public final int cacheSize;

    /**
     * 通知用ハンドラー.
     */
    public final Handler handler;

    /**
     * キャッシュが開けているか.
     */
    public boolean available;

    /**
     * コンストラクタ.
     *
     * @param cachePath    キャッシュディレクトリパス
     * @param cacheSize    キャッシュサイズ
     * @param cacheOptions リクエスト設定 (保持しない)
     */
    public FileMFormatCache(String cachePath, int cacheSize,
                            @SuppressWarnings("UnusedParameters") CacheOptions cacheOptions) {
        this.cachePath = cachePath;
        this.cacheSize = cacheSize;
        // Looper.myLooper() is null on a thread without a looper; the main looper is used then, so
        // posted notifications still run.
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        sqliteCache = new NTNvSQLite3MFormatCache();
        // The notification posted by open reads listener only when it runs, so a listener assigned
        // right after construction on the same looper thread is still told the outcome.
        open();
    }

    /**
     * キャッシュを開き、結果を通知する. listener は通知の時点のものを使う.
     */
    private void open() {
        sqliteCache.openCache(cacheSize, cachePath);
        // Only StateCode.NONE counts as opened; any other code, such as
        // FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_CANTOPEN, leaves the cache unavailable and
        // leads to the failure task.
        available = sqliteCache.getCacheError() == PositioningState.StateCode.NONE;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With no listener at run time the outcome is dropped, not kept for later.
                if (listener != null) {
                    (available ? new StartCacheTask(listener) : new StopCacheTask(listener)).run();
                }
            }
        });
    }

    @Override
    public void release() {
        // Marked unavailable first, then removeCallbacksAndMessages(null) drops every pending task
        // on this handler before the native cache is destroyed.
        available = false;
        handler.removeCallbacksAndMessages(null);
        sqliteCache.destroy();
    }

    @Override
    public String getSourceName() {
        return cachePath;
    }

    @Override
    public NTNvSQLite3MFormatCache.StorageStatus getStorageStatus(int threshold) {
        // The threshold goes to the native cache unchanged.
        return sqliteCache.getStorageStatus(threshold);
    }

    @Override
    public boolean isAvailable() {
        return available;
    }

    @Override
    public NTMFormatVersion getFormatVersion() {
        return formatVersion;
    }

    @Override
    public void setForceOffline(boolean isForce) {
        // キャッシュは常にオフラインデータ
    }

    @Override
    public NTNvLoader getLoader() {
        return sqliteCache;
    }

    @Override
    public void setFormatVersion(NTMFormatVersion version) {
        // An equal version text leaves the data in place and sends no notification.
        if (formatVersion.equals(version)) {
            return;
        }
        // 別バージョンのデータは使えないため、キャッシュをクリアする
        formatVersion = version;
        // The native cache is emptied and then given the new version text; the clear notification
        // is posted only if a listener is set at this moment.
        sqliteCache.clearCache();
        sqliteCache.updateVersion(version.getVersion());
        if (listener != null) {
            handler.post(new ClearCacheTask(listener, cachePath, cacheSize));
        }
    }

    @Override
    public CacheState getDataStatus(String meshId) {
        // A mesh is OFFLINE exactly when the cache holds an entry for it, and NONE otherwise.
        return sqliteCache.existsEntry(meshId) ? CacheState.OFFLINE : CacheState.NONE;
    }

    /**
     * 指定のメッシュがすべてキャッシュにあるかを取得する.
     *
     * @param meshIds メッシュIDリスト
     * @return true:すべてある
     */
    public boolean checkMeshIds(List<String> meshIds) {
        // An empty list yields false rather than "all present": [] gives false, and ["a", "b"]
        // with "b" missing gives false at the second lookup.
        if (meshIds.isEmpty()) {
            return false;
        }
        for (String meshId : meshIds) {
            if (!sqliteCache.existsEntry(meshId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reopening reruns the availability check and posts a new ready or failure notification.
     */
    @Override
    public void reset() {
        // キャッシュを開き直す
        open();
    }

    @Override
    public void updateMeshIds(long[] loadRequests, long[] cacheRequests, long[] aroundCache) {
        // A null aroundCache skips the update, but the error check below still runs.
        if (aroundCache != null) {
            sqliteCache.updateMeshIds(aroundCache);
        }
        // エラーがあれば通知する
        if (listener != null && sqliteCache.getCacheError() != PositioningState.StateCode.NONE) {
            // Any error the cache reports at this call is posted again, whatever aroundCache was.
            handler.post(new ResultNotifier(this, listener));
        }
    }
}
