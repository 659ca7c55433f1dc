/*
 * Pairs a day and a night NTTrafficRegulationLineColorParam for regulation lines and returns one
 * of them according to the lighting mode.
 */
package com.sysazo.components.map3.render.manager.trafficinfo;

import app.traffic.LightingMode;

public class NTTrafficRegulationLineColor {

    private NTTrafficRegulationLineColorParam mDayLineColorParam;
    private NTTrafficRegulationLineColorParam mNightLineColorParam;

    /**
     * Uses one param object for both modes, so getLineColorParam returns the same instance
     * whatever the mode.
     */
    public NTTrafficRegulationLineColor(final NTTrafficRegulationLineColorParam params) {
        this(params, params);
    }

    public NTTrafficRegulationLineColor(final NTTrafficRegulationLineColorParam dayParam, final NTTrafficRegulationLineColorParam nightParam) {
        mDayLineColorParam = dayParam;
        mNightLineColorParam = nightParam;
    }

    /**
     * 指定したライティング状態に合わせたNTTrafficRegulationLineColorParamを取得する
     *
     * @param mode {@link LightingMode} ライティングモード
     * @return ラインカラーパラメータ
     */
    public NTTrafficRegulationLineColorParam getLineColorParam(final LightingMode mode) {
        // Only DAY selects the day param; every other mode, including null, falls through to the
        // night param.
        if (mode == LightingMode.DAY) {
            return mDayLineColorParam;
        } else {
            return mNightLineColorParam;
        }
    }

    /**
     * 昼間モード向けのカラーパラメータを取得します.
     *
     * @return パラメータ 昼間モード向けのカラーパラメータ
     */
    public NTTrafficRegulationLineColorParam getDayLineColorParam() {
        return mDayLineColorParam;
    }

    /**
     * 夜間モード向けのカラーパラメータを取得します.
     *
     * @return パラメータ 夜間モード向けのカラーパラメータ
     */
    public NTTrafficRegulationLineColorParam getNightLineColorParam() {
        return mNightLineColorParam;
    }

    /**
     * 規制線のデフォルトカラーを作成します.
     *
     * @return カラーインスタンス
     */
    public static NTTrafficRegulationLineColor createDefaultLineColor() {
        // The day and night params are separate instances built from identical arguments, so the
        // default line looks the same in both lighting modes.
        NTTrafficRegulationLineColorParam light = new NTTrafficRegulationLineColorParam(0x282828, 0xFFFFFF);
        NTTrafficRegulationLineColorParam dark = new NTTrafficRegulationLineColorParam(0x282828, 0xFFFFFF);
        return new NTTrafficRegulationLineColor(light, dark);
    }

}
