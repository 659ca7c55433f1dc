/*
 * Builds navigation requests. Four static factories each return a NavDirections object whose
 * getActionId names a fixed navigation action and whose getArguments copies its stored values into
 * a new Bundle. Each object keeps its values in one private untyped HashMap, keyed by the same
 * strings later used as Bundle keys, so its setters, getters, equals, hashCode and toString all
 * read that one map. The three road-related types take every argument in their constructor, while
 * ToMemberPage starts empty and relies on getArguments to fill in defaults for anything not set.
 * An object built here is handed to the Navigation library, which reads the action id and the
 * Bundle.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.top;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.member.MemberPageFrom;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class TrafficTextTopFragmentDirections {
    /**
     * The private constructor means the class is used only through its static factories and nested
     * types.
     */
    private TrafficTextTopFragmentDirections() {
    }

    @NonNull
    public static ToTrafficTextHighway toTrafficTextHighway(@NonNull String areaCode, @NonNull String areaName, @NonNull String roadName) {
        return new ToTrafficTextHighway(areaCode, areaName, roadName);
    }

    @NonNull
    public static ToTrafficTextOrdinary toTrafficTextOrdinary(@NonNull String areaCode, @NonNull String areaName, @NonNull String roadName) {
        return new ToTrafficTextOrdinary(areaCode, areaName, roadName);
    }

    @NonNull
    public static ToTrafficTextRoad toTrafficTextRoad(boolean isOrdinary, @NonNull String code, @NonNull String name) {
        return new ToTrafficTextRoad(isOrdinary, code, name);
    }

    @NonNull
    public static ToMemberPage toMemberPage() {
        return new ToMemberPage();
    }

    /**
     * Carries area code, area name and road name for the action R.id.toTrafficTextHighway. The
     * object stays mutable after creation, and its setters return this so calls can be chained,
     * e.g. toTrafficTextHighway(a, b, c).setRoadName(d).
     */
    public static class ToTrafficTextHighway implements NavDirections {
        /**
         * Values are stored as Object and cast back in each getter. Put, get and containsKey must
         * use identical key strings; a key changed in one place only would make its getter return
         * null and drop the value from the Bundle.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Each argument is checked just before it is stored. A null roadName throws after areaCode
         * and areaName are already in the map, but the half-built object is never returned, so no
         * caller can see it.
         */
        private ToTrafficTextHighway(@NonNull String areaCode, @NonNull String areaName, @NonNull String roadName) {
            if (areaCode == null) {
                throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("areaCode", areaCode);
            if (areaName == null) {
                throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("areaName", areaName);
            if (roadName == null) {
                throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("roadName", roadName);
        }

        /**
         * Overwrites the existing entry rather than adding a second one, so the last value set is
         * the one navigation sends.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ToTrafficTextHighway setAreaCode(@NonNull String areaCode) {
            if (areaCode == null) {
                throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("areaCode", areaCode);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToTrafficTextHighway setAreaName(@NonNull String areaName) {
            if (areaName == null) {
                throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("areaName", areaName);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToTrafficTextHighway setRoadName(@NonNull String roadName) {
            if (roadName == null) {
                throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("roadName", roadName);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("areaCode")) {
                String areaCode = (String) arguments.get("areaCode");
                __result.putString("areaCode", areaCode);
            }
            if (arguments.containsKey("areaName")) {
                String areaName = (String) arguments.get("areaName");
                __result.putString("areaName", areaName);
            }
            if (arguments.containsKey("roadName")) {
                String roadName = (String) arguments.get("roadName");
                __result.putString("roadName", roadName);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toTrafficTextHighway;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getAreaCode() {
            return (String) arguments.get("areaCode");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getAreaName() {
            return (String) arguments.get("areaName");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getRoadName() {
            return (String) arguments.get("roadName");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToTrafficTextHighway that = (ToTrafficTextHighway) object;
            if (arguments.containsKey("areaCode") != that.arguments.containsKey("areaCode")) {
                return false;
            }
            if (getAreaCode() != null ? !getAreaCode().equals(that.getAreaCode()) : that.getAreaCode() != null) {
                return false;
            }
            if (arguments.containsKey("areaName") != that.arguments.containsKey("areaName")) {
                return false;
            }
            if (getAreaName() != null ? !getAreaName().equals(that.getAreaName()) : that.getAreaName() != null) {
                return false;
            }
            if (arguments.containsKey("roadName") != that.arguments.containsKey("roadName")) {
                return false;
            }
            if (getRoadName() != null ? !getRoadName().equals(that.getRoadName()) : that.getRoadName() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getAreaCode() != null ? getAreaCode().hashCode() : 0);
            result = 31 * result + (getAreaName() != null ? getAreaName().hashCode() : 0);
            result = 31 * result + (getRoadName() != null ? getRoadName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToTrafficTextHighway(actionId=" + getActionId() + "){"
                    + "areaCode=" + getAreaCode()
                    + ", areaName=" + getAreaName()
                    + ", roadName=" + getRoadName()
                    + "}";
        }
    }

    /**
     * Same structure and null rules as ToTrafficTextHighway, but with action
     * R.id.toTrafficTextOrdinary. Because equals checks getClass, an Ordinary object and a Highway
     * object holding identical strings still compare unequal.
     */
    public static class ToTrafficTextOrdinary implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores the three values in the same order as the Highway constructor. A null argument
         * throws before the object can be returned.
         */
        private ToTrafficTextOrdinary(@NonNull String areaCode, @NonNull String areaName, @NonNull String roadName) {
            if (areaCode == null) {
                throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("areaCode", areaCode);
            if (areaName == null) {
                throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("areaName", areaName);
            if (roadName == null) {
                throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("roadName", roadName);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToTrafficTextOrdinary setAreaCode(@NonNull String areaCode) {
            if (areaCode == null) {
                throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("areaCode", areaCode);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToTrafficTextOrdinary setAreaName(@NonNull String areaName) {
            if (areaName == null) {
                throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("areaName", areaName);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToTrafficTextOrdinary setRoadName(@NonNull String roadName) {
            if (roadName == null) {
                throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("roadName", roadName);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Copies the three strings under the same keys the Highway directions use. Only the
            // action id tells the two kinds of request apart.
            Bundle __result = new Bundle();
            if (arguments.containsKey("areaCode")) {
                String areaCode = (String) arguments.get("areaCode");
                __result.putString("areaCode", areaCode);
            }
            if (arguments.containsKey("areaName")) {
                String areaName = (String) arguments.get("areaName");
                __result.putString("areaName", areaName);
            }
            if (arguments.containsKey("roadName")) {
                String roadName = (String) arguments.get("roadName");
                __result.putString("roadName", roadName);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toTrafficTextOrdinary;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getAreaCode() {
            return (String) arguments.get("areaCode");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getAreaName() {
            return (String) arguments.get("areaName");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getRoadName() {
            return (String) arguments.get("roadName");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToTrafficTextOrdinary that = (ToTrafficTextOrdinary) object;
            if (arguments.containsKey("areaCode") != that.arguments.containsKey("areaCode")) {
                return false;
            }
            if (getAreaCode() != null ? !getAreaCode().equals(that.getAreaCode()) : that.getAreaCode() != null) {
                return false;
            }
            if (arguments.containsKey("areaName") != that.arguments.containsKey("areaName")) {
                return false;
            }
            if (getAreaName() != null ? !getAreaName().equals(that.getAreaName()) : that.getAreaName() != null) {
                return false;
            }
            if (arguments.containsKey("roadName") != that.arguments.containsKey("roadName")) {
                return false;
            }
            if (getRoadName() != null ? !getRoadName().equals(that.getRoadName()) : that.getRoadName() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getAreaCode() != null ? getAreaCode().hashCode() : 0);
            result = 31 * result + (getAreaName() != null ? getAreaName().hashCode() : 0);
            result = 31 * result + (getRoadName() != null ? getRoadName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToTrafficTextOrdinary(actionId=" + getActionId() + "){"
                    + "areaCode=" + getAreaCode()
                    + ", areaName=" + getAreaName()
                    + ", roadName=" + getRoadName()
                    + "}";
        }
    }

    /**
     * Carries a flag and two strings for the action R.id.toTrafficTextRoad. The flag is the only
     * non-string value among the three road-related types.
     */
    public static class ToTrafficTextRoad implements NavDirections {
        /**
         * isOrdinary sits in this map as a boxed Boolean, next to the two String values.
         */
        private final HashMap arguments = new HashMap();

        private ToTrafficTextRoad(boolean isOrdinary, @NonNull String code, @NonNull String name) {
            // The flag is autoboxed and stored before any null check runs, because a primitive can
            // never be null.
            this.arguments.put("isOrdinary", isOrdinary);
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("code", code);
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("name", name);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToTrafficTextRoad setIsOrdinary(boolean isOrdinary) {
            // Takes no null check, since a primitive boolean always has a value.
            this.arguments.put("isOrdinary", isOrdinary);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToTrafficTextRoad setCode(@NonNull String code) {
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("code", code);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToTrafficTextRoad setName(@NonNull String name) {
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("name", name);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Uses putBoolean for the flag and putString for the two text values, so whatever
            // reads the Bundle must fetch each key with the matching typed getter.
            Bundle __result = new Bundle();
            if (arguments.containsKey("isOrdinary")) {
                // The cast to boolean unboxes the stored Boolean. It cannot meet null because the
                // constructor always stores the key.
                boolean isOrdinary = (boolean) arguments.get("isOrdinary");
                __result.putBoolean("isOrdinary", isOrdinary);
            }
            if (arguments.containsKey("code")) {
                String code = (String) arguments.get("code");
                __result.putString("code", code);
            }
            if (arguments.containsKey("name")) {
                String name = (String) arguments.get("name");
                __result.putString("name", name);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toTrafficTextRoad;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsOrdinary() {
            // Unboxing is safe from null here because the constructor always puts isOrdinary into
            // the map.
            return (boolean) arguments.get("isOrdinary");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCode() {
            return (String) arguments.get("code");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getName() {
            return (String) arguments.get("name");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToTrafficTextRoad that = (ToTrafficTextRoad) object;
            if (arguments.containsKey("isOrdinary") != that.arguments.containsKey("isOrdinary")) {
                return false;
            }
            // Compares primitives with !=, while the string fields below use equals with a null
            // guard.
            if (getIsOrdinary() != that.getIsOrdinary()) {
                return false;
            }
            if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
                return false;
            }
            if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
                return false;
            }
            if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
                return false;
            }
            if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Maps true to 1 and false to 0. With isOrdinary true, code "A" (65) and name "B"
            // (66), the result runs 32, then 1057, then 32833, before the action id is folded in.
            result = 31 * result + (getIsOrdinary() ? 1 : 0);
            result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
            result = 31 * result + (getName() != null ? getName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToTrafficTextRoad(actionId=" + getActionId() + "){"
                    + "isOrdinary=" + getIsOrdinary()
                    + ", code=" + getCode()
                    + ", name=" + getName()
                    + "}";
        }
    }

    /**
     * Holds four optional values for the action R.id.toMemberPage. Unlike the road types, its map
     * can lack any key, and each method decides separately what an absent key means.
     */
    public static class ToMemberPage implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Leaves the map empty, so a fresh instance sends only defaults until a setter is called.
         */
        private ToMemberPage() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToMemberPage setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToMemberPage setFrom(@NonNull MemberPageFrom from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("from", from);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToMemberPage setCampaign(@NonNull String campaign) {
            if (campaign == null) {
                throw new IllegalArgumentException("Argument \"campaign\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("campaign", campaign);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToMemberPage setIsShowNavigationIcon(boolean isShowNavigationIcon) {
            this.arguments.put("isShowNavigationIcon", isShowNavigationIcon);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Always writes all four keys, using a default for each one that was never set: false,
            // MemberPageFrom.NONE, the empty string and true. For example,
            // toMemberPage().setCampaign("x") gives isShowMainMenu=false, from=NONE, campaign="x"
            // and isShowNavigationIcon=true.
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", false);
            }
            if (arguments.containsKey("from")) {
                MemberPageFrom from = (MemberPageFrom) arguments.get("from");
                // Picks the Bundle method by checking at run time whether MemberPageFrom is
                // Parcelable. If it is, the value goes in with putParcelable; otherwise the
                // Serializable branch runs.
                if (Parcelable.class.isAssignableFrom(MemberPageFrom.class) || from == null) {
                    __result.putParcelable("from", (Parcelable) Parcelable.class.cast(from));
                } else if (Serializable.class.isAssignableFrom(MemberPageFrom.class)) {
                    __result.putSerializable("from", (Serializable) Serializable.class.cast(from));
                } else {
                    throw new UnsupportedOperationException(MemberPageFrom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Writes the default with putSerializable whichever branch a set value would take.
                // This call compiles only because MemberPageFrom is Serializable.
                __result.putSerializable("from", MemberPageFrom.NONE);
            }
            if (arguments.containsKey("campaign")) {
                String campaign = (String) arguments.get("campaign");
                __result.putString("campaign", campaign);
            } else {
                __result.putString("campaign", "");
            }
            if (arguments.containsKey("isShowNavigationIcon")) {
                boolean isShowNavigationIcon = (boolean) arguments.get("isShowNavigationIcon");
                __result.putBoolean("isShowNavigationIcon", isShowNavigationIcon);
            } else {
                // Unlike the other three defaults, an unset navigation-icon flag becomes true in
                // the Bundle.
                __result.putBoolean("isShowNavigationIcon", true);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toMemberPage;
        }

        /**
         * Reads what setIsShowMainMenu stored, or the same false default that getArguments uses
         * when the setter was never called.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : false;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public MemberPageFrom getFrom() {
            return (MemberPageFrom) arguments.get("from");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCampaign() {
            return (String) arguments.get("campaign");
        }

        /**
         * Same rule as getIsShowMainMenu: when setIsShowNavigationIcon was never called, this
         * returns the same true default that getArguments uses.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsShowNavigationIcon() {
            return arguments.containsKey("isShowNavigationIcon") ? (boolean) arguments.get("isShowNavigationIcon") : true;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMemberPage that = (ToMemberPage) object;
            // Key presence is compared before values. An explicit setIsShowMainMenu(false) and a
            // never-set flag therefore compare unequal, even though both give the same Bundle.
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
                return false;
            }
            // Relies on MemberPageFrom's own equals, with a null guard on each side.
            if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
                return false;
            }
            if (arguments.containsKey("campaign") != that.arguments.containsKey("campaign")) {
                return false;
            }
            if (getCampaign() != null ? !getCampaign().equals(that.getCampaign()) : that.getCampaign() != null) {
                return false;
            }
            if (arguments.containsKey("isShowNavigationIcon") != that.arguments.containsKey("isShowNavigationIcon")) {
                return false;
            }
            // Reads through the getter, so an unset flag is compared as its true default once
            // presence has matched.
            if (getIsShowNavigationIcon() != that.getIsShowNavigationIcon()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Presence of keys is left out of the hash. This keeps it consistent with equals,
            // since equal objects always have the same keys set. Unset booleans contribute their
            // getArguments defaults.
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
            result = 31 * result + (getCampaign() != null ? getCampaign().hashCode() : 0);
            result = 31 * result + (getIsShowNavigationIcon() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Booleans print through their getters, so unset flags show their defaults, while from
            // and campaign show the raw map values.
            return "ToMemberPage(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", from=" + getFrom()
                    + ", campaign=" + getCampaign()
                    + ", isShowNavigationIcon=" + getIsShowNavigationIcon()
                    + "}";
        }
    }
}
