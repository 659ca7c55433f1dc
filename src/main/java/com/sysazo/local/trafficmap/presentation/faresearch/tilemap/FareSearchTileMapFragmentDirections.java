/*
 * Builds the navigation requests that leave the fare-search tile map screen: each static factory
 * returns a NavDirections object that names one action id and carries that action's arguments.
 * Each request class keeps its arguments in a private HashMap keyed by argument name. Constructors
 * take the required arguments, chained setters add or replace optional ones, and getArguments
 * copies the map into a fresh Bundle when the navigation library asks for it. Defaults for unset
 * optional arguments are filled in only at that copy, and the boolean getters apply the same
 * defaults. equals, hashCode and toString are all derived from the same map plus the action id.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.fare.FareSearchParam;
import com.sysazo.local.trafficmap.data.member.MemberPageFrom;
import com.sysazo.local.trafficmap.data.route.RouteTimeBasis;
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class FareSearchTileMapFragmentDirections {
  /**
   * The private constructor allows no instances, so callers reach the request classes only through
   * the static factories below.
   */
  private FareSearchTileMapFragmentDirections() {
  }

  /**
   * The fare search parameter is required, so a null here fails at once with
   * IllegalArgumentException from the request's constructor.
   */
  @NonNull
  public static ToFareSearchResult toFareSearchResult(@NonNull FareSearchParam fareSearchParam) {
    return new ToFareSearchResult(fareSearchParam);
  }

  /**
   * Only the IC type is required; isShowMainMenu stays unset until its setter is called and reads
   * as false until then.
   */
  @NonNull
  public static ToIcSearch toIcSearch(@NonNull IcType icType) {
    return new ToIcSearch(icType);
  }

  /**
   * Both arguments are required and stored as given; dateString is not parsed or checked for
   * format here.
   */
  @NonNull
  public static ToRouteSearchDateTimePicker toRouteSearchDateTimePicker(
      @NonNull RouteTimeBasis basis, @NonNull String dateString) {
    return new ToRouteSearchDateTimePicker(basis, dateString);
  }

  /**
   * Takes no required arguments: all four member-page arguments are optional and fall back to
   * defaults in getArguments.
   */
  @NonNull
  public static ToMemberPage toMemberPage() {
    return new ToMemberPage();
  }

  public static class ToFareSearchResult implements NavDirections {
    /**
     * Keys double as the Bundle keys written by getArguments; setters mutate this map after
     * construction, so the hash code of an instance changes when a setter is called.
     */
    private final HashMap arguments = new HashMap();

    private ToFareSearchResult(@NonNull FareSearchParam fareSearchParam) {
      // @NonNull is only an annotation and Java does not enforce it, so this runtime check is what
      // actually rejects null.
      if (fareSearchParam == null) {
        throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
      }
      arguments.put("fareSearchParam", fareSearchParam);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToFareSearchResult setFareSearchParam(@NonNull FareSearchParam fareSearchParam) {
      if (fareSearchParam == null) {
        throw new IllegalArgumentException("Argument \"fareSearchParam\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier value under the same key and returns this so calls can be chained.
      this.arguments.put("fareSearchParam", fareSearchParam);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a setter called afterwards affects only later
      // calls, not a Bundle already handed out.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("fareSearchParam")) {
        FareSearchParam fareSearchParam = (FareSearchParam) arguments.get("fareSearchParam");
        // The test is on the declared class, not on the runtime value, so every call takes the
        // same branch; a type that is both Parcelable and Serializable is written as Parcelable.
        if (Parcelable.class.isAssignableFrom(FareSearchParam.class) || fareSearchParam == null) {
          __outArguments.putParcelable("fareSearchParam", Parcelable.class.cast(fareSearchParam));
        } else if (Serializable.class.isAssignableFrom(FareSearchParam.class)) {
          __outArguments.putSerializable("fareSearchParam", Serializable.class.cast(fareSearchParam));
        } else {
          // Reached only when the declared type implements neither interface, which fails at
          // navigation time rather than at construction.
          throw new UnsupportedOperationException(FareSearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The navigation library passes this resource id to the graph to find the destination the
      // action leads to.
      return R.id.toFareSearchResult;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      // Key presence is compared before values, so an argument that is set on one side and unset
      // on the other makes the two requests unequal.
      if (arguments.containsKey("fareSearchParam") != that.arguments.containsKey("fareSearchParam")) {
        return false;
      }
      if (getFareSearchParam() != null ? !getFareSearchParam().equals(that.getFareSearchParam()) : that.getFareSearchParam() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Standard 31-multiplier hash: a null parameter contributes 0, and the sum wraps on int
      // overflow, which is harmless for hashing.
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

  public static class ToIcSearch implements NavDirections {
    /**
     * Holds icType from construction onward; isShowMainMenu is present only after
     * setIsShowMainMenu is called.
     */
    private final HashMap arguments = new HashMap();

    private ToIcSearch(@NonNull IcType icType) {
      if (icType == null) {
        throw new IllegalArgumentException("Argument \"icType\" is marked as non-null but was passed a null value.");
      }
      arguments.put("icType", icType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToIcSearch setIcType(@NonNull IcType icType) {
      if (icType == null) {
        throw new IllegalArgumentException("Argument \"icType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("icType", icType);
      return this;
    }

    @NonNull
    public ToIcSearch setIsShowMainMenu(boolean isShowMainMenu) {
      // The boolean is autoboxed into the map; getArguments and the getter unbox it with a cast.
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("icType")) {
        IcType icType = (IcType) arguments.get("icType");
        if (Parcelable.class.isAssignableFrom(IcType.class) || icType == null) {
          __outArguments.putParcelable("icType", Parcelable.class.cast(icType));
        } else if (Serializable.class.isAssignableFrom(IcType.class)) {
          __outArguments.putSerializable("icType", Serializable.class.cast(icType));
        } else {
          throw new UnsupportedOperationException(IcType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Every Bundle carries isShowMainMenu, so the receiving screen never sees the key missing.
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outArguments.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __outArguments.putBoolean("isShowMainMenu", false);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toIcSearch;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IcType getIcType() {
      return (IcType) arguments.get("icType");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // An unset key gives the same false default as the Bundle.
      return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : false;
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

    @Override
    public int hashCode() {
      int result = 1;
      // Order matters and must match equals: with isShowMainMenu true, the running value becomes
      // 31 * 1 + 1 = 32 before icType is mixed in.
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

  public static class ToMemberPage implements NavDirections {
    /**
     * Starts empty; each of the four arguments enters the map only through its setter.
     */
    private final HashMap arguments = new HashMap();

    private ToMemberPage() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMemberPage setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @NonNull
    public ToMemberPage setFrom(@NonNull MemberPageFrom from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      // Stored as the caller's MemberPageFrom value; getArguments decides Parcelable or
      // Serializable encoding from the declared class.
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    public ToMemberPage setCampaign(@NonNull String campaign) {
      if (campaign == null) {
        throw new IllegalArgumentException("Argument \"campaign\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("campaign", campaign);
      return this;
    }

    @NonNull
    public ToMemberPage setIsShowNavigationIcon(boolean isShowNavigationIcon) {
      this.arguments.put("isShowNavigationIcon", isShowNavigationIcon);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // Defaults are written only into the Bundle and never back into the map, so the getters and
      // equals still see which keys were set.
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __outArguments.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __outArguments.putBoolean("isShowMainMenu", false);
      }
      if (arguments.containsKey("from")) {
        MemberPageFrom from = (MemberPageFrom) arguments.get("from");
        if (Parcelable.class.isAssignableFrom(MemberPageFrom.class) || from == null) {
          __outArguments.putParcelable("from", Parcelable.class.cast(from));
        } else if (Serializable.class.isAssignableFrom(MemberPageFrom.class)) {
          __outArguments.putSerializable("from", Serializable.class.cast(from));
        } else {
          throw new UnsupportedOperationException(MemberPageFrom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When from was never set, the receiving screen gets MemberPageFrom.NONE, always stored
        // with putSerializable regardless of which branch a set value would take.
        __outArguments.putSerializable("from", MemberPageFrom.NONE);
      }
      if (arguments.containsKey("campaign")) {
        String campaign = (String) arguments.get("campaign");
        __outArguments.putString("campaign", campaign);
      } else {
        // An unset campaign arrives as an empty string, so the receiver can read it without a null
        // check.
        __outArguments.putString("campaign", "");
      }
      if (arguments.containsKey("isShowNavigationIcon")) {
        boolean isShowNavigationIcon = (boolean) arguments.get("isShowNavigationIcon");
        __outArguments.putBoolean("isShowNavigationIcon", isShowNavigationIcon);
      } else {
        // Unlike the other boolean argument, this one defaults to true, so the navigation icon
        // shows unless setIsShowNavigationIcon(false) is called.
        __outArguments.putBoolean("isShowNavigationIcon", true);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toMemberPage;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // An unset key gives the same false default as the Bundle.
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

    @SuppressWarnings("unchecked")
    public boolean getIsShowNavigationIcon() {
      // An unset key gives the same true default as the Bundle.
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
      // Each argument is compared in two steps, presence first and then value through the getters,
      // in the same order the fields are hashed.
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
      // Compares through the getter, so two unset flags both read true and pass this step after
      // the presence check above has matched.
      if (getIsShowNavigationIcon() != that.getIsShowNavigationIcon()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each field is mixed in turn as result = 31 * result + part; booleans contribute 1 or 0 and
      // null references contribute 0.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + (getCampaign() != null ? getCampaign().hashCode() : 0);
      result = 31 * result + (getIsShowNavigationIcon() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the getter values, so unset booleans appear with their defaults, while unset from
      // and campaign appear as null.
      return "ToMemberPage(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", from=" + getFrom()
          + ", campaign=" + getCampaign()
          + ", isShowNavigationIcon=" + getIsShowNavigationIcon()
          + "}";
    }
  }

  public static class ToRouteSearchDateTimePicker implements NavDirections {
    /**
     * Both keys are filled by the constructor, and the setters refuse null, so neither key is ever
     * absent after construction.
     */
    private final HashMap arguments = new HashMap();

    private ToRouteSearchDateTimePicker(@NonNull RouteTimeBasis basis, @NonNull String dateString) {
      if (basis == null) {
        throw new IllegalArgumentException("Argument \"basis\" is marked as non-null but was passed a null value.");
      }
      // basis is stored before dateString is checked, but a null dateString still throws, so no
      // half-built request escapes the constructor.
      arguments.put("basis", basis);
      if (dateString == null) {
        throw new IllegalArgumentException("Argument \"dateString\" is marked as non-null but was passed a null value.");
      }
      arguments.put("dateString", dateString);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRouteSearchDateTimePicker setBasis(@NonNull RouteTimeBasis basis) {
      if (basis == null) {
        throw new IllegalArgumentException("Argument \"basis\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("basis", basis);
      return this;
    }

    @NonNull
    public ToRouteSearchDateTimePicker setDateString(@NonNull String dateString) {
      if (dateString == null) {
        throw new IllegalArgumentException("Argument \"dateString\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dateString", dateString);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("basis")) {
        RouteTimeBasis basis = (RouteTimeBasis) arguments.get("basis");
        // Same declared-class test as the other requests: RouteTimeBasis is written as Parcelable
        // when it implements Parcelable, otherwise as Serializable.
        if (Parcelable.class.isAssignableFrom(RouteTimeBasis.class) || basis == null) {
          __outArguments.putParcelable("basis", Parcelable.class.cast(basis));
        } else if (Serializable.class.isAssignableFrom(RouteTimeBasis.class)) {
          __outArguments.putSerializable("basis", Serializable.class.cast(basis));
        } else {
          throw new UnsupportedOperationException(RouteTimeBasis.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // No default branch is needed here, because the constructor always puts dateString into the
      // map.
      if (arguments.containsKey("dateString")) {
        String dateString = (String) arguments.get("dateString");
        __outArguments.putString("dateString", dateString);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toRouteSearchDateTimePicker;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RouteTimeBasis getBasis() {
      return (RouteTimeBasis) arguments.get("basis");
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      if (arguments.containsKey("basis") != that.arguments.containsKey("basis")) {
        return false;
      }
      // Null-safe value comparison; with both values null the check passes, and a non-null value
      // is compared with its own equals.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Follows the same field order as equals, basis then dateString, then the action id.
      result = 31 * result + (getBasis() != null ? getBasis().hashCode() : 0);
      result = 31 * result + (getDateString() != null ? getDateString().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The date string is printed as stored, with no formatting applied.
      return "ToRouteSearchDateTimePicker(actionId=" + getActionId() + "){"
          + "basis=" + getBasis()
          + ", dateString=" + getDateString()
          + "}";
    }
  }
}
