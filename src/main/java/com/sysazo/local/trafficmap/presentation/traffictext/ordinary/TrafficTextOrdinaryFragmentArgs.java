/*
 * Holds the three string arguments areaCode, areaName and roadName that open the ordinary traffic
 * text screen, all kept in one private map keyed by argument name. Instances come from fromBundle,
 * fromSavedStateHandle or the Builder. Each of these paths rejects a missing or null value, so
 * every instance holds all three keys with non-null strings. toBundle and toSavedStateHandle write
 * the same keys back, so args read with fromBundle survive a round trip through toBundle
 * unchanged. equals, hashCode and toString all read through the getters, so they agree on which
 * values count.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.ordinary;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TrafficTextOrdinaryFragmentArgs implements NavArgs {
  /**
   * Keyed by the argument names used in bundles and saved state; the map is raw-typed, so every
   * getter casts its value back to String.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private TrafficTextOrdinaryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TrafficTextOrdinaryFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so a Builder that keeps changing its map
    // after build() does not alter args already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TrafficTextOrdinaryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TrafficTextOrdinaryFragmentArgs __result = new TrafficTextOrdinaryFragmentArgs();
    // Set before any read so that values parcelled in the bundle are resolved with this app's
    // class loader.
    bundle.setClassLoader(TrafficTextOrdinaryFragmentArgs.class.getClassLoader());
    // The three arguments are checked in a fixed order and the first missing or null one throws,
    // so a bundle lacking both areaName and roadName reports only areaName.
    if (bundle.containsKey("areaCode")) {
      String areaCode;
      areaCode = bundle.getString("areaCode");
      // A key that is present but maps to null, or to a value that is not a String, makes
      // getString return null and is refused here just like a missing key.
      if (areaCode == null) {
        throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("areaCode", areaCode);
    } else {
      throw new IllegalArgumentException("Required argument \"areaCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("areaName")) {
      String areaName;
      areaName = bundle.getString("areaName");
      if (areaName == null) {
        throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("areaName", areaName);
    } else {
      throw new IllegalArgumentException("Required argument \"areaName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("roadName")) {
      String roadName;
      roadName = bundle.getString("roadName");
      if (roadName == null) {
        throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("roadName", roadName);
    } else {
      throw new IllegalArgumentException("Required argument \"roadName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TrafficTextOrdinaryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TrafficTextOrdinaryFragmentArgs __result = new TrafficTextOrdinaryFragmentArgs();
    // Same checks and order as fromBundle, but a stored value of another type fails the String
    // cast with ClassCastException rather than reading as null.
    if (savedStateHandle.contains("areaCode")) {
      String areaCode;
      areaCode = (String) savedStateHandle.get("areaCode");
      if (areaCode == null) {
        throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("areaCode", areaCode);
    } else {
      throw new IllegalArgumentException("Required argument \"areaCode\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("areaName")) {
      String areaName;
      areaName = (String) savedStateHandle.get("areaName");
      if (areaName == null) {
        throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("areaName", areaName);
    } else {
      throw new IllegalArgumentException("Required argument \"areaName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("roadName")) {
      String roadName;
      roadName = (String) savedStateHandle.get("roadName");
      if (roadName == null) {
        throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("roadName", roadName);
    } else {
      throw new IllegalArgumentException("Required argument \"roadName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Never null for instances made by the factories or the Builder, since each of them stores all
   * three keys with non-null values.
   */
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if present; all three are present for instances from the paths
    // above, so the bundle always gets all three strings and fromBundle can read it back.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Writes the same three keys as toBundle into a fresh handle that fromSavedStateHandle
    // accepts.
    if (arguments.containsKey("areaCode")) {
      String areaCode = (String) arguments.get("areaCode");
      __result.set("areaCode", (String) areaCode);
    }
    if (arguments.containsKey("areaName")) {
      String areaName = (String) arguments.get("areaName");
      __result.set("areaName", (String) areaName);
    }
    if (arguments.containsKey("roadName")) {
      String roadName = (String) arguments.get("roadName");
      __result.set("roadName", (String) roadName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TrafficTextOrdinaryFragmentArgs that = (TrafficTextOrdinaryFragmentArgs) object;
    // Compares the presence of each key before its value, then uses a null-safe equals; two args
    // are equal only when all three strings match, e.g. equal area codes and names but roadName
    // "A" versus "B" returns false at the roadName check.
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
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    // Folds the three string hashes with the 31 multiplier, with null counting as 0; for areaCode
    // "a" (97), areaName "b" (98) and roadName "c" (99): 31*1+97=128, 31*128+98=4066,
    // 31*4066+99=126145.
    int result = 1;
    result = 31 * result + (getAreaCode() != null ? getAreaCode().hashCode() : 0);
    result = 31 * result + (getAreaName() != null ? getAreaName().hashCode() : 0);
    result = 31 * result + (getRoadName() != null ? getRoadName().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "TrafficTextOrdinaryFragmentArgs{"
        + "areaCode=" + getAreaCode()
        + ", areaName=" + getAreaName()
        + ", roadName=" + getRoadName()
        + "}";
  }

  /**
   * Builder for creating or adjusting args: it either copies an existing instance's map or takes
   * all three values up front, so build() never produces an instance that is missing a key.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(TrafficTextOrdinaryFragmentArgs original) {
      // Copying the entries instead of sharing the map lets the setters change this builder
      // without touching the original args.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String areaCode, @NonNull String areaName, @NonNull String roadName) {
      // Each value is checked just before it is stored; a null throws before later values are
      // looked at, and the half-filled builder is never returned.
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

    @NonNull
    @SuppressWarnings("unchecked")
    public TrafficTextOrdinaryFragmentArgs build() {
      // Each call makes a new args object from the current map, so one builder can produce several
      // differing instances between setter calls.
      TrafficTextOrdinaryFragmentArgs result = new TrafficTextOrdinaryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAreaCode(@NonNull String areaCode) {
      // Setters keep the constructor's non-null rule, so a built instance never holds a null
      // string; each setter returns this for chaining.
      if (areaCode == null) {
        throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("areaCode", areaCode);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAreaName(@NonNull String areaName) {
      if (areaName == null) {
        throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("areaName", areaName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRoadName(@NonNull String roadName) {
      if (roadName == null) {
        throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roadName", roadName);
      return this;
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
  }
}
