/*
 * MFormatSource that reads mformat data straight from local files through one NTNvAmsExtLoader
 * built from the given accessor. The format version is read once in the constructor and never
 * changes afterwards, because setFormatVersion ignores its argument. The source always reports
 * itself as available with SUCCESS storage status. Mesh status comes only from whether the loader
 * has an entry, and release destroys that loader.
 */
package com.sysazo.components.positioning2.mformat;

import com.sysazo.components.common.fileaccessor.NTFileAccessor;
import com.sysazo.components.common.internal.access.NTNvAmsExtLoader;
import com.sysazo.components.common.internal.access.NTNvLoader;
import com.sysazo.components.positioning2.location.CacheState;

/**
 * ファイルから直接mformatを取得する内部クラス.
 */
public final class DummyMFormatSource implements MFormatSource {

    /**
     * ローダー.
     */
    public final NTNvAmsExtLoader loader;

    /**
     * バージョン.
     */
    public final NTMFormatVersion version;

    /**
     * コンストラクタ.
     *
     * @param localFileAccessor ローカル取得アクセッサー
     */
    public DummyMFormatSource(NTFileAccessor localFileAccessor) {
        loader = new NTNvAmsExtLoader(localFileAccessor, 1);

        // The version is read into a fixed 26-byte buffer, and the whole buffer becomes the string
        // in the platform default charset, so any bytes readVersion leaves unwritten stay in the
        // string.
        byte[] b = new byte[26];
        loader.readVersion(b);
        version = new NTMFormatVersion();
        version.setVersion(new String(b));
    }

    @Override
    public void release() {
        loader.destroy();
    }

    @Override
    public String getSourceName() {
        return "dummy";
    }

    @Override
    public NTNvSQLite3MFormatCache.StorageStatus getStorageStatus(int threshold) {
        // 常に空き容量あり
        return NTNvSQLite3MFormatCache.StorageStatus.SUCCESS;
    }

    @Override
    public boolean isAvailable() {
        // 常に使用可能
        return true;
    }

    @Override
    public NTMFormatVersion getFormatVersion() {
        return version;
    }

    @Override
    public void setForceOffline(boolean isForce) {
        // フラグによらず、常にオフライン扱い
    }

    @Override
    public NTNvLoader getLoader() {
        return loader;
    }

    @Override
    public void setFormatVersion(NTMFormatVersion formatVersion) {
        // 何もしない
    }

    @Override
    public CacheState getDataStatus(String meshId) {
        // For example, a mesh ID the loader has an entry for gives OFFLINE, and any other ID gives
        // NONE; no other state is returned here.
        return loader.existsEntry(meshId) ? CacheState.OFFLINE : CacheState.NONE;
    }

    @Override
    public void reset() {
    }

    @Override
    public void updateMeshIds(long[] loadRequests, long[] cacheRequests, long[] aroundCache) {
        // 何もしない
    }
}
