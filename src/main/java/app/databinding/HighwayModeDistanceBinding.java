/*
 * Binds one int distance to two text views, one shown as a unit and one as the distance.
 * setValue() or setVariable() stores the int and marks a dirty bit, requestRebind() schedules
 * executeBindings(), and that pass hands the same int to both adapters. Nothing is observed, so
 * only explicit setters trigger a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.HighwayModeListViewKt;

public final class HighwayModeDistanceBinding extends IntTextPairBinding {

    public long mDirtyFlags = -1L;

    public HighwayModeDistanceBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Maps 3 slots, the root layout and the two text views, and passes no includes and no id
        // table.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private HighwayModeDistanceBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh and setValue() adds 0x1. executeBindings() tests both
            // bits with mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setValue(int value) {
        this.value = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot of the flags and clears them under the lock, so a setValue() that
            // arrives during binding sets a fresh bit for the next pass.
            mDirtyFlags = 0L;
        }
        int valueJavaLangInt = value;

        if ((dirtyFlags & 0x3L) != 0L) {
            HighwayModeListViewKt.setHighwayModeListGuidePointDistanceUnit(this.firstText, valueJavaLangInt);
            HighwayModeListViewKt.setHighwayModeListGuidePointDistance(this.secondText, valueJavaLangInt);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // A null Integer unboxes to 0, so setVariable(81, null) binds a distance of 0.
            case 81: setValue(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            default: return false;
        }
    }
}
