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

    /**
     * A null date is allowed here.
     */
    void onDateChanged(@Nullable Date date);

    void onTrackingModeChanged(@NotNull TrackingMode trackingMode);

    void hideEvent();

    void showEvent();

    void hideTraffic();

    void showTraffic();

    void onMapRequestSuccess(@NotNull NTOnAccessRequestListener.NTMapRequestType requestType);

    void hideCamera();

    void showCamera();

    void onMapRequestError(@NotNull NTOnAccessRequestListener.NTMapRequestType requestType);

    void setTrafficEnabled(boolean enabled);

    void refresh();

    void setTyphoonVisible(boolean visible);

    void setWeatherVisible(boolean visible);

    void setCongestionVisible(boolean visible);

    void onMapPositionChanged(@NotNull MapPosition mapPosition);

    void onPositionUpdated(@NotNull CarLocation carLocation);

    void onCongestionSpotChanged(@Nullable EventCongestionSpot eventCongestionSpot);

    void clearMarkers();

    void onMyLocationIconChanged(@NotNull MapGarage mapGarage);

    void hideGarage();

    void showGarage();

    void onMapModeChanged(@NotNull MapMode mapMode);

    int getBottomOffset();

    void hideTyphoon();

    void showTyphoon();

    void onTyphoonInfoChanged(@NotNull List<DisplayTyphoonInfo> list);

    void enableTouch();

    void disableTouch();

    void showLoading();

    void hideLoading();

    void hideWeather();

    void showWeather();

    void onPause();

    void hideAll();

    void hideSpot();

    void showSpot();

    void hideHistorySpot();

    void showHistorySpot();

    void onChangeLatestDate(@NotNull Date date);
}
