package com.sysazo.components.map3.render.manager.weather;

import com.sysazo.components.map3.render.manager.weather.type.NTWeatherForecastDataGroup;

import app.traffic.WeatherInfoMode;

/**
 * What the weather layer shows: whether it is shown, which of the weather, the temperature or the
 * wind it shows, the forecasts it shows, and the images it draws them with. Each change is told to
 * the listener with the visibility after it.
 */
public class NTWeatherInfoCondition {

    public interface NTOnWeatherInfoStatusChangeListener {
        void onChangeStatus(boolean isVisible);
    }

    private boolean mIsVisible = true;
    private WeatherInfoMode mWeatherInfoType;
    private NTWeatherForecastDataGroup mForecastDataGroup;
    private final NTWeatherImageAsset mImageAsset;
    private NTOnWeatherInfoStatusChangeListener mStatusChangeListener;

    public NTWeatherInfoCondition(WeatherInfoMode weatherInfoType, NTWeatherForecastDataGroup forecastDataGroup,
                                  NTWeatherImageAsset imageAsset) {
        mWeatherInfoType = weatherInfoType;
        mForecastDataGroup = forecastDataGroup;
        mImageAsset = imageAsset;
    }

    public void setOnWeatherInfoStatusChangeListener(NTOnWeatherInfoStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public void setVisible(boolean isVisible) {
        if (mIsVisible == isVisible) {
            return;
        }
        mIsVisible = isVisible;
        update();
    }

    public WeatherInfoMode getWeatherInfoType() {
        return mWeatherInfoType;
    }

    public void setWeatherInfoType(WeatherInfoMode weatherInfoType) {
        if (mWeatherInfoType == weatherInfoType) {
            return;
        }
        mWeatherInfoType = weatherInfoType;
        update();
    }

    public NTWeatherForecastDataGroup getForecastDataGroup() {
        return mForecastDataGroup;
    }

    public void setForecastDataGroup(NTWeatherForecastDataGroup forecastDataGroup) {
        mForecastDataGroup = forecastDataGroup;
        update();
    }

    public NTWeatherImageAsset getImageAsset() {
        return mImageAsset;
    }

    private void update() {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(mIsVisible);
        }
    }
}
