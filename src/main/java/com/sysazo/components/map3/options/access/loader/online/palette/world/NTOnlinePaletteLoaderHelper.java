/*
 * Works out which palette languages need re-downloading and builds the request URLs for palette
 * metadata and palette bodies. It compares serials between an old and a new metadata group to find
 * changed languages per region. It also unpacks a downloaded archive into per-region byte arrays.
 * Two NTPaletteUriBuilder instances, one per host, are reused across calls, so each URL method
 * clears the previous query before appending its own.
 */
package com.sysazo.components.map3.options.access.loader.online.palette.world;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaInfoDetail;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.online.palette.world.internal.NTPaletteUriBuilder;

import sharedinstance.UserQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import geo.ZipUtil;

public class NTOnlinePaletteLoaderHelper {

    @NonNull
    private final NTPaletteUriBuilder mMetaUriBuilder;
    @NonNull
    private final NTPaletteUriBuilder mMainUriBuilder;
    @Nullable
    private Context mContext;

    private static final String ZIP_EXTENSION = ".zip";
    private static final String JSON_EXTENSION = ".json";

    public NTOnlinePaletteLoaderHelper(@NonNull Context context, @NonNull String metaHost, @NonNull String mainHost, @NonNull UserQuery userQuery) {
        mContext = context;
        mMetaUriBuilder = new NTPaletteUriBuilder(metaHost, userQuery);
        mMainUriBuilder = new NTPaletteUriBuilder(mainHost, userQuery);
    }

    /**
     * Builds a map from palette name to changed language keys for one region, covering only
     * palettes present in the new metadata. A palette with no changes still gets an entry, holding
     * an empty list. When oldMetaInfo is null, every palette is compared against no old detail, so
     * all its languages count as updated.
     */
    @NonNull
    private Map<String, List<String>> getUpdatedPaletteDetailMap(@Nullable NTPaletteMetaInfo oldMetaInfo,
                                                                 @NonNull NTPaletteMetaInfo newMetaInfo) {
        Map<String, List<String>> updateDetailMap = new HashMap<>();
        List<NTPaletteMetaInfoDetail> newDetailList = newMetaInfo.getDetails();
        for (NTPaletteMetaInfoDetail newDetail : newDetailList) {
            String paletteName = newDetail.getPaletteName();
            NTPaletteMetaInfoDetail oldDetail = null;
            if (oldMetaInfo != null) {
                oldDetail = oldMetaInfo.getDetail(paletteName);
            }
            List<String> updatePaletteLank = getUpdatedPaletteLangList(oldDetail, newDetail);
            updateDetailMap.put(paletteName, updatePaletteLank);
        }
        return updateDetailMap;
    }

    @NonNull
    private List<String> getUpdatedPaletteLangList(@Nullable NTPaletteMetaInfoDetail oldPaletteDetail,
                                                   @NonNull NTPaletteMetaInfoDetail newPaletteDetail) {
        // With no old detail, every language key of the new palette is treated as updated.
        if (oldPaletteDetail == null) {
            return new ArrayList<>(newPaletteDetail.getSerials().keySet());
        }

        List<String> updatedPaletteLangList = new ArrayList<>();
        Map<String, String> newLangMap = newPaletteDetail.getSerials();
        final Set<String> langKeySet = newLangMap.keySet();
        for (String langKey : langKeySet) {
            String newLangSerial = newLangMap.get(langKey);
            String oldLangSerial = oldPaletteDetail.getSerials().get(langKey);
            // A language that is missing or null in the old serials counts as updated, as does a
            // changed serial. Example: new {ja:"3", en:"2"} against old {ja:"3"} gives ["en"].
            if (oldLangSerial == null || !TextUtils.equals(newLangSerial, oldLangSerial)) {
                updatedPaletteLangList.add(langKey);
            }
        }
        return updatedPaletteLangList;
    }

    @NonNull
    public Map<NTMapRegion, Map<String, List<String>>> getUpdatedPaletteMap(@NonNull NTPaletteMetaInfoGroup oldPaletteMetaInfoGroup,
                                                                            @NonNull NTPaletteMetaInfoGroup newPaletteMetaInfoGroup) {
        // Keys come only from regions in the new group; a region that exists only in the old group
        // does not appear in the result.
        Map<NTMapRegion, Map<String, List<String>>> updatedPaletteMap = new HashMap<>();
        List<NTPaletteMetaInfo> newPaletteMetaInfoList = newPaletteMetaInfoGroup.getPaletteMetaInfoList();
        for (NTPaletteMetaInfo newPaletteMetaInfo : newPaletteMetaInfoList) {
            String region = newPaletteMetaInfo.getRegion();
            NTPaletteMetaInfo oldPaletteMetaInfo = oldPaletteMetaInfoGroup.getMetaInfo(region);
            Map<String, List<String>> updatedDetailMap = getUpdatedPaletteDetailMap(oldPaletteMetaInfo, newPaletteMetaInfo);
            updatedPaletteMap.put(new NTMapRegion(region), updatedDetailMap);
        }
        return updatedPaletteMap;
    }

    @NonNull
    public String makeMainRequestUrl(@NonNull List<NTPaletteMainRequestParam> paramGroup) {
        // The builder is a reused field, so queries from the previous call must be cleared first
        // or parameters would pile up.
        mMainUriBuilder.clearQuery();
        // paramGroup must be non-empty, since get(0) throws on an empty list. Density, name,
        // language and flags come only from the first entry; later entries contribute just their
        // region.
        NTPaletteKey baseKey = paramGroup.get(0).getKey();
        mMainUriBuilder.appendQueryDensityParam(baseKey.getDensity());
        mMainUriBuilder.appendQueryNameParam(baseKey.getName());
        mMainUriBuilder.appendQueryLanguageParam(baseKey.getLang());
        mMainUriBuilder.appendQueryPreferDefaultParam(baseKey.isPreferDefault());
        mMainUriBuilder.appendQueryWorldwideParam(baseKey.isWorldwideEnable());
        // The set merges regions repeated across params, so each region is sent once.
        Set<NTMapRegion> regionSet = new HashSet<>();
        for (NTPaletteMainRequestParam param : paramGroup) {
            regionSet.add(param.getRegion());
        }
        mMainUriBuilder.appendQueryRegionParam(regionSet);
        return mMainUriBuilder.makeURL();
    }

    @NonNull
    public String makeMetaUrl(@NonNull List<NTPaletteMetaRequestParam> paramGroup) {
        mMetaUriBuilder.clearQuery();
        // Only the first param's worldwide flag is used; paramGroup must be non-empty.
        NTPaletteMetaRequestParam baseParam = paramGroup.get(0);
        mMetaUriBuilder.appendQueryWorldwideParam(baseParam.isWorldWideEnable());
        return mMetaUriBuilder.makeURL();
    }

    @NonNull
    public Map<NTMapRegion, byte[]> unZipPaletteDataWhole(@NonNull byte[] paletteData) {
        final Map<NTMapRegion, byte[]> unZipDataMap = new HashMap<>();
        boolean unZipSuccess = ZipUtil.forEachPart(paletteData, new ZipUtil.PartListener() {
            @Override
            public boolean onPartCompletion(String filename, byte[] uncompressed) {
                // Entries ending in .json are skipped, so they never become region keys.
                if (filename.endsWith(JSON_EXTENSION)) {
                    return true;
                }
                // The region is the entry name with ".zip" removed; for example "jp.zip" gives
                // region "jp".
                String region = filename.replace(ZIP_EXTENSION, "");
                unZipDataMap.put(new NTMapRegion(region), uncompressed);
                return true;
            }
        });
        // If the archive walk reports failure, parts already collected are discarded, so callers
        // get either every region or an empty map.
        if (!unZipSuccess) {
            unZipDataMap.clear();
        }
        return unZipDataMap;
    }

}
