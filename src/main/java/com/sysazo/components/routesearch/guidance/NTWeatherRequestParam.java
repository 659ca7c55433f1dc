package com.sysazo.components.routesearch.guidance;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.Date;

/**
 * What NTOnlineWeatherLoader asks the weather server for along a route: daily and weekly
 * forecasts, alerts and rainfall, each for its points. A part left null is requested off.
 */
public class NTWeatherRequestParam {
    public NTDailyWeatherRequestParam mDailyWeather;
    public NTWeeklyWeatherRequestParam mWeeklyWeather;
    public NTAlertRequestParam mAlert;
    public NTRainRequestParam mRain;

    /** One answer wanted: the point it is for, and the time it is wanted at. */
    public static class NTRequestDataIndex {
        public int mPointIndex;
        public Date mRequiredTime;
    }

    public static class NTDailyWeatherRequestParam {
        public NTGeoLocation[] mPoints;
        public Date mStartTime;
        public int mTermHour;
        /** The forecast at the current position. */
        public NTRequestDataIndex mCurrentIndex;
        public NTRequestDataIndex[] mDestinationIndexes;
        public NTRequestDataIndex[] mWaybackIndexes;
        public int mWaybackTimeNum;
    }

    public static class NTWeeklyWeatherRequestParam {
        public NTGeoLocation mPoint;
    }

    public static class NTAlertRequestParam {
        public NTGeoLocation[] mPoints;
    }

    public static class NTRainRequestParam {
        public NTGeoLocation[] mPoints;
        public Date mStartTime;
        public int mTermMin;
        public NTRequestDataIndex mDestinationIndex;
        public NTRequestDataIndex[] mRouteIndexes;
    }
}
