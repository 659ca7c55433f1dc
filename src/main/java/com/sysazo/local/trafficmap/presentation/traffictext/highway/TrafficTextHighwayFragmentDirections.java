/*
 * Describes the navigation action from the highway traffic-text screen to the traffic-text map,
 * carrying a road name, a TrafficTextRoadInfoList, a selected int, a Date and an optional
 * isShowMainMenu flag. The static toTrafficTextMap factory checks and stores the required values
 * in a map, and chained setters can change them or set the flag. getArguments turns the map into
 * the Bundle that navigation passes on, writing false for the flag when it was never set, and
 * getActionId names the action. equals and hashCode cover all values plus the action id.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.highway;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.traffictext.TrafficTextRoadInfoList;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class TrafficTextHighwayFragmentDirections {
    /**
     * Not instantiable; the class only groups the static factory and the action type.
     */
    private TrafficTextHighwayFragmentDirections() {
    }

    /**
     * roadName, the list and date must be non-null; selected takes any int, and isShowMainMenu
     * stays unset until its setter is called.
     */
    public static ToTrafficTextMap toTrafficTextMap(String roadName, TrafficTextRoadInfoList trafficTextRoadInfoList, int selected, Date date) {
        return new ToTrafficTextMap(roadName, trafficTextRoadInfoList, selected, date);
    }

    public static class ToTrafficTextMap implements NavDirections {
        private final HashMap arguments;

        /**
         * Checks roadName, then the list, then date, throwing on the first null; selected is boxed
         * and stored without any range check.
         */
        private ToTrafficTextMap(String roadName, TrafficTextRoadInfoList trafficTextRoadInfoList, int selected, Date date) {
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

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToTrafficTextMap toTrafficTextMap = (ToTrafficTextMap) obj;
            // Presence of isShowMainMenu is compared before its value, so an action whose flag was
            // never set differs from one given setIsShowMainMenu(false), even though both getters
            // return false and both hash the same.
            if (this.arguments.containsKey("isShowMainMenu") != toTrafficTextMap.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != toTrafficTextMap.getIsShowMainMenu() || this.arguments.containsKey("roadName") != toTrafficTextMap.arguments.containsKey("roadName")) {
                return false;
            }
            if (getRoadName() == null ? toTrafficTextMap.getRoadName() != null : !getRoadName().equals(toTrafficTextMap.getRoadName())) {
                return false;
            }
            if (this.arguments.containsKey("infoList") != toTrafficTextMap.arguments.containsKey("infoList")) {
                return false;
            }
            if (getInfoList() == null ? toTrafficTextMap.getInfoList() != null : !getInfoList().equals(toTrafficTextMap.getInfoList())) {
                return false;
            }
            // selected is compared as ints through getSelected; date is then compared null-safely,
            // and the action id, a constant for this class, last.
            if (this.arguments.containsKey("selected") != toTrafficTextMap.arguments.containsKey("selected") || getSelected() != toTrafficTextMap.getSelected() || this.arguments.containsKey("date") != toTrafficTextMap.arguments.containsKey("date")) {
                return false;
            }
            if (getDate() == null ? toTrafficTextMap.getDate() == null : getDate().equals(toTrafficTextMap.getDate())) {
                return getActionId() == toTrafficTextMap.getActionId();
            }
            return false;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.toTrafficTextMap;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The flag is always written, as false when never set, so the receiver finds the key
            // even if setIsShowMainMenu was not called.
            if (this.arguments.containsKey("isShowMainMenu")) {
                bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
            } else {
                bundle.putBoolean("isShowMainMenu", false);
            }
            if (this.arguments.containsKey("roadName")) {
                bundle.putString("roadName", (String) this.arguments.get("roadName"));
            }
            if (this.arguments.containsKey("infoList")) {
                TrafficTextRoadInfoList trafficTextRoadInfoList2 = (TrafficTextRoadInfoList) this.arguments.get("infoList");
                // The choice depends on the declared class, not the instance: Parcelable if
                // TrafficTextRoadInfoList implements it, else Serializable, else
                // UnsupportedOperationException. A null value would take the Parcelable branch,
                // though the constructor and setter never store null.
                if (Parcelable.class.isAssignableFrom(TrafficTextRoadInfoList.class) || trafficTextRoadInfoList2 == null) {
                    bundle.putParcelable("infoList", (Parcelable) Parcelable.class.cast(trafficTextRoadInfoList2));
                } else if (Serializable.class.isAssignableFrom(TrafficTextRoadInfoList.class)) {
                    bundle.putSerializable("infoList", (Serializable) Serializable.class.cast(trafficTextRoadInfoList2));
                } else {
                    throw new UnsupportedOperationException(TrafficTextRoadInfoList.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            if (this.arguments.containsKey("selected")) {
                bundle.putInt("selected", ((Integer) this.arguments.get("selected")).intValue());
            }
            if (this.arguments.containsKey("date")) {
                Date date = (Date) this.arguments.get("date");
                // java.util.Date implements Serializable but not Parcelable, so a stored date is
                // written with putSerializable.
                if (Parcelable.class.isAssignableFrom(Date.class) || date == null) {
                    bundle.putParcelable("date", (Parcelable) Parcelable.class.cast(date));
                } else if (Serializable.class.isAssignableFrom(Date.class)) {
                    bundle.putSerializable("date", (Serializable) Serializable.class.cast(date));
                } else {
                    throw new UnsupportedOperationException(Date.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return bundle;
        }

        public Date getDate() {
            return (Date) this.arguments.get("date");
        }

        public TrafficTextRoadInfoList getInfoList() {
            return (TrafficTextRoadInfoList) this.arguments.get("infoList");
        }

        public boolean getIsShowMainMenu() {
            // Not set unless setIsShowMainMenu was called; defaults to false like getArguments.
            Boolean isShowMainMenu = (Boolean) this.arguments.get("isShowMainMenu");
            return isShowMainMenu != null && isShowMainMenu.booleanValue();
        }

        public String getRoadName() {
            return (String) this.arguments.get("roadName");
        }

        public int getSelected() {
            // Unboxes the stored Integer; the constructor always stores selected, so the key is
            // present in every instance.
            return ((Integer) this.arguments.get("selected")).intValue();
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Starts from 31 plus 1 or 0 for the flag, then for each of roadName, infoList,
            // selected, date and the action id multiplies by 31 and adds its hash, with null
            // counting as 0 and overflow wrapping. With the flag unset the start is 31.
            return (((((((((((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + (getRoadName() != null ? getRoadName().hashCode() : 0)) * 31) + (getInfoList() != null ? getInfoList().hashCode() : 0)) * 31) + getSelected()) * 31) + (getDate() != null ? getDate().hashCode() : 0)) * 31) + getActionId();
        }

        /**
         * Object-valued setters reject null and keep the old value; all setters return this so
         * calls can chain.
         */
        public ToTrafficTextMap setDate(Date date) {
            if (date != null) {
                this.arguments.put("date", date);
                return this;
            }
            throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
        }

        public ToTrafficTextMap setInfoList(TrafficTextRoadInfoList trafficTextRoadInfoList) {
            if (trafficTextRoadInfoList != null) {
                this.arguments.put("infoList", trafficTextRoadInfoList);
                return this;
            }
            throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
        }

        /**
         * After this call the flag key is present, which changes equals even when the value
         * written is false.
         */
        public ToTrafficTextMap setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public ToTrafficTextMap setRoadName(String roadName) {
            if (roadName != null) {
                this.arguments.put("roadName", roadName);
                return this;
            }
            throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
        }

        /**
         * Accepts any int, including negatives, with no check against the list's size.
         */
        public ToTrafficTextMap setSelected(int selected) {
            this.arguments.put("selected", Integer.valueOf(selected));
            return this;
        }

        @Override // java.lang.Object
        public String toString() {
            // Lists the action id and every value through the getters, so an unset flag shows as
            // false.
            return "ToTrafficTextMap(actionId=" + getActionId() + "){isShowMainMenu=" + getIsShowMainMenu() + ", roadName=" + getRoadName() + ", infoList=" + getInfoList() + ", selected=" + getSelected() + ", date=" + getDate() + "}";
        }
    }
}
