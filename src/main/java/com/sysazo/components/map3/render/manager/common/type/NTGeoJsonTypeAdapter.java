/*
 * Tells the base deserializer which feature class Gson should build for each recognized geometry
 * type.
 */
package com.sysazo.components.map3.render.manager.common.type;

/**
 * GeoJsonのもつFeatureをParseするためのクラス
 */
public class NTGeoJsonTypeAdapter extends NTAbstractGeoJsonTypeAdapter {

    @Override
    public Class<?> getFeatureTypeClass(NTGeometoryType type) {
        Class<?> clazz;
        // Only MultiPoint, LineString, MultiLineString and Polygon get a class that carries
        // geometry. All other known types map to NTGeoJsonNoneFeature.
        switch (type) {
            case MULTI_POINT:
                clazz = NTGeoJsonMultiPointFeature.class;
                break;
            case LINE_STRING:
                clazz = NTGeoJsonLineFeature.class;
                break;
            case MULTI_LINE_STRING:
                clazz = NTGeoJsonMultiLineFeature.class;
                break;
            case POLYGON:
                clazz = NTGeoJsonPolygonFeature.class;
                break;
            case POSITIONS:
            case POINT:
            case MULTI_POLYGON:
            case GEOMETRY_COLLECTION:
                clazz = NTGeoJsonNoneFeature.class;
                break;
            // All eight constants have a case, so this branch is reached only if a constant is
            // added without one, and then it returns null.
            default:
                clazz = null;
                break;
        }
        return clazz;
    }
}
