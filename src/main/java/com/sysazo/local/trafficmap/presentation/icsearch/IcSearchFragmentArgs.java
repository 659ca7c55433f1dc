/*
 * Holds the two navigation arguments of the IC search screen in a raw HashMap keyed by argument
 * name: a required IcType, and an isShowMainMenu flag that defaults to false. Instances come in
 * through fromBundle or fromSavedStateHandle, which check the arguments, or through Builder. They
 * go back out through toBundle or toSavedStateHandle under the same keys. The getters, equals,
 * hashCode and toString all read that map, so a key name changed in one place must change in every
 * method.
 */
package com.sysazo.local.trafficmap.presentation.icsearch;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sysazo.local.trafficmap.data.trafficmap.route.IcType;

import java.io.Serializable;
import java.util.HashMap;

public class IcSearchFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value, with isShowMainMenu boxed as Boolean and icType held as IcType.
     */
    @SuppressWarnings("rawtypes")
    private final HashMap arguments = new HashMap();

    private IcSearchFragmentArgs() {
    }

    /**
     * Copies the entries of the given map, so later changes to that map, such as a Builder's, do
     * not reach this instance.
     */
    @SuppressWarnings("unchecked")
    private IcSearchFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Reads the arguments from a Bundle; a missing isShowMainMenu becomes false, while a missing
     * or null icType throws IllegalArgumentException, so a returned instance always holds both
     * keys.
     */
    @SuppressWarnings("unchecked")
    public static IcSearchFragmentArgs fromBundle(Bundle bundle) {
        IcSearchFragmentArgs __result = new IcSearchFragmentArgs();
        // Sets the class loader before any read so that an IcType stored as Parcelable or
        // Serializable can be unmarshalled with this app's classes.
        bundle.setClassLoader(IcSearchFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = bundle.getBoolean("isShowMainMenu");
            __result.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            __result.arguments.put("isShowMainMenu", false);
        }
        if (bundle.containsKey("icType")) {
            IcType icType;
            // Throws UnsupportedOperationException when IcType is neither Parcelable nor
            // Serializable; an enum passes because every Java enum is Serializable.
            if (Parcelable.class.isAssignableFrom(IcType.class) || Serializable.class.isAssignableFrom(IcType.class)) {
                icType = (IcType) bundle.get("icType");
            } else {
                throw new UnsupportedOperationException(IcType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (icType == null) {
                throw new IllegalArgumentException("Argument \"icType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("icType", icType);
        } else {
            throw new IllegalArgumentException("Required argument \"icType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Applies the same defaults and null checks as fromBundle, reading from a SavedStateHandle; an
     * isShowMainMenu key that is present but holds null throws NullPointerException when unboxed.
     */
    @SuppressWarnings("unchecked")
    public static IcSearchFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        IcSearchFragmentArgs __result = new IcSearchFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            boolean isShowMainMenu;
            isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
            __result.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            __result.arguments.put("isShowMainMenu", false);
        }
        if (savedStateHandle.contains("icType")) {
            IcType icType;
            icType = (IcType) savedStateHandle.get("icType");
            if (icType == null) {
                throw new IllegalArgumentException("Argument \"icType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("icType", icType);
        } else {
            throw new IllegalArgumentException("Required argument \"icType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Always writes isShowMainMenu, as false when absent, and writes icType only when the map
     * holds it, choosing putParcelable or putSerializable from the type of IcType.
     */
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
            __result.putBoolean("isShowMainMenu", isShowMainMenu);
        } else {
            __result.putBoolean("isShowMainMenu", false);
        }
        if (arguments.containsKey("icType")) {
            IcType icType = (IcType) arguments.get("icType");
            // A null icType takes the Parcelable branch, where casting null succeeds and null is
            // stored under the key.
            if (Parcelable.class.isAssignableFrom(IcType.class) || icType == null) {
                __result.putParcelable("icType", Parcelable.class.cast(icType));
            } else if (Serializable.class.isAssignableFrom(IcType.class)) {
                __result.putSerializable("icType", Serializable.class.cast(icType));
            } else {
                throw new UnsupportedOperationException(IcType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same default and the same choice of branch
     * for each key.
     */
    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
            __result.set("isShowMainMenu", isShowMainMenu);
        } else {
            __result.set("isShowMainMenu", false);
        }
        if (arguments.containsKey("icType")) {
            IcType icType = (IcType) arguments.get("icType");
            if (Parcelable.class.isAssignableFrom(IcType.class) || icType == null) {
                __result.set("icType", Parcelable.class.cast(icType));
            } else if (Serializable.class.isAssignableFrom(IcType.class)) {
                __result.set("icType", Serializable.class.cast(icType));
            } else {
                throw new UnsupportedOperationException(IcType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Unboxes the stored value, so it throws NullPointerException when the key is absent, as in an
     * instance built by Builder(IcType) without setIsShowMainMenu; equals, hashCode and toString
     * also call this.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
        return (boolean) arguments.get("isShowMainMenu");
    }

    /**
     * Returns null only if icType was never stored; fromBundle, fromSavedStateHandle and
     * Builder(IcType) all reject a null icType.
     */
    @SuppressWarnings("unchecked")
    public IcType getIcType() {
        return (IcType) arguments.get("icType");
    }

    /**
     * Two instances are equal when each key is present in both or in neither and the values match,
     * with IcType compared by equals.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        IcSearchFragmentArgs that = (IcSearchFragmentArgs) object;
        if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
            return false;
        }
        if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
            return false;
        }
        if (arguments.containsKey("icType") != that.arguments.containsKey("icType")) {
            return false;
        }
        if (getIcType() != null ? !getIcType().equals(that.getIcType()) : that.getIcType() != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the values in with multiplier 31; for isShowMainMenu true and an icType hash h, 1
     * becomes 31*1+1 = 32, then 31*32+h = 992+h.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
        result = 31 * result + (getIcType() != null ? getIcType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "IcSearchFragmentArgs{"
                + "isShowMainMenu=" + getIsShowMainMenu()
                + ", icType=" + getIcType()
                + "}";
    }

    /**
     * Mutable builder over its own map; build passes the map into a copying constructor, so one
     * builder can make several independent instances.
     */
    public static final class Builder {
        @SuppressWarnings("rawtypes")
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of another instance's entries, so later setters leave the original
         * unchanged.
         */
        public Builder(IcSearchFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Requires a non-null icType and stores no isShowMainMenu, so getIsShowMainMenu on the
         * built result throws unless setIsShowMainMenu was called first, though toBundle still
         * writes false.
         */
        @SuppressWarnings("unchecked")
        public Builder(IcType icType) {
            if (icType == null) {
                throw new IllegalArgumentException("Argument \"icType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("icType", icType);
        }

        public IcSearchFragmentArgs build() {
            IcSearchFragmentArgs result = new IcSearchFragmentArgs(arguments);
            return result;
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setIcType(IcType icType) {
            if (icType == null) {
                throw new IllegalArgumentException("Argument \"icType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("icType", icType);
            return this;
        }

        /**
         * Throws NullPointerException on unboxing when isShowMainMenu was never set on this
         * builder.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return (boolean) arguments.get("isShowMainMenu");
        }

        @SuppressWarnings("unchecked")
        public IcType getIcType() {
            return (IcType) arguments.get("icType");
        }
    }
}
