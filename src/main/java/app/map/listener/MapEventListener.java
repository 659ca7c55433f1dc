/*
 * Callbacks for map events: readiness with palette and lighting modes, filter and position
 * changes, clearing, reset, and the start of scrolling. None of its parameters declare
 * nullability.
 */
package app.map.listener;

import com.sysazo.components.map3.options.access.NTOnAccessRequestListener;
import com.sysazo.local.trafficmap.data.Coord;

import java.util.Set;

import app.color.MapPosition;

import app.traffic.LightingMode;
import app.traffic.MapPaletteType;
import app.traffic.TrackingMode;

public interface MapEventListener {
    void onMapReady(MapPaletteType mapMode, LightingMode lightingMode);

    void onFilterChanged(Set<String> categories);

    void onClearMap();

    void onCoordSelected(Coord coord);

    void onReset();

    /**
     * Access outcomes come through two separate callbacks, each tagged with the request type that
     * failed or succeeded.
     */
    void onAccessFailure(NTOnAccessRequestListener.NTMapRequestType type);

    void onAccessSuccess(NTOnAccessRequestListener.NTMapRequestType type);

    void onChangeMapPosition(MapPosition position);

    void onChangeTrackingMode(TrackingMode mode);

    void onStartLongPressScroll();

    void onStartTouchScroll();
}
