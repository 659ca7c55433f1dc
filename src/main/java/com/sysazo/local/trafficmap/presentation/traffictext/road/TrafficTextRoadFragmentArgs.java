/*
 * Reads the road list screen's three navigation arguments out of a Bundle into final fields, and
 * fromBundle is the only way to build one. It throws IllegalArgumentException when any key is
 * absent, or when code or name is null, so the two string getters never return null.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.road;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The road list's arguments as the nav graph declares them (isOrdinary, code, name), all
 * required; TrafficTextTopFragmentDirections.ToTrafficTextRoad writes them.
 */
public class TrafficTextRoadFragmentArgs implements NavArgs {
    private final boolean isOrdinary;
    private final String code;
    private final String name;

    private TrafficTextRoadFragmentArgs(boolean isOrdinary, String code, String name) {
        this.isOrdinary = isOrdinary;
        this.code = code;
        this.name = name;
    }

    @NonNull
    public static TrafficTextRoadFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set before any read, so the bundle unpacks with this app's loader.
        bundle.setClassLoader(TrafficTextRoadFragmentArgs.class.getClassLoader());
        // isOrdinary must be present too: without this check, getBoolean would quietly give false
        // for it.
        for (String key : new String[]{"isOrdinary", "code", "name"}) {
            if (!bundle.containsKey(key)) {
                throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
            }
        }
        String code = bundle.getString("code");
        String name = bundle.getString("name");
        if (code == null || name == null) {
            // When both values are null, the message names code, because code is tested first.
            throw new IllegalArgumentException("Argument \"" + (code == null ? "code" : "name") + "\" is marked as non-null but was passed a null value.");
        }
        return new TrafficTextRoadFragmentArgs(bundle.getBoolean("isOrdinary"), code, name);
    }

    public boolean getIsOrdinary() {
        return isOrdinary;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getName() {
        return name;
    }
}
