/*
 * A Gson deserializer that picks the concrete feature class from each feature's geometry type. It
 * reads geometry.type, matches it to an NTGeometoryType by exact, case-sensitive name, and asks
 * the subclass which class fits that type. It then hands the same JSON object back to the context
 * to be deserialized as that class. An unknown type stops parsing with a JsonParseException.
 */
package com.sysazo.components.map3.render.manager.common.type;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * GeoJsonをデシリアライズするTypeAdapter
 */
public abstract class NTAbstractGeoJsonTypeAdapter implements JsonDeserializer<NTAbstractGeoJsonFeature> {

    /**
     * Each constant carries the GeoJSON geometry name it must match exactly.
     */
    public enum NTGeometoryType {
        POSITIONS("Positions"),
        POINT("Point"),
        MULTI_POINT("MultiPoint"),
        LINE_STRING("LineString"),
        MULTI_LINE_STRING("MultiLineString"),
        POLYGON("Polygon"),
        MULTI_POLYGON("MultiPolygon"),
        GEOMETRY_COLLECTION("GeometryCollection");

        public final String value;

        NTGeometoryType(String value) {
            this.value = value;
        }
    }

    private static final String NAME_TYPE = "type";
    private static final String NAME_GEOMETORY = "geometry";

    /**
     * Scans the constants in order. It returns null when no name matches, including when the type
     * is null, because TextUtils.equals compares nulls without throwing.
     */
    private NTGeometoryType getGeometoryType(String type) {

        for (NTGeometoryType d : NTGeometoryType.values()) {
            if (TextUtils.equals(d.value, type)) {
                return d;
            }
        }

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NTAbstractGeoJsonFeature deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) {

        JsonObject jsonObject = json.getAsJsonObject();
        // Each feature must carry a "geometry" object with a string "type" member.
        JsonObject geometry = (JsonObject) jsonObject.get(NAME_GEOMETORY);
        String geometryType = geometry.get(NAME_TYPE).getAsString();

        // 自身のFeatureのType(クラス)に変換
        NTGeometoryType type = getGeometoryType(geometryType);

        // An unrecognized name such as "point" (wrong case) ends deserialization here with the raw
        // value in the message.
        if (type == null) {
            throw new JsonParseException("geometry type not found. type =" + geometryType);
        }

        Class<?> clazz = getFeatureTypeClass(type);
        // The full feature object, including properties and id, is parsed again as the chosen
        // concrete class.
        return (NTAbstractGeoJsonFeature) context.deserialize(jsonObject, clazz);
    }

    /**
     * JSONからデシリアライズする対称のクラスを取得する
     */
    public abstract Class<?> getFeatureTypeClass(NTGeometoryType type);
}
