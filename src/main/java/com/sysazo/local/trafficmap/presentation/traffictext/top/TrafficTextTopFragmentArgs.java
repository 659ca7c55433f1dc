/*
 * Carries one boolean navigation argument, visibleNavigationIcon, in a string-keyed map.
 * fromBundle reads it from a Bundle, toBundle writes it back, and Builder assembles or edits the
 * value before build copies its map into a new instance. Both Bundle paths default a missing key
 * to false, but the getters unbox the stored entry directly, so the key must be present before
 * they are called.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.top;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TrafficTextTopFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; values are boxed Booleans.
     */
    private final HashMap arguments = new HashMap();

    private TrafficTextTopFragmentArgs() {
    }

    private TrafficTextTopFragmentArgs(HashMap hashMap) {
        // Copies rather than shares, so later Builder changes do not reach a built instance.
        this.arguments.putAll(hashMap);
    }

    public static TrafficTextTopFragmentArgs fromBundle(Bundle bundle) {
        TrafficTextTopFragmentArgs trafficTextTopFragmentArgs = new TrafficTextTopFragmentArgs();
        // Lets the Bundle resolve classes through this class's loader before any value is read.
        bundle.setClassLoader(TrafficTextTopFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("visibleNavigationIcon")) {
            boolean visibleNavigationIcon = bundle.getBoolean("visibleNavigationIcon");
            HashMap hashMap = trafficTextTopFragmentArgs.arguments;
            hashMap.put("visibleNavigationIcon", Boolean.valueOf(visibleNavigationIcon));
        } else {
            // A missing key falls back to false, so every instance from fromBundle holds the entry
            // and its getter never unboxes null.
            HashMap hashMap2 = trafficTextTopFragmentArgs.arguments;
            hashMap2.put("visibleNavigationIcon", Boolean.valueOf(false));
        }
        return trafficTextTopFragmentArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrafficTextTopFragmentArgs trafficTextTopFragmentArgs = (TrafficTextTopFragmentArgs) obj;
        // Key presence is compared as well as value, since an instance built from an empty Builder
        // has no entry.
        return this.arguments.containsKey("visibleNavigationIcon") == trafficTextTopFragmentArgs.arguments.containsKey("visibleNavigationIcon") && getVisibleNavigationIcon() == trafficTextTopFragmentArgs.getVisibleNavigationIcon();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("visibleNavigationIcon")) {
            Boolean boolValue = (Boolean) this.arguments.get("visibleNavigationIcon");
            bundle.putBoolean("visibleNavigationIcon", boolValue.booleanValue());
        } else {
            // An absent entry is written as false, matching fromBundle's default, so a round trip
            // then yields false.
            bundle.putBoolean("visibleNavigationIcon", false);
        }
        return bundle;
    }

    public boolean getVisibleNavigationIcon() {
        // With no entry, as after new Builder().build(), this unboxes null and throws
        // NullPointerException.
        return ((Boolean) this.arguments.get("visibleNavigationIcon")).booleanValue();
    }

    public int hashCode() {
        // Yields 32 for true and 31 for false.
        return 31 + (getVisibleNavigationIcon() ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("TrafficTextTopFragmentArgs{visibleNavigationIcon=");
        sb.append(getVisibleNavigationIcon());
        sb.append("}");
        return sb.toString();
    }

    public static class Builder {
        private final HashMap arguments;

        public Builder(TrafficTextTopFragmentArgs trafficTextTopFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the source's map so edits here leave that instance unchanged.
            hashMap.putAll(trafficTextTopFragmentArgs.arguments);
        }

        public Builder() {
            this.arguments = new HashMap();
        }

        public TrafficTextTopFragmentArgs build() {
            return new TrafficTextTopFragmentArgs(this.arguments);
        }

        public boolean getVisibleNavigationIcon() {
            return ((Boolean) this.arguments.get("visibleNavigationIcon")).booleanValue();
        }

        public Builder setVisibleNavigationIcon(boolean visibleNavigationIcon) {
            // Returns this so calls chain, e.g. new
            // Builder().setVisibleNavigationIcon(true).build().
            this.arguments.put("visibleNavigationIcon", Boolean.valueOf(visibleNavigationIcon));
            return this;
        }
    }
}
