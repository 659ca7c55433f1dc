/*
 * Turns the addresses set on a Builder into online loaders for the domestic map. Each create
 * method checks the address its loader needs, or both the meta and main addresses, and returns
 * null when one is missing. Otherwise it returns a new online loader given the builder's context,
 * one shared LoaderOptions, and the header supplier, plus the query supplier in most cases. The
 * access keeps the Builder itself and reads its fields at each create call, so setter calls made
 * after build() affect loaders created later. The rainfall, snow-depth and frozen-road loaders
 * pass through reportAccess, which forwards their request results to the access request listener
 * on the main thread.
 */
package com.sysazo.components.map3.options.access;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTAdditionTileLoader;
import com.sysazo.components.map3.options.access.loader.INTGridFrozenRoadLoader;
import com.sysazo.components.map3.options.access.loader.INTHolidayLoader;
import com.sysazo.components.map3.options.access.loader.INTMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.options.access.loader.INTPaletteLoader;
import com.sysazo.components.map3.options.access.loader.INTRainfallMeshLoader;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTDomesticPaletteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.hybrid.palette.NTHybridDomesticPaletteLoader;
import com.sysazo.components.map3.options.access.loader.offline.palette.NTAbstractOfflineDomesticPaletteLoader;
import com.sysazo.components.map3.options.access.loader.INTSnowDepthLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficCongestionLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficRegulationLoader;
import com.sysazo.components.map3.options.access.loader.INTTyphoonLoader;
import com.sysazo.components.map3.options.access.NTOnAccessRequestListener.NTMapRequestType;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.NTOnMapRequestResultListener;
import com.sysazo.components.map3.options.access.loader.online.additiontile.NTAdditionTileServerInfo;
import com.sysazo.components.map3.options.access.loader.online.additiontile.NTOnlineAdditionTileLoader;
import com.sysazo.components.map3.options.access.loader.online.annotation.domestic.NTOnlineDomesticMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.online.frozenroad.NTOnlineGridFrozenRoadLoader;
import com.sysazo.components.map3.options.access.loader.online.holiday.NTOnlineHolidayLoader;
import com.sysazo.components.map3.options.access.loader.online.map.domestic.NTOnlineMapLoader;
import com.sysazo.components.map3.options.access.loader.online.rainfallmesh.NTOnlineRainfallMeshLoader;
import com.sysazo.components.map3.options.access.loader.online.snowdepth.NTOnlineSnowDepthLoader;
import com.sysazo.components.map3.options.access.loader.online.trafficcongestion.NTOnlineTrafficCongestionLoader;
import com.sysazo.components.map3.options.access.loader.online.trafficregulation.NTOnlineTrafficRegulationLoader;
import com.sysazo.components.map3.options.access.loader.online.typhoon.NTOnlineTyphoonLoader;

import java.util.LinkedHashMap;
import java.util.Map;

import maprequest.LoaderOptions;
import sharedinstance.HeaderSupplier;
import sharedinstance.UserQuery;

/**
 * The access of the domestic map to the map server: the builder takes the address of each kind of
 * data, and the access makes the online loader of each kind it has an address for, all sending
 * through one request queue with the web query and headers of the app. The domestic map is in the
 * Tokyo datum.
 */
public class NTOnlineDomesticMapAccess extends NTMapAccess {

    /**
     * The builder itself, not a copy of its values; every create method reads its current fields.
     */
    private final Builder mBuilder;
    /**
     * Made once here and handed to every loader this access creates, the addition-tile loaders
     * included, so all of them share this one instance.
     */
    private final LoaderOptions mLoaderOptions;

    private NTOnlineDomesticMapAccess(Builder builder) {
        mBuilder = builder;
        mLoaderOptions = new LoaderOptions(builder.context);
    }

    /**
     * The context and the two suppliers are fixed here and are final in the Builder; every address
     * and the listener are optional and start out null.
     */
    public static Builder builder(Context context, UserQuery webQueryListener, HeaderSupplier webHeaderListener) {
        return new Builder(context, webQueryListener, webHeaderListener);
    }

    @Override
    public NTDatum getDefaultDatum() {
        return NTDatum.TOKYO;
    }

    @Override
    public INTMapLoader createMapLoader() {
        // Needs both addresses: map("m", null) leaves mapUrl null, so this returns null and no
        // tile loader is made.
        return mBuilder.mapMetaUrl == null || mBuilder.mapUrl == null ? null : new NTOnlineMapLoader(mBuilder.context,
                mBuilder.mapMetaUrl, mBuilder.mapUrl, mLoaderOptions, mBuilder.webHeaderListener, mBuilder.webQueryListener);
    }

    @Override
    public INTMapAnnotationLoader createMapAnnotationLoader() {
        // Like the map loader, this needs both the meta and the main address, or it returns null.
        return mBuilder.annotationMetaUrl == null || mBuilder.annotationUrl == null ? null : new NTOnlineDomesticMapAnnotationLoader(
                mBuilder.context, mBuilder.annotationMetaUrl, mBuilder.annotationUrl, mLoaderOptions, mBuilder.webHeaderListener,
                mBuilder.webQueryListener);
    }

    /**
     * The palettes come from the server through the hybrid loader; the app ships no palette of its
     * own, so its offline side finds none in storage.
     */
    @Override
    public INTPaletteLoader createPaletteLoader() {
        // Only the palette address is checked; the offline loader passed in always exists.
        return mBuilder.paletteUrl == null ? null : new NTHybridDomesticPaletteLoader(mBuilder.context, mBuilder.paletteUrl,
                new NTAbstractOfflineDomesticPaletteLoader() {
                    @Override
                    public NTPaletteMainInfo loadStorage(NTPaletteKey key, NTDomesticPaletteMainRequestParam param) {
                        // Every storage lookup misses, whatever the key and param, so palettes
                        // come only from the online side.
                        return null;
                    }

                    // There is nothing stored on this side, so clearing it does nothing.
                    @Override
                    public void clearCache() {
                    }

                    @Override
                    public void resetPaletteOnMemoryCache() {
                    }
                }, mLoaderOptions, mBuilder.webHeaderListener, mBuilder.webQueryListener);
    }

    @Override
    public INTTyphoonLoader createTyphoonLoader() {
        return mBuilder.typhoonUrl == null ? null : new NTOnlineTyphoonLoader(mBuilder.context, mBuilder.typhoonUrl,
                mLoaderOptions, mBuilder.webHeaderListener, mBuilder.webQueryListener);
    }

    @Override
    public INTRainfallMeshLoader createRainfallMeshLoader() {
        // Built without the query supplier, unlike the typhoon or holiday loaders, and wrapped so
        // its results are reported as RAINFALL.
        return mBuilder.rainfallMeshUrl == null ? null : reportAccess(new NTOnlineRainfallMeshLoader(mBuilder.context,
                mBuilder.rainfallMeshUrl, mLoaderOptions, mBuilder.webHeaderListener), NTMapRequestType.RAINFALL);
    }

    @Override
    public INTHolidayLoader createHolidayLoader() {
        return mBuilder.holidayUrl == null ? null : new NTOnlineHolidayLoader(mBuilder.context, mBuilder.holidayUrl,
                mLoaderOptions, mBuilder.webHeaderListener, mBuilder.webQueryListener);
    }

    @Override
    public INTSnowDepthLoader createSnowDepthLoader() {
        // Needs both snow-depth addresses, as snowDepth(metaUrl, url) sets them; its results are
        // reported as SNOWDEPTH.
        return mBuilder.snowDepthMetaUrl == null || mBuilder.snowDepthUrl == null ? null : reportAccess(new NTOnlineSnowDepthLoader(mBuilder.context,
                mBuilder.snowDepthMetaUrl, mBuilder.snowDepthUrl, mLoaderOptions, mBuilder.webHeaderListener), NTMapRequestType.SNOWDEPTH);
    }

    @Override
    public INTGridFrozenRoadLoader createGridFrozenRoadLoader() {
        // Frozen-road results are reported as GRID_FROZEN_ROAD; this loader also gets no query
        // supplier.
        return mBuilder.gridFrozenRoadUrl == null ? null : reportAccess(new NTOnlineGridFrozenRoadLoader(mBuilder.context,
                mBuilder.gridFrozenRoadUrl, mLoaderOptions, mBuilder.webHeaderListener), NTMapRequestType.GRID_FROZEN_ROAD);
    }

    @Override
    public INTTrafficCongestionLoader createTrafficCongestionLoader() {
        // trafficInfo sets both traffic addresses, but each loader checks only its own:
        // trafficInfo("j", null) still gives a congestion loader and no regulation loader.
        return mBuilder.trafficJamUrl == null ? null : new NTOnlineTrafficCongestionLoader(mBuilder.context,
                mBuilder.trafficJamUrl, mLoaderOptions, mBuilder.webHeaderListener, mBuilder.webQueryListener);
    }

    @Override
    public INTTrafficRegulationLoader createTrafficRegulationLoader() {
        return mBuilder.trafficRegulationUrl == null ? null : new NTOnlineTrafficRegulationLoader(mBuilder.context,
                mBuilder.trafficRegulationUrl, mLoaderOptions, mBuilder.webHeaderListener, mBuilder.webQueryListener);
    }

    /** One loader per tile server, under the server's key. */
    @Override
    public Map<String, INTAdditionTileLoader> createAdditionTileLoaderMap() {
        // With no server map set this returns null rather than an empty map; an empty map that was
        // set gives an empty map back.
        if (mBuilder.additionTiles == null) {
            return null;
        }
        // Keeps the loaders in the order the given server map iterates its entries.
        Map<String, INTAdditionTileLoader> loaders = new LinkedHashMap<>();
        for (Map.Entry<String, NTAdditionTileServerInfo> entry : mBuilder.additionTiles.entrySet()) {
            // Each tile loader gets its server's info and the shared options, with neither the
            // header nor the query supplier.
            loaders.put(entry.getKey(), new NTOnlineAdditionTileLoader(mBuilder.context, entry.getValue(), mLoaderOptions));
        }
        return loaders;
    }

    /**
     * The access request listener, if set, is told on the main thread of each request of the loader
     * that succeeds or fails (a cancel tells nothing); the loader ends its requests on a worker,
     * holding its own lock.
     */
    private <T extends NTAbstractOnlineLoader> T reportAccess(T loader, final NTMapRequestType type) {
        // Read once, when the loader is created: a listener set on the builder afterwards never
        // reaches loaders that already exist, and with none set the loader comes back untouched.
        final NTOnAccessRequestListener listener = mBuilder.accessRequestListener;
        if (listener != null) {
            // One handler per wrapped loader, bound to the main looper, so both callbacks below
            // run there.
            final Handler handler = new Handler(Looper.getMainLooper());
            // This replaces whatever result listener the loader held before.
            loader.setOnMapRequestResultListener(new NTOnMapRequestResultListener() {
                @Override
                public void onRequestSuccess() {
                    // Posting returns at once, so the loader's thread never waits on the app's
                    // listener; the calls then run in the order they were posted.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The captured type lets one listener tell the three wrapped kinds
                            // apart.
                            listener.onAccessSuccess(type);
                        }
                    });
                }

                @Override
                public void onRequestFailure() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAccessFailure(type);
                        }
                    });
                }
            });
        }
        // The same instance is returned with its concrete type, so the create methods can return
        // it as their loader interface.
        return loader;
    }

    /** Addresses and settings of the access; an address left unset gives no loader of its kind. */
    public static class Builder {
        final Context context;
        final UserQuery webQueryListener;
        final HeaderSupplier webHeaderListener;
        String cacheDirectory;
        int cacheSize;
        /**
         * Read only by reportAccess, when a rainfall, snow-depth or frozen-road loader is created.
         */
        NTOnAccessRequestListener accessRequestListener;
        String mapMetaUrl;
        String mapUrl;
        String mapSpotUrl;
        String annotationMetaUrl;
        String annotationUrl;
        String paletteUrl;
        String rainfallMeshUrl;
        String snowDepthMetaUrl;
        String snowDepthUrl;
        String gridFrozenRoadUrl;
        String typhoonUrl;
        String trafficJamUrl;
        String trafficRegulationUrl;
        String holidayUrl;
        String definedRegulationMetaUrl;
        String definedRegulationUrl;
        /**
         * Server key to server info; each key becomes the key of its loader in
         * createAdditionTileLoaderMap.
         */
        Map<String, NTAdditionTileServerInfo> additionTiles;

        /**
         * Package-private: code outside the package gets a Builder only through
         * NTOnlineDomesticMapAccess.builder.
         */
        Builder(Context context, UserQuery webQueryListener, HeaderSupplier webHeaderListener) {
            this.context = context;
            this.webQueryListener = webQueryListener;
            this.webHeaderListener = webHeaderListener;
        }

        public Builder cacheDirectory(String directory) {
            cacheDirectory = directory;
            return this;
        }

        public Builder cacheSize(int size) {
            cacheSize = size;
            return this;
        }

        public Builder accessRequestListener(NTOnAccessRequestListener listener) {
            accessRequestListener = listener;
            return this;
        }

        /**
         * Both addresses must be non-null for createMapLoader to make a loader; passing null for
         * either turns the map loader off.
         */
        public Builder map(String metaUrl, String url) {
            mapMetaUrl = metaUrl;
            mapUrl = url;
            return this;
        }

        public Builder mapSpot(String url) {
            mapSpotUrl = url;
            return this;
        }

        /**
         * As with map, both addresses are needed, or no annotation loader is made.
         */
        public Builder annotation(String metaUrl, String url) {
            annotationMetaUrl = metaUrl;
            annotationUrl = url;
            return this;
        }

        public Builder palette(String url) {
            paletteUrl = url;
            return this;
        }

        public Builder rainfallMesh(String url) {
            rainfallMeshUrl = url;
            return this;
        }

        /**
         * Both addresses must be non-null for a snow-depth loader.
         */
        public Builder snowDepth(String metaUrl, String url) {
            snowDepthMetaUrl = metaUrl;
            snowDepthUrl = url;
            return this;
        }

        public Builder gridFrozenRoad(String url) {
            gridFrozenRoadUrl = url;
            return this;
        }

        public Builder typhoon(String url) {
            typhoonUrl = url;
            return this;
        }

        /**
         * Sets both traffic addresses at once; a null one turns off only its own loader.
         */
        public Builder trafficInfo(String jamUrl, String regulationUrl) {
            trafficJamUrl = jamUrl;
            trafficRegulationUrl = regulationUrl;
            return this;
        }

        public Builder holiday(String url) {
            holidayUrl = url;
            return this;
        }

        public Builder definedRegulation(String metaUrl, String url) {
            definedRegulationMetaUrl = metaUrl;
            definedRegulationUrl = url;
            return this;
        }

        /**
         * The map is stored, not copied, so entries the caller adds or removes before a create
         * call change which tile loaders are made.
         */
        public Builder additionTile(Map<String, NTAdditionTileServerInfo> serverInfoMap) {
            additionTiles = serverInfoMap;
            return this;
        }

        /**
         * Can be called more than once; every access built this way shares this builder, so a
         * later setter call reaches all of them at their next create call.
         */
        public NTOnlineDomesticMapAccess build() {
            return new NTOnlineDomesticMapAccess(this);
        }
    }
}
