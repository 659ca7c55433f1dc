/*
 * Holds the navigation arguments spotName, coord and isShowMainMenu in a string-keyed map, where
 * spotName and coord are required and non-null and the flag is optional. Instances come from
 * fromBundle or fromSavedStateHandle, which check the required keys and fill the flag with false,
 * or from Builder, whose map is copied again when build is called. toBundle and toSavedStateHandle
 * write the same keys back out, so values read by one factory can be written and read back by its
 * matching writer. equals and hashCode compare instances by these three values.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.map;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sysazo.local.trafficmap.data.Coord;

import java.io.Serializable;
import java.util.HashMap;

public class LiveCameraSpotMapFragmentArgs implements NavArgs {
    /**
     * Keyed by the literal strings "spotName", "coord" and "isShowMainMenu"; every reader and
     * writer in this class uses the same strings, so a key renamed in one place must be renamed in
     * all of them.
     */
    private final HashMap arguments;

    /**
     * Mutable staging copy of the arguments: setters check for null and return this for chaining,
     * and build passes the map to the private constructor, which copies it, so later setter calls
     * do not change instances already built.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from an existing instance's values; putAll copies the entries into a new map, so
         * builder changes leave the source instance as it was, though the Coord object itself is
         * shared.
         */
        public Builder(LiveCameraSpotMapFragmentArgs liveCameraSpotMapFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(liveCameraSpotMapFragmentArgs.arguments);
        }

        public LiveCameraSpotMapFragmentArgs build() {
            return new LiveCameraSpotMapFragmentArgs(this.arguments);
        }

        public Coord getCoord() {
            return (Coord) this.arguments.get("coord");
        }

        /**
         * Unboxes the stored Boolean, so the key must already be set; the two-argument constructor
         * below does not set it, and a builder made that way needs setIsShowMainMenu before this
         * getter is called.
         */
        public boolean getIsShowMainMenu() {
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public String getSpotName() {
            return (String) this.arguments.get("spotName");
        }

        /**
         * spotName is checked before coord, so if both are null the exception names spotName;
         * isShowMainMenu stays absent until setIsShowMainMenu is called, and build does not add a
         * default for it.
         */
        public Builder(String spotName, Coord coord) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (spotName == null) {
                throw new IllegalArgumentException("Argument \"spotName\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("spotName", spotName);
            if (coord == null) {
                throw new IllegalArgumentException("Argument \"coord\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("coord", coord);
        }

        /**
         * Rejects null so that a coord put through the builder keeps the non-null rule that the
         * factory methods also enforce.
         */
        public Builder setCoord(Coord coord) {
            if (coord == null) {
                throw new IllegalArgumentException("Argument \"coord\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("coord", coord);
            return this;
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public Builder setSpotName(String spotName) {
            if (spotName == null) {
                throw new IllegalArgumentException("Argument \"spotName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("spotName", spotName);
            return this;
        }
    }

    /**
     * Copies the given map so that the new instance does not share storage with the Builder that
     * passed it in.
     */
    private LiveCameraSpotMapFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Missing or null spotName or coord raise IllegalArgumentException, while a missing
     * isShowMainMenu becomes false, so an instance returned from here has all three keys set.
     */
    public static LiveCameraSpotMapFragmentArgs fromBundle(Bundle bundle) {
        LiveCameraSpotMapFragmentArgs liveCameraSpotMapFragmentArgs = new LiveCameraSpotMapFragmentArgs();
        // The class loader must be set before any get call, so the Bundle can find the Coord class
        // when it unparcels or deserializes the stored value.
        bundle.setClassLoader(LiveCameraSpotMapFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("spotName")) {
            String spotName = bundle.getString("spotName");
            if (spotName != null) {
                liveCameraSpotMapFragmentArgs.arguments.put("spotName", spotName);
            } else {
                throw new IllegalArgumentException("Argument \"spotName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"spotName\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("coord")) {
            // Coord must be Parcelable or Serializable for its value to be read back from the
            // Bundle; if it is neither, the method throws UnsupportedOperationException even
            // though the key exists.
            if (Parcelable.class.isAssignableFrom(Coord.class) || Serializable.class.isAssignableFrom(Coord.class)) {
                Coord coord = (Coord) bundle.get("coord");
                if (coord != null) {
                    liveCameraSpotMapFragmentArgs.arguments.put("coord", coord);
                } else {
                    throw new IllegalArgumentException("Argument \"coord\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Coord.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"coord\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isShowMainMenu")) {
            liveCameraSpotMapFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            liveCameraSpotMapFragmentArgs.arguments.put("isShowMainMenu", Boolean.FALSE);
        }
        return liveCameraSpotMapFragmentArgs;
    }

    /**
     * Applies the same checks and the same false default as fromBundle, but values come from the
     * SavedStateHandle as objects, so no class loader is set and coord is cast directly.
     */
    public static LiveCameraSpotMapFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        LiveCameraSpotMapFragmentArgs liveCameraSpotMapFragmentArgs = new LiveCameraSpotMapFragmentArgs();
        if (savedStateHandle.contains("spotName")) {
            String spotName = (String) savedStateHandle.get("spotName");
            if (spotName != null) {
                liveCameraSpotMapFragmentArgs.arguments.put("spotName", spotName);
            } else {
                throw new IllegalArgumentException("Argument \"spotName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"spotName\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("coord")) {
            Coord coord = (Coord) savedStateHandle.get("coord");
            if (coord != null) {
                liveCameraSpotMapFragmentArgs.arguments.put("coord", coord);
            } else {
                throw new IllegalArgumentException("Argument \"coord\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"coord\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("isShowMainMenu")) {
            // A key that is present but holds null fails on unboxing with NullPointerException
            // rather than falling back to false.
            liveCameraSpotMapFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(((Boolean) savedStateHandle.get("isShowMainMenu")).booleanValue()));
        } else {
            liveCameraSpotMapFragmentArgs.arguments.put("isShowMainMenu", Boolean.FALSE);
        }
        return liveCameraSpotMapFragmentArgs;
    }

    /**
     * Key presence is compared before the value for each key, so an absent key and a key mapped to
     * null are told apart; the final flag comparison unboxes both sides, so both instances need
     * the flag set.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveCameraSpotMapFragmentArgs liveCameraSpotMapFragmentArgs = (LiveCameraSpotMapFragmentArgs) obj;
        if (this.arguments.containsKey("spotName") != liveCameraSpotMapFragmentArgs.arguments.containsKey("spotName")) {
            return false;
        }
        if (getSpotName() == null ? liveCameraSpotMapFragmentArgs.getSpotName() != null : !getSpotName().equals(liveCameraSpotMapFragmentArgs.getSpotName())) {
            return false;
        }
        if (this.arguments.containsKey("coord") != liveCameraSpotMapFragmentArgs.arguments.containsKey("coord")) {
            return false;
        }
        if (getCoord() == null ? liveCameraSpotMapFragmentArgs.getCoord() != null : !getCoord().equals(liveCameraSpotMapFragmentArgs.getCoord())) {
            return false;
        }
        if (this.arguments.containsKey("isShowMainMenu") != liveCameraSpotMapFragmentArgs.arguments.containsKey("isShowMainMenu")) {
            return false;
        }
        return getIsShowMainMenu() == liveCameraSpotMapFragmentArgs.getIsShowMainMenu();
    }

    public Coord getCoord() {
        return (Coord) this.arguments.get("coord");
    }

    public boolean getIsShowMainMenu() {
        return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    public String getSpotName() {
        return (String) this.arguments.get("spotName");
    }

    /**
     * Folds spotName, coord and the flag into one value, starting from 1 with multiplier 31. For
     * example, a spotName hash of 2, a null coord and a true flag give ((2 + 31) * 31 + 0) * 31 +
     * 1 = 31714. Key presence is not hashed, and instances that equals treats as equal share all
     * three values.
     */
    @Override
    public int hashCode() {
        return (((((getSpotName() != null ? getSpotName().hashCode() : 0) + 31) * 31) + (getCoord() != null ? getCoord().hashCode() : 0)) * 31) + (getIsShowMainMenu() ? 1 : 0);
    }

    /**
     * Only keys that are present are written, except the flag, which is written as false when
     * absent, matching the default that fromBundle applies.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("spotName")) {
            bundle.putString("spotName", (String) this.arguments.get("spotName"));
        }
        if (this.arguments.containsKey("coord")) {
            Coord coord = (Coord) this.arguments.get("coord");
            // The Parcelable test comes first, so a Parcelable Coord and a null coord both go
            // through putParcelable; only a non-null, non-Parcelable Coord reaches the
            // Serializable branch, and a type that is neither throws.
            if (!Parcelable.class.isAssignableFrom(Coord.class) && coord != null) {
                if (Serializable.class.isAssignableFrom(Coord.class)) {
                    bundle.putSerializable("coord", (Serializable) Serializable.class.cast(coord));
                } else {
                    throw new UnsupportedOperationException(Coord.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("coord", (Parcelable) Parcelable.class.cast(coord));
            }
        }
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            bundle.putBoolean("isShowMainMenu", false);
        }
        return bundle;
    }

    /**
     * Writes the same keys and the same false default as toBundle into a new SavedStateHandle, so
     * fromSavedStateHandle can read the result back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("spotName")) {
            savedStateHandle.set("spotName", (String) this.arguments.get("spotName"));
        }
        if (this.arguments.containsKey("coord")) {
            Coord coord = (Coord) this.arguments.get("coord");
            if (!Parcelable.class.isAssignableFrom(Coord.class) && coord != null) {
                if (Serializable.class.isAssignableFrom(Coord.class)) {
                    savedStateHandle.set("coord", (Serializable) Serializable.class.cast(coord));
                } else {
                    throw new UnsupportedOperationException(Coord.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                savedStateHandle.set("coord", (Parcelable) Parcelable.class.cast(coord));
            }
        }
        if (this.arguments.containsKey("isShowMainMenu")) {
            savedStateHandle.set("isShowMainMenu", Boolean.valueOf(((Boolean) this.arguments.get("isShowMainMenu")).booleanValue()));
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.FALSE);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "LiveCameraSpotMapFragmentArgs{spotName=" + getSpotName() + ", coord=" + getCoord() + ", isShowMainMenu=" + getIsShowMainMenu() + "}";
    }

    /**
     * Starts with an empty map; fromBundle and fromSavedStateHandle fill it before the instance is
     * returned.
     */
    private LiveCameraSpotMapFragmentArgs() {
        this.arguments = new HashMap();
    }
}
