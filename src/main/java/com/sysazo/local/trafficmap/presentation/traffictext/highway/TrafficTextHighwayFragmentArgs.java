/*
 * Holds the three string arguments a highway traffic-text screen needs, areaCode, areaName and
 * roadName, in one map keyed by those names. The static factories fromBundle and
 * fromSavedStateHandle read each key in turn and throw IllegalArgumentException as soon as one is
 * absent or null, so every instance they return holds all three. toBundle and toSavedStateHandle
 * write the same keys back, giving a round trip with the factories. Builder copies an instance's
 * map, lets single values be replaced through null-checked setters, and build copies its map again
 * into a fresh instance. equals and hashCode compare by the three values, not by identity.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.highway;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class TrafficTextHighwayFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to its String value; every path that fills it rejects null values,
     * so a getter returns null only for a key that is absent.
     */
    private final HashMap arguments;

    /**
     * Starts empty; only the two static factories use it, and they either fill all three keys or
     * throw before returning.
     */
    private TrafficTextHighwayFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static TrafficTextHighwayFragmentArgs fromBundle(Bundle bundle) {
        String areaCode;
        String areaName;
        String roadName;
        TrafficTextHighwayFragmentArgs trafficTextHighwayFragmentArgs = new TrafficTextHighwayFragmentArgs();
        bundle.setClassLoader(TrafficTextHighwayFragmentArgs.class.getClassLoader());
        // Keys are checked in the order areaCode, areaName, roadName, and the first failure ends
        // the call. An absent key and a key mapped to null give different messages.
        // Bundle.getString also yields null when the stored value is not a String, so a key
        // holding an int lands in the null branch. Example: a bundle with only areaCode set to
        // "A1" stores that value, then throws the missing-argument error for areaName.
        if (bundle.containsKey("areaCode")) {
            areaCode = bundle.getString("areaCode");
            if (areaCode == null) {
                throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"areaCode\" is missing and does not have an android:defaultValue");
        }
        trafficTextHighwayFragmentArgs.arguments.put("areaCode", areaCode);
        if (bundle.containsKey("areaName")) {
            areaName = bundle.getString("areaName");
            if (areaName == null) {
                throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"areaName\" is missing and does not have an android:defaultValue");
        }
        trafficTextHighwayFragmentArgs.arguments.put("areaName", areaName);
        if (bundle.containsKey("roadName")) {
            roadName = bundle.getString("roadName");
            if (roadName == null) {
                throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"roadName\" is missing and does not have an android:defaultValue");
        }
        trafficTextHighwayFragmentArgs.arguments.put("roadName", roadName);
        return trafficTextHighwayFragmentArgs;
    }

    /**
     * Follows the same order and rules as fromBundle, but here each value is cast to String
     * directly, so a non-String value under one of these keys throws ClassCastException rather
     * than IllegalArgumentException.
     */
    public static TrafficTextHighwayFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        String areaCode;
        String areaName;
        String roadName;
        TrafficTextHighwayFragmentArgs trafficTextHighwayFragmentArgs = new TrafficTextHighwayFragmentArgs();
        if (savedStateHandle.contains("areaCode")) {
            areaCode = (String) savedStateHandle.get("areaCode");
            if (areaCode == null) {
                throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"areaCode\" is missing and does not have an android:defaultValue");
        }
        trafficTextHighwayFragmentArgs.arguments.put("areaCode", areaCode);
        if (savedStateHandle.contains("areaName")) {
            areaName = (String) savedStateHandle.get("areaName");
            if (areaName == null) {
                throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"areaName\" is missing and does not have an android:defaultValue");
        }
        trafficTextHighwayFragmentArgs.arguments.put("areaName", areaName);
        if (savedStateHandle.contains("roadName")) {
            roadName = (String) savedStateHandle.get("roadName");
            if (roadName == null) {
                throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"roadName\" is missing and does not have an android:defaultValue");
        }
        trafficTextHighwayFragmentArgs.arguments.put("roadName", roadName);
        return trafficTextHighwayFragmentArgs;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrafficTextHighwayFragmentArgs trafficTextHighwayFragmentArgs = (TrafficTextHighwayFragmentArgs) obj;
        // For each key, presence is compared first and then the value, null-safely; a key held by
        // only one side makes them unequal even when both getters would return null.
        if (this.arguments.containsKey("areaCode") != trafficTextHighwayFragmentArgs.arguments.containsKey("areaCode")) {
            return false;
        }
        if (getAreaCode() == null ? trafficTextHighwayFragmentArgs.getAreaCode() != null : !getAreaCode().equals(trafficTextHighwayFragmentArgs.getAreaCode())) {
            return false;
        }
        if (this.arguments.containsKey("areaName") != trafficTextHighwayFragmentArgs.arguments.containsKey("areaName")) {
            return false;
        }
        if (getAreaName() == null ? trafficTextHighwayFragmentArgs.getAreaName() != null : !getAreaName().equals(trafficTextHighwayFragmentArgs.getAreaName())) {
            return false;
        }
        if (this.arguments.containsKey("roadName") != trafficTextHighwayFragmentArgs.arguments.containsKey("roadName")) {
            return false;
        }
        return getRoadName() == null ? trafficTextHighwayFragmentArgs.getRoadName() == null : getRoadName().equals(trafficTextHighwayFragmentArgs.getRoadName());
    }

    public String getAreaCode() {
        return (String) this.arguments.get("areaCode");
    }

    public String getAreaName() {
        return (String) this.arguments.get("areaName");
    }

    public String getRoadName() {
        return (String) this.arguments.get("roadName");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Starts from 31 plus areaCode's hash, then multiplies by 31 and adds each later hash,
        // with null counting as 0 and int overflow wrapping. For hashes 97, 98 and 99: (97+31)*31
        // = 3968, plus 98 is 4066, times 31 is 126046, plus 99 gives 126145. Equal argument values
        // always give equal results, matching equals.
        return ((((getAreaCode() != null ? getAreaCode().hashCode() : 0) + 31) * 31) + (getAreaName() != null ? getAreaName().hashCode() : 0)) * 31 + (getRoadName() != null ? getRoadName().hashCode() : 0);
    }

    /**
     * Writes only keys that are present, under the same names fromBundle reads, so passing the
     * result back to fromBundle rebuilds an equal instance when all three are set.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("areaCode")) {
            bundle.putString("areaCode", (String) this.arguments.get("areaCode"));
        }
        if (this.arguments.containsKey("areaName")) {
            bundle.putString("areaName", (String) this.arguments.get("areaName"));
        }
        if (this.arguments.containsKey("roadName")) {
            bundle.putString("roadName", (String) this.arguments.get("roadName"));
        }
        return bundle;
    }

    /**
     * Mirrors toBundle for a new SavedStateHandle, whose keys match those read by
     * fromSavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("areaCode")) {
            savedStateHandle.set("areaCode", (String) this.arguments.get("areaCode"));
        }
        if (this.arguments.containsKey("areaName")) {
            savedStateHandle.set("areaName", (String) this.arguments.get("areaName"));
        }
        if (this.arguments.containsKey("roadName")) {
            savedStateHandle.set("roadName", (String) this.arguments.get("roadName"));
        }
        return savedStateHandle;
    }

    @Override // java.lang.Object
    public String toString() {
        return "TrafficTextHighwayFragmentArgs{areaCode=" + getAreaCode() + ", areaName=" + getAreaName() + ", roadName=" + getRoadName() + "}";
    }

    /**
     * Copies the given map rather than keeping it, so a Builder changed after build does not alter
     * the instance it built.
     */
    private TrafficTextHighwayFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Makes a changed copy of an argument set: start from an instance or from three values,
     * replace values with the setters, then call build.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source's map, so setter calls on this builder leave the source instance
         * unchanged.
         */
        public Builder(TrafficTextHighwayFragmentArgs trafficTextHighwayFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(trafficTextHighwayFragmentArgs.arguments);
        }

        /**
         * Each call yields a new instance holding a snapshot of the current map; the builder stays
         * usable and later changes do not reach instances already built.
         */
        public TrafficTextHighwayFragmentArgs build() {
            TrafficTextHighwayFragmentArgs trafficTextHighwayFragmentArgs = new TrafficTextHighwayFragmentArgs(this.arguments);
            return trafficTextHighwayFragmentArgs;
        }

        public String getAreaCode() {
            return (String) this.arguments.get("areaCode");
        }

        public String getAreaName() {
            return (String) this.arguments.get("areaName");
        }

        public String getRoadName() {
            return (String) this.arguments.get("roadName");
        }

        /**
         * Setters refuse null and return this for chaining; a rejected call leaves the stored
         * value as it was.
         */
        public Builder setAreaCode(String areaCode) {
            if (areaCode != null) {
                this.arguments.put("areaCode", areaCode);
                return this;
            }
            throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
        }

        public Builder setAreaName(String areaName) {
            if (areaName != null) {
                this.arguments.put("areaName", areaName);
                return this;
            }
            throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
        }

        public Builder setRoadName(String roadName) {
            if (roadName != null) {
                this.arguments.put("roadName", roadName);
                return this;
            }
            throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
        }

        /**
         * Checks areaCode, then areaName, then roadName, and throws on the first null one, so a
         * builder made here always holds all three.
         */
        public Builder(String areaCode, String areaName, String roadName) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (areaCode != null) {
                hashMap.put("areaCode", areaCode);
                if (areaName != null) {
                    hashMap.put("areaName", areaName);
                    if (roadName != null) {
                        hashMap.put("roadName", roadName);
                        return;
                    }
                    throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
        }
    }
}
