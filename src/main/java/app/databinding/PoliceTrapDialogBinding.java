/*
 * Binds a police trap icon item into four included dialog rows. Each row gets a title string on a
 * full rebind and a subtitle from the item. Rows two to four show road type, road name and
 * direction. The first row shows a formatted maximum speed only while expanded, and only when the
 * item has one. setItem and setExpanded set dirty bits 2 and 1 and request a rebind, and bit 4 is
 * the full-rebind bit. executeBindings records which branches it took with extra bits on its local
 * copy. Invalidation, pending checks, lifecycle owner and execution are all passed on to the four
 * rows.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.policetrap.PoliceTrapIconItem;

public final class PoliceTrapDialogBinding extends PoliceTrapIconBinding
{
    /**
     * Four copies of the same dialog row layout sit in slots 1 to 4 under the root linear layout
     * at slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags = -1L;
    public final TextBaseBinding mboundView1;
    public final TextBaseBinding mboundView2;
    public final TextBaseBinding mboundView3;
    public final TextBaseBinding mboundView4;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(5)).setIncludes(0, new String[] { "item_traffic_icon_dialog", "item_traffic_icon_dialog", "item_traffic_icon_dialog", "item_traffic_icon_dialog" }, new int[] { 1, 2, 3, 4 }, new int[] { R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog, R.layout.item_traffic_icon_dialog });
    }

    public PoliceTrapDialogBinding(final View view, final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 5, PoliceTrapDialogBinding.sIncludes, null));
    }

    private PoliceTrapDialogBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] array) {
        // There are no observable local fields, so onFieldChange always returns false.
        super(view, 0, dataBindingComponent);
        // Each included row is registered as a child only when mapBindings found it.
        if ((this.mboundView1 = (TextBaseBinding)array[1]) != null) {
            setContainedBinding(this.mboundView1);
        }
        ((LinearLayout)array[0]).setTag(null);
        if ((this.mboundView2 = (TextBaseBinding)array[2]) != null) {
            setContainedBinding(this.mboundView2);
        }
        if ((this.mboundView3 = (TextBaseBinding)array[3]) != null) {
            setContainedBinding(this.mboundView3);
        }
        if ((this.mboundView4 = (TextBaseBinding)array[4]) != null) {
            setContainedBinding(this.mboundView4);
        }
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Rows are checked in order, and the first one with pending work ends the check.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 reaches every branch, because each mask tested in executeBindings (0x7, 0x6,
            // 0x4) includes it.
            this.mDirtyFlags = 4L;
        }
        this.mboundView1.invalidateAll();
        this.mboundView2.invalidateAll();
        this.mboundView3.invalidateAll();
        this.mboundView4.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setItem(final PoliceTrapIconItem item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void setExpanded(final Boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean mExpanded = this.mExpanded;
        final PoliceTrapIconItem mItem = this.mItem;
        final long expandedDirty = mDirtyFlags & 0x7L;
        boolean booleanValue;
        if (expandedDirty != 0L) {
            // A null expanded value unboxes to false, so it behaves as collapsed.
            booleanValue = ViewDataBinding.safeUnbox(mExpanded);
            if (expandedDirty != 0L) {
                if (booleanValue) {
                    // 0x40 marks expanded and 0x20 collapsed; these bits live only on the local
                    // copy and gate the maximum-speed read below.
                    mDirtyFlags |= 0x40L;
                }
                else {
                    mDirtyFlags |= 0x20L;
                }
            }
        }
        else {
            booleanValue = false;
        }
        String direction;
        String roadType;
        String roadName;
        // Road fields are read only when the item or a full rebind is dirty and the item is
        // non-null; otherwise the three subtitles get null.
        if ((mDirtyFlags & 0x6L) != 0x0L && mItem != null) {
            direction = mItem.getDirection();
            roadType = mItem.getRoadType();
            roadName = mItem.getRoadName();
        }
        else {
            direction = null;
            roadType = null;
            roadName = null;
        }
        Integer maxSpeed;
        boolean hasMaxSpeed;
        // The maximum speed is looked up only on the expanded branch; when collapsed it is never
        // read.
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            if (mItem != null) {
                maxSpeed = mItem.getMaxSpeed();
            }
            else {
                maxSpeed = null;
            }
            hasMaxSpeed = maxSpeed != null;
        }
        else {
            maxSpeed = null;
            hasMaxSpeed = false;
        }
        final long speedDirty = mDirtyFlags & 0x7L;
        if (speedDirty != 0L) {
            // The maximum speed is shown only when the dialog is expanded.
            if (!booleanValue) {
                hasMaxSpeed = false;
            }
            if (speedDirty != 0L) {
                if (hasMaxSpeed) {
                    // 0x10 means a speed will be shown and 0x8 that it will not; only 0x10 leads
                    // to formatting.
                    mDirtyFlags |= 0x10L;
                }
                else {
                    mDirtyFlags |= 0x8L;
                }
            }
        }
        else {
            hasMaxSpeed = false;
        }
        String string;
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            // Formats the speed into the km/h string resource. Example: setExpanded(true) with an
            // item whose maximum speed is 60 gives flags 1, then 0x41, then 0x51. The first row's
            // subtitle becomes that string with 60.
            final Integer speed = mItem != null ? mItem.getMaxSpeed() : maxSpeed;
            string = getRoot().getResources().getString(R.string.velocity_km_h, speed);
        }
        else {
            string = null;
        }
        final long n8 = mDirtyFlags & 0x7L;
        // The string is kept only when the expanded, item or full bits are dirty and a speed is to
        // be shown, so setExpanded(false) sends null to the first row.
        if (n8 == 0L || !hasMaxSpeed) {
            string = null;
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            // Row titles come from string resources and are set only on a full rebind, since they
            // never depend on the item.
            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_police_trap_dialog_max_speed, this.mboundView1);
            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_police_trap_dialog_road_type, this.mboundView2);
            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_police_trap_dialog_road_name, this.mboundView3);
            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_police_trap_dialog_direction, this.mboundView4);
        }
        if (n8 != 0L) {
            // The first row is updated whenever expanded or the item changes, because either one
            // can show or hide the speed.
            this.mboundView1.setSubtitle(string);
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            this.mboundView2.setSubtitle(roadType);
            this.mboundView3.setSubtitle(roadName);
            this.mboundView4.setSubtitle(direction);
        }
        // Rows run their own bindings last, so they render the titles and subtitles pushed in this
        // pass.
        executeBindingsOn(this.mboundView1);
        executeBindingsOn(this.mboundView2);
        executeBindingsOn(this.mboundView3);
        executeBindingsOn(this.mboundView4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Ids 15 and 58 map to setItem and setExpanded; values are cast as they come, so null
            // reaches the setters.
            case 15: setItem((PoliceTrapIconItem) variable); return true;
            case 58: setExpanded((Boolean) variable); return true;
            default: return false;
        }
    }
}
