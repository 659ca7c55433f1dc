/*
 * Builds the navigation actions for one starting point. Five factories take no arguments and
 * return an ActionOnlyNavDirections that carries only a resource id, while toMemberPage and
 * toWebView return classes that carry arguments. Those two classes keep their arguments in a
 * string-keyed map, offer chainable setters that reject null where a value is required, and turn
 * the map into a Bundle in getArguments, filling defaults for keys that were never set. Their
 * equals and hashCode include the action id together with the argument values.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.member.MemberPageFrom;

import java.io.Serializable;
import java.util.HashMap;

public class MainMenuFragmentDirections {
    /**
     * Private, so the class is used only through its static factory methods.
     */
    private MainMenuFragmentDirections() {
    }

    public static NavDirections toAboutThisApp() {
        return new ActionOnlyNavDirections(R.id.toAboutThisApp);
    }

    public static NavDirections toHelpTop() {
        return new ActionOnlyNavDirections(R.id.toHelpTop);
    }

    public static NavDirections toLiveCameraArea() {
        return new ActionOnlyNavDirections(R.id.toLiveCameraArea);
    }

    public static ToMemberPage toMemberPage() {
        return new ToMemberPage();
    }

    public static NavDirections toTrafficForecast() {
        return new ActionOnlyNavDirections(R.id.toTrafficForecast);
    }

    public static NavDirections toTrafficTextTop() {
        return new ActionOnlyNavDirections(R.id.toTrafficTextTop);
    }

    /**
     * url is required and checked in the ToWebView constructor; title can be added afterwards with
     * setTitle.
     */
    public static ToWebView toWebView(String url) {
        return new ToWebView(url);
    }

    /**
     * All four arguments are optional. getArguments fills unset keys with defaults: isShowMainMenu
     * false, from MemberPageFrom.NONE, campaign an empty string, and isShowNavigationIcon true.
     * The two boolean getters unbox the stored value, so hashCode, equals and toString need both
     * flags set before they are called.
     */
    public static class ToMemberPage implements NavDirections {
        private final HashMap arguments;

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
                // The Parcelable test comes first, so a Parcelable type, or a null value, goes
                // through putParcelable; a non-Parcelable Serializable value goes through
                // putSerializable, and a type that is neither throws.
                if (!Parcelable.class.isAssignableFrom(MemberPageFrom.class) && memberPageFrom != null) {
                    if (Serializable.class.isAssignableFrom(MemberPageFrom.class)) {
                        bundle.putSerializable("from", (Serializable) Serializable.class.cast(memberPageFrom));
                    } else {
                        throw new UnsupportedOperationException(MemberPageFrom.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    bundle.putParcelable("from", (Parcelable) Parcelable.class.cast(memberPageFrom));
                }
            } else {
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

        public boolean getIsShowMainMenu() {
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public boolean getIsShowNavigationIcon() {
            return ((Boolean) this.arguments.get("isShowNavigationIcon")).booleanValue();
        }

        /**
         * Hashes isShowMainMenu, from, campaign and isShowNavigationIcon in that order, starting
         * from 1 with multiplier 31, then adds the action id. For example, both flags false with
         * from and campaign null give ((31 * 31) * 31 * 31) * 31 + id = 28629151 + id.
         */
        @Override
        public int hashCode() {
            int hashCode;
            int hashCode2;
            if (getIsShowMainMenu()) {
                hashCode = 1;
            } else {
                hashCode = 0;
            }
            int hashCode3 = ((((hashCode + 31) * 31) + (getFrom() != null ? getFrom().hashCode() : 0)) * 31) + (getCampaign() != null ? getCampaign().hashCode() : 0);
            if (getIsShowNavigationIcon()) {
                hashCode2 = 1;
            } else {
                hashCode2 = 0;
            }
            return (((hashCode3 * 31) + hashCode2) * 31) + getActionId();
        }

        /**
         * Rejects null, so a campaign set here is never null; while it is unset, getCampaign
         * returns null but getArguments sends an empty string.
         */
        public ToMemberPage setCampaign(String campaign) {
            if (campaign != null) {
                this.arguments.put("campaign", campaign);
                return this;
            }
            throw new IllegalArgumentException("Argument \"campaign\" is marked as non-null but was passed a null value.");
        }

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
            return "ToMemberPage(actionId=" + getActionId() + "){isShowMainMenu=" + getIsShowMainMenu() + ", from=" + getFrom() + ", campaign=" + getCampaign() + ", isShowNavigationIcon=" + getIsShowNavigationIcon() + "}";
        }

        private ToMemberPage() {
            this.arguments = new HashMap();
        }

        /**
         * Compares presence and then value for each key, and finally the action id. A key set on
         * one side but not the other makes the two unequal even when the set value matches the
         * getArguments default, for example from unset on one side and from set to
         * MemberPageFrom.NONE on the other.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToMemberPage toMemberPage = (ToMemberPage) obj;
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
            if (this.arguments.containsKey("isShowNavigationIcon") != toMemberPage.arguments.containsKey("isShowNavigationIcon") || getIsShowNavigationIcon() != toMemberPage.getIsShowNavigationIcon() || getActionId() != toMemberPage.getActionId()) {
                return false;
            }
            return true;
        }
    }

    /**
     * url is required through both the constructor and setUrl; title is optional and may be null.
     */
    public static class ToWebView implements NavDirections {
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return R.id.toWebView;
        }

        @Override
        public Bundle getArguments() {
            // url is written only when present, and the constructor always stores it; title is
            // written even when unset, as null, so the Bundle always contains a title key.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("url")) {
                bundle.putString("url", (String) this.arguments.get("url"));
            }
            if (this.arguments.containsKey("title")) {
                bundle.putString("title", (String) this.arguments.get("title"));
            } else {
                bundle.putString("title", null);
            }
            return bundle;
        }

        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        @Override
        public int hashCode() {
            // Starts from 1 and folds in url, title and the action id with multiplier 31; a null
            // title and an unset title both add 0.
            return (((((getUrl() != null ? getUrl().hashCode() : 0) + 31) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + getActionId();
        }

        /**
         * Accepts null, unlike setUrl; a title set to null still counts as present in equals, so
         * it is unequal to one that was never set, although both hash the same.
         */
        public ToWebView setTitle(String title) {
            this.arguments.put("title", title);
            return this;
        }

        public ToWebView setUrl(String url) {
            if (url != null) {
                this.arguments.put("url", url);
                return this;
            }
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            return "ToWebView(actionId=" + getActionId() + "){url=" + getUrl() + ", title=" + getTitle() + "}";
        }

        /**
         * Private, so instances come from toWebView; url is checked for null before it is stored,
         * so a ToWebView never exists without it.
         */
        private ToWebView(String url) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (url != null) {
                hashMap.put("url", url);
                return;
            }
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToWebView toWebView = (ToWebView) obj;
            if (this.arguments.containsKey("url") != toWebView.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() == null ? toWebView.getUrl() != null : !getUrl().equals(toWebView.getUrl())) {
                return false;
            }
            if (this.arguments.containsKey("title") != toWebView.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() == null ? toWebView.getTitle() != null : !getTitle().equals(toWebView.getTitle())) {
                return false;
            }
            if (getActionId() != toWebView.getActionId()) {
                return false;
            }
            return true;
        }
    }
}
