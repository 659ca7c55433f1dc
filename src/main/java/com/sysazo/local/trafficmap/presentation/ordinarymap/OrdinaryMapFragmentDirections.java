/*
 * Builds the two navigation actions available from the ordinary map screen. Each is a
 * NavDirections object pairing a fixed action id from R.id with an argument bundle. The static
 * factories return actions with no arguments set; callers set them through chained setters, and
 * getArguments turns the map into a Bundle, writing a default for each argument never set.
 * ToMemberPage writes the same four keys and defaults that MemberFragmentArgs reads, so the key
 * names in the two classes must stay in step. equals and hashCode take the action id into account
 * along with the arguments.
 */
package com.sysazo.local.trafficmap.presentation.ordinarymap;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.member.MemberPageFrom;

import java.io.Serializable;
import java.util.HashMap;

public class OrdinaryMapFragmentDirections {
    /**
     * Private, so the class is used only through its static factories.
     */
    private OrdinaryMapFragmentDirections() {
    }

    /**
     * Passes 0 to the int constructor, which ignores it; the returned action has no id until setId
     * is called.
     */
    public static ToLiveCameraSpotDetail toLiveCameraSpotDetail() {
        return new ToLiveCameraSpotDetail(0);
    }

    public static ToMemberPage toMemberPage() {
        return new ToMemberPage(0);
    }

    /**
     * Action to the live camera spot detail screen, carrying one string argument, id.
     */
    public static class ToLiveCameraSpotDetail implements NavDirections {
        private final HashMap arguments = new HashMap();

        public ToLiveCameraSpotDetail(int unused) {
            this();
        }

        private ToLiveCameraSpotDetail() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToLiveCameraSpotDetail toLiveCameraSpotDetail = (ToLiveCameraSpotDetail) obj;
            // Key presence counts, so an action with id "-1" set explicitly differs from one with
            // no id, even though both produce the same bundle.
            if (this.arguments.containsKey("id") != toLiveCameraSpotDetail.arguments.containsKey("id")) {
                return false;
            }
            // Only when the ids match, or are both unset, does the result depend on the action
            // ids.
            if (getId() == null ? toLiveCameraSpotDetail.getId() == null : getId().equals(toLiveCameraSpotDetail.getId())) {
                return getActionId() == toLiveCameraSpotDetail.getActionId();
            }
            return false;
        }

        @Override
        public int getActionId() {
            return R.id.toLiveCameraSpotDetail;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // An unset id is written as the string "-1".
            if (this.arguments.containsKey("id")) {
                bundle.putString("id", (String) this.arguments.get("id"));
            } else {
                bundle.putString("id", "-1");
            }
            return bundle;
        }

        /**
         * Returns null when the id was never set, not the "-1" that getArguments writes.
         */
        public String getId() {
            return (String) this.arguments.get("id");
        }

        @Override
        public int hashCode() {
            // For example, with no id set: (0+31)*31 = 961, plus the action id.
            return (((getId() != null ? getId().hashCode() : 0) + 31) * 31) + getActionId();
        }

        /**
         * Rejects null so the bundle never carries a null id; returns this for chaining.
         */
        public ToLiveCameraSpotDetail setId(String id) {
            if (id != null) {
                this.arguments.put("id", id);
                return this;
            }
            throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            return "ToLiveCameraSpotDetail(actionId=" + getActionId() + "){id=" + getId() + "}";
        }
    }

    /**
     * Action to the member page, carrying the four arguments that MemberFragmentArgs reads.
     */
    public static class ToMemberPage implements NavDirections {
        private final HashMap arguments = new HashMap();

        public ToMemberPage(int unused) {
            this();
        }

        private ToMemberPage() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToMemberPage toMemberPage = (ToMemberPage) obj;
            // As in MemberFragmentArgs.equals, both key presence and value are compared for each
            // argument before the action ids.
            if (this.arguments.containsKey("isShowMainMenu") != toMemberPage.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != toMemberPage.getIsShowMainMenu() || this.arguments.containsKey("from") != toMemberPage.arguments.containsKey("from")) {
                return false;
            }
            if (getFrom() == null ? toMemberPage.getFrom() != null : !getFrom().equals(toMemberPage.getFrom())) {
                return false;
            }
            if (this.arguments.containsKey("campaign") != toMemberPage.arguments.containsKey("campaign")) {
                return false;
            }
            if (getCampaign() == null ? toMemberPage.getCampaign() != null : !getCampaign().equals(toMemberPage.getCampaign())) {
                return false;
            }
            // The action id is compared last, after the isShowNavigationIcon checks.
            return this.arguments.containsKey("isShowNavigationIcon") == toMemberPage.arguments.containsKey("isShowNavigationIcon") && getIsShowNavigationIcon() == toMemberPage.getIsShowNavigationIcon() && getActionId() == toMemberPage.getActionId();
        }

        @Override
        public int getActionId() {
            return R.id.toMemberPage;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("isShowMainMenu")) {
                bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
            } else {
                bundle.putBoolean("isShowMainMenu", false);
            }
            if (this.arguments.containsKey("from")) {
                MemberPageFrom memberPageFrom = (MemberPageFrom) this.arguments.get("from");
                // Parcelable is used when MemberPageFrom implements it or the value is null;
                // otherwise Serializable, and a type that is neither throws.
                if (Parcelable.class.isAssignableFrom(MemberPageFrom.class) || memberPageFrom == null) {
                    bundle.putParcelable("from", (Parcelable) Parcelable.class.cast(memberPageFrom));
                } else if (Serializable.class.isAssignableFrom(MemberPageFrom.class)) {
                    bundle.putSerializable("from", (Serializable) Serializable.class.cast(memberPageFrom));
                } else {
                    throw new UnsupportedOperationException(MemberPageFrom.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                // An unset from is written as NONE, the same default MemberFragmentArgs applies
                // when reading.
                bundle.putSerializable("from", MemberPageFrom.NONE);
            }
            if (this.arguments.containsKey("campaign")) {
                bundle.putString("campaign", (String) this.arguments.get("campaign"));
            } else {
                bundle.putString("campaign", "");
            }
            if (this.arguments.containsKey("isShowNavigationIcon")) {
                bundle.putBoolean("isShowNavigationIcon", ((Boolean) this.arguments.get("isShowNavigationIcon")).booleanValue());
            } else {
                bundle.putBoolean("isShowNavigationIcon", true);
            }
            return bundle;
        }

        public String getCampaign() {
            return (String) this.arguments.get("campaign");
        }

        public MemberPageFrom getFrom() {
            return (MemberPageFrom) this.arguments.get("from");
        }

        /**
         * Unboxes the stored Boolean, so it expects setIsShowMainMenu to have been called;
         * getArguments covers the unset case with its own default.
         */
        public boolean getIsShowMainMenu() {
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        /**
         * Also unboxes, so it expects setIsShowNavigationIcon to have been called.
         */
        public boolean getIsShowNavigationIcon() {
            return ((Boolean) this.arguments.get("isShowNavigationIcon")).booleanValue();
        }

        @Override
        public int hashCode() {
            // Same fold as MemberFragmentArgs.hashCode, with one more step: the result is
            // multiplied by 31 and the action id is added.
            return (((((((((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + (getFrom() != null ? getFrom().hashCode() : 0)) * 31) + (getCampaign() != null ? getCampaign().hashCode() : 0)) * 31) + (getIsShowNavigationIcon() ? 1 : 0)) * 31) + getActionId();
        }

        /**
         * Rejects null to keep the non-null rule MemberFragmentArgs enforces for campaign; returns
         * this for chaining.
         */
        public ToMemberPage setCampaign(String campaign) {
            if (campaign != null) {
                this.arguments.put("campaign", campaign);
                return this;
            }
            throw new IllegalArgumentException("Argument \"campaign\" is marked as non-null but was passed a null value.");
        }

        /**
         * Null is rejected here too, since MemberFragmentArgs treats a null from as an error.
         */
        public ToMemberPage setFrom(MemberPageFrom memberPageFrom) {
            if (memberPageFrom != null) {
                this.arguments.put("from", memberPageFrom);
                return this;
            }
            throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
        }

        public ToMemberPage setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public ToMemberPage setIsShowNavigationIcon(boolean isShowNavigationIcon) {
            this.arguments.put("isShowNavigationIcon", Boolean.valueOf(isShowNavigationIcon));
            return this;
        }

        @Override
        public String toString() {
            // Includes the action id ahead of the arguments, which are read through the getters.
            return "ToMemberPage(actionId=" + getActionId() + "){isShowMainMenu=" + getIsShowMainMenu() + ", from=" + getFrom() + ", campaign=" + getCampaign() + ", isShowNavigationIcon=" + getIsShowNavigationIcon() + "}";
        }
    }
}
