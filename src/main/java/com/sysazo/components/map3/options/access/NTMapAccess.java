/*
 * Serves as a base whose loader factories all return null and whose only required member is the
 * default datum, so a subclass overrides just the factories for the data it has and inherits null
 * for the rest. Seven factories take an NTDatum argument that the base ignores; the others take
 * none. Nothing here stores a loader, so whether repeated calls share one is up to the override.
 */
package com.sysazo.components.map3.options.access;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.access.loader.INTAdditionTileLoader;
import com.sysazo.components.map3.options.access.loader.INTAdministrativeCodeLoader;
import com.sysazo.components.map3.options.access.loader.INTAdministrativePolygonLoader;
import com.sysazo.components.map3.options.access.loader.INTAnnotationAlongLineLoader;
import com.sysazo.components.map3.options.access.loader.INTAnnotationPOILoader;
import com.sysazo.components.map3.options.access.loader.INTBusRouteLoader;
import com.sysazo.components.map3.options.access.loader.INTCherryBlossomLoader;
import com.sysazo.components.map3.options.access.loader.INTCrowdInfoLoader;
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteInfoLoader;
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteShapeLoader;
import com.sysazo.components.map3.options.access.loader.INTDefinedRegulationLoader;
import com.sysazo.components.map3.options.access.loader.INTElevationLoader;
import com.sysazo.components.map3.options.access.loader.INTGridFrozenRoadLoader;
import com.sysazo.components.map3.options.access.loader.INTGridWeatherLoader;
import com.sysazo.components.map3.options.access.loader.INTHolidayLoader;
import com.sysazo.components.map3.options.access.loader.INTIlluminationLoader;
import com.sysazo.components.map3.options.access.loader.INTLandmarkLoader;
import com.sysazo.components.map3.options.access.loader.INTLorvaNoLoader;
import com.sysazo.components.map3.options.access.loader.INTMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.INTMapIndoorLoader;
import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.options.access.loader.INTMapMarsConfigLoader;
import com.sysazo.components.map3.options.access.loader.INTMapSatelliteLoader;
import com.sysazo.components.map3.options.access.loader.INTMapSpotLoader;
import com.sysazo.components.map3.options.access.loader.INTMeshClusterLoader;
import com.sysazo.components.map3.options.access.loader.INTPaletteLoader;
import com.sysazo.components.map3.options.access.loader.INTParkingStopLoader;
import com.sysazo.components.map3.options.access.loader.INTPollenLoader;
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeAreaPolygonLoader;
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeCodeLoader;
import com.sysazo.components.map3.options.access.loader.INTRainfallLoader;
import com.sysazo.components.map3.options.access.loader.INTRainfallMeshLoader;
import com.sysazo.components.map3.options.access.loader.INTRoadWidthLoader;
import com.sysazo.components.map3.options.access.loader.INTRoadsideTreeLoader;
import com.sysazo.components.map3.options.access.loader.INTSnowCoverLoader;
import com.sysazo.components.map3.options.access.loader.INTSnowDepthLoader;
import com.sysazo.components.map3.options.access.loader.INTSoldaVoLoader;
import com.sysazo.components.map3.options.access.loader.INTTemperatureLoader;
import com.sysazo.components.map3.options.access.loader.INTThunderLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficCongestionLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficFineLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficRegulationLoader;
import com.sysazo.components.map3.options.access.loader.INTTrainRouteLoader;
import com.sysazo.components.map3.options.access.loader.INTTurnRestrictionLoader;
import com.sysazo.components.map3.options.access.loader.INTTyphoonLoader;
import com.sysazo.components.map3.options.access.loader.INTUvRaysLoader;
import com.sysazo.components.map3.options.access.loader.INTWindblowLoader;

import java.util.Map;

/**
 * The access of a map to its data: the loaders of each kind of map data (null where this access
 * gives no such data; the GL context then makes no manager for it) and the datum the map is in by
 * default. Each access gives the loaders of the data it has addresses for.
 */
public abstract class NTMapAccess {

    /**
     * The one abstract member, so every concrete access must name a datum; NTDatum has two values,
     * TOKYO and WGS84.
     */
    public abstract NTDatum getDefaultDatum();

    /**
     * Like every factory in this class, returns null unless overridden, and the base neither
     * builds nor remembers a loader.
     */
    public INTMapMarsConfigLoader createMapMarsConfigLoader() {
        return null;
    }

    /**
     * Returns null here, so an access with no holiday data needs no override.
     */
    public INTHolidayLoader createHolidayLoader() {
        return null;
    }

    public INTPaletteLoader createPaletteLoader() {
        return null;
    }

    /**
     * Overriding this factory alone still leaves every other loader null, since no factory here
     * falls back to another.
     */
    public INTMapLoader createMapLoader() {
        return null;
    }

    public INTMapIndoorLoader createIndoorLoader() {
        return null;
    }

    /**
     * Annotation data comes through three separate factories, this one,
     * createAnnotationAlongLineLoader and createAnnotationPOILoader, each overridden on its own.
     */
    public INTMapAnnotationLoader createMapAnnotationLoader() {
        return null;
    }

    public INTAnnotationAlongLineLoader createAnnotationAlongLineLoader() {
        return null;
    }

    /**
     * The first factory that takes a datum; the base drops the argument, so what the datum changes
     * in the loader rests on the override.
     */
    public INTAnnotationPOILoader createAnnotationPOILoader(NTDatum datum) {
        return null;
    }

    public INTMapSatelliteLoader createSatelliteLoader() {
        return null;
    }

    /**
     * Traffic data is split over the congestion, regulation, fine and defined-regulation
     * factories, which an access may give in any mix.
     */
    public INTTrafficCongestionLoader createTrafficCongestionLoader() {
        return null;
    }

    public INTTrafficRegulationLoader createTrafficRegulationLoader() {
        return null;
    }

    public INTTrafficFineLoader createTrafficFineLoader() {
        return null;
    }

    public INTDefinedRegulationLoader createDefinedRegulationLoader() {
        return null;
    }

    public INTSoldaVoLoader createSoldaVoLoader() {
        return null;
    }

    /**
     * Takes a datum like createAnnotationPOILoader; the base ignores it and returns null.
     */
    public INTParkingStopLoader createParkingStopLoader(NTDatum datum) {
        return null;
    }

    public INTRoadWidthLoader createRoadWidthLoader(NTDatum datum) {
        return null;
    }

    /**
     * Administrative codes and polygons come from two factories, each null unless overridden.
     */
    public INTAdministrativeCodeLoader createAdministrativeCodeLoader() {
        return null;
    }

    public INTAdministrativePolygonLoader createAdministrativePolygonLoader() {
        return null;
    }

    /**
     * The postal code factories come as a pair, codes and area polygons, and the base gives
     * neither.
     */
    public INTPostalCodeShapeCodeLoader createPostalCodeShapeCodeLoader() {
        return null;
    }

    public INTPostalCodeShapeAreaPolygonLoader createPostalCodeShapeAreaPolygonLoader() {
        return null;
    }

    public INTElevationLoader createElevationLoader() {
        return null;
    }

    public INTCrowdInfoLoader createCrowdInfoLoader() {
        return null;
    }

    /**
     * This factory and those down to createWindblowLoader each return null on their own, so an
     * access overriding some of them still gives null for the rest.
     */
    public INTUvRaysLoader createUvRaysLoader() {
        return null;
    }

    /**
     * Independent of createRainfallMeshLoader: overriding one leaves the other null.
     */
    public INTRainfallLoader createRainfallLoader() {
        return null;
    }

    public INTRainfallMeshLoader createRainfallMeshLoader() {
        return null;
    }

    public INTGridWeatherLoader createGridWeatherLoader() {
        return null;
    }

    public INTGridFrozenRoadLoader createGridFrozenRoadLoader() {
        return null;
    }

    public INTPollenLoader createPollenLoader() {
        return null;
    }

    public INTTemperatureLoader createTemperatureLoader() {
        return null;
    }

    public INTTyphoonLoader createTyphoonLoader() {
        return null;
    }

    public INTSnowCoverLoader createSnowCoverLoader() {
        return null;
    }

    public INTSnowDepthLoader createSnowDepthLoader() {
        return null;
    }

    public INTThunderLoader createThunderLoader() {
        return null;
    }

    public INTWindblowLoader createWindblowLoader() {
        return null;
    }

    /**
     * The landmark and mesh-cluster factories keep the same null default and take no datum.
     */
    public INTLandmarkLoader createLandmarkLoader() {
        return null;
    }

    public INTMeshClusterLoader createMeshClusterLoader() {
        return null;
    }

    /**
     * Takes a datum; the base returns null without reading it.
     */
    public INTMapSpotLoader createMapSpotLoader(NTDatum datum) {
        return null;
    }

    /**
     * Bus and train route loaders come from separate factories, so an access may give one without
     * the other.
     */
    public INTBusRouteLoader createBusRouteLoader() {
        return null;
    }

    public INTTrainRouteLoader createTrainRouteLoader() {
        return null;
    }

    public INTLorvaNoLoader createLorvaNoLoader() {
        return null;
    }

    /**
     * Customized routes have separate factories for route info and route shape; giving one does
     * not imply the other.
     */
    public INTCustomizedRouteInfoLoader createCustomizedRouteInfoLoader() {
        return null;
    }

    public INTCustomizedRouteShapeLoader createCustomizedRouteShapeLoader() {
        return null;
    }

    public INTTurnRestrictionLoader createTurnRestrictionLoader() {
        return null;
    }

    /**
     * The last three factories, for roadside trees, illumination and cherry blossoms, each take a
     * datum that the base ignores.
     */
    public INTRoadsideTreeLoader createRoadsideTreeLoader(NTDatum datum) {
        return null;
    }

    public INTIlluminationLoader createIlluminationLoader(NTDatum datum) {
        return null;
    }

    public INTCherryBlossomLoader createCherryBlossomLoader(NTDatum datum) {
        return null;
    }

    /** The addition tile loaders by the name of their tiles; null when this access gives none. */
    public Map<String, INTAdditionTileLoader> createAdditionTileLoaderMap() {
        // Returns null rather than an empty map, so a caller must check for null before looking up
        // a tile name.
        return null;
    }
}
