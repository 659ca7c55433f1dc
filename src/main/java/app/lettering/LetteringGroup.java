/*
 * Draws a cluster of map-spot letterings as one marker and reports clicks on it with the members'
 * data and a map region. The layer calls drawGroup on every frame. When dirty is set, that call
 * first rebuilds mapSpots from letterings and swaps the marker texture for the image that matches
 * the current member count. It then places the marker at the screen point of location. onClick
 * reads the mapSpots built by the last dirty draw, so a changed group must be drawn once before a
 * click reports its new members.
 */
package app.lettering;

import android.graphics.PointF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.internal.math.NTVector2;
import com.sysazo.components.map3.render.manager.common.type.marker.INTGroupingMarkerCountScaleSetting;
import com.sysazo.components.map3.render.manager.common.type.marker.NTGroupingMarkerImageData;
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringGroupingOption;
import com.sysazo.components.map3.render.manager.mapspot.data.NTMapSpotData;

import java.util.ArrayList;
import java.util.List;

import app.map.Environment;
import app.map.GLCamera;
import app.map.NavMapRenderer;
import app.overlay3.TextureSprite;

import geo.GeoUtils;

import region.MapRegion;

import render.gl.GlRenderContext;

import marker.Marker;

public final class LetteringGroup implements Marker.MarkerListener {

    public interface GroupClickListener {
        void onMapSpotLetteringGroupClick(List<NTMapSpotData> mapSpotDataList, MapRegion region);
    }

    public NTGeoLocation location;
    public ArrayList<MapSpotLettering> letterings;
    public ArrayList<NTMapSpotData> mapSpots;
    public NTMapSpotLetteringGroupingOption groupingOption;
    public GroupClickListener listener;
    public Marker marker;
    public float scale;
    public boolean dirty;


    /**
     * Equality and hash rest on location and the letterings list, both public and mutable.
     * LetteringLayer removes groups from its per-frame list by this equality, so changing either
     * field changes which entry a removal matches.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof LetteringGroup
                && location.equals(((LetteringGroup) o).location)
                && letterings.equals(((LetteringGroup) o).letterings);
    }

    @Override
    public int hashCode() {
        return location.hashCode() ^ letterings.hashCode();
    }

    /**
     * env must be a NavMapRenderer, because the camera is read through a cast.
     */
    public void drawGroup(final GlRenderContext gl, final Environment env) {
        final GLCamera camera = ((NavMapRenderer) env).camera;

        if (dirty) {
            // The flag is cleared first, so the rebuild runs once for each time the group is
            // marked dirty.
            dirty = false;
            mapSpots.clear();
            for (int i = 0, n = letterings.size(); i < n; ++i) {
                mapSpots.add(letterings.get(i).data);
            }

            // The image is picked by member count. If no image or no bitmap comes back, the
            // previous texture, gravity and scale stay in use.
            final NTGroupingMarkerImageData markerImage = groupingOption.getMarkerImage().getMarkerImageData(letterings.size());
            if (markerImage != null && markerImage.getMarkerBitmap() != null) {
                // The old texture is released before a new sprite replaces it on the same marker.
                marker.release();
                final TextureSprite sprite = new TextureSprite(gl, markerImage.getMarkerBitmap());
                final INTGroupingMarkerCountScaleSetting scaleSetting = groupingOption.getMarkerImage().getMarkerScaleSetting();
                // Without a scale setting, scale keeps whatever value it had before.
                if (scaleSetting != null) {
                    scale = scaleSetting.getScale(letterings.size());
                }
                marker.setTexture(sprite, Marker.ButtonState.NORMAL);
                marker.setGravity(markerImage.getGravity());
            }
        }

        // Projection and scale are applied on every call, so the marker follows the camera even
        // when nothing was rebuilt.
        final PointF position = camera.worldToClient(location);
        marker.setScale(scale, scale);
        marker.setPosition(position.x, position.y);
        marker.draw(gl, camera);
    }

    @Override
    public void onSelect(final Marker marker) {
    }

    @Override
    public void onChangeStatus() {
    }

    @Override
    public void onClick(final NTVector2 position) {
        if (listener != null) {
            // The region is the center and span of all members' display coordinates, not of the
            // group's own location.
            final ArrayList<NTGeoLocation> locationList = new ArrayList<NTGeoLocation>();
            for (final NTMapSpotData mapSpotData : mapSpots) {
                locationList.add(mapSpotData.getDispCoordinate());
            }
            final MapRegion region = GeoUtils.getCenterAndSpan(locationList);
            listener.onMapSpotLetteringGroupClick(mapSpots, region);
        }
    }

    @Override
    public void onLongPress(Marker marker, NTVector2 position) {
    }

    @Override
    public void onDrag(Marker marker, NTVector2 position) {
    }

    @Override
    public void onCancel() {
    }
}
