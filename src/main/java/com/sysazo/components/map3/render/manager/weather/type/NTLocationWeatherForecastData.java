package com.sysazo.components.map3.render.manager.weather.type;

import com.sysazo.components.common.location.NTGeoLocation;

import app.traffic.Weather;

/**
 * The forecast at one observation point: where it is and how important the point is, the
 * weather, the temperature (°C), and the wind's direction (degrees clockwise from north) and
 * strength.
 */
public class NTLocationWeatherForecastData {

    /**
     * How important an observation point is: a lower priority is a more important point, e.g. a
     * prefecture's main city, which the weather layer shows from a lower zoom on.
     */
    public enum NTWeatherObservationPointRank {
        MAJOR(0),
        ORDINARY(1);

        private final int mPriority;

        NTWeatherObservationPointRank(int priority) {
            mPriority = priority;
        }

        public int getPriority() {
            return mPriority;
        }
    }

    /** The strength of the wind; UNKNOWN for no data, which shows no direction. */
    public enum NTWindSpeedType {
        UNKNOWN,
        WEAK,
        MODERATE,
        STRONG
    }

    private final NTGeoLocation mLocation;
    private final NTWeatherObservationPointRank mObservationPointRank;
    private final Weather mWeatherValue;
    private final float mTemperature;
    private final float mWindDirection;
    private final NTWindSpeedType mWindSpeedType;

    public NTLocationWeatherForecastData(NTGeoLocation location, NTWeatherObservationPointRank observationPointRank,
                                         Weather weatherValue, float temperature, float windDirection,
                                         NTWindSpeedType windSpeedType) {
        mLocation = location;
        mObservationPointRank = observationPointRank;
        mWeatherValue = weatherValue;
        mTemperature = temperature;
        mWindDirection = windDirection;
        mWindSpeedType = windSpeedType;
    }

    public NTGeoLocation getLocation() {
        return mLocation;
    }

    public NTWeatherObservationPointRank getObservationPointRank() {
        return mObservationPointRank;
    }

    public Weather getWeatherValue() {
        return mWeatherValue;
    }

    public float getTemperature() {
        return mTemperature;
    }

    public float getWindDirection() {
        return mWindDirection;
    }

    public NTWindSpeedType getWindSpeedType() {
        return mWindSpeedType;
    }
}
