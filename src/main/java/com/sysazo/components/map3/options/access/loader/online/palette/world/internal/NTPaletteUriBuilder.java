/*
 * Wraps an Android Uri.Builder, built from a host URL and an optional path, to add palette query
 * parameters and turn them into a URL string. Callers append typed parameters and then call
 * makeURL. makeURL adds the shared web query parameters when a UserQuery was given. Appends go
 * onto the same builder each time, so clearQuery must run before building the next URL.
 */
package com.sysazo.components.map3.options.access.loader.online.palette.world.internal;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.local.trafficmap.infra.net.query.MapWebQueryParamKt;

import sharedinstance.UserQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NTPaletteUriBuilder {

    private static final String PALETTE_LANG_KEY = "lang";
    private static final String PALETTE_NAME_KEY = "name";
    private static final String PALETTE_DENSITY_KEY = "density";
    private static final String PALETTE_REGION_KEY = "region";
    private static final String PREFER_DEFAULT_KEY = "prefer-default";
    private static final String WORLD_WIDE_KEY = "worldwide";

    @NonNull
    private final Uri.Builder mBuilder;
    @Nullable
    private final UserQuery mUserQuery;

    public NTPaletteUriBuilder(@NonNull String host,
                               final UserQuery userQuery) {
        this(host, null, userQuery);
    }

    public NTPaletteUriBuilder(@NonNull String host,
                               @Nullable String path,
                               @Nullable final UserQuery userQuery) {
        // An optional path is appended in its already-encoded form, not encoded again.
        mBuilder = Uri.parse(host).buildUpon();
        if (path != null) {
            mBuilder.appendEncodedPath(path);
        }
        mUserQuery = userQuery;
    }

    @NonNull
    private String createRegionParam(@NonNull Set<NTMapRegion> regionSet) {
        List<String> regionList = new ArrayList<>();
        for (NTMapRegion mapRegion : regionSet) {
            if (isValidRegionParam(mapRegion.getRegion())) {
                regionList.add(mapRegion.getRegion());
            }
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < regionList.size(); i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(regionList.get(i));
        }
        return builder.toString();
    }

    /**
     * Excludes the empty and worldwide regions, so only concrete regions reach the query.
     */
    private boolean isValidRegionParam(@NonNull String region) {
        return !TextUtils.equals(region, NTMapRegion.createEmptyRegion().getRegion())
                && !TextUtils.equals(region, NTMapRegion.createWorldwideRegion().getRegion());
    }

    public void appendQueryDensityParam(float density) {
        // Float.toString renders 2f as "2.0".
        String densityItem = Float.toString(density);
        mBuilder.appendQueryParameter(PALETTE_DENSITY_KEY, densityItem);
    }

    public void appendQueryLanguageParam(String lang) {
        mBuilder.appendQueryParameter(PALETTE_LANG_KEY, lang);
    }

    public void appendQueryNameParam(@Nullable String name) {
        // A null or empty name adds no parameter at all, unlike language, which is appended
        // unchecked.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        mBuilder.appendQueryParameter(PALETTE_NAME_KEY, name);
    }

    public void appendQueryParameter(@NonNull String key, @NonNull String value) {
        mBuilder.appendQueryParameter(key, value);
    }

    public void appendQueryPreferDefaultParam(boolean isPreferDefault) {
        String preferDefaultItem = Boolean.toString(isPreferDefault);
        mBuilder.appendQueryParameter(PREFER_DEFAULT_KEY, preferDefaultItem);
    }

    public void appendQueryRegionParam(@NonNull Set<NTMapRegion> regionSet) {
        // The region parameter is appended even when the joined string is empty.
        String regionItem = createRegionParam(regionSet);
        mBuilder.appendQueryParameter(PALETTE_REGION_KEY, regionItem);
    }

    public void appendQueryWorldwideParam(boolean worldwide) {
        String worldwideItem = Boolean.toString(worldwide);
        mBuilder.appendQueryParameter(WORLD_WIDE_KEY, worldwideItem);
    }

    public void clearQuery() {
        mBuilder.clearQuery();
    }

    /**
     * The UserQuery is only checked for presence; the extra values come from webQueryParam(). They
     * are appended to the builder itself, so calling makeURL twice without clearQuery repeats
     * them.
     */
    public String makeURL() {
        if (mUserQuery != null) {
            final Map<String, String> query = MapWebQueryParamKt.webQueryParam();
            if (query != null) {
                for (Map.Entry<String, String> entry : query.entrySet()) {
                    mBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        Uri uri = mBuilder.build();
        return uri.toString();
    }
}
