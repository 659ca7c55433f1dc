/*
 * Declares callbacks for map, traffic, weather, position, touch, zoom, rotation and layer events,
 * plus three queries that return values: the ordinary map type and the top and bottom offsets.
 * Every other method returns void. The interface holds no state and fixes no call order. Pairs
 * such as the started and finished callbacks for rotation, zoom and moves, showLoading and
 * hideLoading, or saveCurrentMode and restoreSavedMode are matched only by their names.
 */
package mapview.control;

import com.sysazo.components.map3.options.access.NTOnAccessRequestListener;
import com.sysazo.local.trafficmap.data.event.EventCongestionSpot;
import com.sysazo.local.trafficmap.data.setting.MapGarage;
import com.sysazo.local.trafficmap.data.setting.MapMode;
import com.sysazo.local.trafficmap.data.weather.DisplayTyphoonInfo;
import com.sysazo.soldavio.NaviMode;

import app.guide.CarLocation;

import java.util.Date;
import java.util.List;
import java.util.Set;

import app.color.MapPosition;

import app.traffic.TrackingMode;

import soldavio.OrdinaryMapType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MapViewCallbacks {
    void setCallback(@NotNull NaviMode naviMode);

    void onCopyrightChanged(@NotNull Set<String> set);

    @NotNull
    OrdinaryMapType getOrdinaryMapType();

    void onOrdinaryMapTypeChanged(@NotNull OrdinaryMapType ordinaryMapType);

    int getTopOffset();

    void onDateChanged(@Nullable Date date);

    void onTrackingModeChanged(@NotNull TrackingMode trackingMode);

    /**
     * Success and error both receive the request-type enum, so an implementation can tell the
     * requests apart in either case.
     */
    void onMapRequestSuccess(@NotNull NTOnAccessRequestListener.NTMapRequestType requestType);

    void onMapRequestError(@NotNull NTOnAccessRequestListener.NTMapRequestType requestType);

    void setTrafficEnabled(boolean enabled);

    void onMapPositionChanged(@NotNull MapPosition mapPosition);

    void onPositionUpdated(@NotNull CarLocation carLocation);

    /**
     * A null spot is allowed here and must be handled.
     */
    void onCongestionSpotChanged(@Nullable EventCongestionSpot eventCongestionSpot);

    void onMyLocationIconChanged(@NotNull MapGarage mapGarage);

    void onMapModeChanged(@NotNull MapMode mapMode);

    int getBottomOffset();

    void onTyphoonInfoChanged(@NotNull List<DisplayTyphoonInfo> list);

    void onPause();

    void onChangeLatestDate(@NotNull Date date);

    void onDisplayRefreshed();

    void onRotationStarted();

    void onRotationFinished();

    void onWeatherUpdated();

    void setMapPartsEnabled(boolean visible);

    void onSettingsChanged();

    void onTrafficUpdated();

    void onMapClicked();

    void onTiltChanged();

    void onHeadingChanged();

    void onMapLoaded();

    void onLayoutChanged();

    void onMapMoveStarted();

    void onMapMoveFinished();

    void onLayerRefreshed();

    void onMapStyleChanged();

    void setVicsTimeVisible(boolean visible);

    void onMapTouched();

    void onScaleChanged();

    void setButtonsVisible(boolean visible);

    void onMapIconSettingChanged();

    void onMapIdle();

    void onZoomStarted();

    void onZoomFinished();

    void saveCurrentMode();

    void restoreSavedMode();

    void onMapLongClicked();

    void refresh();

    void clearMarkers();

    void showLoading();

    void hideLoading();

    void clear();

    void onClickFireWorkPolygon();

    void onResetDate();

    void showWeather();

    void setWeatherVisible(boolean visible);

    void setCongestionVisible(boolean visible);

    void hideAll();

    void onFigureHidden();

    void onOverlayHidden();

    void onRainfallMeshHidden();

    void onSnowDepthHidden();

    void onTyphoonHidden();
}
