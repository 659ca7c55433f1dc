package com.sysazo.components.routesearch.guidance;

import java.util.Date;

/**
 * The weather along a route as NTOnlineWeatherLoader parsed it from the server's answer: rain on
 * the route, alerts of the areas passed, and the weather at the destination and on the way back.
 */
public class NTRouteWeatherInformation {
    public NTRouteRainInformation mRouteRain;
    public NTRouteAlertInformation mRouteAlert;
    public NTDestinationWeatherInformation mDestinationWeather;
    public NTWayBackWeatherInformation mWaybackWeather;

    public static class NTDailyWeatherInformation {
        public int mWeatherCode;
        public String mWeatherName;
        public int mPrecipitationAmount;
        public int mPrecipitationPercentage;
        public int mWindSpeed;
        public int mTemperature;
    }

    public static class NTWeeklyWeatherInformation {
        public int mWeatherCode;
        public String mWeatherName;
        public int mPrecipitationAmount;
        public int mPrecipitationPercentage;
        public int mWindSpeed;
        public int mHighestTemperature;
        public int mLowestTemperature;
    }

    /** The current weather and the rain level (0 to 9) at each requested route point. */
    public static class NTRouteRainInformation {
        public NTDailyWeatherInformation mDailyInfo;
        public int[] mRainLevels;
    }

    public static class NTAlertInformation {
        public int mAlertCode;
        public String mAlertName;
    }

    public static class NTRouteAreaAlertInformation {
        public int mAreaCode;
        public String mAreaName;
        public Date mTime;
        public NTAlertInformation[] mAlerts;
    }

    public static class NTRouteAlertInformation {
        public NTRouteAreaAlertInformation[] mAlertAreas;
    }

    public static class NTDestinationWeatherInformation {
        public NTWeeklyWeatherInformation mWeeklyInfo;
        public NTDailyWeatherInformation[] mDailyInfos;
        public int mRainLevel;
    }

    public static class NTWayBackWeatherInformation {
        public int mTimeNum;
        public NTDailyWeatherInformation[] mDailyInfos;
    }
}
