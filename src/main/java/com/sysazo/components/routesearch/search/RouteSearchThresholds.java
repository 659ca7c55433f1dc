/*
 * Describes itself by adding three fixed threshold names, each shown with the text null, to
 * Object's default string, for example
 * ...{widthThreshold=null,heightThreshold=null,turnAngleThreshold=null}.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;

import java.io.Serializable;

public final class RouteSearchThresholds implements Serializable {

    @Override
    public final String toString() {
        String str = super.toString();
        String[] strArr = new String[3];
        strArr[0] = new ThresholdEntry("widthThreshold").toString();
        strArr[1] = new ThresholdEntry("heightThreshold").toString();
        strArr[2] = new ThresholdEntry("turnAngleThreshold").toString();
        return String.format("%s{%s}", str, TextUtils.join(",", strArr));
    }
}
