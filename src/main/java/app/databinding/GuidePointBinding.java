/*
 * Binds a guide-point row. setDate and setLabel store a value, set dirty bit 0x8 or 0x4 and
 * request a rebind. executeBindings() then takes and clears the dirty word under the lock and
 * writes only the changed values into the title and value TextViews. The included divider binding,
 * held in model, is a child: invalidation, the lifecycle owner, pending checks and each rebind
 * pass are forwarded to it, and every full pass sets its colour. setCount accepts a value and
 * ignores it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.sysazo.local.trafficmap.R;

import java.util.Date;

import app.ui.bindings.TextViewUtilsKt;
import binding.ContentsVerticalDividerBinding;

public final class GuidePointBinding extends DateTextBinding {

    /**
     * Layouts included by this binding.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Seven slots, matching the 7 passed to mapBindings(). Slot 3 receives the included
        // divider binding, whose include tag sits under the view at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        String[] includeNames = {
                "contents_vertical_divider"
        };
        sIncludes.setIncludes(0, includeNames, new int[]{3}, new int[]{R.layout.contents_vertical_divider});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions get slots 4 to 6 of the bindings array.
        sViewsWithIds.put(R.id.route_summary_item_guide_line, 4);
        sViewsWithIds.put(R.id.image_space, 5);
        sViewsWithIds.put(R.id.guide_point_name_layout, 6);
    }

    /**
     * Bits: 0x1 divider change, 0x4 label, 0x8 date, 0x10 full rebind. The value is -1 until the
     * constructor's invalidateAll() narrows it to 0x10.
     */
    public long mDirtyFlags = -1;

    public GuidePointBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GuidePointBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 1, 5, 2 and 3 go to the parent constructor in that order, and each is cast to the
        // type the parent expects.
        super(bindingComponent, root, (TextView) bindings[1], (View) bindings[5], (TextView) bindings[2], (ContentsVerticalDividerBinding) bindings[3]);
        ConstraintLayout nameLayout = (ConstraintLayout) bindings[6];
        Guideline guideLine = (Guideline) bindings[4];

        // Clears the tags that mapBindings() used to locate these views.
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.valueText.setTag(null);
        if (this.model != null) {
            // Makes the divider a contained binding, so its rebind requests run through this
            // binding.
            setContainedBinding(this.model);
        }
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then asks the divider, so a pending child
        // change also counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (model.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask of executeBindings(), so the next pass reapplies the date, the label and the
            // divider colour.
            mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so its own bindings rerun when executeBindingsOn(model) is
        // called at the end of the next pass.
        model.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the divider binding, is observed. Any other id returns false, meaning
        // nothing was marked dirty.
        switch (localFieldId) {
            case 0:
                return onChangeModel((ContentsVerticalDividerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(ContentsVerticalDividerBinding Model, int fieldId) {
        // Bit 0x1 is in no mask of executeBindings(). It only makes hasPendingBindings() report pending.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the divider uses the same lifecycle owner as this binding.
        this.model.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Does nothing: it sets no dirty bit and requests no rebind.
     */
    @Override
    public final void setCount(int value) {
    }

    @Override
    public final void setDate(Date date) {
        // Stores the date first, then sets 0x8 under the lock, notifies property 3 and schedules a
        // rebind. Several calls made before the pass runs are applied as one.
        this.date = date;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        // Same pattern as setDate, using bit 0x4 and property id 82.
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A setter that runs during the pass
            // sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelLabel = this.label;
        java.util.Date viewModelDate = this.date;
        // batch finished

        if ((dirtyFlags & 0x18L) != 0) {

            // Example: after only setDate the flags are 0x8. Since 0x8 & 0x18 is non-zero the time
            // text is set, while 0x8 & 0x14 is zero so the label is skipped.
            TextViewUtilsKt.setTimeText(this.titleText, viewModelDate);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelLabel);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // No setter sets 0x10, so the colour is applied only on a full pass.
            this.model.setDividerColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), R.color.divider_white));
        }
        // Runs the divider's pending bindings after its colour has been set, within the same pass.
        executeBindingsOn(model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes property ids 3 and 82 to the typed setters. Any other id returns false. A value
        // of the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 3: setDate((Date) variable); return true;
            case 82: setLabel((String) variable); return true;
            default: return false;
        }
    }
}
