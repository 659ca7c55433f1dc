/*
 * Holds the single "id" string argument of the live camera spot detail screen in a map and
 * converts it to and from a Bundle or SavedStateHandle for the navigation library. The from
 * methods read the argument, reject an explicit null and fall back to "-1" when the key is absent.
 * toBundle and toSavedStateHandle write the same "-1" when the map lacks the key, so an instance
 * built from an empty Builder still round-trips to "-1". The nested Builder either copies an
 * instance's map or starts empty, and build() hands that map to the private map constructor.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.detail;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * LiveCameraSpotDetailFragment detail フラグメントに渡される引数
 */
public class LiveCameraSpotDetailFragmentArgs implements NavArgs {

    /**
     * Backing store keyed by argument name. The presence of the "id" key, and not just its value,
     * takes part in equals.
     */
    private final HashMap arguments = new HashMap();

    private LiveCameraSpotDetailFragmentArgs() {
    }

    private LiveCameraSpotDetailFragmentArgs(HashMap map) {
        arguments.putAll(map);
    }

    @SuppressWarnings("unchecked")
    public static LiveCameraSpotDetailFragmentArgs fromBundle(Bundle bundle) {
        LiveCameraSpotDetailFragmentArgs liveCameraSpotDetailFragmentArgs = new LiveCameraSpotDetailFragmentArgs();
        // Sets the class loader the bundle uses to unparcel its values, before the first
        // containsKey makes it read them.
        bundle.setClassLoader(LiveCameraSpotDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("id")) {
            String id = bundle.getString("id");
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            liveCameraSpotDetailFragmentArgs.arguments.put("id", id);
        } else {
            // A missing key is not an error: the default "-1" is stored, so getId returns "-1"
            // rather than null.
            liveCameraSpotDetailFragmentArgs.arguments.put("id", "-1");
        }
        return liveCameraSpotDetailFragmentArgs;
    }

    @SuppressWarnings("unchecked")
    public static LiveCameraSpotDetailFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        LiveCameraSpotDetailFragmentArgs liveCameraSpotDetailFragmentArgs = new LiveCameraSpotDetailFragmentArgs();
        if (savedStateHandle.contains("id")) {
            String id = (String)savedStateHandle.get("id");
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            liveCameraSpotDetailFragmentArgs.arguments.put("id", id);
        } else {
            liveCameraSpotDetailFragmentArgs.arguments.put("id", "-1");
        }
        return liveCameraSpotDetailFragmentArgs;
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        LiveCameraSpotDetailFragmentArgs args = null;
        if(object != null && this.getClass() == object.getClass()) {
            args = ((LiveCameraSpotDetailFragmentArgs)object);
            // Key presence is compared first, so an instance with no "id" entry differs from one
            // holding "-1", even though both write "-1" to a bundle.
            if(this.arguments.containsKey("id") != args.arguments.containsKey("id")) {
                return false;
            }
            return this.getId() == null ? args.getId() == null : this.getId().equals(args.getId());
        }
        return false;
    }

    // ID取得
    public String getId() {
        return (String)this.arguments.get("id");
    }

    @Override
    public int hashCode() {
        // Example: id "-1" hashes to 45 * 31 + 49 = 1444, giving 1475; with no entry the result is
        // 31.
        return (this.getId() == null ? 0 : this.getId().hashCode()) + 31;
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("id")) {
            bundle.putString("id", (String)this.arguments.get("id"));
            return bundle;
        }
        bundle.putString("id", "-1");
        return bundle;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("id")) {
            savedStateHandle.set("id", (String)this.arguments.get("id"));
            return savedStateHandle;
        }
        savedStateHandle.set("id", "-1");
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "LiveCameraSpotDetailFragmentArgs{id=" + this.getId() + "}";
    }


    public static final class Builder {

        private final HashMap arguments;

        public Builder(LiveCameraSpotDetailFragmentArgs liveCameraSpotDetailFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(liveCameraSpotDetailFragmentArgs.arguments);
        }


        public Builder() {
            // Starts with an empty map, so build() without setId yields args whose getId is null
            // until they are written to a bundle.
            this.arguments = new HashMap();
        }

        public LiveCameraSpotDetailFragmentArgs build() {
            return new LiveCameraSpotDetailFragmentArgs(this.arguments);
        }

        // ID取得
        public String getId() {
            return (String)this.arguments.get("id");
        }

        public Builder setId(String id) {
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("id", id);
            return this;
        }

    }

}
