/*
 * Binds a dialog with five rows built from the same included layout, filled from one
 * OrbisIconItem. Row labels come from fixed string resources and are bound only on a full rebind.
 * Subtitles come from the item's getters. The max speed row gets text only when the selected flag
 * is true and the item has a non-null speed. executeBindings() also records which way each branch
 * went in extra flag bits, and later steps test those bits.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.orbis.OrbisIconItem;

/**
 * Five copies of one item layout in slots 1 to 5. From executeBindings(), they are rows for type, max speed,
 * road type, road name and direction, in that order.
 */
public final class OrbisIconDialogBinding extends OrbisIconItemBindingBase {
    /**
     * Size 6 covers the root at slot 0 and the five included rows at slots 1 to 5.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    static {
        // All five includes hang under slot 0, the root LinearLayout, and use the same item
        // layout.
        INCLUDES.setIncludes(0
                , new String[]{"item_traffic_icon_dialog", "item_traffic_icon_dialog", "item_traffic_icon_dialog", "item_traffic_icon_dialog", "item_traffic_icon_dialog"}, new int[]{1, 2, 3, 4, 5}, new int[]{R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog});
    }
    // views
    public final TextBaseBinding mboundView1;
    public final TextBaseBinding mboundView2;
    public final TextBaseBinding mboundView3;
    public final TextBaseBinding mboundView4;
    public final TextBaseBinding mboundView5;

    public OrbisIconDialogBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, null));
    }
    private OrbisIconDialogBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Zero local observable fields, so no variable is watched for changes by itself.
        super(root, 0, bindingComponent);
        this.mboundView1 = (TextBaseBinding) bindings[1];
        // Construction tolerates a missing row, but invalidateAll(), hasPendingBindings(),
        // setLifecycleOwner() and executeBindings() use all five rows without checks.
        if (this.mboundView1 != null) {
            setContainedBinding(this.mboundView1);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextBaseBinding) bindings[2];
        if (this.mboundView2 != null) {
            setContainedBinding(this.mboundView2);
        }
        this.mboundView3 = (TextBaseBinding) bindings[3];
        if (this.mboundView3 != null) {
            setContainedBinding(this.mboundView3);
        }
        this.mboundView4 = (TextBaseBinding) bindings[4];
        if (this.mboundView4 != null) {
            setContainedBinding(this.mboundView4);
        }
        this.mboundView5 = (TextBaseBinding) bindings[5];
        if (this.mboundView5 != null) {
            setContainedBinding(this.mboundView5);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x4 is the full-rebind bit, and both the 0x7 and 0x6 masks contain it. The 0x10
                // and 0x40 bits are set only during executeBindings() itself.
                mDirtyFlags = 0x4L;
        }
        // Each row has its own dirty flags, so every row is invalidated as well.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so the method always returns false.
        return false;
    }

    @Override
    public final void setIconItem(OrbisIconItem IconItem) {
        // Bit 0x2 refreshes rows 1, 3, 4 and 5 under mask 0x6, and also row 2 under 0x7, because
        // the speed comes from the item.
        this.mIconItem = IconItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
    @Override
    public final void setSelected(Boolean Selected) {
        // The value stays boxed here, and null is treated as false when executeBindings() unboxes
        // it.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected1 = mSelected;
        OrbisIconItem iconItem = mIconItem;
        boolean selected;
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns null into false, so a null selection behaves like an unselected one.
            selected = androidx.databinding.ViewDataBinding.safeUnbox(selected1);
            // Records the branch taken: 0x40 when selected, 0x20 when not. Only 0x40 is tested
            // later, and it gates the max speed lookup.
            if ((dirtyFlags & 0x7L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            selected = false;
        }
        java.lang.String iconItemDirection = null;
        java.lang.String iconItemRoadType = null;
        java.lang.String iconItemRoadName = null;
        java.lang.String iconItemType = null;
        // A null item leaves all four strings as null, so those rows receive null subtitles.
        if ((dirtyFlags & 0x6L) != 0) {
                if (iconItem != null) {
                    iconItemDirection = iconItem.getDirection();
                    iconItemRoadType = iconItem.getRoadType();
                    iconItemRoadName = iconItem.getRoadName();
                    iconItemType = iconItem.getType();
                }
        }
        java.lang.Integer iconItemMaxSpeed = null;
        boolean hasMaxSpeed = false;
        // The speed is read only on the selected branch. Otherwise it stays null and hasMaxSpeed
        // stays false.
        if ((dirtyFlags & 0x40L) != 0) {
                if (iconItem != null) {
                    iconItemMaxSpeed = iconItem.getMaxSpeed();
                }
                hasMaxSpeed = iconItemMaxSpeed != null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // the speed is only shown while selected
            if (!selected) {
                hasMaxSpeed = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Records 0x10 when a speed will be shown and 0x8 otherwise, so the string is
                // formatted only in the first case.
                if (hasMaxSpeed) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            hasMaxSpeed = false;
        }
        java.lang.String maxSpeedText = null;
        if ((dirtyFlags & 0x10L) != 0) {
            // Example: selected is true and getMaxSpeed() returns 80, so bit 0x10 is set and the
            // text is velocity_km_h formatted with 80. With selected false, bit 0x8 is set instead
            // and no string is built.
            java.lang.Integer maxSpeed = iconItem != null ? iconItem.getMaxSpeed() : iconItemMaxSpeed;
            maxSpeedText = getRoot().getResources().getString(R.string.velocity_km_h, maxSpeed);
        }
        // Forces null whenever there is no speed to show, so row 2 gets a cleared subtitle and not
        // stale text.
        if ((dirtyFlags & 0x7L) == 0 || !hasMaxSpeed) {
            maxSpeedText = null;
        }
        // The labels are fixed resource strings, so they are passed to each row only when the
        // full-rebind bit is set.
        if ((dirtyFlags & 0x4L) != 0) {
            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_orbis_dialog_type, this.mboundView1);
            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_orbis_dialog_max_speed, this.mboundView2);
            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_orbis_dialog_road_type, this.mboundView3);
            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_orbis_dialog_road_name, this.mboundView4);
            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_orbis_dialog_direction, this.mboundView5);
        }
        // Four rows depend only on the item, so a change to the selection alone leaves them
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setSubtitle(iconItemType);
            this.mboundView3.setSubtitle(iconItemRoadType);
            this.mboundView4.setSubtitle(iconItemRoadName);
            this.mboundView5.setSubtitle(iconItemDirection);
        }
        // Row 2 uses the wider 0x7 mask because its text depends on the selection as well as the
        // item.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setSubtitle(maxSpeedText);
        }
        // The rows run after their subtitles are set, so the new text appears in the same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
    }
    // dirty bits: 0x1 selected, 0x2 iconItem, 0x4 full rebind, 0x8-0x40 branch results
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 15 sets the item and id 58 sets the selection. The Boolean is passed on without
        // unboxing, so null is accepted, and any other id returns false.
        switch (variableId) {
            case 15: setIconItem((OrbisIconItem) variable); return true;
            case 58: setSelected((Boolean) variable); return true;
            default: return false;
        }
    }
}
