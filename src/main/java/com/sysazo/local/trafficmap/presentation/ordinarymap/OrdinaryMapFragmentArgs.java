/*
 * Carries the single ordinaryMapType argument of the ordinary map screen in a map and converts it
 * to and from a Bundle and a SavedStateHandle. Both readers store OrdinaryMapType.NONE when the
 * key is absent and throw IllegalArgumentException when it is present but null. Both writers put
 * NONE when the map lacks the key. The Builder edits a copy of the map, build() copies it again
 * into a new instance, and equals and hashCode depend only on the one value.
 */
package com.sysazo.local.trafficmap.presentation.ordinarymap;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import soldavio.OrdinaryMapType;

public class OrdinaryMapFragmentArgs implements NavArgs {
    /**
     * Holds at most the one "ordinaryMapType" key; the readers below always set it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Delegates to the private copying constructor; the int parameter is not read.
     */
    public OrdinaryMapFragmentArgs(HashMap hashMap, int unused) {
        this(hashMap);
    }

    private OrdinaryMapFragmentArgs() {
    }

    /**
     * Copies the entries, so the instance does not share the caller's map.
     */
    private OrdinaryMapFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static OrdinaryMapFragmentArgs fromBundle(Bundle bundle) {
        OrdinaryMapFragmentArgs ordinaryMapFragmentArgs = new OrdinaryMapFragmentArgs();
        // Setting the class loader first lets bundle.get unmarshal an OrdinaryMapType with the
        // app's classes.
        bundle.setClassLoader(OrdinaryMapFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("ordinaryMapType")) {
            // The value is read only when OrdinaryMapType is Parcelable or Serializable, the only
            // kinds a Bundle can carry; otherwise the method throws before reading.
            if (Parcelable.class.isAssignableFrom(OrdinaryMapType.class) || Serializable.class.isAssignableFrom(OrdinaryMapType.class)) {
                OrdinaryMapType ordinaryMapType = (OrdinaryMapType) bundle.get("ordinaryMapType");
                // A present key holding null throws, while a missing key falls through to NONE.
                if (ordinaryMapType != null) {
                    ordinaryMapFragmentArgs.arguments.put("ordinaryMapType", ordinaryMapType);
                } else {
                    throw new IllegalArgumentException("Argument \"ordinaryMapType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(OrdinaryMapType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            ordinaryMapFragmentArgs.arguments.put("ordinaryMapType", OrdinaryMapType.NONE);
        }
        return ordinaryMapFragmentArgs;
    }

    /**
     * Same default and null rule as fromBundle, taking the stored object directly without a class
     * loader step.
     */
    public static OrdinaryMapFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OrdinaryMapFragmentArgs ordinaryMapFragmentArgs = new OrdinaryMapFragmentArgs();
        if (savedStateHandle.contains("ordinaryMapType")) {
            OrdinaryMapType ordinaryMapType = (OrdinaryMapType) savedStateHandle.get("ordinaryMapType");
            if (ordinaryMapType != null) {
                ordinaryMapFragmentArgs.arguments.put("ordinaryMapType", ordinaryMapType);
            } else {
                throw new IllegalArgumentException("Argument \"ordinaryMapType\" is marked as non-null but was passed a null value.");
            }
        } else {
            ordinaryMapFragmentArgs.arguments.put("ordinaryMapType", OrdinaryMapType.NONE);
        }
        return ordinaryMapFragmentArgs;
    }

    /**
     * Returns the live map, not a copy, so writes to it change this instance.
     */
    public static HashMap getArgumentMap(OrdinaryMapFragmentArgs ordinaryMapFragmentArgs) {
        return ordinaryMapFragmentArgs.arguments;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OrdinaryMapFragmentArgs ordinaryMapFragmentArgs = (OrdinaryMapFragmentArgs) obj;
        // Key presence counts: an instance from an empty Builder lacks the key, while fromBundle
        // of an empty bundle holds NONE, so they are unequal even though both write NONE to a
        // bundle.
        if (this.arguments.containsKey("ordinaryMapType") != ordinaryMapFragmentArgs.arguments.containsKey("ordinaryMapType")) {
            return false;
        }
        if (getOrdinaryMapType() == null ? ordinaryMapFragmentArgs.getOrdinaryMapType() != null : !getOrdinaryMapType().equals(ordinaryMapFragmentArgs.getOrdinaryMapType())) {
            return false;
        }
        return true;
    }

    public OrdinaryMapType getOrdinaryMapType() {
        return (OrdinaryMapType) this.arguments.get("ordinaryMapType");
    }

    @Override
    public int hashCode() {
        // With no value the hash is 31; otherwise it is 31 plus the value's hashCode, wrapping on
        // overflow.
        return 31 + (getOrdinaryMapType() != null ? getOrdinaryMapType().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("ordinaryMapType")) {
            OrdinaryMapType ordinaryMapType = (OrdinaryMapType) this.arguments.get("ordinaryMapType");
            // Parcelable is chosen when the type implements it or the value is null; otherwise
            // Serializable is used, and a type that is neither throws.
            if (Parcelable.class.isAssignableFrom(OrdinaryMapType.class) || ordinaryMapType == null) {
                bundle.putParcelable("ordinaryMapType", (Parcelable) Parcelable.class.cast(ordinaryMapType));
            } else if (Serializable.class.isAssignableFrom(OrdinaryMapType.class)) {
                bundle.putSerializable("ordinaryMapType", (Serializable) Serializable.class.cast(ordinaryMapType));
            } else {
                throw new UnsupportedOperationException(OrdinaryMapType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            // A missing key is written as NONE, matching the default the readers apply.
            bundle.putSerializable("ordinaryMapType", OrdinaryMapType.NONE);
        }
        return bundle;
    }

    /**
     * Mirrors toBundle into a new SavedStateHandle, with the same branches and default.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("ordinaryMapType")) {
            OrdinaryMapType ordinaryMapType = (OrdinaryMapType) this.arguments.get("ordinaryMapType");
            if (Parcelable.class.isAssignableFrom(OrdinaryMapType.class) || ordinaryMapType == null) {
                savedStateHandle.set("ordinaryMapType", (Parcelable) Parcelable.class.cast(ordinaryMapType));
            } else if (Serializable.class.isAssignableFrom(OrdinaryMapType.class)) {
                savedStateHandle.set("ordinaryMapType", (Serializable) Serializable.class.cast(ordinaryMapType));
            } else {
                throw new UnsupportedOperationException(OrdinaryMapType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            savedStateHandle.set("ordinaryMapType", OrdinaryMapType.NONE);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "OrdinaryMapFragmentArgs{ordinaryMapType=" + getOrdinaryMapType() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source's entries so builder edits leave the source unchanged.
         */
        public Builder(OrdinaryMapFragmentArgs ordinaryMapFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(OrdinaryMapFragmentArgs.getArgumentMap(ordinaryMapFragmentArgs));
        }

        /**
         * The private constructor copies the map again, so the Builder stays reusable after build.
         */
        public OrdinaryMapFragmentArgs build() {
            return new OrdinaryMapFragmentArgs(this.arguments);
        }

        public OrdinaryMapType getOrdinaryMapType() {
            return (OrdinaryMapType) this.arguments.get("ordinaryMapType");
        }

        /**
         * Rejects null, matching the readers' non-null rule; returns this for chaining.
         */
        public Builder setOrdinaryMapType(OrdinaryMapType ordinaryMapType) {
            if (ordinaryMapType != null) {
                this.arguments.put("ordinaryMapType", ordinaryMapType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"ordinaryMapType\" is marked as non-null but was passed a null value.");
        }

        /**
         * Starts empty, so build() without a setter gives an instance with no ordinaryMapType key.
         */
        public Builder() {
            this.arguments = new HashMap();
        }
    }
}
