package com.sysazo.components.positioning2.mformat;

import com.sysazo.components.common.internal.access.NTNvLoader;
import com.sysazo.components.positioning2.location.PositioningState;

import app.support.Logger;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * mformatキャッシュデータへの参照を管理するクラス.
 */
public class NTNvSQLite3MFormatCache extends NTNvLoader {

    static {
        // sqlite3 is loaded before Positioning2 so that it is already in the process when
        // Positioning2 is loaded.
        System.loadLibrary("sqlite3");
        System.loadLibrary("Positioning2");
    }

    /**
     * 空き容量状態を表す定数.
     */
    public enum StorageStatus {
        /** 成功. */
        SUCCESS(0),
        /** 保存対象ファイルの読み書きエラー. */
        FILE_ERROR(1),
        /** データの修復や移行などその他のエラー. */
        OTHER_ERROR(2);

        /**
         * This is the value the native layer returns. getStorageStatus maps any value not listed
         * here to OTHER_ERROR.
         */
        public final int code;

        StorageStatus(int code) {
            this.code = code;
        }
    }

    /**
     * コンストラクタ.
     */
    public NTNvSQLite3MFormatCache() {
        // The flags argument is ignored, so this is the same as calling the other constructor with
        // any value.
        this(0);
    }

    /**
     * コンストラクタ.
     *
     * @param flags 未使用
     */
    public NTNvSQLite3MFormatCache(int flags) {
        super(0);
        // Every other instance method passes this handle to native code, so it is set here, right
        // after the superclass constructor runs.
        handle = create();
    }

    @Override
    public final boolean existsEntry(String key) {
        return exists(handle, key);
    }

    /**
     * 保存領域の空き容量状態を取得する.
     *
     * @param threshold 判定する閾値
     * @return 集計結果
     */
    public final StorageStatus getStorageStatus(int threshold) {
        // The threshold goes to native code unchanged. The returned int is matched against
        // StorageStatus.code.
        int code = changeStorageSize(handle, threshold);

        // This is the fallback for codes that match no constant. For example, 5 gives OTHER_ERROR.
        StorageStatus result = StorageStatus.OTHER_ERROR;
        for (StorageStatus status : StorageStatus.values()) {
            if (status.code == code) {
                result = status;
                break;
            }
        }
        return result;
    }

    /**
     * キャッシュを初期化する.
     */
    public final void clearCache() {
        clearAllCache(handle);
    }

    /**
     * エラーをリセットする.
     */
    public final void resetErrorCode() {
        clearErrorCode(handle);
    }

    /**
     * ポジ用メッシュテーブルが存在するかを取得する.
     *
     * @return true:テーブルが存在する
     */
    public final boolean hasMeshTable() {
        return existsMeshTable(handle);
    }

    /**
     * 内部で発生したエラーを取得する.
     *
     * @return 内部状態
     */
    public final PositioningState.StateCode getCacheError() {
        // 下位8ビットでエラーの種類を判定する
        byte code = (byte) getErrorCode(handle);

        // The cases are SQLite primary result codes. The low 8 bits of an extended code hold its
        // primary code. For example, 266 (IOERR_READ) casts to 10 and maps to IOERR. Because byte
        // is signed, values from 128 to 255 become negative and fall to UNKNOWN.
        switch (code) {
            case 0:
                return PositioningState.StateCode.NONE;
            case 7:
                return PositioningState.StateCode.FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_NO_MEM;
            case 10:
                return PositioningState.StateCode.FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_IOERR;
            case 11:
                return PositioningState.StateCode.FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_CORRUPT;
            case 12:
                return PositioningState.StateCode.FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_NOTFOUND;
            case 13:
                return PositioningState.StateCode.FAILED_SAVE_MFORMAT_CACHE_REASON_SQLITE_FULL;
            case 14:
                return PositioningState.StateCode.FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_CANTOPEN;
            case 26:
                return PositioningState.StateCode.FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_NOTADB;
            default:
                return PositioningState.StateCode.FAILED_ACCESS_MFORMAT_CACHE_REASON_SQLITE_UNKNOWN;
        }
    }

    /**
     * エラー発生箇所のエラーコードを取得する.
     * エラーが発生していない場合は0を返す.
     *
     * @return エラーコード
     */
    public final int getErrorCodeIfFailed() {
        // NONE means the low 8 bits are zero. Any other state returns the full, uncast code, so
        // extended detail is kept.
        PositioningState.StateCode stateCode = getCacheError();
        if (stateCode == PositioningState.StateCode.NONE) {
            return 0;
        }
        return getErrorCode(handle);
    }

    /**
     * キャッシュのバージョンを取得する.
     *
     * @return バージョン
     */
    @SuppressWarnings("unused")
    public final String getVersion2() {
        return getVersion(handle);
    }

    /**
     * 位置算出用メッシュ情報を持っているかを取得する.
     *
     * @return true:あり
     */
    @SuppressWarnings("unused")
    public final boolean hasPosMesh() {
        return hasPosMeshInfo(handle);
    }

    /**
     * キャッシュデータベースを初期化する.
     *
     * @param cacheSize キャッシュサイズ
     * @param cachePath キャッシュへのパス
     */
    public final void openCache(int cacheSize, String cachePath) {
        try {
            File directory = new File(cachePath);
            // An existing directory keeps any files not in CACHE_FILES. A missing one is created
            // as a single level only, and a failed mkdir is not detected here.
            if (directory.exists()) {
                deleteCacheFiles(directory);
            } else {
                directory.mkdir();
            }
        } catch (Exception e) {
            // Errors are only logged. init still runs, so the native side gets the path even if
            // the cleanup failed.
            Logger.errorException(getClass().getSimpleName(), e);
        }

        // The listed cache files were removed just above, so every open starts from an empty
        // cache.
        init(handle, cachePath, cacheSize);
    }

    /**
     * データをキャッシュに保存する.
     *
     * @param meshCode    メッシュコード
     * @param src         キャッシュするデータ (gzip圧縮後)
     * @param srcSize     キャッシュするデータの容量 (圧縮後)
     * @param rawData     キャッシュするデータ (無圧縮)
     * @param rawDataSize キャッシュするデータの容量 (無圧縮)
     * @return true:キャッシュした. false:キャッシュ容量オーバーのために削除された.
     */
    public final boolean saveEntry(String meshCode, byte[] src, int srcSize, byte[] rawData, int rawDataSize) {
        return save(handle, meshCode, src, srcSize, rawData, rawDataSize);
    }

    /**
     * 位置算出関連のメッシュコードリストを更新する.
     *
     * @param meshList メッシュコードリスト
     */
    public final void updateMeshIds(long[] meshList) {
        setAroundMesh(handle, meshList);
    }

    /**
     * mformatバージョンを更新する.
     *
     * @param version バージョン
     */
    public final void updateVersion(String version) {
        setVersion(handle, version);
    }

    /**
     * PositioningMeshをキャッシュデータベースに書き込む.
     *
     * @param data 書き込むデータ
     */
    public final void writeMeshData(byte[] data) {
        writeMeshTable(handle, data);
    }

    /**
     * キャッシュ用ファイルの一覧
     */
    private static final List<String> CACHE_FILES = Arrays.asList(
            "history.dat", "index.dat", "block.dat", "history.tmp", "index.tmp", "block.tmp"
    );

    /**
     * キャッシュのファイルを削除する.
     *
     * @param directory キャッシュ用ディレクトリ
     */
    public static void deleteCacheFiles(File directory) {
        File[] files = directory.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read. In that case
        // nothing is deleted.
        if (files == null) {
            return;
        }

        for (File file : files) {
            // Subdirectories are never entered or removed.
            if (!file.isFile()) {
                continue;
            }

            // Only exact name matches are deleted. For example, "index.dat.bak" is kept.
            if (CACHE_FILES.indexOf(file.getName()) == -1) {
                continue;
            }

            // ファイルを削除する
            file.delete();
        }
    }

    /**
     * 書き込み可能かを取得する.
     *
     * @param handle ハンドル
     * @return true:書き込み可能
     */
    private native boolean canWrite(long handle);

    /**
     * メッシュIDが存在するかを取得する.
     *
     * @param meshCode メッシュコード
     * @return 成功 true
     */
    private native boolean exists(long handle, String meshCode);

    /**
     * 位置算出データのメッシュIDが存在するかを取得する.
     *
     * @param handle ハンドル
     * @return 成功 true
     */
    private native boolean existsMeshTable(long handle);

    /**
     * SQLite3DataCacheの領域をチェックする.
     *
     * @param threshold 件数の閾値
     * @return 実行結果
     */
    private native int changeStorageSize(long handle, int threshold);

    /**
     * SQLite3DataCacheの全データを削除する.
     *
     * @param handle ハンドル
     * @return 成功 true
     */
    private native boolean clearAllCache(long handle);

    /**
     * エラーコードをリセットする.
     *
     * @param handle ハンドル
     */
    private native void clearErrorCode(long handle);

    /**
     * C++側インスタンス生成.
     *
     * @return JNIクラス
     */
    private native long create();

    /**
     * アプリ内部のエラーコードを取得する.
     *
     * @param handle ハンドル
     * @return エラーコード
     */
    private native int getErrorCode(long handle);

    /**
     * batchバージョンを取得する.
     *
     * @param handle ハンドル
     * @return バージョン
     */
    private native String getVersion(long handle);

    /**
     * 位置算出用メッシュ情報を持っているかを取得する.
     *
     * @param handle ハンドル
     * @return true:あり
     */
    private native boolean hasPosMeshInfo(long handle);

    /**
     * SQLite3DataCacheを初期化する.
     *
     * @param handle    ハンドル
     * @param location  キャッシュファイルの場所
     * @param innerSize データベースキャッシュサイズ
     * @return 成功 true
     */
    private native boolean init(long handle, String location, int innerSize);

    /**
     * キャッシュを保存する.
     *
     * @param meshCode    メッシュコード
     * @param src         キャッシュするデータ (gzip圧縮後)
     * @param srcSize     キャッシュするデータの容量 (圧縮後)
     * @param rawData     キャッシュするデータ (無圧縮)
     * @param rawDataSize キャッシュするデータの容量 (無圧縮)
     * @return true:キャッシュした. false:キャッシュ容量オーバーのために削除された.
     */
    private native boolean save(long handle, String meshCode, byte[] src, int srcSize, byte[] rawData, int rawDataSize);

    /**
     * 自車位置周辺のメッシュリストを設定する.
     *
     * @param handle   ハンドル
     * @param meshList メッシュIDリスト
     */
    private native void setAroundMesh(long handle, long[] meshList);

    /**
     * 自車位置周辺のメッシュリストを設定する.
     *
     * @param handle   ハンドル
     * @param meshList メッシュコードリスト
     */
    private native void setAroundMesh(long handle, String[] meshList);

    /**
     * batchバージョンを更新する.
     *
     * @param handle  ハンドル
     * @param version バージョン
     */
    private native void setVersion(long handle, String version);

    /**
     * PositioningMeshをキャッシュデータベースに書き込む.
     *
     * @param handle ハンドル
     * @param data   書き込むデータ
     * @return 書き込み成功でtrue
     */
    private native boolean writeMeshTable(long handle, byte[] data);
}
