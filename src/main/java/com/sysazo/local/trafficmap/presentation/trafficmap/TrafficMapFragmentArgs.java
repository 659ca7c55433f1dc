/*
 * Carries the one optional navigation argument, forceAreaCode, for the traffic map screen. The
 * argument is kept in a HashMap under that key. Instances come from fromBundle,
 * fromSavedStateHandle or Builder, and go back out through toBundle or toSavedStateHandle, where a
 * missing key is written as null. Builder copies the map in and build copies it again, so a
 * builder changed after build never affects the built instance.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class TrafficMapFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value; the shown code only ever writes the key forceAreaCode.
     */
    private final HashMap arguments;

    public static final class Builder {
        private final HashMap arguments;

        public Builder(TrafficMapFragmentArgs trafficMapFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the map instead of sharing it, so edits made through this builder leave the
            // source args unchanged.
            hashMap.putAll(trafficMapFragmentArgs.arguments);
        }

        public TrafficMapFragmentArgs build() {
            return new TrafficMapFragmentArgs(this.arguments);
        }

        public String getForceAreaCode() {
            return (String) this.arguments.get("forceAreaCode");
        }

        public Builder setForceAreaCode(String forceAreaCode) {
            this.arguments.put("forceAreaCode", forceAreaCode);
            return this;
        }

        public Builder() {
            this.arguments = new HashMap();
        }
    }

    private TrafficMapFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static TrafficMapFragmentArgs fromBundle(Bundle bundle) {
        TrafficMapFragmentArgs trafficMapFragmentArgs = new TrafficMapFragmentArgs();
        // Sets the loader before any read, so values unparceled from the Bundle resolve against
        // this app's classes.
        bundle.setClassLoader(TrafficMapFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("forceAreaCode")) {
            trafficMapFragmentArgs.arguments.put("forceAreaCode", bundle.getString("forceAreaCode"));
        } else {
            // A missing key is stored as an explicit null, so containsKey is true afterwards;
            // equals relies on this.
            trafficMapFragmentArgs.arguments.put("forceAreaCode", (Object) null);
        }
        return trafficMapFragmentArgs;
    }

    public static TrafficMapFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        TrafficMapFragmentArgs trafficMapFragmentArgs = new TrafficMapFragmentArgs();
        if (savedStateHandle.contains("forceAreaCode")) {
            trafficMapFragmentArgs.arguments.put("forceAreaCode", (String) savedStateHandle.get("forceAreaCode"));
        } else {
            trafficMapFragmentArgs.arguments.put("forceAreaCode", (Object) null);
        }
        return trafficMapFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrafficMapFragmentArgs trafficMapFragmentArgs = (TrafficMapFragmentArgs) obj;
        // A key mapped to null differs from a missing key. For example, new Builder().build() is
        // not equal to fromBundle of an empty Bundle, even though both return null from
        // getForceAreaCode.
        if (this.arguments.containsKey("forceAreaCode") != trafficMapFragmentArgs.arguments.containsKey("forceAreaCode")) {
            return false;
        }
        if (getForceAreaCode() == null ? trafficMapFragmentArgs.getForceAreaCode() == null : getForceAreaCode().equals(trafficMapFragmentArgs.getForceAreaCode())) {
            return true;
        }
        return false;
    }

    public String getForceAreaCode() {
        return (String) this.arguments.get("forceAreaCode");
    }

    @Override
    public int hashCode() {
        // Hashes only the value, so a null value and a missing key both give 31. That keeps equal
        // objects hashing alike even though equals tells the two apart.
        return 31 + (getForceAreaCode() != null ? getForceAreaCode().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("forceAreaCode")) {
            bundle.putString("forceAreaCode", (String) this.arguments.get("forceAreaCode"));
        } else {
            // The else branch makes the returned Bundle contain forceAreaCode in every case,
            // either with a value or null.
            bundle.putString("forceAreaCode", (String) null);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("forceAreaCode")) {
            savedStateHandle.set("forceAreaCode", (String) this.arguments.get("forceAreaCode"));
        } else {
            // As in toBundle, the handle always ends up holding the key, null when it was never
            // set.
            savedStateHandle.set("forceAreaCode", (Object) null);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "TrafficMapFragmentArgs{forceAreaCode=" + getForceAreaCode() + "}";
    }

    private TrafficMapFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        // Copies so that later puts on the source builder's map cannot reach this instance.
        hashMap2.putAll(hashMap);
    }
}
