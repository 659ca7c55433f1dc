/*
 * Parses one mesh's regulation GeoJSON text into a root object and wraps it. The constructor is
 * private, so instances come only from create, and each one holds a root that parsed without error
 * and is not null. For every call, create builds a Gson whose feature adapter turns
 * MultiLineString features into regulated sections and MultiPoint features into icon points. Any
 * other geometry becomes a none feature.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficregulation;

import android.text.TextUtils;

import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.parse.NTTrafficRegulationMultiLineStringFeature;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.parse.NTTrafficRegulationMultiPointFeature;
import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonFeature;
import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonRoot;
import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonTypeAdapter;
import com.sysazo.components.map3.render.manager.common.type.NTGeoJsonNoneFeature;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The traffic regulations of one mesh, read from its GeoJSON: regulated sections
 * (MultiLineString) and their icon points (MultiPoint).
 */
public class NTTrafficRegulationMainInfo {

    private final NTAbstractGeoJsonRoot mGeoJsonRoot;

    private NTTrafficRegulationMainInfo(NTAbstractGeoJsonRoot geoJsonRoot) {
        mGeoJsonRoot = geoJsonRoot;
    }

    /** Null when the text is empty or no GeoJSON. */
    public static NTTrafficRegulationMainInfo create(String geoJson) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both return null
        // before any parsing.
        if (TextUtils.isEmpty(geoJson)) {
            return null;
        }
        Gson gson = new GsonBuilder().registerTypeAdapter(NTAbstractGeoJsonFeature.class, new NTAbstractGeoJsonTypeAdapter() {
            @Override
            public Class<?> getFeatureTypeClass(NTGeometoryType type) {
                switch (type) {
                    case MULTI_LINE_STRING:
                        return NTTrafficRegulationMultiLineStringFeature.class;
                    case MULTI_POINT:
                        return NTTrafficRegulationMultiPointFeature.class;
                    default:
                        return NTGeoJsonNoneFeature.class;
                }
            }
        }).create();
        NTAbstractGeoJsonRoot root;
        try {
            root = gson.fromJson(geoJson, NTAbstractGeoJsonRoot.class);
        } catch (Exception e) {
            return null;
        }
        // fromJson can still return null without throwing. That case also gives null rather than
        // an instance with no root.
        return root == null ? null : new NTTrafficRegulationMainInfo(root);
    }

    public NTAbstractGeoJsonRoot getGeoJsonRoot() {
        return mGeoJsonRoot;
    }
}
