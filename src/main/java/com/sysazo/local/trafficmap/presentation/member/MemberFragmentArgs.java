/*
 * Holds the four arguments of the member screen in one map and converts them between that map, an
 * Android Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle fill every key, using
 * a default where the source lacks one: isShowMainMenu false, from MemberPageFrom.NONE, campaign
 * empty and isShowNavigationIcon true. They reject a from or campaign key that is present but
 * null. toBundle and toSavedStateHandle write the same keys back with the same defaults. The
 * Builder edits its own copy of the map, and build() copies that map into a new instance, so later
 * Builder changes do not reach an instance already built.
 */
package com.sysazo.local.trafficmap.presentation.member;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sysazo.local.trafficmap.data.member.MemberPageFrom;

import java.io.Serializable;
import java.util.HashMap;

public class MemberFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name, and every reader, writer and getter below uses the same four string
     * keys, so renaming a key means changing each occurrence in this class.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Delegates to the private copying constructor; the int parameter is not read.
     */
    public MemberFragmentArgs(HashMap hashMap, int unused) {
        this(hashMap);
    }

    private MemberFragmentArgs() {
    }

    /**
     * Copies the entries, so the new instance does not share the caller's map; the boolean getters
     * unbox the stored value, so a map passed here should hold both boolean keys.
     */
    private MemberFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static MemberFragmentArgs fromBundle(Bundle bundle) {
        MemberFragmentArgs memberFragmentArgs = new MemberFragmentArgs();
        // The class loader is set before any value is read, so bundle.get("from") can unmarshal a
        // MemberPageFrom using the app's classes.
        bundle.setClassLoader(MemberFragmentArgs.class.getClassLoader());
        // A missing key falls back to false; a present key is read with getBoolean.
        if (bundle.containsKey("isShowMainMenu")) {
            memberFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            memberFragmentArgs.arguments.put("isShowMainMenu", Boolean.FALSE);
        }
        if (bundle.containsKey("from")) {
            // Guards the cast below: the value is read only when MemberPageFrom is Parcelable or
            // Serializable, since a Bundle can carry only those, and otherwise
            // UnsupportedOperationException is thrown before anything is read.
            if (Parcelable.class.isAssignableFrom(MemberPageFrom.class) || Serializable.class.isAssignableFrom(MemberPageFrom.class)) {
                MemberPageFrom memberPageFrom = (MemberPageFrom) bundle.get("from");
                // A key that is present but holds null is an error, unlike a missing key, which
                // gets NONE.
                if (memberPageFrom != null) {
                    memberFragmentArgs.arguments.put("from", memberPageFrom);
                } else {
                    throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(MemberPageFrom.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            memberFragmentArgs.arguments.put("from", MemberPageFrom.NONE);
        }
        // Same rule for campaign: a missing key gives an empty string, and an explicit null throws
        // IllegalArgumentException.
        if (bundle.containsKey("campaign")) {
            String campaign = bundle.getString("campaign");
            if (campaign != null) {
                memberFragmentArgs.arguments.put("campaign", campaign);
            } else {
                throw new IllegalArgumentException("Argument \"campaign\" is marked as non-null but was passed a null value.");
            }
        } else {
            memberFragmentArgs.arguments.put("campaign", "");
        }
        // Unlike isShowMainMenu, this flag defaults to true when absent.
        if (bundle.containsKey("isShowNavigationIcon")) {
            memberFragmentArgs.arguments.put("isShowNavigationIcon", Boolean.valueOf(bundle.getBoolean("isShowNavigationIcon")));
        } else {
            memberFragmentArgs.arguments.put("isShowNavigationIcon", Boolean.TRUE);
        }
        // The returned instance holds all four keys whatever the bundle contained.
        return memberFragmentArgs;
    }

    /**
     * Applies the same defaults and the same null rules as fromBundle, but takes each value as the
     * stored object and casts it, with no class loader step.
     */
    public static MemberFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MemberFragmentArgs memberFragmentArgs = new MemberFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            memberFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(((Boolean) savedStateHandle.get("isShowMainMenu")).booleanValue()));
        } else {
            memberFragmentArgs.arguments.put("isShowMainMenu", Boolean.FALSE);
        }
        if (savedStateHandle.contains("from")) {
            MemberPageFrom memberPageFrom = (MemberPageFrom) savedStateHandle.get("from");
            if (memberPageFrom != null) {
                memberFragmentArgs.arguments.put("from", memberPageFrom);
            } else {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
        } else {
            memberFragmentArgs.arguments.put("from", MemberPageFrom.NONE);
        }
        if (savedStateHandle.contains("campaign")) {
            String campaign = (String) savedStateHandle.get("campaign");
            if (campaign != null) {
                memberFragmentArgs.arguments.put("campaign", campaign);
            } else {
                throw new IllegalArgumentException("Argument \"campaign\" is marked as non-null but was passed a null value.");
            }
        } else {
            memberFragmentArgs.arguments.put("campaign", "");
        }
        if (savedStateHandle.contains("isShowNavigationIcon")) {
            memberFragmentArgs.arguments.put("isShowNavigationIcon", Boolean.valueOf(((Boolean) savedStateHandle.get("isShowNavigationIcon")).booleanValue()));
        } else {
            memberFragmentArgs.arguments.put("isShowNavigationIcon", Boolean.TRUE);
        }
        return memberFragmentArgs;
    }

    /**
     * Returns the instance's own map rather than a copy; the Builder copies it at once, but any
     * other caller that writes to it changes this instance.
     */
    public static HashMap getArgumentMap(MemberFragmentArgs memberFragmentArgs) {
        return memberFragmentArgs.arguments;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MemberFragmentArgs memberFragmentArgs = (MemberFragmentArgs) obj;
        // Compares key presence as well as value for each argument; for example, an instance built
        // by a Builder with no campaign set differs from one holding campaign "", even though
        // toBundle writes "" for both.
        if (this.arguments.containsKey("isShowMainMenu") != memberFragmentArgs.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != memberFragmentArgs.getIsShowMainMenu() || this.arguments.containsKey("from") != memberFragmentArgs.arguments.containsKey("from")) {
            return false;
        }
        if (getFrom() == null ? memberFragmentArgs.getFrom() != null : !getFrom().equals(memberFragmentArgs.getFrom())) {
            return false;
        }
        if (this.arguments.containsKey("campaign") != memberFragmentArgs.arguments.containsKey("campaign")) {
            return false;
        }
        if (getCampaign() == null ? memberFragmentArgs.getCampaign() != null : !getCampaign().equals(memberFragmentArgs.getCampaign())) {
            return false;
        }
        return this.arguments.containsKey("isShowNavigationIcon") == memberFragmentArgs.arguments.containsKey("isShowNavigationIcon") && getIsShowNavigationIcon() == memberFragmentArgs.getIsShowNavigationIcon();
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

    @Override
    public int hashCode() {
        // For example, with isShowMainMenu true, from hash h, campaign "" (hash 0) and
        // isShowNavigationIcon true: (1+31)*31 = 992, then (992+h)*31 = 30752+31h, then
        // (30752+31h+0)*31 = 953312+961h, then +1 = 953313+961h, wrapping on int overflow.
        return (((((((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + (getFrom() != null ? getFrom().hashCode() : 0)) * 31) + (getCampaign() != null ? getCampaign().hashCode() : 0)) * 31) + (getIsShowNavigationIcon() ? 1 : 0);
    }

    /**
     * Writes all four keys, so the receiver sees the same defaults fromBundle would apply, even
     * when this map lacks a key.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            bundle.putBoolean("isShowMainMenu", false);
        }
        if (this.arguments.containsKey("from")) {
            MemberPageFrom memberPageFrom = (MemberPageFrom) this.arguments.get("from");
            // The Parcelable branch is taken when MemberPageFrom implements Parcelable or the
            // stored value is null; otherwise the value goes in as Serializable, and a type that
            // is neither throws.
            if (Parcelable.class.isAssignableFrom(MemberPageFrom.class) || memberPageFrom == null) {
                bundle.putParcelable("from", (Parcelable) Parcelable.class.cast(memberPageFrom));
            } else if (Serializable.class.isAssignableFrom(MemberPageFrom.class)) {
                bundle.putSerializable("from", (Serializable) Serializable.class.cast(memberPageFrom));
            } else {
                throw new UnsupportedOperationException(MemberPageFrom.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            // A missing from key writes NONE.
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

    /**
     * Mirrors toBundle into a new SavedStateHandle, with the same key choices and defaults.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            savedStateHandle.set("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.FALSE);
        }
        if (this.arguments.containsKey("from")) {
            MemberPageFrom memberPageFrom = (MemberPageFrom) this.arguments.get("from");
            if (Parcelable.class.isAssignableFrom(MemberPageFrom.class) || memberPageFrom == null) {
                savedStateHandle.set("from", (Parcelable) Parcelable.class.cast(memberPageFrom));
            } else if (Serializable.class.isAssignableFrom(MemberPageFrom.class)) {
                savedStateHandle.set("from", (Serializable) Serializable.class.cast(memberPageFrom));
            } else {
                throw new UnsupportedOperationException(MemberPageFrom.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            savedStateHandle.set("from", MemberPageFrom.NONE);
        }
        if (this.arguments.containsKey("campaign")) {
            savedStateHandle.set("campaign", (String) this.arguments.get("campaign"));
        } else {
            savedStateHandle.set("campaign", "");
        }
        if (this.arguments.containsKey("isShowNavigationIcon")) {
            savedStateHandle.set("isShowNavigationIcon", ((Boolean) this.arguments.get("isShowNavigationIcon")).booleanValue());
        } else {
            savedStateHandle.set("isShowNavigationIcon", Boolean.TRUE);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // Built from the getters, so a from or campaign key that was never set shows as null.
        return "MemberFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + ", from=" + getFrom() + ", campaign=" + getCampaign() + ", isShowNavigationIcon=" + getIsShowNavigationIcon() + "}";
    }

    /**
     * Mutable staging area for a new MemberFragmentArgs; each setter returns the Builder so calls
     * can be chained.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source's entries, so edits made through this Builder leave the source
         * instance unchanged.
         */
        public Builder(MemberFragmentArgs memberFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(MemberFragmentArgs.getArgumentMap(memberFragmentArgs));
        }

        /**
         * The private constructor copies the map again, so the Builder can keep being edited and
         * reused after build.
         */
        public MemberFragmentArgs build() {
            return new MemberFragmentArgs(this.arguments);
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
         * Rejects null, matching the non-null rule fromBundle enforces for campaign; the two
         * boolean setters need no such check because they take primitives.
         */
        public Builder setCampaign(String campaign) {
            if (campaign != null) {
                this.arguments.put("campaign", campaign);
                return this;
            }
            throw new IllegalArgumentException("Argument \"campaign\" is marked as non-null but was passed a null value.");
        }

        public Builder setFrom(MemberPageFrom memberPageFrom) {
            if (memberPageFrom != null) {
                this.arguments.put("from", memberPageFrom);
                return this;
            }
            throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public Builder setIsShowNavigationIcon(boolean isShowNavigationIcon) {
            this.arguments.put("isShowNavigationIcon", Boolean.valueOf(isShowNavigationIcon));
            return this;
        }

        /**
         * Starts with an empty map and fills in no defaults, so any argument not set is absent
         * from the built instance.
         */
        public Builder() {
            this.arguments = new HashMap();
        }
    }
}
