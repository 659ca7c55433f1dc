/*
 * Builds the navigation action from this screen to the fare search result screen, carrying one
 * required FareSearchParam. The static toFareSearchResult factory checks the parameter for null
 * and returns a ToFareSearchResult. Its getArguments turns the stored parameter into a Bundle, and
 * getActionId gives the action id that navigation runs. equals and hashCode compare both the
 * carried parameter and the action id.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.routehistory;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.fare.FareSearchParam;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class FareSearchRouteHistoryFragmentDirections {
    /**
     * The private constructor leaves the static factory as the only way to get directions.
     */
    private FareSearchRouteHistoryFragmentDirections() {
    }

    public static ToFareSearchResult toFareSearchResult(FareSearchParam fareSearchParam) {
        return new ToFareSearchResult(fareSearchParam);
    }

    public static class ToFareSearchResult implements NavDirections {
        /**
         * Raw map from argument name to value. Its only key is "fareSearchParam", which is present
         * from construction on; the setter only replaces it.
         */
        private final HashMap arguments = new HashMap();

        private ToFareSearchResult(FareSearchParam fareSearchParam) {
            // Null is rejected before storing, so neither this constructor nor the setter ever
            // puts a null parameter in the map.
            if (fareSearchParam == null) {
                throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fareSearchParam", fareSearchParam);
        }

        /**
         * Replaces the parameter on this same instance and returns it for chaining, with the same
         * null check as the constructor.
         */
        public ToFareSearchResult setFareSearchParam(FareSearchParam fareSearchParam) {
            if (fareSearchParam == null) {
                throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fareSearchParam", fareSearchParam);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("fareSearchParam")) {
                FareSearchParam fareSearchParam = (FareSearchParam) arguments.get("fareSearchParam");
                // The branch is picked by the declared class, not the value. A Parcelable type
                // goes to putParcelable, and so does a null value, since Class.cast(null) returns
                // null. Otherwise a Serializable type goes to putSerializable, and any other type
                // throws.
                if (Parcelable.class.isAssignableFrom(FareSearchParam.class) || fareSearchParam == null) {
                    __result.putParcelable("fareSearchParam", (Parcelable) Parcelable.class.cast(fareSearchParam));
                } else if (Serializable.class.isAssignableFrom(FareSearchParam.class)) {
                    __result.putSerializable("fareSearchParam", (Serializable) Serializable.class.cast(fareSearchParam));
                } else {
                    throw new UnsupportedOperationException(FareSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toFareSearchResult;
        }

        @SuppressWarnings("unchecked")
        public FareSearchParam getFareSearchParam() {
            return (FareSearchParam) arguments.get("fareSearchParam");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToFareSearchResult that = (ToFareSearchResult) object;
            // Presence is compared before value, so a missing entry never equals a stored null.
            if (arguments.containsKey("fareSearchParam") != that.arguments.containsKey("fareSearchParam")) {
                return false;
            }
            if (getFareSearchParam() != null ? !getFareSearchParam().equals(that.getFareSearchParam()) : that.getFareSearchParam() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Combines with multiplier 31. For example, a parameter hash of 5 and an action id of
            // 7 give 31 * (31 * 1 + 5) + 7 = 1123.
            result = 31 * result + (getFareSearchParam() != null ? getFareSearchParam().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToFareSearchResult(actionId=" + getActionId() + "){"
                    + "fareSearchParam=" + getFareSearchParam()
                    + "}";
        }
    }
}
