package com.sysazo.components.map3.render.manager.weather.type;

import java.util.List;

/**
 * The forecasts of the observation points that the weather layer shows together.
 */
public class NTWeatherForecastDataGroup {

    private final List<NTLocationWeatherForecastData> mForecastDataList;

    public NTWeatherForecastDataGroup(List<NTLocationWeatherForecastData> forecastDataList) {
        mForecastDataList = forecastDataList;
    }

    public List<NTLocationWeatherForecastData> getForecastDataList() {
        return mForecastDataList;
    }
}
