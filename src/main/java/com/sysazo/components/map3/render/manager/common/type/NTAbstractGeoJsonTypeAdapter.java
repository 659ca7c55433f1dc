package com.sysazo.components.map3.render.manager.common.type;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.b_2;

import java.lang.reflect.Type;

import qf.j_2;
import qf.n_2;
import qf.o_2;
import qf.p_2;
import qf.r_2;

/**
 * GeoJsonをデシリアライズするTypeAdapter
 */
public abstract class NTAbstractGeoJsonTypeAdapter implements o_2<NTAbstractGeoJsonFeature> {

    /**
     * Each value must equal the GeoJSON type string exactly, including case.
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
     * Returns null for a name that is not listed, or for a null name.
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
    public NTAbstractGeoJsonFeature deserialize(p_2 json, Type typeOfT,
            n_2 context) {

        r_2 jsonObject = json.f();
        r_2 geometry = (r_2) jsonObject.c.get(NAME_GEOMETORY);
        String geometryType = geometry.c.get(NAME_TYPE).g();

        // 自身のFeatureのType(クラス)に変換
        NTGeometoryType type = getGeometoryType(geometryType);

        // Geometry type names that are not in NTGeometoryType are rejected here.
        if (type == null) {
            throw new JsonParseException("geometry type not found. type =" + geometryType);
        }

        // The same JSON object is deserialized again as the chosen subclass, so that subclass
        // fields such as geometry get filled.
        Class<?> clazz = getFeatureTypeClass(type);
        j_2 j2 = ((TreeTypeAdapter.a_2) context).this$0.c;
        return (NTAbstractGeoJsonFeature) j2.e(new b_2(jsonObject), clazz);
    }

    /**
     * JSONからデシリアライズする対称のクラスを取得する
     */
    public abstract Class<?> getFeatureTypeClass(NTGeometoryType type);
}
