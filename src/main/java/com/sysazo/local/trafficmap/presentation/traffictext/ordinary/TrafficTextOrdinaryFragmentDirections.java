/*
 * Describes the single navigation action from the ordinary traffic text screen to the traffic text
 * map. The action carries a road name, a road info list, a selected index, a date and an optional
 * isShowMainMenu flag. The static toTrafficTextMap factory builds a ToTrafficTextMap with the four
 * required values checked for null. Setters may then replace those values or add the flag before
 * the action is handed to navigation. getArguments turns the stored map into a Bundle, and
 * getActionId names the navigation action to run.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.ordinary;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfoList;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * Cannot be instantiated; the static factory is its only entry point.
 */
public class TrafficTextOrdinaryFragmentDirections {
  private TrafficTextOrdinaryFragmentDirections() {
  }

  @NonNull
  public static ToTrafficTextMap toTrafficTextMap(@NonNull String roadName,
      @NonNull TrafficTextRoadInfoList infoList, int selected, @NonNull Date date) {
    return new ToTrafficTextMap(roadName,infoList,selected,date);
  }

  public static class ToTrafficTextMap implements NavDirections {
    /**
     * Raw-typed map keyed by argument name; the int and the boolean are stored boxed and unboxed
     * again by their getters.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToTrafficTextMap(@NonNull String roadName, @NonNull TrafficTextRoadInfoList infoList,
        int selected, @NonNull Date date) {
      // Checks run in parameter order; selected is a primitive, so it needs no null check and
      // accepts any int with no range check.
      if (roadName == null) {
        throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roadName", roadName);
      if (infoList == null) {
        throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("infoList", infoList);
      this.arguments.put("selected", selected);
      if (date == null) {
        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("date", date);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToTrafficTextMap setRoadName(@NonNull String roadName) {
      if (roadName == null) {
        throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roadName", roadName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToTrafficTextMap setInfoList(@NonNull TrafficTextRoadInfoList infoList) {
      if (infoList == null) {
        throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("infoList", infoList);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToTrafficTextMap setSelected(int selected) {
      this.arguments.put("selected", selected);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToTrafficTextMap setDate(@NonNull Date date) {
      if (date == null) {
        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("date", date);
      return this;
    }

    /**
     * The flag is the only optional argument: the constructor never stores it, so it stays absent
     * until this setter runs.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToTrafficTextMap setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset flag is written as false, so the receiving side always finds isShowMainMenu in
      // the bundle.
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __result.putBoolean("isShowMainMenu", false);
      }
      if (arguments.containsKey("roadName")) {
        String roadName = (String) arguments.get("roadName");
        __result.putString("roadName", roadName);
      }
      if (arguments.containsKey("infoList")) {
        TrafficTextRoadInfoList infoList = (TrafficTextRoadInfoList) arguments.get("infoList");
        // Chooses the bundle type from the declared class: Parcelable if TrafficTextRoadInfoList
        // implements it, otherwise Serializable, otherwise UnsupportedOperationException when the
        // bundle is built. The null case cannot occur here, because every path that stores
        // infoList rejects null.
        if (Parcelable.class.isAssignableFrom(TrafficTextRoadInfoList.class) || infoList == null) {
          __result.putParcelable("infoList", (Parcelable) Parcelable.class.cast(infoList));
        } else if (Serializable.class.isAssignableFrom(TrafficTextRoadInfoList.class)) {
          __result.putSerializable("infoList", (Serializable) Serializable.class.cast(infoList));
        } else {
          throw new UnsupportedOperationException(TrafficTextRoadInfoList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("selected")) {
        int selected = (int) arguments.get("selected");
        __result.putInt("selected", selected);
      }
      if (arguments.containsKey("date")) {
        Date date = (Date) arguments.get("date");
        // java.util.Date is Serializable but not Parcelable, so the date always takes the
        // putSerializable branch.
        if (Parcelable.class.isAssignableFrom(Date.class) || date == null) {
          __result.putParcelable("date", (Parcelable) Parcelable.class.cast(date));
        } else if (Serializable.class.isAssignableFrom(Date.class)) {
          __result.putSerializable("date", (Serializable) Serializable.class.cast(date));
        } else {
          throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      // Tells the navigation controller which action to perform with the bundle from getArguments.
      return R.id.toTrafficTextMap;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRoadName() {
      return (String) arguments.get("roadName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TrafficTextRoadInfoList getInfoList() {
      return (TrafficTextRoadInfoList) arguments.get("infoList");
    }

    @SuppressWarnings("unchecked")
    public int getSelected() {
      // Unboxing cannot hit null, because the constructor always stores selected.
      return (int) arguments.get("selected");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Date getDate() {
      return (Date) arguments.get("date");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Falls back to the same default that getArguments() writes when the flag was never set
      Object isShowMainMenu = arguments.get("isShowMainMenu");
      return isShowMainMenu != null && (boolean) isShowMainMenu;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTrafficTextMap that = (ToTrafficTextMap) object;
      // Presence of the flag counts: an action given setIsShowMainMenu(false) is not equal to one
      // that never set it, though both hash the same and both write false into the bundle.
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("roadName") != that.arguments.containsKey("roadName")) {
        return false;
      }
      if (getRoadName() != null ? !getRoadName().equals(that.getRoadName()) : that.getRoadName() != null) {
        return false;
      }
      if (arguments.containsKey("infoList") != that.arguments.containsKey("infoList")) {
        return false;
      }
      if (getInfoList() != null ? !getInfoList().equals(that.getInfoList()) : that.getInfoList() != null) {
        return false;
      }
      if (arguments.containsKey("selected") != that.arguments.containsKey("selected")) {
        return false;
      }
      if (getSelected() != that.getSelected()) {
        return false;
      }
      if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
        return false;
      }
      if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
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
      // Combines the same values as equals using the 31 multiplier; the flag adds 1 or 0, and
      // selected and the action id are added as raw ints. Changing selected from 2 to 3, with
      // everything else the same, raises the final hash by 961 (1 times 31 times 31, modulo int
      // wraparound).
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getRoadName() != null ? getRoadName().hashCode() : 0);
      result = 31 * result + (getInfoList() != null ? getInfoList().hashCode() : 0);
      result = 31 * result + getSelected();
      result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and every argument, showing isShowMainMenu as false when it was never
      // set.
      return "ToTrafficTextMap(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", roadName=" + getRoadName()
          + ", infoList=" + getInfoList()
          + ", selected=" + getSelected()
          + ", date=" + getDate()
          + "}";
    }
  }
}
