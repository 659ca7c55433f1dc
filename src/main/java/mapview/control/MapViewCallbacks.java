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

    void setFilter(@NotNull Set<String> set);

    @NotNull
    OrdinaryMapType getMapType();

    void setMapType(@NotNull OrdinaryMapType naviMapType);

    int getMode();

    /**
     * A null date is allowed here.
     */
    void setDate(@Nullable Date date);

    void setOverlayListener(@NotNull TrackingMode trackingMode);

    void hideEvent();

    void showEvent();

    void hideTraffic();

    void showTraffic();

    void onRequest(@NotNull NTOnAccessRequestListener.NTMapRequestType requestType);

    void hideCamera();

    void showCamera();

    void requestCamera(@NotNull NTOnAccessRequestListener.NTMapRequestType requestType);

    void setTrafficEnabled(boolean enabled);

    void refresh();

    void setTyphoonVisible(boolean visible);

    void setWeatherVisible(boolean visible);

    void setCongestionVisible(boolean visible);

    void setRoute(@NotNull MapPosition mapPosition);

    void setOverlay(@NotNull CarLocation carLocation);

    void setEventCongestionSpot(@Nullable EventCongestionSpot eventCongestionSpot);

    void clearMarkers();

    void setGarage(@NotNull MapGarage mapGarage);

    void hideGarage();

    void showGarage();

    void setMapMode(@NotNull MapMode mapMode);

    int getZoomLevel();

    void hideTyphoon();

    void showTyphoon();

    void setTyphoonList(@NotNull List<DisplayTyphoonInfo> list);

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
