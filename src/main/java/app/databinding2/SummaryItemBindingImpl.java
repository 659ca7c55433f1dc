/*
 * Binding for a two-text row. setTitle and setValue each store a string, set bit 0x1 or 0x2,
 * report the change and request a rebind. executeBindings snapshots and clears the flags under the
 * lock, then writes each text only when its own bit or the 0x4 invalidate bit is set, so changing
 * one text leaves the other view untouched.
 */
package app.databinding2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.map.res.ResourceIds;

public final class SummaryItemBindingImpl extends app.databinding2.SummaryItemBinding {
    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        android.util.SparseIntArray result = new android.util.SparseIntArray();
        // The guideline is mapped by id to slot 3; the constructor reads slots 0, 1 and 2 as the
        // root, title and value views.
        result.put(ResourceIds.tracking_map_event_detail_summary_item_guideline, 3);
        sViewsWithIds = result;
    }


    public SummaryItemBindingImpl(
       @org.jetbrains.annotations.NotNull android.view.View view, @org.jetbrains.annotations.NotNull androidx.databinding.DataBindingComponent bindingComponent
    ) {
        // Four slots cover indices 0 through 3.
        this(view, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private SummaryItemBindingImpl(
       @org.jetbrains.annotations.NotNull android.view.View view, @org.jetbrains.annotations.NotNull androidx.databinding.DataBindingComponent bindingComponent
    , Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[2]);
        Guideline guideline = (Guideline) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
    @java.lang.Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.title;
        String value = this.value;
        // Mask 5 is title plus invalidate, and mask 6 is value plus invalidate. Example:
        // setValue("x") alone gives flags 0x2, so 0x2 & 5 is 0 and the title is skipped, while 0x2
        // & 6 is 2 and the value is written.
        long valueDirty = dirtyFlags & 6L;
        if ((dirtyFlags & 5L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if (valueDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, value);
        }
    }
    @java.lang.Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @java.lang.Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks, so the first executeBindings() writes both texts even while they are still
            // null.
            this.mDirtyFlags = 0x4;
        }
        this.requestRebind();
    }
    @java.lang.Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
    @java.lang.Override
    public final void setTitle(String text) {
        this.title = text;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(123);
        this.requestRebind();
    }

    @java.lang.Override
    public final void setValue(String text) {
        this.value = text;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(138);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Ids 123 and 138 match the ones the setters give notifyPropertyChanged. A non-String
            // value fails the cast with ClassCastException, while null is passed through.
            case 123: setTitle((String) variable); return true;
            case 138: setValue((String) variable); return true;
            default: return false;
        }
    }
}
