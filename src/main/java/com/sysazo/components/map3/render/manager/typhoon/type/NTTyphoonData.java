/*
 * Root object that Gson fills from a typhoon JSON record: the current state, two forecast lists, a
 * text block, the swept path and the name. Each is reached through a getter that returns null when
 * its key was missing.
 */
package com.sysazo.components.map3.render.manager.typhoon.type;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 台風情報保持クラス.<br>
 */
public class NTTyphoonData {

    @SerializedName("current_data")
    private NTTyphoonCurrentData mCurrentData;

    @SerializedName("five_days_forecast_list")
    private List<NTTyphoonForecastData> mFiveDaysForecastList;

    @SerializedName("forecast_list")
    private List<NTTyphoonForecastData> mForecastList;

    @SerializedName("normally")
    private NTTyphoonNormallyData mNormally;

    /**
     * Each inner list holds the integers of one entry of the path, kept in JSON order.
     */
    @SerializedName("swept_path")
    private List<List<Integer>> mSweptPath;

    @SerializedName("typhoon_name")
    private NTTyphoonNameData mTyphoonName;

    public NTTyphoonCurrentData getCurrentData() {
        return mCurrentData;
    }

    public List<NTTyphoonForecastData> getFiveDaysForecastList() {
        return mFiveDaysForecastList;
    }

    public List<NTTyphoonForecastData> getForecastList() {
        return mForecastList;
    }

    public NTTyphoonNormallyData getNormally() {
        return mNormally;
    }

    public List<List<Integer>> getSweptPath() {
        return mSweptPath;
    }

    public NTTyphoonNameData getTyphoonName() {
        return mTyphoonName;
    }
}
