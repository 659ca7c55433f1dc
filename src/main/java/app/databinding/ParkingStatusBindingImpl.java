/*
 * Shows a parking status: the current status icon, a count text, the previous status icon with a
 * status text, a surrounding container and an open-state icon. Three setters each store a value,
 * set one dirty bit (1 open, 2 current, 4 previous) and request a rebind, and bit 8 is the
 * full-rebind bit. executeBindings derives icons and visibilities from the snapshot. On its local
 * copy it uses bits 0x10 and 0x20 to record whether the current status was absent or present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.sapa.ParkingStatus;

import app.ui.bindings.ImageViewExtensions;
import app.ui.bindings.ViewUtilsKt;

public final class ParkingStatusBindingImpl extends AbstractParkingStatusBinding
{
    public static final SparseIntArray sViewsWithIds;
    public final ImageView mboundView1;
    public final ImageView mboundView5;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Both status layouts can be reached by id in slots 7 and 8 of the 9 mapped slots, but
        // neither is bound to a value.
        ParkingStatusBindingImpl.sViewsWithIds.put(R.id.normal_car_parking_status_layout, 7);
        ParkingStatusBindingImpl.sViewsWithIds.put(R.id.large_car_parking_status_layout, 8);
    }

    public ParkingStatusBindingImpl(final View view, final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 9, null, ParkingStatusBindingImpl.sViewsWithIds));
    }

    private ParkingStatusBindingImpl(final View view, final DataBindingComponent dataBindingComponent, final Object[] array) {
        // Slots 4, 2, 1 and 6 go to the base class; slots 3 and 5 become the current and previous
        // status icons kept here.
        super(dataBindingComponent, view, (TextView)array[4], (TextView)array[2], (ConstraintLayout)array[1], (ImageView)array[6]);
        this.statusText.setTag(null);
        ((ConstraintLayout)array[0]).setTag(null);
        (this.mboundView1 = (ImageView)array[3]).setTag(null);
        (this.mboundView5 = (ImageView)array[5]).setTag(null);
        this.countText.setTag(null);
        this.container.setTag(null);
        this.statusIcon.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough, because every mask in executeBindings (0xE, 0xA, 0xC, 0x9)
            // includes it.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void setIsOpen(final Boolean isOpen) {
        this.mIsOpen = isOpen;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setPreviousStatus(final ParkingStatus previousStatus) {
        this.mPreviousStatus = previousStatus;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public final void setParkingStatus(final ParkingStatus parkingStatus) {
        this.mParkingStatus = parkingStatus;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean isOpen = this.mIsOpen;
        final ParkingStatus parkingStatus = this.mParkingStatus;
        final ParkingStatus previousStatus = this.mPreviousStatus;
        // 0xE covers the current status, previous status and full-rebind bits.
        final long statusDirty = mDirtyFlags & 0xEL;
        boolean containerVisible = false;
        int statusIcon;
        boolean hasStatus;
        if (statusDirty != 0L) {
            // The icon is read only when the current status or a full rebind is dirty, and it is 0
            // when there is no status.
            statusIcon = (mDirtyFlags & 0xAL) != 0L && parkingStatus != null ? parkingStatus.getStatusIcon() : 0;
            hasStatus = parkingStatus != null;
            if (statusDirty != 0L) {
                if (hasStatus) {
                    // Records the branch taken on the local copy only; the field was already
                    // cleared above.
                    mDirtyFlags |= 0x20L;
                }
                else {
                    mDirtyFlags |= 0x10L;
                }
            }
        }
        else {
            hasStatus = false;
            statusIcon = 0;
        }
        final long previousDirty = mDirtyFlags & 0xCL;
        int previousIcon;
        boolean hasPrevious;
        if (previousDirty != 0L) {
            previousIcon = previousStatus != null ? previousStatus.getStatusIcon() : 0;
            hasPrevious = previousStatus != null;
        }
        else {
            previousIcon = 0;
            hasPrevious = false;
        }
        // When the current status is absent, hasPrevious is recomputed even if only the current
        // status changed, because the container's visibility falls back to it. Example:
        // setParkingStatus(null) gives flags 2, then 0x12. previousDirty is 0, yet hasPrevious
        // becomes previousStatus != null, so the container stays visible while a previous status
        // is held.
        if ((mDirtyFlags & 0x10L) != 0L) {
            hasPrevious = previousStatus != null;
        }
        final long containerDirty = mDirtyFlags & 0xEL;
        if (containerDirty != 0L) {
            // The container is visible if either a current or a previous status exists.
            containerVisible = hasStatus ? true : hasPrevious;
        }
        if (previousDirty != 0L) {
            // Status text and previous icon follow hasPrevious and are updated only when the
            // previous status or a full rebind is dirty.
            ViewUtilsKt.setVisibleIf(this.statusText, hasPrevious);
            ImageViewExtensions.setImageResourceIfPresent(this.mboundView5, previousIcon);
            ViewUtilsKt.setVisibleIf(this.mboundView5, hasPrevious);
        }
        if ((mDirtyFlags & 0xAL) != 0L) {
            // Current icon and count text follow hasStatus.
            ImageViewExtensions.setImageResourceIfPresent(this.mboundView1, statusIcon);
            ViewUtilsKt.setVisibleIf(this.mboundView1, hasStatus);
            ViewUtilsKt.setVisibleIf(this.countText, hasStatus);
        }
        if (containerDirty != 0L) {
            ViewUtilsKt.setVisibleIf(this.container, containerVisible);
        }
        if ((mDirtyFlags & 0x9L) != 0L) {
            // The open-state icon follows the Boolean isOpen and is updated on bit 1 or a full
            // rebind.
            ViewUtilsKt.setVisibleIf(this.statusIcon, isOpen);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Ids 32, 70 and 84 map to the three setters; values are cast without unboxing, so
            // null is passed through.
            case 32: setIsOpen((Boolean) variable); return true;
            case 70: setPreviousStatus((ParkingStatus) variable); return true;
            case 84: setParkingStatus((ParkingStatus) variable); return true;
            default: return false;
        }
    }
}
