/*
 * Holds the four arguments of the fare search tile map screen: a FareSearchParam, a selected
 * index, a TrafficMapIcSapa and a default area code. It converts them to and from a Bundle and a
 * SavedStateHandle. fromBundle and fromSavedStateHandle read the keys in a fixed order and throw
 * IllegalArgumentException at the first missing key, or when the parameter or area code is null,
 * so each instance they return holds all four keys. toBundle and toSavedStateHandle write back
 * under the same key names the readers expect. The nested Builder starts either from an existing
 * instance or from all four values, and build copies its map into a new instance.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.trafficmap.data.fare.FareSearchParam;
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapIcSapa;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class FareSearchTileMapFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value. selectedIndex is stored boxed as an Integer, and each
     * getter casts back to its type.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private FareSearchTileMapFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private FareSearchTileMapFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static FareSearchTileMapFragmentArgs fromBundle(Bundle bundle) {
        FareSearchTileMapFragmentArgs __result = new FareSearchTileMapFragmentArgs();
        // Setting this class's loader lets the Bundle unparcel app classes such as FareSearchParam
        // and TrafficMapIcSapa. Without it, the loader in use may not find them.
        bundle.setClassLoader(FareSearchTileMapFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("fareSearchParam")) {
            // The declared type is checked before the value is read: a value of any other type
            // could not have been stored in a Bundle.
            if (!Parcelable.class.isAssignableFrom(FareSearchParam.class)
                    && !Serializable.class.isAssignableFrom(FareSearchParam.class)) {
                throw new UnsupportedOperationException(FareSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // bundle.get returns the stored object whether it was put as Parcelable or as
            // Serializable, so one cast covers both cases.
            FareSearchParam fareSearchParam = (FareSearchParam) bundle.get("fareSearchParam");
            if (fareSearchParam == null) {
                throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("fareSearchParam", fareSearchParam);
        } else {
            throw new IllegalArgumentException("Required argument \"fareSearchParam\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("selectedIndex")) {
            // getInt is safe without a default here because presence was checked just above.
            int selectedIndex = bundle.getInt("selectedIndex");
            __result.arguments.put("selectedIndex", selectedIndex);
        } else {
            throw new IllegalArgumentException("Required argument \"selectedIndex\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("selectedSapa")) {
            if (!Parcelable.class.isAssignableFrom(TrafficMapIcSapa.class)
                    && !Serializable.class.isAssignableFrom(TrafficMapIcSapa.class)) {
                throw new UnsupportedOperationException(TrafficMapIcSapa.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Unlike fareSearchParam and defaultAreaCode, selectedSapa has no null check. A stored
            // null is accepted, so getSelectedSapa can return null.
            TrafficMapIcSapa selectedSapa = (TrafficMapIcSapa) bundle.get("selectedSapa");
            __result.arguments.put("selectedSapa", selectedSapa);
        } else {
            throw new IllegalArgumentException("Required argument \"selectedSapa\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("defaultAreaCode")) {
            String defaultAreaCode = bundle.getString("defaultAreaCode");
            if (defaultAreaCode == null) {
                throw new IllegalArgumentException("Argument \"defaultAreaCode\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("defaultAreaCode", defaultAreaCode);
        } else {
            throw new IllegalArgumentException("Required argument \"defaultAreaCode\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static FareSearchTileMapFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        FareSearchTileMapFragmentArgs __result = new FareSearchTileMapFragmentArgs();
        // Same key order and null rules as fromBundle. The handle already holds objects, so no
        // class loader or type checks are needed.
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
            // The cast unboxes the stored Integer.
            int selectedIndex = (int) savedStateHandle.get("selectedIndex");
            __result.arguments.put("selectedIndex", selectedIndex);
        } else {
            throw new IllegalArgumentException("Required argument \"selectedIndex\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("selectedSapa")) {
            TrafficMapIcSapa selectedSapa = (TrafficMapIcSapa) savedStateHandle.get("selectedSapa");
            __result.arguments.put("selectedSapa", selectedSapa);
        } else {
            throw new IllegalArgumentException("Required argument \"selectedSapa\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("defaultAreaCode")) {
            String defaultAreaCode = (String) savedStateHandle.get("defaultAreaCode");
            if (defaultAreaCode == null) {
                throw new IllegalArgumentException("Argument \"defaultAreaCode\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("defaultAreaCode", defaultAreaCode);
        } else {
            throw new IllegalArgumentException("Required argument \"defaultAreaCode\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public FareSearchParam getFareSearchParam() {
        return (FareSearchParam) arguments.get("fareSearchParam");
    }

    @SuppressWarnings("unchecked")
    public int getSelectedIndex() {
        // Unboxes the stored Integer. Instances from the readers and from Builder always carry
        // this key.
        return (int) arguments.get("selectedIndex");
    }

    @SuppressWarnings("unchecked")
    public TrafficMapIcSapa getSelectedSapa() {
        // May return null, because neither the readers nor the Builder reject a null selectedSapa.
        return (TrafficMapIcSapa) arguments.get("selectedSapa");
    }

    @SuppressWarnings("unchecked")
    public String getDefaultAreaCode() {
        return (String) arguments.get("defaultAreaCode");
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
        FareSearchTileMapFragmentArgs that = (FareSearchTileMapFragmentArgs) object;
        // Each of the four keys is compared first by presence and then by value, so a missing
        // entry is never equal to a stored null.
        if (arguments.containsKey("fareSearchParam") !=
                that.arguments.containsKey("fareSearchParam")) {
            return false;
        }
        if (getFareSearchParam() != null ? !getFareSearchParam().equals(that.getFareSearchParam()) : that.getFareSearchParam() != null) {
            return false;
        }
        if (arguments.containsKey("selectedIndex") != that.arguments.containsKey("selectedIndex")) {
            return false;
        }
        // The primitive index is compared with != after unboxing, not with equals.
        if (getSelectedIndex() != that.getSelectedIndex()) {
            return false;
        }
        if (arguments.containsKey("selectedSapa") != that.arguments.containsKey("selectedSapa")) {
            return false;
        }
        if (getSelectedSapa() != null ? !getSelectedSapa().equals(that.getSelectedSapa()) : that.getSelectedSapa() != null) {
            return false;
        }
        if (arguments.containsKey("defaultAreaCode") != that.arguments.containsKey("defaultAreaCode")) {
            return false;
        }
        if (getDefaultAreaCode() != null ? !getDefaultAreaCode().equals(that.getDefaultAreaCode()) : that.getDefaultAreaCode() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the four values in order with multiplier 31, using 0 for nulls. For example,
        // hashes 2, 3, 0 and 4 give ((31 + 2) * 31 + 3) * 31 * 31 + 4 = 1,005,908 (since 1026 * 31
        // = 31806, then 31806 * 31 + 4).
        result = 31 * result + (getFareSearchParam() != null ? getFareSearchParam().hashCode() : 0);
        result = 31 * result + getSelectedIndex();
        result = 31 * result + (getSelectedSapa() != null ? getSelectedSapa().hashCode() : 0);
        result = 31 * result + (getDefaultAreaCode() != null ? getDefaultAreaCode().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "FareSearchTileMapFragmentArgs{"
                + "fareSearchParam=" + getFareSearchParam()
                + ", selectedIndex=" + getSelectedIndex()
                + ", selectedSapa=" + getSelectedSapa()
                + ", defaultAreaCode=" + getDefaultAreaCode()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("fareSearchParam")) {
            FareSearchParam fareSearchParam = (FareSearchParam) arguments.get("fareSearchParam");
            // The storage form follows the declared class, as in fromBundle. A null value takes
            // the Parcelable branch, because Class.cast(null) returns null and putParcelable
            // stores it.
            if (Parcelable.class.isAssignableFrom(FareSearchParam.class) || fareSearchParam == null) {
                __result.putParcelable("fareSearchParam", (Parcelable) Parcelable.class.cast(fareSearchParam));
            } else if (Serializable.class.isAssignableFrom(FareSearchParam.class)) {
                __result.putSerializable("fareSearchParam", (Serializable) Serializable.class.cast(fareSearchParam));
            } else {
                throw new UnsupportedOperationException(FareSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Each write is guarded by containsKey, so a key missing from the map is left out of the
        // Bundle rather than written as null.
        if (arguments.containsKey("selectedIndex")) {
            int selectedIndex = (int) arguments.get("selectedIndex");
            __result.putInt("selectedIndex", selectedIndex);
        }
        if (arguments.containsKey("selectedSapa")) {
            TrafficMapIcSapa selectedSapa = (TrafficMapIcSapa) arguments.get("selectedSapa");
            // Same class-based choice for selectedSapa. Here a null value is possible and is
            // written as a null Parcelable, which fromBundle accepts back.
            if (Parcelable.class.isAssignableFrom(TrafficMapIcSapa.class) || selectedSapa == null) {
                __result.putParcelable("selectedSapa", (Parcelable) Parcelable.class.cast(selectedSapa));
            } else if (Serializable.class.isAssignableFrom(TrafficMapIcSapa.class)) {
                __result.putSerializable("selectedSapa", (Serializable) Serializable.class.cast(selectedSapa));
            } else {
                throw new UnsupportedOperationException(TrafficMapIcSapa.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("defaultAreaCode")) {
            String defaultAreaCode = (String) arguments.get("defaultAreaCode");
            // The null check happens on input, so instances from the readers or the Builder never
            // write a null area code.
            __result.putString("defaultAreaCode", defaultAreaCode);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle but fills a new SavedStateHandle, under the same keys
        // fromSavedStateHandle reads.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("fareSearchParam")) {
            FareSearchParam fareSearchParam = (FareSearchParam) arguments.get("fareSearchParam");
            if (Parcelable.class.isAssignableFrom(FareSearchParam.class) || fareSearchParam == null) {
                // Class.cast only checks the type; set stores the object itself, not a serialized
                // copy.
                __result.set("fareSearchParam", (Parcelable) Parcelable.class.cast(fareSearchParam));
            } else if (Serializable.class.isAssignableFrom(FareSearchParam.class)) {
                __result.set("fareSearchParam", (Serializable) Serializable.class.cast(fareSearchParam));
            } else {
                throw new UnsupportedOperationException(FareSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("selectedIndex")) {
            int selectedIndex = (int) arguments.get("selectedIndex");
            __result.set("selectedIndex", selectedIndex);
        }
        if (arguments.containsKey("selectedSapa")) {
            TrafficMapIcSapa selectedSapa = (TrafficMapIcSapa) arguments.get("selectedSapa");
            // A null selectedSapa is stored in the handle as null under its key, so
            // fromSavedStateHandle still finds the key present.
            if (Parcelable.class.isAssignableFrom(TrafficMapIcSapa.class) || selectedSapa == null) {
                __result.set("selectedSapa", (Parcelable) Parcelable.class.cast(selectedSapa));
            } else if (Serializable.class.isAssignableFrom(TrafficMapIcSapa.class)) {
                __result.set("selectedSapa", (Serializable) Serializable.class.cast(selectedSapa));
            } else {
                throw new UnsupportedOperationException(TrafficMapIcSapa.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("defaultAreaCode")) {
            String defaultAreaCode = (String) arguments.get("defaultAreaCode");
            __result.set("defaultAreaCode", defaultAreaCode);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static final class Builder {
        /**
         * The builder's own map. build copies it, so one builder can produce several instances,
         * and later setters don't change those already built.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Starts from every entry of an existing instance, so build can be called at once to get
         * an equal copy.
         */
        public Builder(FareSearchTileMapFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(FareSearchParam fareSearchParam, int selectedIndex,
                       TrafficMapIcSapa selectedSapa, String defaultAreaCode) {
            // fareSearchParam is checked before anything is stored. defaultAreaCode is checked
            // only after the first three puts, but a throw here leaves no builder to use either
            // way.
            if (fareSearchParam == null) {
                throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fareSearchParam", fareSearchParam);
            // Stored boxed. selectedSapa goes in even when null, matching the readers.
            this.arguments.put("selectedIndex", selectedIndex);
            this.arguments.put("selectedSapa", selectedSapa);
            if (defaultAreaCode == null) {
                throw new IllegalArgumentException("Argument \"defaultAreaCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("defaultAreaCode", defaultAreaCode);
        }

        public FareSearchTileMapFragmentArgs build() {
            FareSearchTileMapFragmentArgs result = new FareSearchTileMapFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public Builder setFareSearchParam(FareSearchParam fareSearchParam) {
            if (fareSearchParam == null) {
                throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fareSearchParam", fareSearchParam);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setSelectedIndex(int selectedIndex) {
            // No range check: any int, including a negative one, is stored as given.
            this.arguments.put("selectedIndex", selectedIndex);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setSelectedSapa(TrafficMapIcSapa selectedSapa) {
            // Null is allowed, the same as in the readers and the four-value constructor.
            this.arguments.put("selectedSapa", selectedSapa);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setDefaultAreaCode(String defaultAreaCode) {
            // The same null rule as the constructor, so a built instance never holds a null area
            // code.
            if (defaultAreaCode == null) {
                throw new IllegalArgumentException("Argument \"defaultAreaCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("defaultAreaCode", defaultAreaCode);
            return this;
        }

        @SuppressWarnings("unchecked")
        public FareSearchParam getFareSearchParam() {
            return (FareSearchParam) arguments.get("fareSearchParam");
        }

        @SuppressWarnings("unchecked")
        public int getSelectedIndex() {
            // Unboxes the stored Integer. Both constructors put this key, so it is always present.
            return (int) arguments.get("selectedIndex");
        }

        @SuppressWarnings("unchecked")
        public TrafficMapIcSapa getSelectedSapa() {
            return (TrafficMapIcSapa) arguments.get("selectedSapa");
        }

        @SuppressWarnings("unchecked")
        public String getDefaultAreaCode() {
            return (String) arguments.get("defaultAreaCode");
        }
    }
}
