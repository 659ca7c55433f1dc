/*
 * Holds the date-time picker dialog's two required navigation arguments, a RouteTimeBasis and a
 * date string, in a private map. Instances come from fromBundle or fromSavedStateHandle, which
 * reject a missing or null value, or from Builder, whose constructor and setters apply the same
 * null checks. toBundle and toSavedStateHandle write the values back out, and equality and hashing
 * use both values.
 */
package com.sysazo.local.trafficmap.presentation.datepicker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.trafficmap.data.route.RouteTimeBasis;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class RouteSearchDateTimePickerDialogArgs implements NavArgs {
    /**
     * Keyed by "basis" and "dateString"; the map's contents, not separate fields, define the
     * instance.
     */
    private final HashMap arguments;

    /**
     * The int is never read. The given map is copied, so later changes to the caller's map do not
     * reach this instance.
     */
    public RouteSearchDateTimePickerDialogArgs(HashMap argument, int ignored) {
        this(argument);
    }

    private RouteSearchDateTimePickerDialogArgs(HashMap argument) {
        this.arguments = new HashMap();
        this.arguments.putAll(argument);
    }

    private RouteSearchDateTimePickerDialogArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Returns the instance's own map rather than a copy, so writes through it change the
     * arguments.
     */
    public static HashMap argumentsOf(RouteSearchDateTimePickerDialogArgs args) {
        return args.arguments;
    }

    public static RouteSearchDateTimePickerDialogArgs fromBundle(Bundle bundle) {
        RouteSearchDateTimePickerDialogArgs result = new RouteSearchDateTimePickerDialogArgs();
        // Sets the class loader so the Bundle can rebuild a stored RouteTimeBasis value when it is
        // read.
        bundle.setClassLoader(RouteSearchDateTimePickerDialogArgs.class.getClassLoader());
        RouteTimeBasis basis;
        if (bundle.containsKey("basis")) {
            // The type check runs before the value is read; if RouteTimeBasis is neither
            // Parcelable nor Serializable, the read fails with UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(RouteTimeBasis.class) && !Serializable.class.isAssignableFrom(RouteTimeBasis.class)) {
                throw new UnsupportedOperationException(RouteTimeBasis.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                basis = (RouteTimeBasis) bundle.get("basis");
                if (basis == null) {
                    throw new IllegalArgumentException("Argument \"basis\" is marked as non-null but was passed a null value.");
                } else {
                    result.arguments.put("basis", basis);
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"basis\" is missing and does not have an android:defaultValue");
        }

        // Basis is validated first, so a Bundle missing both keys reports basis. The method
        // returns only after dateString also passes.
        String dateString;
        if (bundle.containsKey("dateString")) {
            dateString = bundle.getString("dateString");
            if (dateString == null) {
                throw new IllegalArgumentException("Argument \"dateString\" is marked as non-null but was passed a null value.");
            } else {
                result.arguments.put("dateString", dateString);
                return result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"dateString\" is missing and does not have an android:defaultValue");
        }
    }

    public static RouteSearchDateTimePickerDialogArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RouteSearchDateTimePickerDialogArgs result = new RouteSearchDateTimePickerDialogArgs();
        RouteTimeBasis basis;
        if (savedStateHandle.contains("basis")) {
            // Values are read with a plain get and cast, with no class loader or type check as in
            // fromBundle.
            basis = (RouteTimeBasis) savedStateHandle.get("basis");
            if (basis == null) {
                throw new IllegalArgumentException("Argument \"basis\" is marked as non-null but was passed a null value.");
            } else {
                result.arguments.put("basis", basis);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"basis\" is missing and does not have an android:defaultValue");
        }

        String dateString;
        if (savedStateHandle.contains("dateString")) {
            dateString = (String) savedStateHandle.get("dateString");
            if (dateString == null) {
                throw new IllegalArgumentException("Argument \"dateString\" is marked as non-null but was passed a null value.");
            } else {
                result.arguments.put("dateString", dateString);
                return result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"dateString\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Reads straight from the map. The result is null only when the key is absent, which the
     * public HashMap constructor allows because it copies without checks.
     */
    public RouteTimeBasis getBasis() {
        return (RouteTimeBasis) this.arguments.get("basis");
    }

    public String getDateString() {
        return (String) this.arguments.get("dateString");
    }

    public Bundle toBundle() {
        Bundle result = new Bundle();
        RouteTimeBasis basis;
        if (this.arguments.containsKey("basis")) {
            basis = (RouteTimeBasis)this.arguments.get("basis");
            // A basis of a non-Parcelable type goes through putSerializable. A Parcelable type, or
            // a null basis, falls through to putParcelable, which stores the null unchanged.
            if (!Parcelable.class.isAssignableFrom(RouteTimeBasis.class) && basis != null) {
                if (Serializable.class.isAssignableFrom(RouteTimeBasis.class)) {
                    result.putSerializable("basis", (Serializable)Serializable.class.cast(basis));
                } else {
                    throw new UnsupportedOperationException(RouteTimeBasis.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                result.putParcelable("basis", (Parcelable)Parcelable.class.cast(basis));
            }
        }

        // Keys absent from the map are left out rather than written as null.
        if (this.arguments.containsKey("dateString")) {
            String dateString = (String)this.arguments.get("dateString");
            result.putString("dateString", dateString);
        }

        return result;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle result = new SavedStateHandle();
        RouteTimeBasis basis;
        if (this.arguments.containsKey("basis")) {
            basis = (RouteTimeBasis)this.arguments.get("basis");
            // Same branching as toBundle, but the values are set on a SavedStateHandle.
            if (!Parcelable.class.isAssignableFrom(RouteTimeBasis.class) && basis != null) {
                if (Serializable.class.isAssignableFrom(RouteTimeBasis.class)) {
                    result.set("basis", (Serializable)Serializable.class.cast(basis));
                } else {
                    throw new UnsupportedOperationException(RouteTimeBasis.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                result.set("basis", (Parcelable)Parcelable.class.cast(basis));
            }
        }

        if (this.arguments.containsKey("dateString")) {
            String dateString = (String)this.arguments.get("dateString");
            result.set("dateString", dateString);
        }

        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            RouteSearchDateTimePickerDialogArgs that = (RouteSearchDateTimePickerDialogArgs)object;
            // Key presence is compared before values. The final branch returns true only when both
            // dateStrings are null or they are equal.
            if (this.arguments.containsKey("basis") != that.arguments.containsKey("basis")) {
                return false;
            } else if (this.getBasis() != null ? !this.getBasis().equals(that.getBasis()) : that.getBasis() != null) {
                return false;
            } else if (this.arguments.containsKey("dateString") != that.arguments.containsKey("dateString")) {
                return false;
            } else {
                if (this.getDateString() != null) {
                    if (this.getDateString().equals(that.getDateString())) {
                        return true;
                    }
                } else if (that.getDateString() == null) {
                    return true;
                }

                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with both values null, the result is 31 * (31 * 1 + 0) + 0 = 961.
        result = 31 * result + (this.getBasis() != null ? this.getBasis().hashCode() : 0);
        result = 31 * result + (this.getDateString() != null ? this.getDateString().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RouteSearchDateTimePickerDialogArgs{basis=" + this.getBasis() + ", dateString=" + this.getDateString() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the original's map, so edits made through the builder leave the original
         * untouched.
         */
        public Builder(RouteSearchDateTimePickerDialogArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        /**
         * Basis is checked before dateString, so passing null for both reports basis.
         */
        public Builder(RouteTimeBasis basis, String dateString) {
            this.arguments = new HashMap();
            if (basis == null) {
                throw new IllegalArgumentException("Argument \"basis\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("basis", basis);
                if (dateString == null) {
                    throw new IllegalArgumentException("Argument \"dateString\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("dateString", dateString);
                }
            }
        }

        /**
         * The private constructor copies the map again, so setter calls after build do not alter
         * instances already built.
         */
        public RouteSearchDateTimePickerDialogArgs build() {
            return new RouteSearchDateTimePickerDialogArgs(this.arguments);
        }

        public RouteSearchDateTimePickerDialogArgs.Builder setBasis(RouteTimeBasis basis) {
            if (basis == null) {
                throw new IllegalArgumentException("Argument \"basis\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("basis", basis);
                return this;
            }
        }

        public RouteSearchDateTimePickerDialogArgs.Builder setDateString(String dateString) {
            if (dateString == null) {
                throw new IllegalArgumentException("Argument \"dateString\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("dateString", dateString);
                return this;
            }
        }

        public RouteTimeBasis getBasis() {
            return (RouteTimeBasis)this.arguments.get("basis");
        }

        public String getDateString() {
            return (String)this.arguments.get("dateString");
        }
    }
}
