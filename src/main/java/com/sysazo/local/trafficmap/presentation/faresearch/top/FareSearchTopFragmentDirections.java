/*
 * Builds the navigation requests the fare search top screen hands to the Navigation component:
 * each static factory returns a NavDirections object that pairs a fixed action id from R.id with
 * the arguments that destination reads. Each argument-carrying class keeps its values in a
 * per-instance raw HashMap keyed by argument name. Factories check required arguments, optional
 * ones are added through chained setters, and getArguments turns the map into a fresh Bundle when
 * navigation happens, filling defaults for optional values left unset. equals and hashCode read
 * the same map plus the action id, so directions match only when they share the action and the
 * same explicitly supplied arguments.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.top;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.fare.FareSearchParam;
import com.sysazo.local.trafficmap.data.member.MemberPageFrom;
import com.sysazo.local.trafficmap.data.route.RouteTimeBasis;
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class FareSearchTopFragmentDirections {
    /**
     * Only the static factories are meant to be used; the private constructor keeps this holder
     * from being instantiated.
     */
    private FareSearchTopFragmentDirections() {
    }

    /**
     * The history destination takes no arguments, so the plain action-only directions object
     * carrying just the action id is enough.
     */
    public static NavDirections toFareSearchRouteHistory() {
        return new ActionOnlyNavDirections(R.id.toFareSearchRouteHistory);
    }

    /**
     * Forwards to the public constructor with a placeholder 0, which reaches the private
     * constructor; a null fareSearchParam throws IllegalArgumentException here, before any
     * navigation is attempted.
     */
    public static ToFareSearchResult toFareSearchResult(FareSearchParam fareSearchParam) {
        return new ToFareSearchResult(fareSearchParam, 0);
    }

    /**
     * Both arguments are required and checked in the private constructor; dateString is stored as
     * given, with no parsing or format check in this class.
     */
    public static ToRouteSearchDateTimePicker toRouteSearchDateTimePicker(
        RouteTimeBasis basis, String dateString) {
        return new ToRouteSearchDateTimePicker(basis, dateString, 0);
    }

    /**
     * The member page has only optional arguments, so nothing is validated here; callers chain
     * setFrom, setCampaign and the boolean setters onto the result.
     */
    public static ToMemberPage toMemberPage() {
        return new ToMemberPage(0);
    }

    /**
     * icType is required and checked on construction; isShowMainMenu can be added afterwards with
     * its setter.
     */
    public static ToIcSearch toIcSearch(IcType icType) {
        return new ToIcSearch(icType, 0);
    }

    public static class ToRouteSearchDateTimePicker implements NavDirections {
        /**
         * Holds only arguments that were explicitly supplied, and entries are never removed; key
         * presence matters to both getArguments and equals, and the key strings must match the
         * ones read back by the destination.
         */
        private final HashMap arguments = new HashMap();

        // The int parameter is not used.
        public ToRouteSearchDateTimePicker(RouteTimeBasis basis, String dateString, int ignored) {
            this(basis, dateString);
        }

        /**
         * Each value is checked before it is stored, so a null basis throws before anything enters
         * the map and a null dateString throws after basis is already stored.
         */
        private ToRouteSearchDateTimePicker(RouteTimeBasis basis, String dateString) {
            if (basis == null) {
                throw new IllegalArgumentException("Argument \"basis\" is marked as non-null but was passed a null value.");
            }
            arguments.put("basis", basis);
            if (dateString == null) {
                throw new IllegalArgumentException("Argument \"dateString\" is marked as non-null but was passed a null value.");
            }
            arguments.put("dateString", dateString);
        }

        /**
         * Overwrites the previous value and returns this for chaining; rejecting null keeps the
         * stored basis non-null at all times.
         */
        public ToRouteSearchDateTimePicker setBasis(RouteTimeBasis basis) {
            if (basis == null) {
                throw new IllegalArgumentException("Argument \"basis\" is marked as non-null but was passed a null value.");
            }
            arguments.put("basis", basis);
            return this;
        }

        public ToRouteSearchDateTimePicker setDateString(String dateString) {
            if (dateString == null) {
                throw new IllegalArgumentException("Argument \"dateString\" is marked as non-null but was passed a null value.");
            }
            arguments.put("dateString", dateString);
            return this;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so setter calls made after this returns do not
            // change a bundle already handed out.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("basis")) {
                RouteTimeBasis basis = (RouteTimeBasis) arguments.get("basis");
                // The branch is chosen from the declared class RouteTimeBasis, not the stored
                // value: a Parcelable type goes through putParcelable, otherwise a Serializable
                // type (every enum is one) goes through putSerializable, and any other type throws
                // UnsupportedOperationException at navigation time. The null test only routes a
                // null value to putParcelable; the constructor and setter keep basis non-null.
                if (Parcelable.class.isAssignableFrom(RouteTimeBasis.class) || basis == null) {
                    __outBundle.putParcelable("basis", (Parcelable) Parcelable.class.cast(basis));
                } else if (Serializable.class.isAssignableFrom(RouteTimeBasis.class)) {
                    __outBundle.putSerializable("basis", (Serializable) Serializable.class.cast(basis));
                } else {
                    throw new UnsupportedOperationException(RouteTimeBasis.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("dateString")) {
                String dateString = (String) arguments.get("dateString");
                __outBundle.putString("dateString", dateString);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.toRouteSearchDateTimePicker;
        }

        public RouteTimeBasis getBasis() {
            return (RouteTimeBasis) arguments.get("basis");
        }

        public String getDateString() {
            return (String) arguments.get("dateString");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToRouteSearchDateTimePicker that = (ToRouteSearchDateTimePicker) object;
            // Presence is compared before values, so one object with a key set and another without
            // it differ even when their getters return the same thing.
            if (arguments.containsKey("basis") != that.arguments.containsKey("basis")) {
                return false;
            }
            // Null-safe comparison that delegates to the stored value's own equals.
            if (getBasis() != null ? !getBasis().equals(that.getBasis()) : that.getBasis() != null) {
                return false;
            }
            if (arguments.containsKey("dateString") != that.arguments.containsKey("dateString")) {
                return false;
            }
            if (getDateString() != null ? !getDateString().equals(that.getDateString()) : that.getDateString() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Combines fields with the usual 31 multiplier; int overflow wraps silently, which is
            // harmless for hashing.
            int result = 1;
            result = 31 * result + (getBasis() != null ? getBasis().hashCode() : 0);
            result = 31 * result + (getDateString() != null ? getDateString().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Built from the getters, so unset values print as null.
            return "ToRouteSearchDateTimePicker(actionId=" + getActionId() + "){"
                + "basis=" + getBasis()
                + ", dateString=" + getDateString()
                + "}";
        }
    }

    public static class ToFareSearchResult implements NavDirections {
        /**
         * Same layout as the date-time picker directions, with a single required entry under
         * "fareSearchParam".
         */
        private final HashMap arguments = new HashMap();

        // The int parameter is not used.
        public ToFareSearchResult(FareSearchParam fareSearchParam, int ignored) {
            this(fareSearchParam);
        }

        /**
         * Rejects null before storing, so every instance holds a non-null fareSearchParam from
         * construction on.
         */
        private ToFareSearchResult(FareSearchParam fareSearchParam) {
            if (fareSearchParam == null) {
                throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
            }
            arguments.put("fareSearchParam", fareSearchParam);
        }

        /**
         * Replaces the required value; null is rejected so the invariant set up by the constructor
         * still holds.
         */
        public ToFareSearchResult setFareSearchParam(FareSearchParam fareSearchParam) {
            if (fareSearchParam == null) {
                throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
            }
            arguments.put("fareSearchParam", fareSearchParam);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("fareSearchParam")) {
                FareSearchParam fareSearchParam = (FareSearchParam) arguments.get("fareSearchParam");
                // Serialization route is picked from the declared FareSearchParam class:
                // Parcelable first, then Serializable, otherwise UnsupportedOperationException
                // when the bundle is built.
                if (Parcelable.class.isAssignableFrom(FareSearchParam.class) || fareSearchParam == null) {
                    __outBundle.putParcelable("fareSearchParam", (Parcelable) Parcelable.class.cast(fareSearchParam));
                } else if (Serializable.class.isAssignableFrom(FareSearchParam.class)) {
                    __outBundle.putSerializable("fareSearchParam", (Serializable) Serializable.class.cast(fareSearchParam));
                } else {
                    throw new UnsupportedOperationException(FareSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.toFareSearchResult;
        }

        public FareSearchParam getFareSearchParam() {
            return (FareSearchParam) arguments.get("fareSearchParam");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToFareSearchResult that = (ToFareSearchResult) object;
            // The key is always present after construction, so in practice this check only passes
            // and the decision falls to the value comparison below.
            if (arguments.containsKey("fareSearchParam") != that.arguments.containsKey("fareSearchParam")) {
                return false;
            }
            if (getFareSearchParam() != null ? !getFareSearchParam().equals(that.getFareSearchParam()) : that.getFareSearchParam() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: with param hash p and action id a, the result is 31 * (31 * 1 + p) + a,
            // that is 961 + 31p + a before any wraparound.
            result = 31 * result + (getFareSearchParam() != null ? getFareSearchParam().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToFareSearchResult(actionId=" + getActionId() + "){"
                + "fareSearchParam=" + getFareSearchParam()
                + "}";
        }
    }

    public static class ToMemberPage implements NavDirections {
        /**
         * All four arguments are optional, so this map starts empty and only the setters add
         * entries.
         */
        private final HashMap arguments = new HashMap();

        // The int parameter is not used.
        public ToMemberPage(int ignored) {
            this();
        }

        private ToMemberPage() {
        }

        /**
         * The boolean is autoboxed into the raw map and unboxed again by the casts in getArguments
         * and the getter.
         */
        public ToMemberPage setIsShowMainMenu(boolean isShowMainMenu) {
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * Because null is rejected, the only way "from" is absent is that setFrom was never
         * called.
         */
        public ToMemberPage setFrom(MemberPageFrom from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            arguments.put("from", from);
            return this;
        }

        public ToMemberPage setCampaign(String campaign) {
            if (campaign == null) {
                throw new IllegalArgumentException("Argument \"campaign\" is marked as non-null but was passed a null value.");
            }
            arguments.put("campaign", campaign);
            return this;
        }

        public ToMemberPage setIsShowNavigationIcon(boolean isShowNavigationIcon) {
            arguments.put("isShowNavigationIcon", isShowNavigationIcon);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // An unset flag is written as false, the same value getIsShowMainMenu returns when the
            // key is missing.
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __outBundle.putBoolean("isShowMainMenu", false);
            }
            if (arguments.containsKey("from")) {
                MemberPageFrom from = (MemberPageFrom) arguments.get("from");
                // As elsewhere, the declared MemberPageFrom class decides between putParcelable,
                // putSerializable and the exception.
                if (Parcelable.class.isAssignableFrom(MemberPageFrom.class) || from == null) {
                    __outBundle.putParcelable("from", (Parcelable) Parcelable.class.cast(from));
                } else if (Serializable.class.isAssignableFrom(MemberPageFrom.class)) {
                    __outBundle.putSerializable("from", (Serializable) Serializable.class.cast(from));
                } else {
                    throw new UnsupportedOperationException(MemberPageFrom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // When setFrom was never called the bundle still carries MemberPageFrom.NONE,
                // written with putSerializable, while getFrom on this object returns null.
                __outBundle.putSerializable("from", MemberPageFrom.NONE);
            }
            if (arguments.containsKey("campaign")) {
                String campaign = (String) arguments.get("campaign");
                __outBundle.putString("campaign", campaign);
            } else {
                // An unset campaign is written as an empty string, yet getCampaign returns null
                // for the same object.
                __outBundle.putString("campaign", "");
            }
            if (arguments.containsKey("isShowNavigationIcon")) {
                boolean isShowNavigationIcon = (boolean) arguments.get("isShowNavigationIcon");
                __outBundle.putBoolean("isShowNavigationIcon", isShowNavigationIcon);
            } else {
                // The navigation icon defaults to shown; this true matches the fallback in
                // getIsShowNavigationIcon.
                __outBundle.putBoolean("isShowNavigationIcon", true);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.toMemberPage;
        }

        /**
         * Falls back to false when unset, mirroring the default written into the bundle.
         */
        public boolean getIsShowMainMenu() {
            if (!arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            return (boolean) arguments.get("isShowMainMenu");
        }

        /**
         * No fallback here, unlike the bundle: returns null until setFrom is called.
         */
        public MemberPageFrom getFrom() {
            return (MemberPageFrom) arguments.get("from");
        }

        /**
         * Returns null when unset, although the bundle carries an empty string in that case.
         */
        public String getCampaign() {
            return (String) arguments.get("campaign");
        }

        /**
         * Falls back to true when unset, matching the bundle default.
         */
        public boolean getIsShowNavigationIcon() {
            if (!arguments.containsKey("isShowNavigationIcon")) {
                return true;
            }
            return (boolean) arguments.get("isShowNavigationIcon");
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
            // Example: one object after setIsShowNavigationIcon(true) and a fresh one both report
            // true from the getter but are not equal, because only one has the key; hashCode reads
            // only getters, so both still hash alike, which the equals contract allows.
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
                return false;
            }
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
            if (getIsShowNavigationIcon() != that.getIsShowNavigationIcon()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Each boolean adds 1 or 0 before the next multiply, so the two flags shift the result
            // by different amounts.
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
            result = 31 * result + (getCampaign() != null ? getCampaign().hashCode() : 0);
            result = 31 * result + (getIsShowNavigationIcon() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToMemberPage(actionId=" + getActionId() + "){"
                + "isShowMainMenu=" + getIsShowMainMenu()
                + ", from=" + getFrom()
                + ", campaign=" + getCampaign()
                + ", isShowNavigationIcon=" + getIsShowNavigationIcon()
                + "}";
        }
    }

    public static class ToIcSearch implements NavDirections {
        /**
         * Holds the required "icType" entry and the optional "isShowMainMenu" flag.
         */
        private final HashMap arguments = new HashMap();

        // The int parameter is not used.
        public ToIcSearch(IcType icType, int ignored) {
            this(icType);
        }

        /**
         * Rejects null before storing, so getIcType never returns null on an instance built
         * through the factory.
         */
        private ToIcSearch(IcType icType) {
            if (icType == null) {
                throw new IllegalArgumentException("Argument \"icType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("icType", icType);
        }

        /**
         * Optional flag; if never set, the bundle and the getter both fall back to false.
         */
        public ToIcSearch setIsShowMainMenu(boolean isShowMainMenu) {
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        public ToIcSearch setIcType(IcType icType) {
            if (icType == null) {
                throw new IllegalArgumentException("Argument \"icType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("icType", icType);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The default false is written whenever the flag was not set explicitly, so the
            // destination always finds this key.
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __outBundle.putBoolean("isShowMainMenu", false);
            }
            if (arguments.containsKey("icType")) {
                IcType icType = (IcType) arguments.get("icType");
                // The declared IcType class picks putParcelable, putSerializable or the exception;
                // the stored value is never null here.
                if (Parcelable.class.isAssignableFrom(IcType.class) || icType == null) {
                    __outBundle.putParcelable("icType", (Parcelable) Parcelable.class.cast(icType));
                } else if (Serializable.class.isAssignableFrom(IcType.class)) {
                    __outBundle.putSerializable("icType", (Serializable) Serializable.class.cast(icType));
                } else {
                    throw new UnsupportedOperationException(IcType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.toIcSearch;
        }

        /**
         * Mirrors the bundle default so code reading this object and code reading the bundle
         * agree.
         */
        public boolean getIsShowMainMenu() {
            if (!arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            return (boolean) arguments.get("isShowMainMenu");
        }

        public IcType getIcType() {
            return (IcType) arguments.get("icType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToIcSearch that = (ToIcSearch) object;
            // An explicit setIsShowMainMenu(false) and an unset flag differ here even though both
            // getters return false.
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("icType") != that.arguments.containsKey("icType")) {
                return false;
            }
            if (getIcType() != null ? !getIcType().equals(that.getIcType()) : that.getIcType() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: an unset flag gives 31 * 1 + 0 = 31, then 31 * 31 + h = 961 + h for icType
            // hash h, then 31 * (961 + h) + action id.
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getIcType() != null ? getIcType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the flag through its getter, so an unset flag shows as false rather than
            // absent.
            return "ToIcSearch(actionId=" + getActionId() + "){"
                + "isShowMainMenu=" + getIsShowMainMenu()
                + ", icType=" + getIcType()
                + "}";
        }
    }
}
