/*
 * Builds the two navigation actions that lead out of the live camera area screen. One goes to a
 * spot list; it requires a code and an isOrdinary flag and may carry a toolbarTitle. The other
 * goes to a spot detail and takes an optional id. Each action keeps its arguments in a raw HashMap
 * filled by its constructor and chained setters. getArguments turns that map into the Bundle
 * handed to navigation, filling defaults for unset optional arguments, and equality and hashing
 * cover both the arguments and the action id.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.area;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.sysazo.local.trafficmap.R;

import java.util.HashMap;

public class LiveCameraAreaFragmentDirections {
    private LiveCameraAreaFragmentDirections() {
    }

    public static ToLiveCameraSpotList toLiveCameraSpotList(String code, boolean isOrdinary) {
        return new ToLiveCameraSpotList(code, isOrdinary);
    }

    public static ToLiveCameraSpotDetail toLiveCameraSpotDetail() {
        return new ToLiveCameraSpotDetail();
    }

    public static class ToLiveCameraSpotList implements NavDirections {
        @SuppressWarnings("rawtypes")
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null code before storing anything; because isOrdinary is also stored here,
         * both keys exist in every instance made through the factory.
         */
        private ToLiveCameraSpotList(String code, boolean isOrdinary) {
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("code", code);
            this.arguments.put("isOrdinary", isOrdinary);
        }

        /**
         * Optional and rejects null, so the default title is reached only by leaving this unset.
         */
        @SuppressWarnings("unchecked")
        public ToLiveCameraSpotList setToolbarTitle(String toolbarTitle) {
            if (toolbarTitle == null) {
                throw new IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("toolbarTitle", toolbarTitle);
            return this;
        }

        /**
         * Replaces the code and applies the same null check as the constructor.
         */
        @SuppressWarnings("unchecked")
        public ToLiveCameraSpotList setCode(String code) {
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("code", code);
            return this;
        }

        public ToLiveCameraSpotList setIsOrdinary(boolean isOrdinary) {
            this.arguments.put("isOrdinary", isOrdinary);
            return this;
        }

        /**
         * Writes an unset toolbarTitle as a single space; the code and isOrdinary branches always
         * run for factory-made instances because the constructor stores both keys.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("toolbarTitle")) {
                String toolbarTitle = (String) arguments.get("toolbarTitle");
                __result.putString("toolbarTitle", toolbarTitle);
            } else {
                __result.putString("toolbarTitle", " ");
            }
            if (arguments.containsKey("code")) {
                String code = (String) arguments.get("code");
                __result.putString("code", code);
            }
            if (arguments.containsKey("isOrdinary")) {
                boolean isOrdinary = (boolean) arguments.get("isOrdinary");
                __result.putBoolean("isOrdinary", isOrdinary);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toLiveCameraSpotList;
        }

        /**
         * Returns null when unset, even though getArguments sends a single space in that case.
         */
        @SuppressWarnings("unchecked")
        public String getToolbarTitle() {
            return (String) arguments.get("toolbarTitle");
        }

        @SuppressWarnings("unchecked")
        public String getCode() {
            return (String) arguments.get("code");
        }

        /**
         * Never unboxes null for a factory-made instance, since the constructor always stores
         * isOrdinary.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsOrdinary() {
            return (boolean) arguments.get("isOrdinary");
        }

        /**
         * Compares the presence and value of each argument, then the action id; an unset
         * toolbarTitle is not equal to one set to a single space, although both produce the same
         * Bundle.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLiveCameraSpotList that = (ToLiveCameraSpotList) object;
            if (arguments.containsKey("toolbarTitle") != that.arguments.containsKey("toolbarTitle")) {
                return false;
            }
            if (getToolbarTitle() != null ? !getToolbarTitle().equals(that.getToolbarTitle()) : that.getToolbarTitle() != null) {
                return false;
            }
            if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
                return false;
            }
            if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
                return false;
            }
            if (arguments.containsKey("isOrdinary") != that.arguments.containsKey("isOrdinary")) {
                return false;
            }
            if (getIsOrdinary() != that.getIsOrdinary()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * For example, with toolbarTitle unset, code "A" (hash 65) and isOrdinary true: 1 becomes
         * 31, then 31*31+65 = 1026, then 31*1026+1 = 31807, then 31*31807 plus the action id,
         * which is 986017 plus the action id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getToolbarTitle() != null ? getToolbarTitle().hashCode() : 0);
            result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
            result = 31 * result + (getIsOrdinary() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToLiveCameraSpotList(actionId=" + getActionId() + "){"
                    + "toolbarTitle=" + getToolbarTitle()
                    + ", code=" + getCode()
                    + ", isOrdinary=" + getIsOrdinary()
                    + "}";
        }
    }

    /**
     * Navigation action with no required arguments; because its constructor is private,
     * toLiveCameraSpotDetail is the way to create one.
     */
    public static class ToLiveCameraSpotDetail implements NavDirections {
        @SuppressWarnings("rawtypes")
        private final HashMap arguments = new HashMap();

        private ToLiveCameraSpotDetail() {
        }

        /**
         * Optional and rejects null; chaining returns this same action.
         */
        @SuppressWarnings("unchecked")
        public ToLiveCameraSpotDetail setId(String id) {
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("id", id);
            return this;
        }

        /**
         * Sends an unset id as the string "-1", so the receiving screen always finds an id key.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("id")) {
                String id = (String) arguments.get("id");
                __result.putString("id", id);
            } else {
                __result.putString("id", "-1");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toLiveCameraSpotDetail;
        }

        /**
         * Returns null when unset, while getArguments sends "-1" in that case.
         */
        @SuppressWarnings("unchecked")
        public String getId() {
            return (String) arguments.get("id");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // An unset id and an explicit "-1" are not equal here, although both give the same
            // Bundle.
            ToLiveCameraSpotDetail that = (ToLiveCameraSpotDetail) object;
            if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * With id unset the result is 31*(31*1+0) plus the action id, which is 961 plus the action
         * id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getId() != null ? getId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToLiveCameraSpotDetail(actionId=" + getActionId() + "){"
                    + "id=" + getId()
                    + "}";
        }
    }
}
