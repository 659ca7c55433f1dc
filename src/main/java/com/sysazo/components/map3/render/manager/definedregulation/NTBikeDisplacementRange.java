/*
 * Gson-mapped displacement band read from the JSON keys displacement_min and displacement_max.
 * Both fields are boxed Integers, so a missing key leaves null, and the class exposes only
 * getters.
 */
package com.sysazo.components.map3.render.manager.definedregulation;

import com.google.gson.annotations.SerializedName;

public class NTBikeDisplacementRange {
    // region メンバ変数

    /**
     * 最小排気量
     */
    @SerializedName("displacement_min")
    private Integer mDisplacementMin;

    /**
     * 最大排気量
     */
    @SerializedName("displacement_max")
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
