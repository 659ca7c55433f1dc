/*
 * Holds the arguments of the live camera spot list screen in a map: a toolbar title, a category
 * code and an isOrdinary flag. It converts them to and from a Bundle or SavedStateHandle. code and
 * isOrdinary are required: the from methods throw IllegalArgumentException when either key is
 * missing, and code may not be null. toolbarTitle is optional and defaults to a single space, both
 * when reading and when writing. The Builder either copies an existing instance or starts from the
 * two required values, and build() hands its map to the private map constructor.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.list;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * LiveCameraSpotListFragment 一覧 フラグメントに渡される引数
 */
public class LiveCameraSpotListFragmentArgs implements NavArgs {

    /**
     * Keyed by argument name. Every shown path that creates an instance puts "code" and
     * "isOrdinary". "toolbarTitle" may be absent when the instance was built with Builder(code,
     * isOrdinary) and no setToolbarTitle.
     */
    private final HashMap arguments = new HashMap();

    private LiveCameraSpotListFragmentArgs() {
    }

    /**
     * Copies the builder's entries into this instance's own map, so later builder changes do not
     * reach the built instance.
     */
    private LiveCameraSpotListFragmentArgs(HashMap map) {
        arguments.putAll(map);
    }

    @SuppressWarnings("unchecked")
    public static LiveCameraSpotListFragmentArgs fromBundle(Bundle bundle) {
        LiveCameraSpotListFragmentArgs liveCameraSpotListFragmentArgs = new LiveCameraSpotListFragmentArgs();
        // Sets the class loader used to unparcel the bundle's values before they are read.
        bundle.setClassLoader(LiveCameraSpotListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("toolbarTitle")) {
            String toolbarTitle = bundle.getString("toolbarTitle");
            if (toolbarTitle == null) {
                throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
            }
            liveCameraSpotListFragmentArgs.arguments.put("toolbarTitle", toolbarTitle);
        } else {
            // An absent title falls back to a single space; a title that is present but null is
            // rejected above.
            liveCameraSpotListFragmentArgs.arguments.put("toolbarTitle", " ");
        }
        // Checks run in the order title, code, isOrdinary, so the first missing required key is
        // the one reported.
        if (!bundle.containsKey("code")) {
            throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
        }
        String code = bundle.getString("code");
        if (code == null) {
            throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
        }
        liveCameraSpotListFragmentArgs.arguments.put("code", code);
        if (!bundle.containsKey("isOrdinary")) {
            throw new IllegalArgumentException("Required argument \"isOrdinary\" is missing and does not have an android:defaultValue");
        }
        // The key is known to exist here, so getBoolean returns the stored value rather than its
        // false default.
        boolean isOrdinary = bundle.getBoolean("isOrdinary");
        liveCameraSpotListFragmentArgs.arguments.put("isOrdinary", Boolean.valueOf(isOrdinary));
        return liveCameraSpotListFragmentArgs;
    }

    @SuppressWarnings("unchecked")
    public static LiveCameraSpotListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        LiveCameraSpotListFragmentArgs liveCameraSpotListFragmentArgs = new LiveCameraSpotListFragmentArgs();
        if (savedStateHandle.contains("toolbarTitle")) {
            String toolbarTitle = (String)savedStateHandle.get("toolbarTitle");
            if (toolbarTitle == null) {
                throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
            }
            liveCameraSpotListFragmentArgs.arguments.put("toolbarTitle", toolbarTitle);
        } else {
            liveCameraSpotListFragmentArgs.arguments.put("toolbarTitle", " ");
        }
        if (!savedStateHandle.contains("code")) {
            throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
        }
        String code = (String) savedStateHandle.get("code");
        if (code == null) {
            throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
        }
        liveCameraSpotListFragmentArgs.arguments.put("code", code);
        if (!savedStateHandle.contains("isOrdinary")) {
            throw new IllegalArgumentException("Required argument \"isOrdinary\" is missing and does not have an android:defaultValue");
        }
        // Unboxes the stored Boolean. A key stored with a null value would throw
        // NullPointerException here, not the IllegalArgumentException used for code.
        boolean isOrdinary = ((Boolean)savedStateHandle.get("isOrdinary")).booleanValue();
        liveCameraSpotListFragmentArgs.arguments.put("isOrdinary", Boolean.valueOf(isOrdinary));
        return liveCameraSpotListFragmentArgs;
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        LiveCameraSpotListFragmentArgs args = null;
        if(object != null && this.getClass() == object.getClass()) {
            args = ((LiveCameraSpotListFragmentArgs)object);
            // Presence and value are compared for each argument in turn. An instance without a
            // toolbarTitle entry therefore differs from one holding " ", although both write " "
            // to a bundle.
            if(!this.arguments.containsKey("toolbarTitle") != !args.arguments.containsKey("toolbarTitle")) {
                return false;
            }
            if(this.getToolbarTitle() == null ? args.getToolbarTitle() != null : !this.getToolbarTitle().equals(args.getToolbarTitle())) {
                return false;
            }
            if(!this.arguments.containsKey("code") != !args.arguments.containsKey("code")) {
                return false;
            }
            if(this.getCode() == null ? args.getCode() != null : !this.getCode().equals(args.getCode())) {
                return false;
            }
            if(!this.arguments.containsKey("isOrdinary") != !args.arguments.containsKey("isOrdinary")) {
                return false;
            }
            return this.getIsOrdinary() == args.getIsOrdinary();
        }
        return false;
    }

    // カテゴリコード取得
    public String getCode() {
        return (String)this.arguments.get("code");
    }

    // 常設判定取得
    public boolean getIsOrdinary() {
        // Unboxes the stored Boolean and relies on isOrdinary being present, which every creation
        // path ensures.
        return (boolean)this.arguments.get("isOrdinary");
    }

    // ツールバー名称取得
    public String getToolbarTitle() {
        return (String)this.arguments.get("toolbarTitle");
    }

    @Override
    public int hashCode() {
        // Example: title " " (hash 32), code "A" (hash 65) and isOrdinary true give ((32 + 31) *
        // 31 + 65) * 31 + 1 = 62559.
        return (((this.getToolbarTitle() == null ? 0 : this.getToolbarTitle().hashCode()) + 0x1F) * 0x1F + (this.getCode() == null ? 0 : this.getCode().hashCode())) * 0x1F + (this.getIsOrdinary() ? 1 : 0);
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("toolbarTitle")) {
            bundle.putString("toolbarTitle", (String)this.arguments.get("toolbarTitle"));
        } else {
            // Writes the default title when none was set, matching what fromBundle stores for a
            // missing key, so the bundle always carries a title.
            bundle.putString("toolbarTitle", " ");
        }
        // code and isOrdinary are written only if present; fromBundle would reject a bundle that
        // lacks them.
        if(this.arguments.containsKey("code")) {
            bundle.putString("code", (String)this.arguments.get("code"));
        }
        if(this.arguments.containsKey("isOrdinary")) {
            bundle.putBoolean("isOrdinary", (boolean)((boolean)this.arguments.get("isOrdinary")));
        }
        return bundle;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if(this.arguments.containsKey("toolbarTitle")) {
            savedStateHandle.set("toolbarTitle", (String)this.arguments.get("toolbarTitle"));
        }
        else {
            savedStateHandle.set("toolbarTitle", " ");
        }
        if (this.arguments.containsKey("code")) {
            savedStateHandle.set("code", (String)this.arguments.get("code"));
        }
        if(this.arguments.containsKey("isOrdinary")) {
            // Stored as a primitive boolean that SavedStateHandle boxes again;
            // fromSavedStateHandle casts it back to Boolean.
            savedStateHandle.set("isOrdinary", ((Boolean)this.arguments.get("isOrdinary")).booleanValue());
        }
        return savedStateHandle;
    }


    @Override
    public String toString() {
        return "LiveCameraSpotListFragmentArgs{toolbarTitle=" + this.getToolbarTitle() + ", code=" + this.getCode() + ", isOrdinary=" + this.getIsOrdinary() + "}";
    }


    public static final class Builder {

        private final HashMap arguments;

        public Builder(LiveCameraSpotListFragmentArgs liveCameraSpotListFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(liveCameraSpotListFragmentArgs.arguments);
        }

        /**
         * Takes the two required arguments up front. The title stays unset until setToolbarTitle,
         * and until then it reads as null from getToolbarTitle but as " " in toBundle.
         */
        public Builder(String code, boolean isOrdinary) {
            this.arguments = new HashMap();
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("code", code);
            this.arguments.put("isOrdinary", Boolean.valueOf(isOrdinary));
        }

        public LiveCameraSpotListFragmentArgs build() {
            return new LiveCameraSpotListFragmentArgs(this.arguments);
        }

        // カテゴリコード取得
        public String getCode() {
            return (String)this.arguments.get("code");
        }

        // 常設判定取得
        public boolean getIsOrdinary() {
            // Unboxes the stored flag. Both constructors leave it present, so this does not meet a
            // missing key.
            return (boolean)this.arguments.get("isOrdinary");
        }

        // ツールバー名称取得
        public String getToolbarTitle() {
            return (String)this.arguments.get("toolbarTitle");
        }

        public Builder setCode(String code) {
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("code", code);
            return this;
        }

        public Builder setIsOrdinary(boolean isOrdinary) {
            this.arguments.put("isOrdinary", Boolean.valueOf(isOrdinary));
            return this;
        }

        /**
         * Rejects null like the other setters; any non-null string is stored as given.
         */
        public Builder setToolbarTitle(String toolbarTitle) {
            if (toolbarTitle == null) {
                throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("toolbarTitle", toolbarTitle);
            return this;
        }
    }

}
