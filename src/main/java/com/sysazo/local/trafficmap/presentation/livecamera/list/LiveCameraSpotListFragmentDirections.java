/*
 * Describes the navigation from the live camera spot list screen to the spot detail screen. The
 * factory returns a ToLiveCameraSpotDetail action with an empty argument map, and setId adds the
 * spot id. getArguments puts the id into the target's Bundle, or writes "-1" when it was not set,
 * which is the same default the detail arguments read back.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.list;

import android.os.Bundle;

import com.sysazo.local.trafficmap.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * LiveCameraSpotListFragment 一覧 フラグメント
 */
public class LiveCameraSpotListFragmentDirections {

    private LiveCameraSpotListFragmentDirections() {
    }

    /**
     * No argument is required. Unless setId is called before navigating, the detail screen
     * receives "-1".
     */
    public static ToLiveCameraSpotDetail toLiveCameraSpotDetail() {
        return new ToLiveCameraSpotDetail();
    }

    public static class ToLiveCameraSpotDetail implements NavDirections {

        private final HashMap arguments;

        private ToLiveCameraSpotDetail() {
            this.arguments = new HashMap();
        }

        @Override
        public boolean equals(Object object) {
            if(this == object) {
                return true;
            }
            ToLiveCameraSpotDetail detail = null;
            if(object != null && this.getClass() == object.getClass()) {
                detail = (ToLiveCameraSpotDetail)object;
                // Compares id presence, then id value, then the action id; an action with no id
                // differs from one set to "-1".
                if(this.arguments.containsKey("id") != detail.arguments.containsKey("id")) {
                    return false;
                }
                if(this.getId() == null ? detail.getId() == null : this.getId().equals(detail.getId())) {
                    return getActionId() == detail.getActionId();
                }
                return false;
            }
            return false;
        }

        @Override
        public int getActionId() {
            return R.id.toLiveCameraSpotDetail;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if(arguments.containsKey("id")) {
                bundle.putString("id", (String)arguments.get("id"));
            } else {
                // The same "-1" fallback that the receiving side uses when the id key is missing.
                bundle.putString("id", "-1");
            }
            return bundle;
        }

        // IDを取得
        public String getId() {
            return (String)arguments.get("id");
        }

        @Override
        public int hashCode() {
            // Example: with no id the result is the action id plus 31 * 31 = 961.
            return getActionId() + (((getId() == null ? 0 : getId().hashCode()) + 31) * 31);
        }

        public ToLiveCameraSpotDetail setId(String id) {
            if(id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("id", id);
                return this;
            }
        }

        @Override
        public String toString() {
            StringBuilder stringbuilder = new StringBuilder();
            stringbuilder.append("ToLiveCameraSpotDetail(actionId=");
            stringbuilder.append(getActionId());
            stringbuilder.append("){id=");
            stringbuilder.append(getId());
            stringbuilder.append("}");
            return stringbuilder.toString();
        }
    }

}
