package com.sysazo.components.map3.render.manager.geojsonfigure;

/**
 * Why a GeoJSON figure could not be built; NTGeoJsonFigureManager reports it to its callback.
 */
public enum NTGeoJsonFigureErrorType {
    EMPTY_DATA,
    INVALID_SYNTAX,
    MISSING_FEATURES_KEY,
    NO_FEATURES,
    UNKNOWN
}
