/*
 * Holds one request id, a forecast data group and a WeatherInfoMode. All three are set in the
 * constructor and only exposed through getters.
 */
package com.sysazo.components.map3.render.manager.weather.type;

import app.traffic.WeatherInfoMode;

public class NTWeatherInfoLoadData {

    private long mRequestId;

    private NTWeatherForecastDataGroup mWeatherForecastDataGroup;

    private WeatherInfoMode mWeatherInfoMode;

    /**
     * Stores the arguments as given, without null checks.
     */
    public NTWeatherInfoLoadData(long requestId, NTWeatherForecastDataGroup weatherForecastDataGroup, WeatherInfoMode weatherInfoMode) {
        mRequestId = requestId;
        mWeatherForecastDataGroup = weatherForecastDataGroup;
        mWeatherInfoMode = weatherInfoMode;
    }

    public long getRequestId() {
        return mRequestId;
    }

    public NTWeatherForecastDataGroup getWeatherForecastDataGroup() {
        return mWeatherForecastDataGroup;
    }

    public WeatherInfoMode getWeatherInfoMode() {
        return mWeatherInfoMode;
    }

}
