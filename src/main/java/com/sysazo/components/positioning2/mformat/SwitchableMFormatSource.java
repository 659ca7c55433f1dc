/*
 * MFormatSource that wraps a FileMFormatCache and a DummyMFormatSource and chooses between them.
 * Name, version, loader and mesh status are read from activeSource. Storage status,
 * forced-offline, format-version updates and reset always go to the cache. The object registers
 * itself as the cache's listener and relays ready, failure and result callbacks to handler, and
 * drops them while handler is null. updateMeshIds is the only place activeSource changes.
 */
package com.sysazo.components.positioning2.mformat;

import android.os.Handler;

import com.sysazo.components.common.fileaccessor.NTFileAccessor;
import com.sysazo.components.common.internal.access.NTNvLoader;
import com.sysazo.components.positioning2.location.CacheState;
import com.sysazo.components.positioning2.location.PositioningHandler;
import com.sysazo.components.positioning2.location.PositioningState;
import sharedinstance.CacheOptions;

import java.util.ArrayList;

/**
 * 状態に応じてソース切り替が行うソース.
 */
public final class SwitchableMFormatSource implements MFormatSource, FileMFormatCache.Listener {

    /**
     * 状態の変更を通知するリスナー.
     */
    public interface Listener extends FileMFormatCache.Listener {
    }

    /**
     * リスナー.
     */
    public Listener handler;

    /**
     * キャッシュ.
     */
    public final FileMFormatCache cache;

    /**
     * ファイルキャッシュ.
     */
    public final DummyMFormatSource fileSource;

    /**
     * 現在使われているソース.
     */
    public MFormatSource activeSource;

    /**
     * コンストラクタ.
     *
     * @param cachePath             キャッシュディレクトリパス
     * @param updateCacheSize       キャッシュサイズ
     * @param ignitionDetectorParam 始動判定オプション
     * @param localFileAccessor     ローカル取得アクセッサー
     */
    public SwitchableMFormatSource(String cachePath, int updateCacheSize, CacheOptions ignitionDetectorParam,
                            NTFileAccessor localFileAccessor) {
        cache = new FileMFormatCache(cachePath, updateCacheSize, ignitionDetectorParam);
        // Cache callbacks return to this object, which forwards them to handler.
        cache.listener = this;

        fileSource = new DummyMFormatSource(localFileAccessor);
        // The file source stays active until updateMeshIds finds the cache usable.
        activeSource = fileSource;
    }

    @Override
    public void release() {
        // Both sources are released whichever one is active.
        cache.release();
        fileSource.release();
    }

    @Override
    public String getSourceName() {
        return activeSource.getSourceName();
    }

    @Override
    public void notifyReady() {
        if (handler != null) {
            handler.notifyReady();
        }
    }

    @Override
    public NTNvSQLite3MFormatCache.StorageStatus getStorageStatus(int threshold) {
        return cache.getStorageStatus(threshold);
    }

    @Override
    public void onClear() {
        // 何もしない
    }

    @Override
    public boolean isAvailable() {
        // 常に使用可能
        return true;
    }

    @Override
    public void notifyFailure() {
        if (handler != null) {
            handler.notifyFailure();
        }
    }

    @Override
    public NTMFormatVersion getFormatVersion() {
        return activeSource.getFormatVersion();
    }

    @Override
    public void setForceOffline(boolean isForce) {
        cache.setForceOffline(isForce);
    }

    @Override
    public NTNvLoader getLoader() {
        return activeSource.getLoader();
    }

    @Override
    public void setFormatVersion(NTMFormatVersion formatVersion) {
        // 無効なバージョンは無視する
        if (!formatVersion.isValidVersion()) {
            // An invalid version is dropped before comparison; a null argument throws
            // NullPointerException here.
            return;
        }

        NTMFormatVersion fileVersion = fileSource.getFormatVersion();
        if (fileVersion.equals(formatVersion)) {
            // ファイルのバージョンと等しい場合は何もしない
            return;
        }

        // Only a valid version that differs from the file's version reaches the cache.
        cache.setFormatVersion(formatVersion);
    }

    @Override
    public CacheState getDataStatus(String meshId) {
        return activeSource.getDataStatus(meshId);
    }

    @Override
    public void reset() {
        cache.reset();
    }

    @Override
    public void notifyResult(PositioningState.StateCode stateCode, int errorCode) {
        if (handler != null) {
            handler.notifyResult(stateCode, errorCode);
        }
    }

    @Override
    public void updateMeshIds(long[] loadRequests, long[] cacheRequests, long[] aroundCache) {
        // The choice starts from the file source on every call, so a call that does not pick the
        // cache switches back to the file source.
        MFormatSource source = fileSource;

        // 使用可能な場合は切り替え処理を行う
        NTMFormatVersion cacheVersion = cache.formatVersion;
        NTMFormatVersion fileVersion = fileSource.getFormatVersion();
        // When both versions are valid and equal, the file source is kept and the cache is not
        // considered.
        boolean useFileCache = cacheVersion.isValidVersion() && fileVersion.isValidVersion()
                && cacheVersion.equals(fileVersion);
        if (!useFileCache && cacheRequests != null) {
            if (cache.isAvailable()) {
                // キャッシュ対象のメッシュコードを設定する
                ArrayList<String> idList = new ArrayList<>(cacheRequests.length);
                for (long id : cacheRequests) {
                    // Non-positive IDs are skipped; for example {533945, 0, -1} becomes
                    // ["533945"].
                    if (id > 0) {
                        idList.add(String.valueOf(id));
                    }
                }

                // キャッシュに存在するなら、切り替える
                if (cache.checkMeshIds(idList)) {
                    source = cache;
                }
            }
        }

        // 変更が必要な場合
        if (source != activeSource) {
            activeSource = source;

            // ソースの切り替えを通知する
            if (handler != null) {
                source.getSourceName();
                long loaderHandle = activeSource.getLoader().handle;
                // A non-null handler must be a PositioningHandler, or this cast throws
                // ClassCastException; the message sent carries only the what value 13.
                Handler positioningHandler = (PositioningHandler) handler;
                positioningHandler.sendMessage(positioningHandler.obtainMessage(13));
            }
        }

        // キャッシュを更新する
        if (cache.isAvailable()) {
            cache.updateMeshIds(loadRequests, cacheRequests, aroundCache);
        } else {
            cache.reset();
        }
    }
}
