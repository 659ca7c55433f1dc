/*
 * Wraps one landmark's placement and model bytes in a LandmarkItem. The constructor copies the geo
 * location, bounds, rotation, scale and the appear/emphasize zoom pair from the parsed placement,
 * and builds an NTNvGlb from the same byte array. destroy and dispose check that glb is not null
 * before passing through to it, while unload calls it without that check.
 */
package com.sysazo.components.map3.render.manager.landmark.type;

import com.sysazo.components.map3.options.access.loader.common.value.landmark.parse.NTLandmarkPlacementParseData;
import com.sysazo.components.map3.render.ndk.gl.landmark.NTNvGlb;

import render.gl.RenderContext;

import map.render.landmark.LandmarkItem;

public class NTLandmarkItem {
    private LandmarkItem mLandmark;
    private String mLandmarkName;

    public NTLandmarkItem(String landmarkName, NTLandmarkPlacementParseData parsePlacementItem, byte[] data) {
        mLandmarkName = landmarkName;
        // LandmarkItemをセットする.
        LandmarkItem landmark = new LandmarkItem();
        landmark.location = parsePlacementItem.getGeoLocation();
        landmark.bounds = parsePlacementItem.getLocationRect();
        landmark.angle = parsePlacementItem.getRotation();
        landmark.scale = parsePlacementItem.getScale();
        // The placement's appear value becomes minZoom and its emphasize value becomes maxZoom.
        landmark.minZoom = parsePlacementItem.getAppear();
        landmark.maxZoom = parsePlacementItem.getEmphasize();
        landmark.meshData = data;
        // tileZoom is fixed at 0 here rather than taken from the placement data.
        landmark.tileZoom = 0.0f;
        // The same byte array is both kept as meshData and handed to NTNvGlb.
        landmark.glb = new NTNvGlb(data);
        mLandmark = landmark;
    }

    public void destroy() {
        if (mLandmark.glb != null) {
            mLandmark.glb.destroy();
        }
    }

    public void dispose(RenderContext renderContext) {
        if (mLandmark.glb != null) {
            mLandmark.glb.dispose(renderContext);
        }
    }

    public LandmarkItem getLandmark() {
        return mLandmark;
    }

    public String getLandmarkName() {
        return mLandmarkName;
    }

    public void unload() {
        mLandmark.glb.unload();
    }
}
