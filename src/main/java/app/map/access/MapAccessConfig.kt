/*
 * Builds an NTOnlineDomesticMapAccess by deriving every map endpoint from URL roots held in
 * MapSetup.urlInitializer. createMapAccess creates the builder with the web query and header
 * listeners, then sets a cache in the app's internal files directory and the access-request
 * listener. It then registers paths for each map layer: most are under mapBaseUri, and rainfall,
 * holiday and the extra tile server use their own roots. The extra tile server takes its
 * parameters from a companion-level map that all calls share. That map is cleared and refilled
 * with the current headers on every build.
 */
package app.map.access

import android.content.Context
import app.resources2.MapSetup
import com.sysazo.components.map3.options.access.NTOnAccessRequestListener
import com.sysazo.components.map3.options.access.NTOnlineDomesticMapAccess
import com.sysazo.components.map3.options.access.loader.online.additiontile.NTAdditionTileServerInfo

/**
 * Has no instance members, and all behaviour sits in the companion.
 */
class MapAccessConfig {

    /**
     * Because the companion is named, its members can be called as MapAccessConfig.createMapAccess
     * or through MapAccessConfig.Factory.
     */
    companion object Factory {

        /**
         * Both callbacks ignore their request type. This object is the default when a caller
         * passes no listener.
         */
        val emptyListener: NTOnAccessRequestListener = object : NTOnAccessRequestListener {
            override fun onAccessFailure(type: NTOnAccessRequestListener.NTMapRequestType) {}
            override fun onAccessSuccess(type: NTOnAccessRequestListener.NTMapRequestType) {}
        }

        // Shared between calls; the web headers are added to it each time a map access is built
        val vicsHeatMapAdditionalParam = linkedMapOf<String, String>()

        /**
         * Each call makes a new builder and returns a new access object. The only state kept
         * between calls is vicsHeatMapAdditionalParam.
         */
        fun createMapAccess(
            context: Context,
            mapInitializer: MapSetup,
            onAccessRequestListener: NTOnAccessRequestListener = emptyListener,
        ): NTOnlineDomesticMapAccess {
            // Context.filesDir is app-private internal storage, and its path string becomes the
            // cache directory.
            val cacheDirectory = context.filesDir.toString()
            val urls = mapInitializer.urlInitializer
            val builder = NTOnlineDomesticMapAccess.builder(
                context,
                urls.webQueryListener,
                urls.webHeaderListener,
            )
            builder.cacheDirectory(cacheDirectory)
            // The size is the product 41,943,040.
            builder.cacheSize(40 * 1024 * 1024)
            builder.accessRequestListener(onAccessRequestListener)
            // run makes mapBaseUri the receiver, so each bare buildUpon() below starts from it.
            // Uri.buildUpon returns a fresh builder, so appending never changes the base URI. For
            // example, a base path /v1 gives /v1/mocha/map/metadata.
            urls.mapBaseUri.run {
                builder.map(
                    buildUpon().appendEncodedPath("mocha/map/metadata").toString(),
                    buildUpon().appendEncodedPath("mocha/map/").toString(),
                )
                builder.mapSpot(
                    buildUpon().appendEncodedPath("mocha/map/spot/list").toString()
                )
                builder.annotation(
                    buildUpon().appendEncodedPath("mocha/map/annotation/metadata").toString(),
                    buildUpon().appendEncodedPath("mocha/map/annotation").toString(),
                )
                builder.palette(
                    buildUpon().appendEncodedPath("mocha/map/palette").toString()
                )
                // Unlike its neighbours, this endpoint is built from mapleBaseUri instead of
                // mapBaseUri.
                builder.rainfallMesh(
                    urls.mapleBaseUri.buildUpon().appendEncodedPath("grid/rainfall").toString()
                )
                builder.snowDepth(
                    buildUpon().appendEncodedPath("mocha/map/snowfall/metadata").toString(),
                    buildUpon().appendEncodedPath("mocha/map/snowfall").toString(),
                )
                builder.gridFrozenRoad(
                    buildUpon().appendEncodedPath("map/frozen/road").toString()
                )
                builder.typhoon(
                    buildUpon().appendEncodedPath("mocha/map/typhoon").toString()
                )
                builder.trafficInfo(
                    buildUpon().appendEncodedPath("mocha/map/traffic/jam").toString(),
                    buildUpon().appendEncodedPath("mocha/map/traffic/regulation").toString(),
                )
                // The holiday list uses holidayMapBaseUri as its root.
                builder.holiday(
                    urls.holidayMapBaseUri.buildUpon().appendEncodedPath("holiday/list").toString()
                )
                builder.definedRegulation(
                    buildUpon().appendEncodedPath("mocha/map/definedregulation/metadata").toString(),
                    buildUpon().appendEncodedPath("mocha/map/definedregulation").toString(),
                )
                // appendEncodedPath leaves the {Z}/{X}/{Y} braces unencoded, so the placeholders
                // stay intact in the tile URL template.
                val additionalTileServerInfoMap = mapOf(
                    "vicshiatmapkey" to NTAdditionTileServerInfo(
                        "",
                        listOf(""),
                        urls.vicsHeatMapBaseUri.buildUpon().appendEncodedPath("{Z}/{X}/{Y}.png").toString(),
                        2,
                        17,
                        emptyMap(),
                        vicsHeatMapAdditionalParam.apply {
                            // The shared map is emptied and given the current headers, so no
                            // header stays from earlier calls. The same map object is passed on
                            // every call.
                            clear()
                            // The headers are copied at the moment of the build.
                            putAll(urls.webHeaderListener.headers)
                        },
                    )
                )
                // The map holds a single entry under its key.
                builder.additionTile(additionalTileServerInfoMap)
            }
            // The configured builder is used once and then goes out of scope.
            return builder.build()
        }
    }
}
