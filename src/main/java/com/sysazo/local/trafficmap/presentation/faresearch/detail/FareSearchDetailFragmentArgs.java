/*
 * Holds the two arguments the fare search result detail screen needs, a FareSearchParam and a
 * selected index, and converts them between an Android Bundle, a SavedStateHandle and typed
 * getters. fromBundle and fromSavedStateHandle read and check incoming state, and they throw when
 * either key is absent or the param is null. toBundle and toSavedStateHandle write the values back
 * under the same keys. Builder makes an instance from scratch or from an existing one, and build
 * copies its map, so later builder calls leave the result unchanged. Every creation path puts both
 * keys, and the unboxing getters rely on that.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.trafficmap.data.fare.FareSearchParam;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * 高速料金検索 結果詳細画面引数
 */
public class FareSearchDetailFragmentArgs implements NavArgs {
    /**
     * Untyped store keyed by argument name; the same key strings are used for bundles and saved
     * state handles, so renaming a key means changing it everywhere in this class.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two static readers, which fill the map themselves.
     */
    private FareSearchDetailFragmentArgs() {
    }

    private FareSearchDetailFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so the new instance does not share its map with the builder that
        // made it.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static FareSearchDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FareSearchDetailFragmentArgs __result = new FareSearchDetailFragmentArgs();
        // Gives the bundle the app's class loader so it can rebuild the app's own FareSearchParam
        // class when reading a parceled value.
        bundle.setClassLoader(FareSearchDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("fareSearchParam")) {
            // Checked at run time against the declared class: the value is read only when
            // FareSearchParam is Parcelable or Serializable; otherwise the method throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(FareSearchParam.class) || Serializable.class.isAssignableFrom(FareSearchParam.class)) {
                FareSearchParam fareSearchParam = (FareSearchParam) bundle.get("fareSearchParam");
                // A key that is present with a null value is rejected just like a missing key,
                // though with a different message.
                if (fareSearchParam == null) {
                    throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("fareSearchParam", fareSearchParam);
            } else {
                throw new UnsupportedOperationException(FareSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"fareSearchParam\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("selectedIndex")) {
            // getInt is reached only after containsKey, so the 0 it would return for a missing key
            // never enters the map.
            int selectedIndex = bundle.getInt("selectedIndex");
            __result.arguments.put("selectedIndex", selectedIndex);
        } else {
            throw new IllegalArgumentException("Required argument \"selectedIndex\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static FareSearchDetailFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        FareSearchDetailFragmentArgs __result = new FareSearchDetailFragmentArgs();
        // Same rules as fromBundle, but values come straight out of the handle, with no class
        // loader step and no type check.
        if (savedStateHandle.contains("fareSearchParam")) {
            FareSearchParam fareSearchParam = (FareSearchParam) savedStateHandle.get("fareSearchParam");
            if (fareSearchParam == null) {
                throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("fareSearchParam", fareSearchParam);
        } else {
            throw new IllegalArgumentException("Required argument \"fareSearchParam\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("selectedIndex")) {
            int selectedIndex = (int) savedStateHandle.get("selectedIndex");
            __result.arguments.put("selectedIndex", selectedIndex);
        } else {
            throw new IllegalArgumentException("Required argument \"selectedIndex\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FareSearchParam getFareSearchParam() {
        return (FareSearchParam) this.arguments.get("fareSearchParam");
    }

    public int getSelectedIndex() {
        // Unboxes the stored Integer; this works because every way of creating an instance puts
        // selectedIndex.
        return (int) this.arguments.get("selectedIndex");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Keys missing from the map are left out of the bundle rather than written as null.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("fareSearchParam")) {
            FareSearchParam fareSearchParam = (FareSearchParam) this.arguments.get("fareSearchParam");
            // A null param or a Parcelable type goes through putParcelable. Only a non-null value
            // whose type is Serializable but not Parcelable uses putSerializable, and a type that
            // is neither throws.
            if (Parcelable.class.isAssignableFrom(FareSearchParam.class) || fareSearchParam == null) {
                __result.putParcelable("fareSearchParam", Parcelable.class.cast(fareSearchParam));
            } else if (Serializable.class.isAssignableFrom(FareSearchParam.class)) {
                __result.putSerializable("fareSearchParam", Serializable.class.cast(fareSearchParam));
            } else {
                throw new UnsupportedOperationException(FareSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("selectedIndex")) {
            int selectedIndex = (int) this.arguments.get("selectedIndex");
            __result.putInt("selectedIndex", selectedIndex);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle with the same keys and the same type branching, but writes into a new
        // handle.
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("fareSearchParam")) {
            FareSearchParam fareSearchParam = (FareSearchParam) this.arguments.get("fareSearchParam");
            if (Parcelable.class.isAssignableFrom(FareSearchParam.class) || fareSearchParam == null) {
                __result.set("fareSearchParam", Parcelable.class.cast(fareSearchParam));
            } else if (Serializable.class.isAssignableFrom(FareSearchParam.class)) {
                __result.set("fareSearchParam", Serializable.class.cast(fareSearchParam));
            } else {
                throw new UnsupportedOperationException(FareSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("selectedIndex")) {
            int selectedIndex = (int) this.arguments.get("selectedIndex");
            __result.set("selectedIndex", selectedIndex);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FareSearchDetailFragmentArgs that = (FareSearchDetailFragmentArgs) object;
        // Equality needs the same keys present in both and equal values for each; selectedIndex is
        // compared as an int.
        if (this.arguments.containsKey("fareSearchParam") != that.arguments.containsKey("fareSearchParam")) {
            return false;
        }
        if (getFareSearchParam() != null ? !getFareSearchParam().equals(that.getFareSearchParam()) : that.getFareSearchParam() != null) {
            return false;
        }
        if (this.arguments.containsKey("selectedIndex") != that.arguments.containsKey("selectedIndex")) {
            return false;
        }
        if (getSelectedIndex() != that.getSelectedIndex()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With param hash p and index i the result is 31*(31+p)+i, so two instances with the same
        // param and indexes 2 and 3 hash exactly 1 apart.
        result = 31 * result + (getFareSearchParam() != null ? getFareSearchParam().hashCode() : 0);
        result = 31 * result + getSelectedIndex();
        return result;
    }

    @Override
    public String toString() {
        return "FareSearchDetailFragmentArgs{" +
                "fareSearchParam=" + getFareSearchParam() + ", " +
                "selectedIndex=" + getSelectedIndex() +
                "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull FareSearchDetailFragmentArgs original) {
            // Copies the original's entries, so edits through this builder leave the original
            // unchanged; the param object itself stays shared.
            this.arguments.putAll(original.arguments);
        }

        /**
         * Requires both values up front, so a built instance always has both keys and its getters
         * cannot fail on unboxing.
         */
        public Builder(@NonNull FareSearchParam fareSearchParam, int selectedIndex) {
            if (fareSearchParam == null) {
                throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fareSearchParam", fareSearchParam);
            this.arguments.put("selectedIndex", selectedIndex);
        }

        @NonNull
        public FareSearchDetailFragmentArgs build() {
            FareSearchDetailFragmentArgs result = new FareSearchDetailFragmentArgs(
                    this.arguments);
            return result;
        }

        @NonNull
        public Builder setFareSearchParam(@NonNull FareSearchParam fareSearchParam) {
            if (fareSearchParam == null) {
                throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fareSearchParam", fareSearchParam);
            return this;
        }

        @NonNull
        public Builder setSelectedIndex(int selectedIndex) {
            this.arguments.put("selectedIndex", selectedIndex);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FareSearchParam getFareSearchParam() {
            return (FareSearchParam) this.arguments.get("fareSearchParam");
        }

        public int getSelectedIndex() {
            return (int) this.arguments.get("selectedIndex");
        }
    }
}
