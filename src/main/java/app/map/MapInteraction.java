/*
 * Contract for map view queries and commands: overlay, reset, palette and lighting changes, zoom
 * limits, hit tests, conversion among geographic, vector and screen positions, and rotation, zoom
 * and tile index lookups. NullMapInteraction lets callers hold an instance without a live map.
 */
package app.map;

import android.graphics.PointF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;

import anim.Animation;

import app.traffic.LightingMode;
import app.traffic.MapPaletteType;

public interface MapInteraction {
    void setOverlay(final Animation layer);

    void onReset();

    void setMapMode(final MapPaletteType mode, final LightingMode light);

    float getMaxZoomLevel();

    float getMinZoomLevel();

    boolean isInside(float x, float y);

    NTGeoLocation getCenterLocation();

    PointF geoToScreen(NTGeoLocation position);

    PointF vectorToScreen(final NTVector2 vector);

    NTGeoLocation screenToGeo(PointF position);

    int getRotationIndex(final int id);

    int getZoomIndex(final float zoom);

    int getTileIndexForZoom(final float zoom);

    /**
     * No-op implementation: every setter does nothing, and every query returns a sentinel.
     * Positions come back null, limits and rotation index come back -1, and hit tests come back
     * false.
     */
    final class NullMapInteraction implements MapInteraction {

        @Override
        public final void setOverlay(final Animation layer) {}

        @Override
        public final void onReset() {}

        @Override
        public final void setMapMode(final MapPaletteType mode, final LightingMode light) {}

        /**
         * -1 means no zoom limit is known, so callers comparing a zoom against it must check for a
         * negative value first.
         */
        @Override
        public final float getMaxZoomLevel() {
            return -1;
        }

        @Override
        public final float getMinZoomLevel() {
            return -1;
        }

        @Override
        public final boolean isInside(float x, float y) {
            return false;
        }

        @Override
        public final NTGeoLocation getCenterLocation() {
            return null;
        }

        @Override
        public final PointF geoToScreen(NTGeoLocation position) {
            return null;
        }

        @Override
        public final PointF vectorToScreen(final NTVector2 vector) {
            return null;
        }

        @Override
        public final NTGeoLocation screenToGeo(PointF position) {
            return null;
        }

        @Override
        public final int getRotationIndex(final int id) {return -1;}

        /**
         * The zoom and tile lookups return Integer.MAX_VALUE, not the -1 of getRotationIndex, so a
         * caller testing for -1 will not catch them.
         */
        @Override
        public final int getZoomIndex(final float zoom) {return Integer.MAX_VALUE;}

        @Override
        public final int getTileIndexForZoom(final float zoom) {return Integer.MAX_VALUE;}

    }

}
