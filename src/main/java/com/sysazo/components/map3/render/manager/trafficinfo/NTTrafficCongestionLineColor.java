/*
 * Stores four sets of congestion line drawing parameters, one for each pairing of day or night
 * with ordinary or express roads. getOrdinaryLineColorParam and getExpressLineColorParam pick
 * between the day and night set by lighting mode. The one- and two-argument constructors chain
 * into the four-argument one: a single set fills all four slots, and a pair reuses the day values
 * at night. createDefaultLineColor builds distinct day and night sets from fixed values. There are
 * no setters, so the stored sets stay as constructed.
 */
package com.sysazo.components.map3.render.manager.trafficinfo;

import app.traffic.LightingMode;

/**
 * 渋滞情報の色情報格納クラス<br>
 * <p>
 * 交通情報の描画情報を昼間と夜間、通常道路と高速道路に分けて格納します．
 * </p>
 */
public class NTTrafficCongestionLineColor {

    private NTTrafficCongestionLineColorParam mDayExpressLineColorParam;
    private NTTrafficCongestionLineColorParam mDayOrdinaryLineColorParam;
    private NTTrafficCongestionLineColorParam mNightExpressLineColorParam;
    private NTTrafficCongestionLineColorParam mNightOrdinaryLineColorParam;

    /**
     * コンストラクタ<br>
     * 昼間・夜間の通常道路と高速道路のすべてを同じ描画情報で初期化します。
     *
     * @param lineColorParam 描画情報
     */
    public NTTrafficCongestionLineColor(NTTrafficCongestionLineColorParam lineColorParam) {
        // Example: new NTTrafficCongestionLineColor(p) makes both lighting-mode getters return p
        // for any mode.
        this(lineColorParam, lineColorParam, lineColorParam, lineColorParam);
    }

    /**
     * コンストラクタ<br>
     * {@link NTTrafficCongestionLineColor}を通常道路種別の描画情報、
     * 高速道路種別の描画情報を用いて初期化します。
     * 夜間はそれぞれの通常道路、高速道路の描画情報を使用します。
     *
     * @param ordinaryLineColorParam 通常道路種別の描画情報
     * @param expressLineColorParam  高速道路種別の描画情報
     */
    public NTTrafficCongestionLineColor(NTTrafficCongestionLineColorParam ordinaryLineColorParam,
                                        NTTrafficCongestionLineColorParam expressLineColorParam) {
        // The argument grouping differs from the four-argument constructor: ordinary fills both
        // the day and night ordinary slots, and express fills both express slots.
        this(ordinaryLineColorParam, expressLineColorParam, ordinaryLineColorParam, expressLineColorParam);
    }

    /**
     * コンストラクタ<br>
     * {@link NTTrafficCongestionLineColor}を昼間用・夜間用の通常道路種別と高速道路種別の描画情報を用いて初期化します。
     *
     * @param dayOrdinaryLineColorParam   昼間用通常道路種別の描画情報
     * @param dayExpressLineColorParam    昼間用高速道路種別の描画情報
     * @param nightOrdinaryLineColorParam 夜間用通常道路種別の描画情報
     * @param nightExpressLineColorParam  夜間用高速道路種別の描画情報
     */
    public NTTrafficCongestionLineColor(NTTrafficCongestionLineColorParam dayOrdinaryLineColorParam,
                                        NTTrafficCongestionLineColorParam dayExpressLineColorParam,
                                        NTTrafficCongestionLineColorParam nightOrdinaryLineColorParam,
                                        NTTrafficCongestionLineColorParam nightExpressLineColorParam) {
        // There is no null check; a null argument is stored as is and later returned by the
        // matching getters.
        mDayOrdinaryLineColorParam = dayOrdinaryLineColorParam;
        mDayExpressLineColorParam = dayExpressLineColorParam;
        mNightOrdinaryLineColorParam = nightOrdinaryLineColorParam;
        mNightExpressLineColorParam = nightExpressLineColorParam;
    }

    /**
     * デフォルトのパラメータの渋滞線色のインスタンスを生成する
     *
     * @return インスタンス
     */
    public static NTTrafficCongestionLineColor createDefaultLineColor() {

        // Each parameter set takes five integer values, in the order the
        // NTTrafficCongestionLineColorParam constructor defines. The two day sets differ in their
        // first four values and share the fifth.
        NTTrafficCongestionLineColorParam dayOrdinaryLineColorParam = new NTTrafficCongestionLineColorParam(
                9835520,
                13774125,
                14122305,
                4297025,
                14935011
        );

        NTTrafficCongestionLineColorParam dayExpressLineColorParam = new NTTrafficCongestionLineColorParam(
                10822415,
                14761020,
                15109200,
                4954955,
                14935011
        );

        // The two night sets share their first, second and fifth values and differ only in the
        // third and fourth.
        NTTrafficCongestionLineColorParam nightOrdinaryLineColorParam = new NTTrafficCongestionLineColorParam(
                9830400,
                16729670,
                16422425,
                2650940,
                0x000000
        );

        NTTrafficCongestionLineColorParam nightExpressLineColorParam = new NTTrafficCongestionLineColorParam(
                9830400,
                16729670,
                16751390,
                3637835,
                0x000000
        );

        // Every call builds four new parameter objects and a new instance, so separate callers get
        // separate objects.
        return new NTTrafficCongestionLineColor(dayOrdinaryLineColorParam, dayExpressLineColorParam, nightOrdinaryLineColorParam, nightExpressLineColorParam);
    }

    /**
     * 昼間用高速道路の描画情報を取得する.
     *
     * @return {@link #mDayExpressLineColorParam}
     */
    public NTTrafficCongestionLineColorParam getDayExpressLineColorParam() {
        return mDayExpressLineColorParam;
    }

    /**
     * 昼間用通常道路の描画情報を取得する.
     *
     * @return {@link #mDayOrdinaryLineColorParam}
     */
    public NTTrafficCongestionLineColorParam getDayOrdinaryLineColorParam() {
        return mDayOrdinaryLineColorParam;
    }

    /**
     * 高速道路の描画情報を取得する.
     *
     * @param lightingMode 昼夜.
     * @return 高速道路の描画情報
     */
    public NTTrafficCongestionLineColorParam getExpressLineColorParam(LightingMode lightingMode) {
        // Only LightingMode.DAY selects the day set; any other mode, including null, selects the
        // night set. Because this uses == rather than a method call, a null mode does not throw.
        return lightingMode == LightingMode.DAY ? mDayExpressLineColorParam : mNightExpressLineColorParam;
    }

    /**
     * 夜間用高速道路の描画情報を取得する.
     *
     * @return {@link #mNightExpressLineColorParam}
     */
    public NTTrafficCongestionLineColorParam getNightExpressLineColorParam() {
        return mNightExpressLineColorParam;
    }

    /**
     * 夜間用通常道路の描画情報を取得する.
     *
     * @return {@link #mNightOrdinaryLineColorParam}
     */
    public NTTrafficCongestionLineColorParam getNightOrdinaryLineColorParam() {
        return mNightOrdinaryLineColorParam;
    }

    /**
     * 通常道路の描画情報を取得する.
     *
     * @param lightingMode 昼夜.
     * @return 通常道路の描画情報
     */
    public NTTrafficCongestionLineColorParam getOrdinaryLineColorParam(LightingMode lightingMode) {
        // Same rule as getExpressLineColorParam: only DAY picks the day ordinary set, and anything
        // else, including null, picks the night one.
        return lightingMode == LightingMode.DAY ? mDayOrdinaryLineColorParam : mNightOrdinaryLineColorParam;
    }

}
