/*
 * Describes the move from the fare search result detail screen to the tile map screen. It carries
 * the fare search param, the selected index, an optional TrafficMapIcSapa and a required default
 * area code. toFareSearchTileMap creates a ToFareSearchTileMap with all four values, and its
 * setters change them afterwards and return the same object for chaining. The navigation component
 * takes the destination from getActionId and the values from getArguments, which picks Parcelable
 * or Serializable storage for the two object arguments at run time. equals, hashCode and toString
 * all read the same internal map.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.fare.FareSearchParam;
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapIcSapa;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class FareSearchDetailFragmentDirections {
    /**
     * Private, so the class is used only through its static factory.
     */
    private FareSearchDetailFragmentDirections() {
    }

    @NonNull
    public static ToFareSearchTileMap toFareSearchTileMap(@NonNull FareSearchParam fareSearchParam,
                                                          int selectedIndex,
                                                          @Nullable TrafficMapIcSapa selectedSapa,
                                                          @NonNull String defaultAreaCode) {
        return new ToFareSearchTileMap(fareSearchParam, selectedIndex, selectedSapa, defaultAreaCode);
    }

    public static class ToFareSearchTileMap implements NavDirections {
        /**
         * The constructor puts all four keys, so getArguments writes every one of them;
         * selectedSapa may be present with a null value.
         */
        private final HashMap arguments = new HashMap();

        private ToFareSearchTileMap(@NonNull FareSearchParam fareSearchParam, int selectedIndex,
                                    @Nullable TrafficMapIcSapa selectedSapa,
                                    @NonNull String defaultAreaCode) {
            // Null checks run in argument order; a null defaultAreaCode still throws after the
            // earlier puts, so no partly filled object is ever returned.
            if (fareSearchParam == null) {
                throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fareSearchParam", fareSearchParam);
            this.arguments.put("selectedIndex", selectedIndex);
            // Stored even when null, so the key counts as set and getArguments writes it.
            this.arguments.put("selectedSapa", selectedSapa);
            if (defaultAreaCode == null) {
                throw new IllegalArgumentException("Argument \"defaultAreaCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("defaultAreaCode", defaultAreaCode);
        }

        @NonNull
        public ToFareSearchTileMap setFareSearchParam(@NonNull FareSearchParam fareSearchParam) {
            if (fareSearchParam == null) {
                throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fareSearchParam", fareSearchParam);
            return this;
        }

        @NonNull
        public ToFareSearchTileMap setSelectedIndex(int selectedIndex) {
            // Any int is accepted; no range check is made here.
            this.arguments.put("selectedIndex", selectedIndex);
            return this;
        }

        @NonNull
        public ToFareSearchTileMap setSelectedSapa(@Nullable TrafficMapIcSapa selectedSapa) {
            this.arguments.put("selectedSapa", selectedSapa);
            return this;
        }

        @NonNull
        public ToFareSearchTileMap setDefaultAreaCode(@NonNull String defaultAreaCode) {
            if (defaultAreaCode == null) {
                throw new IllegalArgumentException("Argument \"defaultAreaCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("defaultAreaCode", defaultAreaCode);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("fareSearchParam")) {
                FareSearchParam fareSearchParam = (FareSearchParam) this.arguments.get("fareSearchParam");
                // The write is chosen by the declared class, not the value. A Parcelable type or a
                // null value uses putParcelable, a type that is only Serializable uses
                // putSerializable, and a type that is neither throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(FareSearchParam.class) || fareSearchParam == null) {
                    __outArguments.putParcelable("fareSearchParam", Parcelable.class.cast(fareSearchParam));
                } else if (Serializable.class.isAssignableFrom(FareSearchParam.class)) {
                    __outArguments.putSerializable("fareSearchParam", Serializable.class.cast(fareSearchParam));
                } else {
                    throw new UnsupportedOperationException(FareSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("selectedIndex")) {
                int selectedIndex = (int) this.arguments.get("selectedIndex");
                __outArguments.putInt("selectedIndex", selectedIndex);
            }
            if (this.arguments.containsKey("selectedSapa")) {
                TrafficMapIcSapa selectedSapa = (TrafficMapIcSapa) this.arguments.get("selectedSapa");
                // Same choice for selectedSapa; because a null value takes the first branch, an
                // absent sapa arrives as a null Parcelable under its key.
                if (Parcelable.class.isAssignableFrom(TrafficMapIcSapa.class) || selectedSapa == null) {
                    __outArguments.putParcelable("selectedSapa", Parcelable.class.cast(selectedSapa));
                } else if (Serializable.class.isAssignableFrom(TrafficMapIcSapa.class)) {
                    __outArguments.putSerializable("selectedSapa", Serializable.class.cast(selectedSapa));
                } else {
                    throw new UnsupportedOperationException(TrafficMapIcSapa.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("defaultAreaCode")) {
                String defaultAreaCode = (String) this.arguments.get("defaultAreaCode");
                __outArguments.putString("defaultAreaCode", defaultAreaCode);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            // Identifies the navigation action in the app's resources; this value also takes part
            // in equals and hashCode.
            return R.id.toFareSearchTileMap;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public FareSearchParam getFareSearchParam() {
            return (FareSearchParam) this.arguments.get("fareSearchParam");
        }

        public int getSelectedIndex() {
            // Unboxing works because the constructor always stores selectedIndex.
            return (int) this.arguments.get("selectedIndex");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public TrafficMapIcSapa getSelectedSapa() {
            return (TrafficMapIcSapa) this.arguments.get("selectedSapa");
        }

        @NonNull
        public String getDefaultAreaCode() {
            return (String) this.arguments.get("defaultAreaCode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToFareSearchTileMap that = (ToFareSearchTileMap) object;
            // Each argument must be present in both or in neither and hold equal values, with null
            // equal only to null.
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
            if (this.arguments.containsKey("selectedSapa") != that.arguments.containsKey("selectedSapa")) {
                return false;
            }
            if (getSelectedSapa() != null ? !getSelectedSapa().equals(that.getSelectedSapa()) : that.getSelectedSapa() != null) {
                return false;
            }
            if (this.arguments.containsKey("defaultAreaCode") != that.arguments.containsKey("defaultAreaCode")) {
                return false;
            }
            if (getDefaultAreaCode() != null ? !getDefaultAreaCode().equals(that.getDefaultAreaCode()) : that.getDefaultAreaCode() != null) {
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
            // Chains the four values and the action id with a factor of 31, nulls counting as 0:
            // with param hash p, index i, a null sapa, area code hash c and action id a, the
            // result is 31*(31*(31*(31*(31+p)+i))+c)+a, wrapping on overflow.
            result = 31 * result + (getFareSearchParam() != null ? getFareSearchParam().hashCode() : 0);
            result = 31 * result + getSelectedIndex();
            result = 31 * result + (getSelectedSapa() != null ? getSelectedSapa().hashCode() : 0);
            result = 31 * result + (getDefaultAreaCode() != null ? getDefaultAreaCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id first, then each argument as its getter returns it, using each
            // object's own toString.
            return "ToFareSearchTileMap(actionId=" + getActionId() + "){" +
                    "fareSearchParam=" + getFareSearchParam() + ", " +
                    "selectedIndex=" + getSelectedIndex() + ", " +
                    "selectedSapa=" + getSelectedSapa() + ", " +
                    "defaultAreaCode=" + getDefaultAreaCode() +
                    "}";
        }
    }
}
