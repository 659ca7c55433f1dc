package com.sysazo.components.positioning2.mformat;

import com.sysazo.components.common.internal.access.NTNvLoader;
import com.sysazo.components.positioning2.location.CacheState;

/**
 * mformat の参照先を表すインターフェース.
 */
public interface MFormatSource {

    /**
     * ソースを破棄する.
     */
    void release();

    /**
     * ソースの名前を取得する.
     * @return ソース名
     */
    String getSourceName();

    /**
     * 保存領域の空き容量状態を取得する.
     *
     * @param threshold 判定する閾値
     * @return 集計結果
     */
    NTNvSQLite3MFormatCache.StorageStatus getStorageStatus(int threshold);

    /**
     * ソースが使用可能かを取得する.
     * @return true:使用可能
     */
    boolean isAvailable();

    /**
     * バージョンを取得する.
     * @return バージョン
     */
    NTMFormatVersion getFormatVersion();

    /**
     * オフラインデータを使用するかを設定する.
     *
     * @param isForce true:使う
     */
    void setForceOffline(boolean isForce);

    /**
     * 取得クラスを取得する.
     * @return 取得クラス
     */
    NTNvLoader getLoader();

    /**
     * mformatのフォーマットバージョンを設定する.
     *
     * @param formatVersion バージョン
     */
    void setFormatVersion(NTMFormatVersion formatVersion);

    /**
     * データが存在するかを取得する.
     * @param meshId メッシュID
     * @return 存在状態
     */
    CacheState getDataStatus(String meshId);

    /**
     * 初期化する.
     */
    void reset();

    /**
     * 位置関係が変更されたことを通知する.
     *
     * @param loadRequests  読み込みリクエストIDリスト
     * @param cacheRequests キャッシュリクエストIDリスト
     * @param aroundCache   周辺キャッシュリクエストIDリスト
     */
    void updateMeshIds(long[] loadRequests, long[] cacheRequests, long[] aroundCache);
}
