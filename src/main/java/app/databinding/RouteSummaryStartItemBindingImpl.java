/*
 * Binds a route summary start row. Twelve setters each store a value, set their own dirty bit and
 * request a rebind. executeBindings() later copies only the values whose bits are set onto the
 * row's views and its two included bindings. mDirtyFlags is the shared state and is read and
 * cleared under the lock, so a setter racing a pass is either picked up now or left for the next
 * one. invalidateAll() sets 0x4000 and cascades to the divider and toggle bindings. After writing
 * its own views, executeBindings() runs the two included bindings so they apply what it just set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Date;

import binding.ContentsVerticalDividerBinding;
import app.ui.bindings.ImageViewExtensions;
import app.ui.bindings.TextViewUtilsKt;
import app.ui.bindings.ViewUtilsKt;

public final class RouteSummaryStartItemBindingImpl extends RouteSummaryStartItemBinding {

    /**
     * 13 slots in all. The root is at 0, and the divider and toggle layouts are included into it
     * at slots 9 and 10.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);

    /**
     * Views that have ids but no binding tag; mapBindings finds them by id and puts them at slots
     * 11 and 12.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll() replaces it with 0x4000.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slot 8 view, held in this class rather than the base class. executeBindings() writes the
     * formatted sapa count into it and marks it visible only for a count above zero.
     */
    public final TextView mboundView8;

    static {
        String[] includeNames = {"contents_vertical_divider", "route_summary_expanded_button"};
        sIncludes.setIncludes(0, includeNames,
                new int[]{9, 10}, new int[]{com.sysazo.local.trafficmap.R.layout.contents_vertical_divider,
                        com.sysazo.local.trafficmap.R.layout.route_summary_expanded_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysazo.local.trafficmap.R.id.route_summary_item_guide_line, 11);
        sViewsWithIds.put(com.sysazo.local.trafficmap.R.id.guide_point_name_background, 12);
    }

    public RouteSummaryStartItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and returns the 13-slot array that the private
        // constructor unpacks.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RouteSummaryStartItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots are passed to the base class in its parameter order, not slot order: 3, 7, 10, 12,
        // 4, 6, 5, 1, 2, then 9.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[7],
                (ToggleIconBinding) bindings[10], (View) bindings[12], (TextView) bindings[4],
                (TextView) bindings[6], (TextView) bindings[5], (ImageView) bindings[1], (TextView) bindings[2],
                (ContentsVerticalDividerBinding) bindings[9]);
        // Each bound view's tag is cleared once the view is held in a field.
        titleText.setTag(null);
        subtitleText.setTag(null);
        // Registers this binding as the container of the included layout
        if (toggleIcon != null) {
            setContainedBinding(toggleIcon);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        mboundView8 = (TextView) bindings[8];
        mboundView8.setTag(null);
        trafficInfoText.setTag(null);
        distanceText.setTag(null);
        roadNameText.setTag(null);
        sapaIconImage.setTag(null);
        textPoint.setTag(null);
        if (dividerBinding != null) {
            setContainedBinding(dividerBinding);
        }
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last because invalidateAll() reaches both included bindings, so they must already be assigned.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked under the lock. The included bindings are asked afterwards,
        // outside it, so a pending change in either one also counts.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        if (toggleIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4000 is the full-rebind bit. Every branch in executeBindings() tests it, so one pass rewrites
            // every view, including the divider color.
            mDirtyFlags = 16384L;
        }
        // Cascades so both included bindings also rebuild fully when this row next executes.
        dividerBinding.invalidateAll();
        toggleIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the divider and 1 is the toggle. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeDivider((ContentsVerticalDividerBinding) object, fieldId);
            case 1:
                return onChangeToggleIcon((ToggleIconBinding) object, fieldId);
        }
        return false;
    }

    // A field id of 0 means that every property of the included binding changed
    private boolean onChangeDivider(ContentsVerticalDividerBinding divider, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // No branch in executeBindings() tests 0x1 or 0x2. They only keep hasPendingBindings() true until the next executeBindings()
                // clears them.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToggleIcon(ToggleIconBinding toggle, int fieldId) {
        // Same rule as onChangeDivider(), but records bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so both included bindings observe with the same lifecycle as this
        // row.
        super.setLifecycleOwner(lifecycleOwner);
        dividerBinding.setLifecycleOwner(lifecycleOwner);
        toggleIcon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setDate(Date date) {
        // The field is written before its bit is set under the lock, so an executeBindings() that takes the bit
        // afterwards also sees the new value. The other setters follow the same order.
        this.date = date;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        // Property id 3 is the id that setVariable() maps to setDate(). Every setter pairs its
        // notify id with its setVariable case in the same way.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setCount(int count) {
        this.count = count;
        synchronized (this) {
            // Bit 0x20 sends count to subtitleText through setDistanceValueText.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            // Bit 0x1000 drives only the visibility of trafficInfoText, not its text.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setSpeedValue(int speedValue) {
        this.speedValue = speedValue;
        synchronized (this) {
            // Bit 0x4 sends speedValue to sapaIconImage as an image resource through
            // setImageResourceIfPresent.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            // Bit 0x2000 reaches the toggle as its expanded state. The toggle applies it when
            // executeBindingsOn(toggleIcon) runs at the end of the pass.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public final void setName(String name) {
        this.name = name;
        synchronized (this) {
            // Bit 0x8 writes name into textPoint.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        requestRebind();
    }

    @Override
    public final void setTrafficInfo(String trafficInfo) {
        this.trafficInfo = trafficInfo;
        synchronized (this) {
            // Bit 0x80 writes trafficInfo into trafficInfoText.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(85);
        requestRebind();
    }

    @Override
    public final void setDistance(int distance) {
        this.distance = distance;
        synchronized (this) {
            // Bit 0x10 sends distance to distanceText through setMinuteText.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a setter running during this pass sets
        // its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are copied into locals once, after the flags are taken, so every branch below
        // uses the same snapshot.
        int speedValue = this.speedValue;
        String name = this.name;
        int distance = this.distance;
        int count = this.count;
        int sapaCount = this.sapaCount;
        String trafficInfo = this.trafficInfo;
        String roadName = this.roadName;
        boolean congested = this.congested;
        int textColor = this.textColor;
        Date date = this.date;
        boolean highlighted = this.highlighted;
        boolean expanded = this.expanded;

        boolean boolIntegerSapaCount = false;
        String sapaCountText;
        // Example: setSapaCount(3) sets 0x40, so this branch formats 3 into the string resource
        // and sets the visibility flag to true. With 0, the text is still built but the flag stays
        // false and the view is hidden. When neither bit is set, sapaCountText stays null and is
        // never used, because the writing branch below tests the same mask.
        if ((dirtyFlags & 0x4040L) != 0L) {
            sapaCountText = mboundView8.getResources()
                    .getString(com.sysazo.local.trafficmap.R.string.fare_search_detail_sapa_count,
                            Integer.valueOf(sapaCount));
            if (sapaCount > 0) {
                boolIntegerSapaCount = true;
            }
        } else {
            sapaCountText = null;
        }

        // 0x800 is setDate's bit. The date is shown as time text in titleText.
        if ((dirtyFlags & 0x4800L) != 0L) {
            TextViewUtilsKt.setTimeText(titleText, date);
        }

        if ((dirtyFlags & 0x4020L) != 0L) {
            TextViewUtilsKt.setDistanceValueText(subtitleText, count);
        }

        // 0x6000 matches on setExpanded's bit or a full rebind.
        if ((dirtyFlags & 0x6000L) != 0L) {
            toggleIcon.setExpanded(expanded);
        }

        // Bit 0x200 from setCongested becomes the toggle's selected state.
        if ((dirtyFlags & 0x4200L) != 0L) {
            toggleIcon.setSelected(congested);
        }

        // Bit 0x400 from setTextColor passes textColor to the toggle as its icon resource id.
        if ((dirtyFlags & 0x4400L) != 0L) {
            toggleIcon.setIconResId(textColor);
        }

        if ((dirtyFlags & 0x4040L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView8, sapaCountText);

            ViewUtilsKt.setVisibleIf(mboundView8, boolIntegerSapaCount);
        }

        if ((dirtyFlags & 0x4080L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(trafficInfoText, trafficInfo);
        }

        // trafficInfoText has separate text and visibility updates. 0x80 rewrites the text, while
        // 0x1000 alone can show or hide the view without touching its text.
        if ((dirtyFlags & 0x5000L) != 0L) {
            ViewUtilsKt.setVisibleIf(trafficInfoText, highlighted);
        }

        if ((dirtyFlags & 0x4010L) != 0L) {
            TextViewUtilsKt.setMinuteText(distanceText, distance);
        }

        if ((dirtyFlags & 0x4100L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(roadNameText, roadName);
        }

        // speedValue is handed to the image helper unchanged as a resource id.
        if ((dirtyFlags & 0x4004L) != 0L) {
            ImageViewExtensions.setImageResourceIfPresent(sapaIconImage, speedValue);
        }

        if ((dirtyFlags & 0x4008L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textPoint, name);
        }

        // The divider color depends on no variable, so only a full rebind sets it.
        if ((dirtyFlags & 0x4000L) != 0L) {
            dividerBinding.setDividerColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(),
                    com.sysazo.local.trafficmap.R.color.divider_white));
        }
        // The included bindings run after their values are set above, so they render this pass's
        // values.
        executeBindingsOn(dividerBinding);
        executeBindingsOn(toggleIcon);
    }

    @Override
    public final void setRoadName(String roadName) {
        this.roadName = roadName;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Bit 0x100 writes roadName into roadNameText.
        notifyPropertyChanged(100);
        requestRebind();
    }

    @Override
    public final void setSapaCount(int sapaCount) {
        this.sapaCount = sapaCount;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Bit 0x40 rebuilds both the text and the visibility of the sapa count view.
        notifyPropertyChanged(109);
        requestRebind();
    }

    @Override
    public final void setCongested(boolean congested) {
        this.congested = congested;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Boxed values go through safeUnbox, so a null Integer becomes 0 and a null Boolean
        // becomes false. A value of the wrong type throws ClassCastException. An unknown id
        // returns false, so the caller can tell it was not handled.
        switch (variableId) {
            case 3: setDate((Date) variable); return true;
            case 19: setCount(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 29: setHighlighted(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            case 39: setSpeedValue(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 45: setExpanded(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            case 82: setName((String) variable); return true;
            case 85: setTrafficInfo((String) variable); return true;
            case 96: setDistance(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 100: setRoadName((String) variable); return true;
            case 109: setSapaCount(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 113: setCongested(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            case 116: setTextColor(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            default: return false;
        }
    }
}
