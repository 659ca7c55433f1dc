package com.sysazo.components.map3.render.manager.definedregulation;

import app.annotation2.b_2;

public class NTBikeDisplacementRange {
    // region メンバ変数

    /**
     * 最小排気量
     */
    @b_2("displacement_min")
    private Integer mDisplacementMin;

    /**
     * 最大排気量
     */
    @b_2("displacement_max")
    private Integer mDisplacementMax;

    // endregion

    // region getter

    public Integer getDisplacementMin() {
        return mDisplacementMin;
    }

    public Integer getDisplacementMax() {
        return mDisplacementMax;
    }

    // endregion
}
