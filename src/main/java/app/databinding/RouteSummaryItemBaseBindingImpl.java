/*
 * Binds a route summary row. mapBindings fills ten view slots from the root, and the constructor
 * hands them to the base fields and attaches the included divider binding. Each of the five
 * setters stores a value, sets one dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock, updates only the views whose mask intersects them, and finally
 * runs the divider's pass. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into
 * the divider binding, so both bindings refresh and report together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.sysazo.local.trafficmap.R;

import java.util.Date;

import app.ui.bindings.ImageViewExtensions;
import app.ui.bindings.TextViewUtilsKt;
import binding.ContentsVerticalDotDividerBinding;

/**
 * Dirty bits: 1 divider change, 2 imageResId, 4 label, 8 date, 0x10 textSize, 0x20 textColor, 0x40
 * full pass from invalidateAll. Each mask in executeBindings is one setter bit plus 0x40, e.g. 66 = 2 + 64.
 */
public final class RouteSummaryItemBaseBindingImpl extends RouteSummaryItemBaseBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        String[] layoutNames = {"contents_vertical_dot_divider"};
        // There are ten slots: 0 root, 1 icon, 2 label, 3 date, 4 subtitle, 5 title, 6 the
        // included divider, 7 to 9 the ids below. The total 10 must equal the count passed to mapBindings.
        sIncludes.setIncludes(0, layoutNames, new int[]{6}, new int[]{R.layout.contents_vertical_dot_divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.route_summary_item_guide_line, 7);
        sViewsWithIds.put(R.id.guide_point_name_background, 8);
        sViewsWithIds.put(R.id.road_name_text, 9);
    }

    public RouteSummaryItemBaseBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RouteSummaryItemBaseBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // dividerView receives slot 8, the guide_point_name_background view found through
        // sViewsWithIds; slots 7 and 9 are mapped but kept in no field.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[5], (View) bindings[8], (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (ContentsVerticalDotDividerBinding) bindings[6]);
        this.mDirtyFlags = -1L;
        // Tags are cleared on each view that has a binding slot; dividerView, located by id, is
        // not among them.
        this.dateView.setTag(null);
        this.titleView.setTag(null);
        final ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        constraintLayout0.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        final ContentsVerticalDotDividerBinding dotDividerBinding0 = this.dividerBinding;
        if (dotDividerBinding0 != null) {
            // setContainedBinding makes this binding the container of the included divider
            // binding.
            setContainedBinding(dotDividerBinding0);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll runs last, so every field above is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x40 is in every mask executeBindings tests, so no pending setter
            // value is skipped.
            mDirtyFlags = 0x40L;
        }
        dividerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The dirty bits here don't reflect the divider's own pending state, so it is asked
        // separately.
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the included divider, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDividerBinding((ContentsVerticalDotDividerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDividerBinding(ContentsVerticalDotDividerBinding dotDividerBinding, int fieldId) {
        // Only fieldId 0 sets bit 1, and no mask in executeBindings tests bit 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on so the included binding observes under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        dividerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setDate(Date date) {
        // Each setter stores its value before setting its bit, so the next executeBindings reads the new value.
        this.date = date;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        // 3 is the same id that setVariable maps to setDate, so property listeners and setVariable
        // share one id per variable.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setImageResId(int imageResId) {
        this.imageResId = imageResId;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(82);
        requestRebind();
    }

    @Override
    public final void setTextSize(int textSize) {
        this.textSize = textSize;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Reading and zeroing the flags in one locked step means a setter running during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are copied to locals so each view gets one value for the whole pass, even if a
        // setter changes the field meanwhile.
        int textColor = this.textColor;
        int imageResId = this.imageResId;
        String label = this.label;
        int textSize = this.textSize;
        Date date = this.date;

        // Example: after setLabel alone, dirtyFlags is 4. The masks 66, 72, 96 and 80 share no bit
        // with it and only 68 does, so only labelView is updated. After invalidateAll, 0x40
        // matches all five masks.
        if ((dirtyFlags & 66L) != 0) {
            ImageViewExtensions.setImageResourceIfPresent(this.iconView, imageResId);
        }
        if ((dirtyFlags & 72L) != 0) {
            TextViewUtilsKt.setTimeText(this.dateView, date);
        }
        if ((dirtyFlags & 96L) != 0) {
            // titleView is driven by textColor, through mask 96 (bits 0x20 and 0x40).
            TextViewUtilsKt.setDistanceValueText(this.titleView, textColor);
        }
        if ((dirtyFlags & 80L) != 0) {
            TextViewUtilsKt.setMinuteText(this.subtitleView, textSize);
        }
        if ((dirtyFlags & 68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
        // Called on every pass regardless of dirtyFlags, after this binding's own views are
        // updated.
        executeBindingsOn(dividerBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids match the notifyPropertyChanged ids in the setters. safeUnbox turns a null Integer
        // into 0, and a value of the wrong type fails the cast. Unknown ids return false, so
        // callers can tell the variable is not in this layout.
        switch (variableId) {
            case 3: setDate((Date) variable); return true;
            case 19: setTextColor(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 39: setImageResId(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 82: setLabel((String) variable); return true;
            case 96: setTextSize(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            default: return false;
        }
    }
}
