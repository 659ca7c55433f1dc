/*
 * Describes the navigation from the live camera spot detail screen to the spot map screen. The
 * static factory builds a ToLiveCameraSpotMap action holding a required spot name, a required
 * Coord and an optional isShowMainMenu flag. The action stores these in a map. getArguments copies
 * them into the Bundle that the navigation library passes to the target, writing false for the
 * flag when it was never set. equals and hashCode cover all three arguments and the action id.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.detail;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.Coord;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * LiveCameraSpotDetailFragment detail フラグメント
 */
public class LiveCameraSpotDetailFragmentDirections {


    // private constructor
    private LiveCameraSpotDetailFragmentDirections() {

    }

    // 遷移
    public static ToLiveCameraSpotMap toLiveCameraSpotMap(String spotName, Coord coord) {

        return new ToLiveCameraSpotMap(spotName, coord);
    }

    public static class ToLiveCameraSpotMap implements NavDirections {

        /**
         * Keyed by argument name. spotName and coord are filled by the constructor, and
         * isShowMainMenu only by its setter.
         */
        private final HashMap arguments;

        private ToLiveCameraSpotMap(String spotName, Coord coord) {

            this.arguments = new HashMap();
            // The two required arguments are checked in order, so a null spotName throws before
            // coord is looked at.
            if (spotName == null) {
                throw new IllegalArgumentException("Argument \"spotName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spotName", spotName);
            if (coord == null) {
                throw new IllegalArgumentException("Argument \"coord\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("coord", coord);
        }

        @Override
        public boolean equals(Object object) {
            if(this == object) {
                return true;
            }
            if(object != null && this.getClass() == object.getClass()) {
                ToLiveCameraSpotMap map = (ToLiveCameraSpotMap)object;
                if(!this.arguments.containsKey("spotName") != !map.arguments.containsKey("spotName")) {
                    return false;
                }
                if(this.getSpotName() == null ? map.getSpotName() != null : !this.getSpotName().equals(map.getSpotName())) {
                    return false;
                }
                if(!this.arguments.containsKey("coord") != !map.arguments.containsKey("coord")) {
                    return false;
                }

                if(this.getCoord() == null ? map.getCoord() != null : !this.getCoord().equals(map.getCoord())) {
                    return false;
                }
                // Presence of the flag counts here. An action after setIsShowMainMenu(false) does
                // not equal a fresh one, though both give false from the getter and in the bundle.
                if(!this.arguments.containsKey("isShowMainMenu") != !map.arguments.containsKey("isShowMainMenu")) {
                    return false;
                }
                if(this.getIsShowMainMenu() != map.getIsShowMainMenu()) {
                    return false;
                }
                return this.getActionId() == map.getActionId();
            }
            return false;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action that the controller looks up when this
            // direction is passed to it.
            return R.id.toLiveCameraSpotMap;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if(this.arguments.containsKey("spotName")) {
                bundle.putString("spotName", (String)this.arguments.get("spotName"));
            }
            if(this.arguments.containsKey("coord")) {
                Coord coord = (Coord)this.arguments.get("coord");
                // Chooses how to store the Coord by its declared class. It is stored as a
                // Parcelable if Coord implements that, otherwise as a Serializable, and it fails
                // with UnsupportedOperationException if Coord is neither. The null test would
                // route a null coord to putParcelable, but the constructor and setCoord reject
                // null.
                if(Parcelable.class.isAssignableFrom(Coord.class) || coord == null) {
                    bundle.putParcelable("coord", (Parcelable) Parcelable.class.cast(coord));
                }
                else {
                    if(!Serializable.class.isAssignableFrom(Coord.class)) {
                        throw new UnsupportedOperationException(Coord.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("coord", (Serializable)Serializable.class.cast(coord));
                }
            }
            if(this.arguments.containsKey("isShowMainMenu")) {
                // The map holds a Boolean autoboxed by setIsShowMainMenu; the cast unboxes it for
                // putBoolean.
                bundle.putBoolean("isShowMainMenu", (boolean)((boolean)this.arguments.get("isShowMainMenu")));
                return bundle;
            }
            bundle.putBoolean("isShowMainMenu", false);
            return bundle;
        }

        public Coord getCoord() {
            return (Coord)this.arguments.get("coord");
        }

        // メインメニュー表示有無
        public boolean getIsShowMainMenu() {
            // Returns false when the flag was never set, instead of unboxing a missing value.
            return this.arguments.containsKey("isShowMainMenu") && (boolean)this.arguments.get("isShowMainMenu");
        }

        // スポット名称取得
        public String getSpotName() {
            return (String)this.arguments.get("spotName");
        }

        @Override
        public int hashCode() {
            // Folds spot name, coord, flag and action id with the factor 31. A null hash counts as
            // 0, and the flag counts as 1 or 0. Example: spotName "A" gives 65 + 31 = 96 before
            // that is multiplied by 31 and the coord hash is added.
            return (((((this.getSpotName() == null ? 0 : this.getSpotName().hashCode()) + 0x1F) * 0x1F + (this.getCoord() == null ? 0 : this.getCoord().hashCode())) * 0x1F + (this.getIsShowMainMenu() ? 1 : 0)) * 0x1F + this.getActionId());
        }

        /**
         * The setters return this so calls can be chained after the factory, and they reject null
         * like the constructor.
         */
        public ToLiveCameraSpotMap setCoord(Coord coord) {
            if (coord == null) {
                throw new IllegalArgumentException("Argument \"coord\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("coord", coord);
            return this;
        }

        public ToLiveCameraSpotMap setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        public ToLiveCameraSpotMap setSpotName(String spotName) {
            if (spotName == null) {
                throw new IllegalArgumentException("Argument \"spotName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spotName", spotName);
            return this;
        }

        @Override
        public String toString() {
            return "ToLiveCameraSpotMap(actionId=" + this.getActionId() + "){spotName=" + this.getSpotName() + ", coord=" + this.getCoord() + ", isShowMainMenu=" + this.getIsShowMainMenu() + "}";
        }
    }

}
