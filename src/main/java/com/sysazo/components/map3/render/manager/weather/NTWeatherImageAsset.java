package com.sysazo.components.map3.render.manager.weather;

import com.sysazo.components.map3.render.manager.weather.type.NTLocationWeatherForecastData.NTWindSpeedType;

import java.util.Map;

import app.traffic.Weather;

/**
 * The drawables that the weather layer draws with: a mark for each weather and an arrow for each
 * wind strength; the temperature is drawn as text in the given colours.
 */
public class NTWeatherImageAsset {

    private final Map<Weather, Integer> mWeatherMarkResIds;
    private final Map<NTWindSpeedType, Integer> mWindArrowResIds;
    private final int mTemperatureTextColor;
    private final int mTemperatureBackgroundColor;

    public NTWeatherImageAsset(Map<Weather, Integer> weatherMarkResIds, Map<NTWindSpeedType, Integer> windArrowResIds,
                               int temperatureTextColor, int temperatureBackgroundColor) {
        mWeatherMarkResIds = weatherMarkResIds;
        mWindArrowResIds = windArrowResIds;
        mTemperatureTextColor = temperatureTextColor;
        mTemperatureBackgroundColor = temperatureBackgroundColor;
    }

    /** Null when no mark is given for the weather. */
    public Integer getWeatherMarkResId(Weather weather) {
        return mWeatherMarkResIds.get(weather);
    }

    /** Null when no arrow is given for the strength. */
    public Integer getWindArrowResId(NTWindSpeedType windSpeedType) {
        return mWindArrowResIds.get(windSpeedType);
    }

    public int getTemperatureTextColor() {
        return mTemperatureTextColor;
    }

    public int getTemperatureBackgroundColor() {
        return mTemperatureBackgroundColor;
    }
}
