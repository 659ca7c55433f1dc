/*
 * Parses traffic congestion GeoJSON into a VICS root, a PROBE root, or both, using a Gson instance
 * with a custom adapter for features. The three factories differ only in which inputs they
 * require: createAll needs both, while createProbe and createVics leave the other root null. Each
 * factory returns null when a required string is empty or does not parse. Callers must therefore
 * check for a null result, and for a null root on single-source instances.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion;

import android.text.TextUtils;

import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.parse.NTTrafficCongestionTypeAdapter;
import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonFeature;
import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonRoot;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 道路混雑情報
 */
public class NTTrafficCongestionMainInfo {

    private final NTAbstractGeoJsonRoot mVicsGeoJsonRoot;
    private final NTAbstractGeoJsonRoot mProbeGeoJsonRoot;

    private NTTrafficCongestionMainInfo(NTAbstractGeoJsonRoot vics, NTAbstractGeoJsonRoot probe) {
        mVicsGeoJsonRoot = vics;
        mProbeGeoJsonRoot = probe;
    }

    /**
     * VICS情報・PROBE情報の両方がセットされた道路混雑情報作成
     */
    public static NTTrafficCongestionMainInfo createAll(String vicsGeoJson, String probeGeoJson) {
        if (TextUtils.isEmpty(vicsGeoJson) || TextUtils.isEmpty(probeGeoJson)) {
            return null;
        }

        GsonBuilder builder = new GsonBuilder();
        // Features are declared with the abstract type, so building each feature in the tree is
        // handed to this adapter.
        builder.registerTypeAdapter(NTAbstractGeoJsonFeature.class, new NTTrafficCongestionTypeAdapter());
        Gson gson = builder.create();

        NTAbstractGeoJsonRoot vicsRoot = null;
        NTAbstractGeoJsonRoot probeRoot = null;
        // Both parses share one try block, so a failure in either leaves that root null and the
        // whole call returns null. No partly filled instance is produced.
        try {
            vicsRoot = (NTAbstractGeoJsonRoot) gson.fromJson(vicsGeoJson, NTAbstractGeoJsonRoot.class);
            probeRoot = (NTAbstractGeoJsonRoot) gson.fromJson(probeGeoJson, NTAbstractGeoJsonRoot.class);
        } catch (Exception e) {
            // do nothing.
        }
        if (vicsRoot == null || probeRoot == null) {
            return null;
        }
        return new NTTrafficCongestionMainInfo(vicsRoot, probeRoot);
    }

    /**
     * PROBE情報のみセットされた道路混雑情報作成
     */
    public static NTTrafficCongestionMainInfo createProbe(String probeGeoJson) {
        if (TextUtils.isEmpty(probeGeoJson)) {
            return null;
        }

        GsonBuilder builder = new GsonBuilder();
        // Each factory builds its own Gson with the same adapter, so any change to the adapter
        // setup must be repeated in all three.
        builder.registerTypeAdapter(NTAbstractGeoJsonFeature.class, new NTTrafficCongestionTypeAdapter());
        Gson gson = builder.create();

        NTAbstractGeoJsonRoot probeRoot = null;
        try {
            probeRoot = (NTAbstractGeoJsonRoot) gson.fromJson(probeGeoJson, NTAbstractGeoJsonRoot.class);
        } catch (Exception e) {
            // do nothing.
        }
        if (probeRoot == null) {
            return null;
        }
        return new NTTrafficCongestionMainInfo(null, probeRoot);
    }

    /**
     * VICS情報のみセットされた道路混雑情報作成
     */
    public static NTTrafficCongestionMainInfo createVics(String vicsGeoJson) {
        if (TextUtils.isEmpty(vicsGeoJson)) {
            return null;
        }

        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(NTAbstractGeoJsonFeature.class, new NTTrafficCongestionTypeAdapter());
        Gson gson = builder.create();

        NTAbstractGeoJsonRoot vicsRoot = null;
        try {
            vicsRoot = (NTAbstractGeoJsonRoot) gson.fromJson(vicsGeoJson, NTAbstractGeoJsonRoot.class);
        } catch (Exception e) {
            // do nothing.
        }
        if (vicsRoot == null) {
            return null;
        }
        // The PROBE root is left null here, so getProbeGeoJsonRoot returns null for VICS-only
        // instances.
        return new NTTrafficCongestionMainInfo(vicsRoot, null);
    }

    public NTAbstractGeoJsonRoot getProbeGeoJsonRoot() {
        return mProbeGeoJsonRoot;
    }

    public NTAbstractGeoJsonRoot getVicsGeoJsonRoot() {
        return mVicsGeoJsonRoot;
    }
}
