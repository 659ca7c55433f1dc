/*
 * Carries the five navigation arguments of a traffic-text map screen (isShowMainMenu, roadName,
 * infoList, selected, date) in one string-keyed map, and converts them to and from a Bundle and a
 * SavedStateHandle. fromBundle and fromSavedStateHandle fill a fresh map key by key. They default
 * isShowMainMenu to false and throw IllegalArgumentException when any other key is absent or null.
 * toBundle and toSavedStateHandle write the values back under the same key names, so each pair
 * round-trips. The nested Builder keeps its own map, seeded either by its four-argument
 * constructor or by copying an existing instance. build hands that map to a constructor that
 * copies it again, so later Builder set calls do not reach instances already built.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.map;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfoList;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * Every getter casts straight from the map, so each stored value must have the type its key
 * implies: Boolean, String, TrafficTextRoadInfoList, Integer or Date.
 */
public class TrafficTextMapFragmentArgs implements NavArgs {
    /**
     * Keys are the same names used in the Bundle and the SavedStateHandle. A key may be absent,
     * which equals, toBundle and toSavedStateHandle each test with containsKey before reading.
     */
    private final HashMap arguments;

    /**
     * The int parameter is ignored. It only gives Builder.build a non-private constructor distinct
     * from the private map-copying one it delegates to.
     */
    public TrafficTextMapFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    /**
     * Used by both factory methods, which then fill the empty map one argument at a time.
     */
    private TrafficTextMapFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries so the caller's map, such as a Builder's, stays independent of this
     * instance.
     */
    private TrafficTextMapFragmentArgs(HashMap hashMap) {
        HashMap copy = new HashMap();
        this.arguments = copy;
        copy.putAll(hashMap);
    }

    /**
     * Returns the internal map itself, not a copy; the Builder's copying constructor reads it and
     * then copies the entries into its own map.
     */
    public static HashMap argumentsOf(TrafficTextMapFragmentArgs trafficTextMapFragmentArgs) {
        return trafficTextMapFragmentArgs.arguments;
    }

    public static TrafficTextMapFragmentArgs fromBundle(Bundle bundle) {
        Date date;
        TrafficTextMapFragmentArgs trafficTextMapFragmentArgs = new TrafficTextMapFragmentArgs();
        // Set before any read so the Bundle can resolve the classes of stored Parcelable or
        // Serializable values such as infoList when it unpacks them.
        bundle.setClassLoader(TrafficTextMapFragmentArgs.class.getClassLoader());
        // isShowMainMenu is the only optional argument; when absent it is stored as false rather
        // than left out, so the getter can always unbox it.
        if (bundle.containsKey("isShowMainMenu")) {
            trafficTextMapFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            trafficTextMapFragmentArgs.arguments.put("isShowMainMenu", Boolean.FALSE);
        }
        // A key present with a null value throws the non-null message, while a missing key throws
        // the missing-argument message.
        if (bundle.containsKey("roadName")) {
            String roadName = bundle.getString("roadName");
            if (roadName != null) {
                trafficTextMapFragmentArgs.arguments.put("roadName", roadName);
            } else {
                throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"roadName\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("infoList")) {
            // The assignability test looks only at the class, not at the Bundle's contents. When
            // TrafficTextRoadInfoList implements either interface, the value is fetched with the
            // untyped get and cast.
            if (Parcelable.class.isAssignableFrom(TrafficTextRoadInfoList.class) || Serializable.class.isAssignableFrom(TrafficTextRoadInfoList.class)) {
                TrafficTextRoadInfoList trafficTextRoadInfoList = (TrafficTextRoadInfoList) bundle.get("infoList");
                if (trafficTextRoadInfoList != null) {
                    trafficTextMapFragmentArgs.arguments.put("infoList", trafficTextRoadInfoList);
                } else {
                    throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(TrafficTextRoadInfoList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"infoList\" is missing and does not have an android:defaultValue");
        }
        // date is looked up only after selected is found, so a Bundle lacking both reports
        // selected as missing, not date.
        if (bundle.containsKey("selected")) {
            // No null check is needed because selected is a primitive int.
            trafficTextMapFragmentArgs.arguments.put("selected", Integer.valueOf(bundle.getInt("selected")));
            if (bundle.containsKey("date")) {
                // java.util.Date implements Serializable, so this test passes and the
                // UnsupportedOperationException branch is not reached.
                if (Parcelable.class.isAssignableFrom(Date.class) || Serializable.class.isAssignableFrom(Date.class)) {
                    date = (Date) bundle.get("date");
                    if (date != null) {
                        trafficTextMapFragmentArgs.arguments.put("date", date);
                    } else {
                        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"selected\" is missing and does not have an android:defaultValue");
        }
        return trafficTextMapFragmentArgs;
    }

    public static TrafficTextMapFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        Date date;
        TrafficTextMapFragmentArgs trafficTextMapFragmentArgs = new TrafficTextMapFragmentArgs();
        // The stored value is cast to Boolean and unboxed, so when the key is present it must hold
        // a non-null Boolean.
        if (savedStateHandle.contains("isShowMainMenu")) {
            trafficTextMapFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(((Boolean) savedStateHandle.get("isShowMainMenu")).booleanValue()));
        } else {
            trafficTextMapFragmentArgs.arguments.put("isShowMainMenu", Boolean.FALSE);
        }
        if (savedStateHandle.contains("roadName")) {
            String roadName = (String) savedStateHandle.get("roadName");
            if (roadName != null) {
                trafficTextMapFragmentArgs.arguments.put("roadName", roadName);
            } else {
                throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"roadName\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("infoList")) {
            // No Parcelable or Serializable test here: the handle returns the stored object, and
            // the cast alone checks its type.
            TrafficTextRoadInfoList trafficTextRoadInfoList = (TrafficTextRoadInfoList) savedStateHandle.get("infoList");
            if (trafficTextRoadInfoList != null) {
                trafficTextMapFragmentArgs.arguments.put("infoList", trafficTextRoadInfoList);
            } else {
                throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"infoList\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("selected")) {
            // As with isShowMainMenu, a present selected key must hold a non-null Integer for the
            // unboxing to succeed.
            trafficTextMapFragmentArgs.arguments.put("selected", Integer.valueOf(((Integer) savedStateHandle.get("selected")).intValue()));
            // The same nesting as in fromBundle: date is checked only once selected has been
            // found.
            if (savedStateHandle.contains("date")) {
                date = (Date) savedStateHandle.get("date");
                if (date != null) {
                    trafficTextMapFragmentArgs.arguments.put("date", date);
                } else {
                    throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"selected\" is missing and does not have an android:defaultValue");
        }
        return trafficTextMapFragmentArgs;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TrafficTextMapFragmentArgs other = (TrafficTextMapFragmentArgs) object;
        // For each argument, key presence is compared first and then the value, so an instance
        // lacking a key is unequal to one that holds it.
        if (this.arguments.containsKey("isShowMainMenu") != other.arguments.containsKey("isShowMainMenu")) {
            return false;
        }
        if (getIsShowMainMenu() != other.getIsShowMainMenu()) {
            return false;
        }
        if (this.arguments.containsKey("roadName") != other.arguments.containsKey("roadName")) {
            return false;
        }
        // Null-safe comparison: equal when both road names are null or when equals holds between
        // them.
        if (getRoadName() != null ? !getRoadName().equals(other.getRoadName()) : other.getRoadName() != null) {
            return false;
        }
        if (this.arguments.containsKey("infoList") != other.arguments.containsKey("infoList")) {
            return false;
        }
        if (getInfoList() != null ? !getInfoList().equals(other.getInfoList()) : other.getInfoList() != null) {
            return false;
        }
        if (this.arguments.containsKey("selected") != other.arguments.containsKey("selected")) {
            return false;
        }
        // A primitive comparison, since selected is unboxed to int by the getter.
        if (getSelected() != other.getSelected()) {
            return false;
        }
        if (this.arguments.containsKey("date") != other.arguments.containsKey("date")) {
            return false;
        }
        if (getDate() != null ? !getDate().equals(other.getDate()) : other.getDate() != null) {
            return false;
        }
        return true;
    }

    public Date getDate() {
        // Returns null when the map has no date key; the factory methods and the four-argument
        // Builder always store one.
        return (Date) this.arguments.get("date");
    }

    public TrafficTextRoadInfoList getInfoList() {
        return (TrafficTextRoadInfoList) this.arguments.get("infoList");
    }

    /**
     * Unboxes the stored Boolean, so the map must hold isShowMainMenu; both factory methods always
     * store it, defaulting to false.
     */
    public boolean getIsShowMainMenu() {
        return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    public String getRoadName() {
        return (String) this.arguments.get("roadName");
    }

    public int getSelected() {
        // Unboxes the stored Integer, so the map must hold selected.
        return ((Integer) this.arguments.get("selected")).intValue();
    }

    @Override
    public int hashCode() {
        int dateHash;
        // Folds the fields in a fixed order with multiplier 31, starting from 31 plus the boolean
        // as 0 or 1. For example, with isShowMainMenu true the first term is (1 + 31) * 31 = 992.
        // The roadName hash is added to it before the next multiply by 31, and any null reference
        // contributes 0.
        int hashCode = ((((((((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + (getRoadName() != null ? getRoadName().hashCode() : 0)) * 31) + (getInfoList() != null ? getInfoList().hashCode() : 0)) * 31) + getSelected()) * 31;
        if (getDate() != null) {
            dateHash = getDate().hashCode();
        } else {
            dateHash = 0;
        }
        // The date hash is added last, with no further multiply.
        return hashCode + dateHash;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Writes false when the key is absent, matching the default fromBundle applies, so a
        // Bundle built here always carries isShowMainMenu.
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            bundle.putBoolean("isShowMainMenu", false);
        }
        // roadName and the later arguments are written only when present. If a required one is
        // missing, fromBundle throws when it reads the resulting Bundle back.
        if (this.arguments.containsKey("roadName")) {
            bundle.putString("roadName", (String) this.arguments.get("roadName"));
        }
        if (this.arguments.containsKey("infoList")) {
            TrafficTextRoadInfoList trafficTextRoadInfoList = (TrafficTextRoadInfoList) this.arguments.get("infoList");
            // A non-null list of a non-Parcelable type goes through putSerializable. A Parcelable
            // type, or a null value, goes through putParcelable, since a null reference casts to
            // either interface.
            if (!Parcelable.class.isAssignableFrom(TrafficTextRoadInfoList.class) && trafficTextRoadInfoList != null) {
                if (Serializable.class.isAssignableFrom(TrafficTextRoadInfoList.class)) {
                    bundle.putSerializable("infoList", (Serializable) Serializable.class.cast(trafficTextRoadInfoList));
                } else {
                    throw new UnsupportedOperationException(TrafficTextRoadInfoList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("infoList", (Parcelable) Parcelable.class.cast(trafficTextRoadInfoList));
            }
        }
        if (this.arguments.containsKey("selected")) {
            bundle.putInt("selected", ((Integer) this.arguments.get("selected")).intValue());
        }
        if (this.arguments.containsKey("date")) {
            Date date = (Date) this.arguments.get("date");
            // Date is not an android.os.Parcelable, so a non-null date takes the putSerializable
            // branch and only a null value reaches putParcelable.
            if (Parcelable.class.isAssignableFrom(Date.class) || date == null) {
                bundle.putParcelable("date", (Parcelable) Parcelable.class.cast(date));
            } else if (Serializable.class.isAssignableFrom(Date.class)) {
                bundle.putSerializable("date", (Serializable) Serializable.class.cast(date));
            } else {
                throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            // Uses the same default and key names as toBundle, so fromSavedStateHandle can read
            // the result back.
            savedStateHandle.set("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.FALSE);
        }
        if (this.arguments.containsKey("roadName")) {
            savedStateHandle.set("roadName", (String) this.arguments.get("roadName"));
        }
        if (this.arguments.containsKey("infoList")) {
            TrafficTextRoadInfoList trafficTextRoadInfoList = (TrafficTextRoadInfoList) this.arguments.get("infoList");
            // The same choice as toBundle: Parcelable types or a null value are stored as
            // Parcelable, and other Serializable types as Serializable.
            if (!Parcelable.class.isAssignableFrom(TrafficTextRoadInfoList.class) && trafficTextRoadInfoList != null) {
                if (Serializable.class.isAssignableFrom(TrafficTextRoadInfoList.class)) {
                    savedStateHandle.set("infoList", (Serializable) Serializable.class.cast(trafficTextRoadInfoList));
                } else {
                    throw new UnsupportedOperationException(TrafficTextRoadInfoList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("infoList", (Parcelable) Parcelable.class.cast(trafficTextRoadInfoList));
            }
        }
        if (this.arguments.containsKey("selected")) {
            savedStateHandle.set("selected", ((Integer) this.arguments.get("selected")).intValue());
        }
        if (this.arguments.containsKey("date")) {
            Date date = (Date) this.arguments.get("date");
            // The condition is written inverted compared with toBundle but selects the same
            // branches: a non-null Date is stored as Serializable.
            if (!Parcelable.class.isAssignableFrom(Date.class) && date != null) {
                if (Serializable.class.isAssignableFrom(Date.class)) {
                    savedStateHandle.set("date", (Serializable) Serializable.class.cast(date));
                } else {
                    throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("date", (Parcelable) Parcelable.class.cast(date));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // Calls the unboxing getters, so isShowMainMenu and selected must both be present in the
        // map.
        return "TrafficTextMapFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + ", roadName=" + getRoadName() + ", infoList=" + getInfoList() + ", selected=" + getSelected() + ", date=" + getDate() + "}";
    }

    /**
     * A mutable counterpart of the arguments. Setters for reference arguments reject null and
     * return this for chaining, and build copies the map into a new instance.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the entries, so later set calls on the Builder leave the source instance
         * unchanged.
         */
        public Builder(TrafficTextMapFragmentArgs trafficTextMapFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(TrafficTextMapFragmentArgs.argumentsOf(trafficTextMapFragmentArgs));
        }

        /**
         * Validates in the order roadName, infoList, date, and stores selected before date is
         * checked. isShowMainMenu is not stored here, so it stays absent until setIsShowMainMenu
         * is called; toBundle then writes false for it.
         */
        public Builder(String roadName, TrafficTextRoadInfoList trafficTextRoadInfoList, int selected, Date date) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (roadName != null) {
                hashMap.put("roadName", roadName);
                if (trafficTextRoadInfoList != null) {
                    hashMap.put("infoList", trafficTextRoadInfoList);
                    hashMap.put("selected", Integer.valueOf(selected));
                    if (date != null) {
                        hashMap.put("date", date);
                        return;
                    }
                    throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
        }

        public TrafficTextMapFragmentArgs build() {
            // The 0 only selects the public constructor, which copies this Builder's map.
            return new TrafficTextMapFragmentArgs(this.arguments, 0);
        }

        public Date getDate() {
            return (Date) this.arguments.get("date");
        }

        public TrafficTextRoadInfoList getInfoList() {
            return (TrafficTextRoadInfoList) this.arguments.get("infoList");
        }

        public boolean getIsShowMainMenu() {
            // Unboxes the stored Boolean, so it needs a prior setIsShowMainMenu call or a source
            // instance that holds the key.
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public String getRoadName() {
            return (String) this.arguments.get("roadName");
        }

        public int getSelected() {
            // Unboxes the stored Integer, which both constructors store when given valid
            // arguments.
            return ((Integer) this.arguments.get("selected")).intValue();
        }

        public Builder setDate(Date date) {
            // Rejects null so that date stays non-null, as both factory methods require.
            if (date != null) {
                this.arguments.put("date", date);
                return this;
            }
            throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
        }

        public Builder setInfoList(TrafficTextRoadInfoList trafficTextRoadInfoList) {
            // Rejects null so that infoList stays non-null, matching the factory methods' check.
            if (trafficTextRoadInfoList != null) {
                this.arguments.put("infoList", trafficTextRoadInfoList);
                return this;
            }
            throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            // No null check is needed for the primitive; valueOf boxes it for the map.
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public Builder setRoadName(String roadName) {
            // Rejects null so that roadName stays non-null, matching the factory methods' check.
            if (roadName != null) {
                this.arguments.put("roadName", roadName);
                return this;
            }
            throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
        }

        public Builder setSelected(int selected) {
            // Overwrites any earlier selected value; the value is stored without a range check, so
            // any int is accepted.
            this.arguments.put("selected", Integer.valueOf(selected));
            return this;
        }
    }
}
