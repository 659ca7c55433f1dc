/*
 * Carries the one required navigation argument, a FareSearchParam under the key "fareSearchParam",
 * into the fare search result screen. Instances come from a Bundle or SavedStateHandle through the
 * static factories, or from the Builder, and every path rejects a missing or null value, so a
 * finished instance holds a non-null parameter. toBundle and toSavedStateHandle write the value
 * back under the same key the factories read, which lets the argument pass through the Bundle and
 * SavedStateHandle forms.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.trafficmap.data.fare.FareSearchParam;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class FareSearchResultFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to its value; the only key used is "fareSearchParam", and the map is
     * never exposed, so only this class and its Builder change it.
     */
    private final HashMap arguments;

    private FareSearchResultFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map instead of keeping it, so later Builder setter calls do not change an
     * instance that was already built.
     */
    private FareSearchResultFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Checks in order that the key is present, that the type can be stored in a Bundle, and that
     * the value is non-null; a failure at any step throws instead of returning an instance with no
     * parameter.
     */
    public static FareSearchResultFragmentArgs fromBundle(Bundle bundle) {
        FareSearchResultFragmentArgs fareSearchResultFragmentArgs = new FareSearchResultFragmentArgs();
        // Sets this class's loader on the bundle so its stored values can be rebuilt as this app's
        // types when read.
        bundle.setClassLoader(FareSearchResultFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("fareSearchParam")) {
            throw new IllegalArgumentException("Required argument \"fareSearchParam\" is missing and does not have an android:defaultValue");
        }
        // Guards against a parameter type that a Bundle cannot hold; it throws before the cast
        // below is reached.
        if (!Parcelable.class.isAssignableFrom(FareSearchParam.class) && !Serializable.class.isAssignableFrom(FareSearchParam.class)) {
            throw new UnsupportedOperationException(FareSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        FareSearchParam fareSearchParam = (FareSearchParam) bundle.get("fareSearchParam");
        if (fareSearchParam != null) {
            fareSearchResultFragmentArgs.arguments.put("fareSearchParam", fareSearchParam);
            return fareSearchResultFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
    }

    /**
     * Same rules as fromBundle, except that no class loader or type check is needed, because a
     * SavedStateHandle returns values as objects.
     */
    public static FareSearchResultFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        FareSearchResultFragmentArgs fareSearchResultFragmentArgs = new FareSearchResultFragmentArgs();
        if (!savedStateHandle.contains("fareSearchParam")) {
            throw new IllegalArgumentException("Required argument \"fareSearchParam\" is missing and does not have an android:defaultValue");
        }
        FareSearchParam fareSearchParam = (FareSearchParam) savedStateHandle.get("fareSearchParam");
        if (fareSearchParam != null) {
            fareSearchResultFragmentArgs.arguments.put("fareSearchParam", fareSearchParam);
            return fareSearchResultFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
    }

    public FareSearchParam getFareSearchParam() {
        return (FareSearchParam) this.arguments.get("fareSearchParam");
    }

    /**
     * Returns an empty Bundle when the key is absent; otherwise the value is stored with whichever
     * Bundle method matches its type.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("fareSearchParam")) {
            FareSearchParam fareSearchParam = (FareSearchParam) this.arguments.get("fareSearchParam");
            // A null value also takes the Parcelable branch, because casting null to any type
            // succeeds and putParcelable then stores a null entry.
            if (Parcelable.class.isAssignableFrom(FareSearchParam.class) || fareSearchParam == null) {
                bundle.putParcelable("fareSearchParam", (Parcelable) Parcelable.class.cast(fareSearchParam));
            } else if (Serializable.class.isAssignableFrom(FareSearchParam.class)) {
                bundle.putSerializable("fareSearchParam", (Serializable) Serializable.class.cast(fareSearchParam));
            } else {
                throw new UnsupportedOperationException(FareSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Mirrors toBundle, but fills a new SavedStateHandle so the argument can be restored from
     * saved state.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("fareSearchParam")) {
            FareSearchParam fareSearchParam = (FareSearchParam) this.arguments.get("fareSearchParam");
            if (Parcelable.class.isAssignableFrom(FareSearchParam.class) || fareSearchParam == null) {
                savedStateHandle.set("fareSearchParam", (Parcelable) Parcelable.class.cast(fareSearchParam));
            } else if (Serializable.class.isAssignableFrom(FareSearchParam.class)) {
                savedStateHandle.set("fareSearchParam", (Serializable) Serializable.class.cast(fareSearchParam));
            } else {
                throw new UnsupportedOperationException(FareSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FareSearchResultFragmentArgs fareSearchResultFragmentArgs = (FareSearchResultFragmentArgs) obj;
        // Two instances are equal only when both have or both lack the key and their parameters
        // are both null or equal.
        return this.arguments.containsKey("fareSearchParam") == fareSearchResultFragmentArgs.arguments.containsKey("fareSearchParam") && (getFareSearchParam() == null ? fareSearchResultFragmentArgs.getFareSearchParam() == null : getFareSearchParam().equals(fareSearchResultFragmentArgs.getFareSearchParam()));
    }

    @Override
    public int hashCode() {
        // Follows from the single parameter: a parameter with hash 5 gives 31 + 5 = 36, and a
        // missing one gives 31.
        return 31 + (getFareSearchParam() != null ? getFareSearchParam().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FareSearchResultFragmentArgs{fareSearchParam=" + getFareSearchParam() + "}";
    }

    /**
     * Builds instances step by step; the map it fills is copied by build, so the Builder can be
     * reused afterwards.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing instance's arguments, so changes made here leave that
         * instance as it was.
         */
        public Builder(FareSearchResultFragmentArgs fareSearchResultFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(fareSearchResultFragmentArgs.arguments);
        }

        /**
         * Rejects null at once, so build cannot return an instance without a parameter.
         */
        public Builder(FareSearchParam fareSearchParam) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (fareSearchParam != null) {
                hashMap.put("fareSearchParam", fareSearchParam);
                return;
            }
            throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
        }

        public FareSearchResultFragmentArgs build() {
            return new FareSearchResultFragmentArgs(this.arguments);
        }

        public FareSearchParam getFareSearchParam() {
            return (FareSearchParam) this.arguments.get("fareSearchParam");
        }

        public Builder setFareSearchParam(FareSearchParam fareSearchParam) {
            if (fareSearchParam != null) {
                this.arguments.put("fareSearchParam", fareSearchParam);
                return this;
            }
            throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
        }
    }
}
