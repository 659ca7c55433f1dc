/*
 * Holds one 3D landmark model and how it is placed: location, heading, scale, a zoom range, raw
 * mesh bytes and geographic bounds. render builds an NTNvGlb from the bytes on first use, projects
 * the location through the camera and draws the model turned against the camera heading.
 * getScreenRect returns the bounds grown by a zoom-dependent margin. It also stores tileZoom,
 * which LandmarkLayer reads right after calling it.
 */
package map.render.landmark;

import android.graphics.PointF;
import android.graphics.RectF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.gl.landmark.NTNvGlb;
import com.sysazo.components.map3.render.ndk.tile.NTNvTile;

import app.map.GLCamera;

import render.gl.GlRenderContext;

public final class LandmarkItem {

    public NTGeoLocation location;
    public float angle;
    public float scale;
    public float maxZoom;
    public float minZoom;
    public byte[] meshData;
    public NTGeoRect bounds;

    public NTNvGlb glb;
    public float tileZoom;

    public final void render(final GlRenderContext context, final GLCamera camera) {
        // The model is parsed once and kept; meshData must be set before the first render.
        if (glb == null) {
            glb = new NTNvGlb(meshData);
        }

        final PointF loc = camera.worldToGround(location);
        final float zoomScale = scaleForLevel(camera.getMeshScale(), camera.getMeshZoom());
        final float scaledScale = scale * zoomScale;
        // Subtracting the camera heading keeps the model's heading fixed to the map as the view
        // rotates.
        final float adjustedAngle = angle - camera.getDirection();

        glb.render(context, camera, loc, scaledScale, adjustedAngle, 0.0f);
    }

    public final RectF getScreenRect(GLCamera glCamera) {
        final float scaleForLevel = scaleForLevel(glCamera.getMeshScale(), glCamera.getMeshZoom());
        // Side effect: this value is reused by LandmarkLayer as the draw scale for the same item.
        tileZoom = NTNvTile.calcZoom(4, maxZoom, glCamera.getTileSize());
        // If tileZoom equals scaleForLevel the factor is 0 and the rect equals bounds; at twice
        // that value, each side grows by half the span.
        final float tmpZoom = 1.0f / scaleForLevel * tileZoom - 1.0f;
        final float deltaLon = (bounds.getDelataLon() / 2) * tmpZoom;
        final float deltaLan = (bounds.getDeltaLan() / 2) * tmpZoom;

        return new RectF(
            bounds.mMinLocation.x - deltaLon,
            bounds.mMinLocation.y - deltaLan,
            bounds.mMaxLocation.x + deltaLon,
            bounds.mMaxLocation.y + deltaLan
        );
    }

    /**
     * Divides value by a fixed divisor for levels -4 to 3, e.g. level 3 with value 10 gives 2; any
     * other level returns value unchanged.
     */
    public static float scaleForLevel(int level, float value) {
        switch (level) {
            case -4:
                return value / 36000.0f;
            case -3:
                return value / 12000.0f;
            case -2:
                return value / 4000.0f;
            case -1:
                return value / 2000.0f;
            case 0:
                return value / 400.0f;
            case 1:
                return value / 66.666664f;
            case 2:
                return value / 16.666666f;
            case 3:
                return value / 5.0f;
        }
        return value;
    }
}
