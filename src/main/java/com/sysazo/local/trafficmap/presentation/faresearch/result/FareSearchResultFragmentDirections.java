/*
 * Builds the navigation actions that leave the fare search result screen, one for each target:
 * fare detail, IC search, member page, route date-time picker and web view. Each static factory in
 * the outer class returns an action object that keeps its arguments in a private HashMap keyed by
 * argument name. Required arguments come in through the constructor, and optional ones through
 * chained setters that return the same object. When the action is used, getActionId supplies the
 * navigation action resource, and getArguments copies the map into a new Bundle, filling defaults
 * for optional arguments that were not set. equals, hashCode and toString read the same map, so
 * two actions carrying the same arguments compare equal.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.fare.FareSearchParam;
import com.sysazo.local.trafficmap.data.member.MemberPageFrom;
import com.sysazo.local.trafficmap.data.route.RouteTimeBasis;
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only the static factories and the action classes; it keeps no state of its own.
 */
public class FareSearchResultFragmentDirections {
    /**
     * Private, so no instance is ever created; everything is reached through the static methods.
     */
    private FareSearchResultFragmentDirections() {
    }

    /**
     * Both fare detail arguments are required, so they are passed here rather than through
     * setters. A null fareSearchParam fails in the constructor with IllegalArgumentException,
     * while selectedIndex is taken as given, with no range check.
     */
    @NonNull
    public static ToFareSearchDetail toFareSearchDetail(@NonNull final FareSearchParam fareSearchParam,
                                                        final int selectedIndex) {
        return new ToFareSearchDetail(fareSearchParam, selectedIndex);
    }

    /**
     * Requires the IC type up front; isShowMainMenu can be added afterwards with setIsShowMainMenu
     * and otherwise reaches the Bundle as false.
     */
    @NonNull
    public static ToIcSearch toIcSearch(@NonNull final IcType icType) {
        return new ToIcSearch(icType);
    }

    /**
     * Takes no arguments because every member page argument has a default. Callers chain setters,
     * for example toMemberPage().setFrom(x).setIsShowNavigationIcon(false), and getArguments fills
     * in whatever is left unset.
     */
    @NonNull
    public static ToMemberPage toMemberPage() {
        return new ToMemberPage();
    }

    /**
     * Both the time basis and the date string are required and are null-checked in the constructor
     * in that order, so a null basis is the one reported even when dateString is also null.
     */
    @NonNull
    public static ToRouteSearchDateTimePicker toRouteSearchDateTimePicker(@NonNull final RouteTimeBasis basis,
                                                                          @NonNull final String dateString) {
        return new ToRouteSearchDateTimePicker(basis, dateString);
    }

    /**
     * The URL is required; the title is optional and is set afterwards through setTitle.
     */
    @NonNull
    public static ToWebView toWebView(@NonNull final String url) {
        return new ToWebView(url);
    }

    /**
     * Action to the member page with four optional arguments. Nothing goes through the
     * constructor, so the map starts empty and each setter adds one key; getArguments then
     * supplies a default for each missing key, so the Bundle always holds all four.
     */
    @SuppressWarnings("unused")
    public static class ToMemberPage implements NavDirections {
        /**
         * Raw map from argument name to boxed value; the presence of a key records that the
         * argument was set explicitly, which equals relies on.
         */
        @NonNull
        private final HashMap arguments = new HashMap();

        private ToMemberPage() {
        }

        /**
         * Autoboxes the flag into the map; a second call replaces the earlier value, and returning
         * this allows chaining.
         */
        @NonNull
        public ToMemberPage setIsShowMainMenu(final boolean isShowMainMenu) {
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * The null check runs at runtime because the annotation alone does not stop a caller
         * passing null; when it throws, nothing is stored, so any earlier value stays in place.
         */
        @NonNull
        public ToMemberPage setFrom(@NonNull final MemberPageFrom from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            arguments.put("from", from);
            return this;
        }

        @NonNull
        public ToMemberPage setCampaign(@NonNull final String campaign) {
            if (campaign == null) {
                throw new IllegalArgumentException("Argument \"campaign\" is marked as non-null but was passed a null value.");
            }
            arguments.put("campaign", campaign);
            return this;
        }

        @NonNull
        public ToMemberPage setIsShowNavigationIcon(final boolean isShowNavigationIcon) {
            arguments.put("isShowNavigationIcon", isShowNavigationIcon);
            return this;
        }

        /**
         * NavController.navigate resolves this resource id against the navigation graph to pick
         * the destination; every instance of this class returns the same id.
         */
        @Override
        @IdRes
        public int getActionId() {
            return R.id.toMemberPage;
        }

        /**
         * The map is raw, so values come back as Object and are cast to the type their setter
         * stored; the suppression covers that.
         */
        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, so two calls give independent Bundles and later
            // changes to a Bundle do not touch the stored arguments.
            final Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                // An unset flag goes into the Bundle as false, matching what getIsShowMainMenu
                // returns.
                __result.putBoolean("isShowMainMenu", false);
            }
            if (arguments.containsKey("from")) {
                MemberPageFrom from = (MemberPageFrom) arguments.get("from");
                // The choice between Parcelable and Serializable is made from the declared class,
                // not from the runtime object. A null value takes the Parcelable branch, since
                // casting null succeeds. If the class were neither, the
                // UnsupportedOperationException would surface only when getArguments runs, not
                // when setFrom is called.
                if (Parcelable.class.isAssignableFrom(MemberPageFrom.class) || from == null) {
                    __result.putParcelable("from", Parcelable.class.cast(from));
                } else if (Serializable.class.isAssignableFrom(MemberPageFrom.class)) {
                    __result.putSerializable("from", Serializable.class.cast(from));
                } else {
                    throw new UnsupportedOperationException(MemberPageFrom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // A missing "from" is written as MemberPageFrom.NONE through putSerializable,
                // which compiles only because MemberPageFrom is Serializable.
                __result.putSerializable("from", MemberPageFrom.NONE);
            }
            if (arguments.containsKey("campaign")) {
                String campaign = (String) arguments.get("campaign");
                __result.putString("campaign", campaign);
            } else {
                // A missing campaign is written as a fixed default string rather than left out, so
                // the receiver always finds the key.
                __result.putString("campaign", "");
            }
            if (arguments.containsKey("isShowNavigationIcon")) {
                boolean isShowNavigationIcon = (boolean) arguments.get("isShowNavigationIcon");
                __result.putBoolean("isShowNavigationIcon", isShowNavigationIcon);
            } else {
                // Unlike isShowMainMenu, the navigation icon flag defaults to true when unset.
                __result.putBoolean("isShowNavigationIcon", true);
            }
            return __result;
        }

        /**
         * Returns the same default as getArguments for an unset flag, so the getter and the Bundle
         * agree; the unboxing cast runs only when the key exists.
         */
        public boolean getIsShowMainMenu() {
            return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : false;
        }

        @NonNull
        public MemberPageFrom getFrom() {
            return (MemberPageFrom) arguments.get("from");
        }

        @NonNull
        public String getCampaign() {
            return (String) arguments.get("campaign");
        }

        /**
         * Mirrors the true default used in getArguments.
         */
        public boolean getIsShowNavigationIcon() {
            return arguments.containsKey("isShowNavigationIcon") ? (boolean) arguments.get("isShowNavigationIcon") : true;
        }

        /**
         * Two actions are equal only when each argument is set in both or in neither, and the set
         * values match. For example, toMemberPage() and toMemberPage().setIsShowMainMenu(false)
         * both report false from getIsShowMainMenu, yet the key check makes them unequal.
         */
        @Override
        public boolean equals(@Nullable final Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToMemberPage that = (ToMemberPage) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
                return false;
            }
            // Null-safe comparison: two nulls count as equal, and a null against a value counts as
            // different.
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
            // getActionId returns a constant for this class, so this check always holds once the
            // class comparison above has passed.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Combines the getter values with the usual multiplier 31, in the same order as equals;
         * booleans count as 1 or 0 and null objects as 0. Because it reads getters rather than key
         * presence, an unset argument and one set to its default hash the same while comparing
         * unequal, which the hashCode contract allows.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
            result = 31 * result + (getCampaign() != null ? getCampaign().hashCode() : 0);
            result = 31 * result + (getIsShowNavigationIcon() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Log text listing each getter value after the action id; unset flags print their
         * defaults.
         */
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

    /**
     * Action to the IC search screen. The constructor stores icType, so that key is present from
     * the start and only isShowMainMenu can be missing.
     */
    @SuppressWarnings("unused")
    public static class ToIcSearch implements NavDirections {
        @NonNull
        private final HashMap arguments = new HashMap();

        /**
         * Private, so the outer factory is the only way to create one; it rejects null before
         * storing, so the map never holds a null icType.
         */
        private ToIcSearch(@NonNull final IcType icType) {
            if (icType == null) {
                throw new IllegalArgumentException("Argument \"icType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("icType", icType);
        }

        @NonNull
        public ToIcSearch setIsShowMainMenu(final boolean isShowMainMenu) {
            arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * Replaces the IC type given at construction, under the same null rule as the constructor.
         */
        @NonNull
        public ToIcSearch setIcType(@NonNull final IcType icType) {
            if (icType == null) {
                throw new IllegalArgumentException("Argument \"icType\" is marked as non-null but was passed a null value.");
            }
            arguments.put("icType", icType);
            return this;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.toIcSearch;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            final Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", false);
            }
            // The key is always present because the constructor stores it, so unlike the member
            // page there is no default branch.
            if (arguments.containsKey("icType")) {
                IcType icType = (IcType) arguments.get("icType");
                // Declared-type dispatch: the Bundle receives the value as a Parcelable if IcType
                // implements Parcelable, otherwise as a Serializable, otherwise getArguments
                // throws.
                if (Parcelable.class.isAssignableFrom(IcType.class) || icType == null) {
                    __result.putParcelable("icType", Parcelable.class.cast(icType));
                } else if (Serializable.class.isAssignableFrom(IcType.class)) {
                    __result.putSerializable("icType", Serializable.class.cast(icType));
                } else {
                    throw new UnsupportedOperationException(IcType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public boolean getIsShowMainMenu() {
            return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : false;
        }

        /**
         * Plain cast of the stored value, which is never missing because construction requires it.
         */
        @NonNull
        public IcType getIcType() {
            return (IcType) arguments.get("icType");
        }

        /**
         * Compares key presence and value for each argument, then the action id; isShowMainMenu
         * unset against set to false counts as a difference.
         */
        @Override
        public boolean equals(@Nullable final Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToIcSearch that = (ToIcSearch) object;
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Worked example with isShowMainMenu unset and h as the IC type's hash: result goes from 1
         * to 31*1+0 = 31, then to 31*31+h = 961+h, then to 31*(961+h)+actionId. int overflow wraps
         * silently, which does not matter for a hash.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getIcType() != null ? getIcType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToIcSearch(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", icType=" + getIcType()
                    + "}";
        }
    }

    /**
     * Action to the date-time picker used by route search. Both arguments are required and there
     * are no optional ones, so getArguments has no defaults to fill.
     */
    @SuppressWarnings("unused")
    public static class ToRouteSearchDateTimePicker implements NavDirections {
        @NonNull
        private final HashMap arguments = new HashMap();

        /**
         * Checks and stores basis before checking dateString; a null dateString throws after basis
         * is already in the map, but the partly built object is never returned.
         */
        private ToRouteSearchDateTimePicker(@NonNull final RouteTimeBasis basis,
                                            @NonNull final String dateString) {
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
         * Overwrites the basis set by the constructor; the object stays mutable after creation, so
         * any holder of it sees the change.
         */
        @NonNull
        public ToRouteSearchDateTimePicker setBasis(@NonNull final RouteTimeBasis basis) {
            if (basis == null) {
                throw new IllegalArgumentException("Argument \"basis\" is marked as non-null but was passed a null value.");
            }
            arguments.put("basis", basis);
            return this;
        }

        /**
         * Stores the string as given; its format is not checked here.
         */
        @NonNull
        public ToRouteSearchDateTimePicker setDateString(@NonNull final String dateString) {
            if (dateString == null) {
                throw new IllegalArgumentException("Argument \"dateString\" is marked as non-null but was passed a null value.");
            }
            arguments.put("dateString", dateString);
            return this;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.toRouteSearchDateTimePicker;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            final Bundle __result = new Bundle();
            // For this class both containsKey guards always pass, since both keys are set at
            // construction.
            if (arguments.containsKey("basis")) {
                RouteTimeBasis basis = (RouteTimeBasis) arguments.get("basis");
                // Parcelable is tried first and Serializable next; otherwise getArguments throws
                // at the moment it is called.
                if (Parcelable.class.isAssignableFrom(RouteTimeBasis.class) || basis == null) {
                    __result.putParcelable("basis", Parcelable.class.cast(basis));
                } else if (Serializable.class.isAssignableFrom(RouteTimeBasis.class)) {
                    __result.putSerializable("basis", Serializable.class.cast(basis));
                } else {
                    throw new UnsupportedOperationException(RouteTimeBasis.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Strings go in through putString directly, with no type dispatch.
            if (arguments.containsKey("dateString")) {
                String dateString = (String) arguments.get("dateString");
                __result.putString("dateString", dateString);
            }
            return __result;
        }

        @NonNull
        public RouteTimeBasis getBasis() {
            return (RouteTimeBasis) arguments.get("basis");
        }

        @NonNull
        public String getDateString() {
            return (String) arguments.get("dateString");
        }

        /**
         * Uses equals on basis and dateString, so two actions built from equal values held in
         * distinct objects count as equal.
         */
        @Override
        public boolean equals(@Nullable final Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToRouteSearchDateTimePicker that = (ToRouteSearchDateTimePicker) object;
            if (arguments.containsKey("basis") != that.arguments.containsKey("basis")) {
                return false;
            }
            if (getBasis() != null ? !getBasis().equals(that.getBasis()) : that.getBasis() != null) {
                return false;
            }
            if (arguments.containsKey("dateString") != that.arguments.containsKey("dateString")) {
                return false;
            }
            if (getDateString() != null ? !getDateString().equals(that.getDateString()) : that.getDateString() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Hashes the fields in the same order as equals, so two pickers with equal basis and equal
         * dateString produce the same number.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getBasis() != null ? getBasis().hashCode() : 0);
            result = 31 * result + (getDateString() != null ? getDateString().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToRouteSearchDateTimePicker(actionId=" + getActionId() + "){"
                    + "basis=" + getBasis()
                    + ", dateString=" + getDateString()
                    + "}";
        }
    }

    /**
     * Action to the fare detail screen, carrying the search parameters and the position of the
     * chosen result; the constructor sets both, and neither has a default.
     */
    @SuppressWarnings("unused")
    public static class ToFareSearchDetail implements NavDirections {
        @NonNull
        private final HashMap arguments = new HashMap();

        /**
         * selectedIndex is an int, so it cannot be null and is boxed into the map without a check;
         * negative values are stored as they are.
         */
        private ToFareSearchDetail(@NonNull final FareSearchParam fareSearchParam,
                                   final int selectedIndex) {
            if (fareSearchParam == null) {
                throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
            }
            arguments.put("fareSearchParam", fareSearchParam);
            arguments.put("selectedIndex", selectedIndex);
        }

        @NonNull
        public ToFareSearchDetail setFareSearchParam(@NonNull final FareSearchParam fareSearchParam) {
            if (fareSearchParam == null) {
                throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
            }
            arguments.put("fareSearchParam", fareSearchParam);
            return this;
        }

        /**
         * Replaces the previous index with the new boxed int and returns the same object for
         * chaining.
         */
        @NonNull
        public ToFareSearchDetail setSelectedIndex(final int selectedIndex) {
            arguments.put("selectedIndex", selectedIndex);
            return this;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.toFareSearchDetail;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            final Bundle __result = new Bundle();
            if (arguments.containsKey("fareSearchParam")) {
                FareSearchParam fareSearchParam = (FareSearchParam) arguments.get("fareSearchParam");
                // FareSearchParam goes in as a Parcelable if it implements that interface,
                // otherwise as a Serializable, otherwise building the Bundle throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(FareSearchParam.class) || fareSearchParam == null) {
                    __result.putParcelable("fareSearchParam", Parcelable.class.cast(fareSearchParam));
                } else if (Serializable.class.isAssignableFrom(FareSearchParam.class)) {
                    __result.putSerializable("fareSearchParam", Serializable.class.cast(fareSearchParam));
                } else {
                    throw new UnsupportedOperationException(FareSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The index reaches the receiver as a plain int under the same key name.
            if (arguments.containsKey("selectedIndex")) {
                int selectedIndex = (int) arguments.get("selectedIndex");
                __result.putInt("selectedIndex", selectedIndex);
            }
            return __result;
        }

        @NonNull
        public FareSearchParam getFareSearchParam() {
            return (FareSearchParam) arguments.get("fareSearchParam");
        }

        /**
         * Unboxes the stored Integer; the constructor always puts this key, so a value is present.
         */
        public int getSelectedIndex() {
            return (int) arguments.get("selectedIndex");
        }

        @Override
        public boolean equals(@Nullable final Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToFareSearchDetail that = (ToFareSearchDetail) object;
            if (arguments.containsKey("fareSearchParam") != that.arguments.containsKey("fareSearchParam")) {
                return false;
            }
            if (getFareSearchParam() != null ? !getFareSearchParam().equals(that.getFareSearchParam()) : that.getFareSearchParam() != null) {
                return false;
            }
            if (arguments.containsKey("selectedIndex") != that.arguments.containsKey("selectedIndex")) {
                return false;
            }
            // Compares the unboxed ints directly with !=.
            if (getSelectedIndex() != that.getSelectedIndex()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * The index enters as its own value and is then multiplied once by 31. As a worked case,
         * two actions differing only in index, say 2 and 3, differ in hash by exactly 31.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getFareSearchParam() != null ? getFareSearchParam().hashCode() : 0);
            result = 31 * result + getSelectedIndex();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToFareSearchDetail(actionId=" + getActionId() + "){"
                    + "fareSearchParam=" + getFareSearchParam()
                    + ", selectedIndex=" + getSelectedIndex()
                    + "}";
        }
    }

    /**
     * Action to a web view, with a required URL and an optional title that may be null.
     */
    @SuppressWarnings("unused")
    public static class ToWebView implements NavDirections {
        @NonNull
        private final HashMap arguments = new HashMap();

        /**
         * Rejects a null URL, so the url key always holds a string.
         */
        private ToWebView(@NonNull final String url) {
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            arguments.put("url", url);
        }

        @NonNull
        public ToWebView setUrl(@NonNull final String url) {
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            arguments.put("url", url);
            return this;
        }

        /**
         * There is no null check here: a null title is accepted and stored, so the key then exists
         * with a null value.
         */
        @NonNull
        public ToWebView setTitle(final String title) {
            arguments.put("title", title);
            return this;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.toWebView;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            final Bundle __result = new Bundle();
            if (arguments.containsKey("url")) {
                String url = (String) arguments.get("url");
                __result.putString("url", url);
            }
            // Whether the title was never set or set to null, the Bundle ends up with a null title
            // under this key, so the receiver sees the same thing in both cases.
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __result.putString("title", title);
            } else {
                __result.putString("title", null);
            }
            return __result;
        }

        @NonNull
        public String getUrl() {
            return (String) arguments.get("url");
        }

        /**
         * Returns null both when no title was set and when null was set; only equals can tell the
         * two apart.
         */
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @Override
        public boolean equals(@Nullable final Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // The key-presence check on title makes toWebView(u) and toWebView(u).setTitle(null)
            // unequal, even though every getter returns the same values.
            ToWebView that = (ToWebView) object;
            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * A null title contributes 0, so the two actions in the example above share a hash while
         * comparing unequal.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToWebView(actionId=" + getActionId() + "){"
                    + "url=" + getUrl()
                    + ", title=" + getTitle()
                    + "}";
        }
    }
}
