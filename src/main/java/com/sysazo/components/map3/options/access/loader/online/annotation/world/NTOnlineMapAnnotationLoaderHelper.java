/*
 * Helps an online annotation loader with its requests and its cached data. It builds meta and main
 * request URLs through two separate URI builders. It compares cached and fresh meta info by region
 * set and by per-detail serial to choose which regions to download. It converts region data
 * between encrypted Base64 JSON and raw bytes for storage. It also unpacks downloaded ZIP data,
 * either per region into buckets keyed by request mesh, or as one encrypted whole holding an
 * encrypted archive per region. Crypto errors are caught and surface as null or empty maps, not as
 * exceptions.
 */
package com.sysazo.components.map3.options.access.loader.online.annotation.world;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMainInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaInfoDetail;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.online.annotation.world.internal.NTMapAnnotationUriBuilder;
import com.sysazo.components.map3.render.ndk.NTNvDigestUtil;

import geo.ToggleState;
import geo.ZipUtil;

import crypto.CryptoUtil;

import com.google.gson.Gson;

import sharedinstance.UserQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * オンラインマップアノテーションデータローダーのヘルパークラス.
 */
public class NTOnlineMapAnnotationLoaderHelper {

    private static final String HEADER_FILE_NAME = "header";
    private static final String EMPTY_JSON = "{}";
    private static final String SPLIT_CHAR = ",";
    private static final String ZIP_EXTENSION = ".zip";
    private static final String JSON_EXTENSION = ".json";

    private Context mContext;
    /**
     * Meta and main URLs use separate builders, so clearing or filling one query never disturbs
     * the other.
     */
    private final NTMapAnnotationUriBuilder mMetaUriBuilder;
    private final NTMapAnnotationUriBuilder mMainUriBuilder;

    /**
     * メッシュに記述された文字列から暗号を復号.
     *
     * @param nvDigest 暗号符号化用文字列
     * @param source メッシュデータ
     * @return 復号できた場合はバイナリデータ, 失敗した場合はnullを返却.
     */
    private byte[] decryptAnnotationData(String nvDigest, byte[] source) {
        try {
            if (nvDigest == null || source == null) {
                return null;
            }
            // The actual key comes from passing nvDigest through NTNvDigestUtil.encrypt. Any
            // exception is swallowed and reported as null, which callers treat as a failed
            // decryption.
            return CryptoUtil.decrypt(NTNvDigestUtil.encrypt(nvDigest), source);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * メッシュ情報から暗号を暗号化.
     *
     * @param nvDigest 暗号符号化用文字列
     * @param jsonData メッシュデータ
     * @return 暗号化できた場合はBase64データ, 失敗した場合はnullを返却.
     */
    private String encryptAnnotationData(String nvDigest, byte[] jsonData) {
        try {
            // The key is derived the same way as in decryptAnnotationData, so data written here
            // can be read back there with the same nvDigest.
            byte[] encryptData = CryptoUtil.encrypt(NTNvDigestUtil.encrypt(nvDigest), jsonData);
            if (encryptData != null) {
                // Flag 0 is Base64.DEFAULT, which is also the flag decodeJsonData uses when
                // reversing this.
                return Base64.encodeToString(encryptData, 0);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * リージョン数とリージョンIDが同じかチェック.
     *
     * @param currentMeta 現在のメタ情報
     * @param latestMeta  最新のメタ情報
     * @return リージョン数とIDが同じ場合はtrue, 異なる場合はfalse.
     */
    private boolean isEqualRegionSet(NTMapAnnotationMetaInfoGroup currentMeta, NTMapAnnotationMetaInfoGroup latestMeta) {
        List<NTMapAnnotationMetaInfo> currentMetaInfoList = currentMeta.getMapAnnotationMetaInfoList();
        List<NTMapAnnotationMetaInfo> latestMetaInfoList = latestMeta.getMapAnnotationMetaInfoList();
        // The check runs both ways: every current region must exist in latest, and every latest
        // region in current. List order and repeated entries therefore do not matter. For example,
        // current {jp} against latest {jp, us} passes the first loop but fails the second.
        for (NTMapAnnotationMetaInfo info : currentMetaInfoList) {
            if (latestMeta.getMetaInfo(info.getRegion()) == null) {
                return false;
            }
        }
        for (NTMapAnnotationMetaInfo info : latestMetaInfoList) {
            if (currentMeta.getMetaInfo(info.getRegion()) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * コンストラクタ.
     *
     * @param context     コンテキスト
     * @param metaUrl     メタ情報を取得するURL
     * @param mainUrl     アノテーションデータを取得するURL
     * @param userQuery   サーバアクセス時のクエリーパラメータ
     */
    public NTOnlineMapAnnotationLoaderHelper(Context context, String metaUrl, String mainUrl, UserQuery userQuery) {
        mContext = context;
        // Both builders take the same userQuery, so both URLs get the same shared web parameters.
        mMetaUriBuilder = new NTMapAnnotationUriBuilder(metaUrl, userQuery);
        mMainUriBuilder = new NTMapAnnotationUriBuilder(mainUrl, userQuery);
    }

    /**
     * 既にダウンロード済みのメタ情報からから現在のリージョン情報を取得し、Mapとして返す.
     *
     * @param downloadedMetaGroup キャッシュに保持されているダウンロード済みのメタ情報
     * @return リージョンリージョン情報Map
     */
    public Map<NTMapRegion, NTMapAnnotationMetaInfo> createCurrentMetaInfoMap(NTMapAnnotationMetaInfoGroup downloadedMetaGroup) {
        Map<NTMapRegion, NTMapAnnotationMetaInfo> currentRegionMap = new HashMap<>();
        List<NTMapAnnotationMetaInfo> downloadedMetaList = downloadedMetaGroup.getMapAnnotationMetaInfoList();
        for (NTMapAnnotationMetaInfo metaInfo : downloadedMetaList) {
            // Keys wrap the region string in NTMapRegion. If the list holds one region twice, the
            // later entry overwrites the earlier one.
            currentRegionMap.put(new NTMapRegion(metaInfo.getRegion()), metaInfo);
        }
        return currentRegionMap;
    }

    /**
     * json化可能なリージョンのデータからjsonパースデータを生成.
     *
     * @param regionMap       リージョンごとのデータ
     * @param currentMainInfo 現在のメイン情報
     * @param jsonPassword    暗号化用のパスワード
     * @return jsonでパースできるデータ
     */
    public Map<String, String> createJsonParseDataMap(Map<NTMapRegion, byte[]> regionMap,
                                                      NTMapAnnotationMainInfoGroup currentMainInfo,
                                                      String jsonPassword) {
        Map<String, String> parseJsonDataMap = new HashMap<>();
        for (Map.Entry<NTMapRegion, byte[]> entry : regionMap.entrySet()) {
            NTMapRegion region = entry.getKey();
            // Regions with no entry in the current main info are dropped. So are regions whose
            // encryption fails, with no error reported.
            if (currentMainInfo.getAnnotationMainInfoMap().get(region) == null) {
                continue;
            }
            String parseJsonData = encryptAnnotationData(jsonPassword, entry.getValue());
            if (parseJsonData != null) {
                parseJsonDataMap.put(region.getRegion(), parseJsonData);
            }
        }
        // When nothing survived, an encrypted "{}" is stored under the empty region's key. The
        // returned map is therefore empty only if that encryption fails too.
        if (parseJsonDataMap.isEmpty()) {
            String parseJsonData = encryptAnnotationData(jsonPassword, EMPTY_JSON.getBytes());
            if (parseJsonData != null) {
                parseJsonDataMap.put(NTMapRegion.createEmptyRegion().getRegion(), parseJsonData);
            }
        }
        return parseJsonDataMap;
    }

    /**
     * 受け取ったメタ情報のリージョンごとの最新のシリアルのMapを生成して返す.
     *
     * @param metaInfoGroup 現在のメタ情報
     * @return メタ情報の中の最新のシリアルMap
     */
    public Map<NTMapRegion, Map<String, String>> createLatestMetaSerialMap(NTMapAnnotationMetaInfoGroup metaInfoGroup) {
        Map<NTMapRegion, Map<String, String>> latestSerialMap = new HashMap<>();
        List<NTMapAnnotationMetaInfo> metaDataList = metaInfoGroup.getMapAnnotationMetaInfoList();
        for (NTMapAnnotationMetaInfo currentMetaData : metaDataList) {
            // Builds a map for one region from detail key to that detail's serial. The outer map
            // keys these by region.
            Map<String, String> currentSerialMap = new HashMap<>();
            Map<String, NTMapAnnotationMetaInfoDetail> metaDetailsMap = currentMetaData.getDetails();
            for (Map.Entry<String, NTMapAnnotationMetaInfoDetail> currentMetaDetailMap : metaDetailsMap.entrySet()) {
                currentSerialMap.put(currentMetaDetailMap.getKey(), currentMetaDetailMap.getValue().getSerial());
            }
            latestSerialMap.put(new NTMapRegion(currentMetaData.getRegion()), currentSerialMap);
        }
        return latestSerialMap;
    }

    /**
     * ダウンロードするリージョンのセットから、","で区切ったリージョン文字列を生成して返す.
     *
     * @param downloadTargetRegionSet ダウンロード対象のリージョンのセット
     * @return　","で区切ったリージョン文字列
     */
    public String createSplitRegionStr(Set<String> downloadTargetRegionSet) {
        // Joins in the set's iteration order, so {"jp","us"} gives "jp,us" or "us,jp".
        return TextUtils.join(SPLIT_CHAR, downloadTargetRegionSet);
    }

    /**
     * Base64データからバイナリに変換しつつ復号.
     *
     * @param jsonPassword jsonで変換したバイナリのパスワード
     * @param json         jsonデータ
     * @return 指定したjsonPasswordで復号に成功したらバイナリデータのMap, 失敗したら空のMapを返却.
     */
    public Map<NTMapRegion, byte[]> decodeJsonData(String jsonPassword, String json) {
        Gson gson = new Gson();
        // The JSON is read as one flat object mapping a region string to Base64-encoded encrypted
        // bytes, as written by createJsonParseDataMap.
        Map<String, String> jsonMap = gson.fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
        Map<NTMapRegion, byte[]> decodeDataMap = new HashMap<>();
        for (Map.Entry<String, String> entry : jsonMap.entrySet()) {
            byte[] parseRawData = Base64.decode(entry.getValue(), 0);
            if (parseRawData == null) {
                continue;
            }
            String region = entry.getKey();
            byte[] decodeData = decryptAnnotationData(jsonPassword, parseRawData);
            if (decodeData != null) {
                decodeDataMap.put(new NTMapRegion(region), decodeData);
            } else {
                decodeDataMap.clear();
                break;
            }
        }
        return decodeDataMap;
    }

    /**
     * 現在のメッシュとサーバーから取得したメッシュの比較結果から、リージョンを抽出する.
     *
     * @param currentMetaGroup 現在のメタ情報
     * @param latestMetaGroup  最新のメタ情報
     * @return　更新リージョン
     */
    public Set<String> getUpdatedMetaInfoRegion(NTMapAnnotationMetaInfoGroup currentMetaGroup, NTMapAnnotationMetaInfoGroup latestMetaGroup) {
        List<NTMapAnnotationMetaInfo> currentMetaList = currentMetaGroup.getMapAnnotationMetaInfoList();
        List<NTMapAnnotationMetaInfo> latestMetaList = latestMetaGroup.getMapAnnotationMetaInfoList();
        Set<String> downloadTargetRegionSet = new HashSet<>();
        // When the region sets differ, every region from both sides is a download target. For
        // example, current {jp} and latest {jp, us} give {jp, us}.
        if (!isEqualRegionSet(currentMetaGroup, latestMetaGroup)) {
            for (NTMapAnnotationMetaInfo info : currentMetaList) {
                downloadTargetRegionSet.add(info.getRegion());
            }
            for (NTMapAnnotationMetaInfo info : latestMetaList) {
                downloadTargetRegionSet.add(info.getRegion());
            }
            return downloadTargetRegionSet;
        }
        // With equal region sets, entries are paired by region name. A region is targeted when its
        // detail key sets differ or when any paired serial differs, for example a detail "poi"
        // with serial "3" in current and "4" in latest. The set holds each region only once, even
        // if several details differ.
        for (NTMapAnnotationMetaInfo currentMeta : currentMetaList) {
            for (NTMapAnnotationMetaInfo latestMeta : latestMetaList) {
                String region = currentMeta.getRegion();
                if (!region.equals(latestMeta.getRegion())) {
                    continue;
                }
                Map<String, NTMapAnnotationMetaInfoDetail> currentDetailMap = currentMeta.getDetails();
                Map<String, NTMapAnnotationMetaInfoDetail> latestDetailMap = latestMeta.getDetails();
                if (!currentDetailMap.keySet().equals(latestDetailMap.keySet())) {
                    downloadTargetRegionSet.add(region);
                    continue;
                }
                for (Map.Entry<String, NTMapAnnotationMetaInfoDetail> entry : currentDetailMap.entrySet()) {
                    // get cannot return null here, because the key sets were just found equal.
                    if (!TextUtils.equals(entry.getValue().getSerial(), latestDetailMap.get(entry.getKey()).getSerial())) {
                        downloadTargetRegionSet.add(region);
                    }
                }
            }
        }
        return downloadTargetRegionSet;
    }

    /**
     * リクエストパラメータリストからURLを生成して返す.
     *
     * @param paramList アノテーションリクエストパラメータリスト
     * @return URL
     */
    public String makeMainRequestUrl(List<NTMapAnnotationMainRequestParam> paramList) {
        // Mesh names keep the request order, which becomes their order in the dot-joined
        // parameter.
        List<String> meshList = new ArrayList<>();
        for (NTMapAnnotationMainRequestParam param : paramList) {
            meshList.add(param.getMeshName());
        }

        // The main builder is reused, so clearing first keeps the meshes and flags of the previous
        // request out of this URL.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshList);
        // Language and both flags come from the first param's key only, so paramList must be
        // non-empty.
        mMainUriBuilder.appendQueryLanguageParam(paramList.get(0).getAnnotationKey().getLang());
        mMainUriBuilder.appendQueryPreferDefaultParam(paramList.get(0).getAnnotationKey().isPreferDefault());
        mMainUriBuilder.appendQueryWorldwideParam(paramList.get(0).getAnnotationKey().isWorldwideEnable());
        return mMainUriBuilder.makeURL();
    }

    /**
     * アノテーションリクエストパラメータからURLを生成して返す.
     *
     * @param request アノテーションリクエストパラメータ
     * @return URL
     */
    public String makeMetaUrl(NTMapAnnotationMetaRequestParam request) {
        // Clears first because the meta builder is reused. Only the worldwide flag is set,
        // alongside the shared web parameters that makeURL adds.
        mMetaUriBuilder.clearQuery();
        mMetaUriBuilder.appendQueryWorldwideParam(request.getKey().isWorldwideEnable());
        return mMetaUriBuilder.makeURL();
    }

    /**
     * ダウンロードしたZIPファイルを解凍し、データ種別ごとにデータを格納する.
     *
     * @param requestList     アノテーションリクエストパラメータ
     * @param cryptRegionData ダウンロードしたリージョンごとの暗号化データ
     * @param listener        Loader用のリスナー
     * @return リクエストパラメータ別の解凍後のバイナリデータを返す. 失敗した場合はnullを返却.
     */
    public Map<NTMapAnnotationMainRequestParam, Map<NTMapRegion, byte[]>> unZipAnnotationDataByRegion(final List<NTMapAnnotationMainRequestParam> requestList, Map<NTMapRegion, byte[]> cryptRegionData, final NTOnlineMapAnnotationLoader.NTMapAnnotationLoaderListener listener) {
        // The result maps each request param to a map from region to the raw bytes of that mesh's
        // JSON entry.
        final Map<NTMapAnnotationMainRequestParam, Map<NTMapRegion, byte[]>> annotationCacheDataMap = new HashMap<>();
        final ToggleState zipResult = new ToggleState();
        // Each region's archive is walked entry by entry, and every mesh found is stored under
        // that archive's region.
        for (Map.Entry<NTMapRegion, byte[]> cryptEntry : cryptRegionData.entrySet()) {
            boolean isSuccess = ZipUtil.forEachPart(cryptEntry.getValue(), new ZipUtil.PartListener() {
                @Override
                public boolean onPartCompletion(String fileName, byte[] data) {
                    // Only entries ending in .json are used. All others are passed over.
                    if (!fileName.endsWith(JSON_EXTENSION)) {
                        return true;
                    }
                    // header.json holds the region's meta info. Unparseable or invalid meta clears
                    // the flag. Meta that the listener reports as not latest also makes it remove
                    // that region's data for the first request's key and discards everything
                    // collected so far. This entry is the only one that returns false.
                    if (fileName.equals(HEADER_FILE_NAME + JSON_EXTENSION)) {
                        NTMapAnnotationMetaInfo metaInfo = NTMapAnnotationMetaInfo.createFromJson(new String(data));
                        if (metaInfo != null && metaInfo.isValid()) {
                            if (!listener.isLatestMeta(requestList.get(0).getAnnotationKey(), metaInfo)) {
                                listener.removeUnnecessaryData(requestList.get(0).getAnnotationKey(), metaInfo.getRegion());
                                annotationCacheDataMap.clear();
                                zipResult.enabled = false;
                            }
                        } else {
                            zipResult.enabled = false;
                        }
                        return false;
                    }
                    // Every other JSON entry is named after a mesh, so "5339.json" gives "5339".
                    // Its data goes to the first request param with that mesh name. Entries that
                    // match no request are dropped.
                    String mesh = fileName.replace(JSON_EXTENSION, "");
                    for (NTMapAnnotationMainRequestParam param : requestList) {
                        if (param.getMeshName().equals(mesh)) {
                            if (annotationCacheDataMap.containsKey(param)) {
                                annotationCacheDataMap.get(param).put(cryptEntry.getKey(), data);
                            } else {
                                Map<NTMapRegion, byte[]> cryptDataMap = new HashMap<>();
                                cryptDataMap.put(cryptEntry.getKey(), data);
                                annotationCacheDataMap.put(param, cryptDataMap);
                            }
                            break;
                        }
                    }
                    return true;
                }
            });
            // If walking an archive fails, everything collected is cleared and the remaining
            // regions are not processed.
            if (!isSuccess) {
                annotationCacheDataMap.clear();
                break;
            }
        }
        // Only the flag leads to null. A failed walk that leaves the flag untouched returns an
        // empty map instead.
        if (!zipResult.enabled) {
            return null;
        }
        return annotationCacheDataMap;
    }

    /**
     * ダウンロードしたデータを解凍し、データ種別ごとにデータを格納する.
     *
     * @param source   一度にダウンロードしたバイナリデータ
     * @param nvDigest バイナリの復号用のパスワード
     * @return リージョン別の解凍後のバイナリデータを返す.
     */
    public Map<NTMapRegion, byte[]> unZipAnnotationDataWhole(byte[] source, final String nvDigest) {
        final Map<NTMapRegion, byte[]> decryptedDataMap = new HashMap<>();
        // Without a password nothing can be decrypted, so the method returns an empty map at once
        // rather than null.
        if (nvDigest == null) {
            return decryptedDataMap;
        }
        final ToggleState zipResult = new ToggleState();
        // The whole download is decrypted first. The resulting ZIP holds one separately encrypted
        // entry per region, named "<region>.zip".
        byte[] decryptBuffer = decryptAnnotationData(nvDigest, source);
        if (decryptBuffer != null) {
            boolean isSuccess = ZipUtil.forEachPart(decryptBuffer, new ZipUtil.PartListener() {
                @Override
                public boolean onPartCompletion(String fileName, byte[] decryptData) {
                    // Once one region has failed, later entries are skipped, since the result will
                    // be discarded anyway.
                    if (!zipResult.enabled) {
                        return true;
                    }
                    // Unlike in unZipAnnotationDataByRegion, .json entries are ignored here. Only
                    // the per-region archives are read.
                    if (fileName.endsWith(JSON_EXTENSION)) {
                        return true;
                    }
                    // Each entry is decrypted again with the same nvDigest, and its name gives the
                    // region: "jp.zip" becomes "jp".
                    byte[] decodeData = decryptAnnotationData(nvDigest, decryptData);
                    if (decodeData != null) {
                        String region = fileName.replace(ZIP_EXTENSION, "");
                        decryptedDataMap.put(new NTMapRegion(region), decodeData);
                    } else {
                        zipResult.enabled = false;
                    }
                    return true;
                }
            });
            // A failed walk, a failed outer decryption and any failed region all end the same way:
            // an empty map, never null.
            if (!isSuccess) {
                decryptedDataMap.clear();
            }
        }
        if (!zipResult.enabled) {
            decryptedDataMap.clear();
        }
        return decryptedDataMap;
    }
}
