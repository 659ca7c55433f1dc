/*
 * Binds one fare search result row that shows a route summary, a SAPA count and an expand toggle.
 * The public constructor maps all 18 view slots of the layout in one pass, including two nested
 * layouts and four views found only by id. It then passes them to the base class and schedules a
 * full rebind. Each setter stores a value, marks a dirty bit and requests a rebind.
 * executeBindings() later takes and clears the bits, updates only the views whose masks match,
 * then runs the two nested bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class FareSearchSapaSummaryBinding extends FareSearchResultBindingBase {
    /**
     * The size of 18 matches the slot count passed to mapBindings, so every slot index from 0 to
     * 17 is valid.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Both includes sit under slot 0, the root. Slot 12 gets the divider layout, which becomes
        // the ContentsVerticalDividerBinding, and slot 13 gets the expand button layout, which
        // becomes the ToggleIconBinding.
        INCLUDES.setIncludes(0
                , new String[]{"contents_vertical_divider", "route_summary_expanded_button"}, new int[]{12, 13}, new int[]{com.sysazo.local.trafficmap.R.layout.contents_vertical_divider, com.sysazo.local.trafficmap.R.layout.route_summary_expanded_button});
        // These views carry no binding expressions but are still mapped. Slots 15 and 17 go to the
        // base constructor, while slots 14 and 16 are mapped and not kept.
        VIEWS_WITH_IDS.put(com.sysazo.local.trafficmap.R.id.route_summary_item_guide_line, 14);
        VIEWS_WITH_IDS.put(com.sysazo.local.trafficmap.R.id.guide_point_name_background, 15);
        VIEWS_WITH_IDS.put(com.sysazo.local.trafficmap.R.id.route_summary_sapa_flow, 16);
        VIEWS_WITH_IDS.put(com.sysazo.local.trafficmap.R.id.sapa_facilities_list, 17);
    }
    // views
    public final android.widget.TextView mboundView10;

    public FareSearchSapaSummaryBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree under root once and returns an array indexed by slot,
        // with each included layout returned as its binding object.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
    }
    private FareSearchSapaSummaryBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Each cast must match the type the layout puts in that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (app.databinding.ToggleIconBinding) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (binding.ContentsVerticalDividerBinding) bindings[12]
            );
        // Clears the tag that data binding placed on each bound view to find it during mapping,
        // once the view is held in a field.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // invalidateAll(), hasPendingBindings(), setLifecycleOwner() and executeBindings() call both includes without a null check, so the layout must always
        // supply them.
        if (this.headerBinding != null) {
            // Links the child to this binding so that the child's rebind requests are routed
            // through this one.
            setContainedBinding(this.headerBinding);
        }
        this.footerView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 10 has no field in the base class, so it is kept here. It shows the SAPA count
        // text.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.fromView.setTag(null);
        this.toView.setTag(null);
        this.dateView.setTag(null);
        this.iconView.setTag(null);
        this.priceView.setTag(null);
        this.expandIcon.setTag(null);
        this.statusIcon.setTag(null);
        // Same linking for the divider include, so that both children follow this binding's rebind
        // cycle.
        if (this.itemBinding != null) {
            setContainedBinding(this.itemBinding);
        }
        // Tags the root with this binding so the binding can later be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves only the full-rebind bit set, so the first executeBindings() writes every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // 0x20000 is the full-rebind bit. It replaces any pending bits, and every mask tested in
        // executeBindings() contains it, so the next executeBindings() rewrites every view.
        synchronized (this) {
                mDirtyFlags = 0x20000L;
        }
        // The children keep their own dirty flags, so they are invalidated separately to redraw in
        // full as well.
        itemBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // not missed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include also counts, even when this binding has nothing of
        // its own to do.
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes, so LiveData inside them is observed with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the divider include and local field 1 is the toggle include. No mask in
        // executeBindings() tests their bits 0x1 or 0x2, so these bits only make
        // hasPendingBindings() report true until the next pass.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBinding((binding.ContentsVerticalDividerBinding) object, fieldId);
            case 1 :
                return onChangeHeaderBinding((app.databinding.ToggleIconBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBinding(binding.ContentsVerticalDividerBinding ItemBinding, int fieldId) {
        // Field id 0 means the whole object changed. Any other field id is ignored, and the method
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(app.databinding.ToggleIconBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setCount(int Count) {
        // Drives the image resource of iconView through setImageResourceIfPresent, under mask
        // 0x20004. Like every setter here, this one stores the value, sets its bit under the lock,
        // notifies its property id, then requests a rebind, and no view changes before the next
        // executeBindings().
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }
    @Override
    public final void setFromName(java.lang.String FromName) {
        // The name is shown as priceView's text, under mask 0x20008.
        this.mFromName = FromName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        requestRebind();
    }
    @Override
    public final void setShowDivider(boolean ShowDivider) {
        // Controls whether footerView and statusIcon are visible together, under mask 0x20010.
        this.mShowDivider = ShowDivider;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }
    @Override
    public final void setPriceLevel(int PriceLevel) {
        // Used as the image resource for expandIcon, under mask 0x20020.
        this.mPriceLevel = PriceLevel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(91);
        requestRebind();
    }
    @Override
    public final void setToIndex(int ToIndex) {
        // Formatted into toView by setMinuteText, under mask 0x20040.
        this.mToIndex = ToIndex;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(96);
        requestRebind();
    }
    @Override
    public final void setFromIndex(int FromIndex) {
        // Formatted into subtitleView by setDistanceValueText, under mask 0x20080.
        this.mFromIndex = FromIndex;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }
    @Override
    public final void setStatus(int Status) {
        // Becomes the SAPA count text in slot 10, and also decides whether that view is visible,
        // under mask 0x20100.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(109);
        requestRebind();
    }
    @Override
    public final void setToName(java.lang.String ToName) {
        // The name is shown as fromView's text, under mask 0x20200.
        this.mToName = ToName;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(85);
        requestRebind();
    }
    @Override
    public final void setTimeLabel(java.lang.String TimeLabel) {
        // Shown as dateView's text, under mask 0x20400.
        this.mTimeLabel = TimeLabel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(100);
        requestRebind();
    }
    @Override
    public final void setShowFooter(boolean ShowFooter) {
        // Passed on to headerBinding.setSelected, under mask 0x20800.
        this.mShowFooter = ShowFooter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }
    @Override
    public final void setStatusColor(int StatusColor) {
        // Passed on to headerBinding.setIconResId, under mask 0x21000.
        this.mStatusColor = StatusColor;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }
    @Override
    public final void setDate(java.util.Date Date) {
        // Formatted into titleView by setTimeText, under mask 0x22000.
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public final void setShowHeader(boolean ShowHeader) {
        // The value is stored in isSelected, which executeBindings() uses for expandIcon visibility under mask
        // 0x24000.
        this.mIsSelected = ShowHeader;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }
    @Override
    public final void setExpanded(boolean Expanded) {
        // The value is stored in showHeader, which executeBindings() uses for fromView visibility under mask
        // 0x28000.
        this.mShowHeader = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
    @Override
    public final void setSelected(boolean Selected) {
        // The value is stored in isExpanded, which executeBindings() passes to headerBinding.setExpanded under
        // mask 0x30000.
        this.mIsExpanded = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are taken and zeroed inside one lock, so a setter that runs during this pass
        // sets a fresh bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every field is copied to a local once, so one pass uses a single consistent set of
        // values even if a setter runs meanwhile.
        int count = this.mCount;
        java.lang.String fromName = this.mFromName;
        boolean showDivider = this.mShowDivider;
        int priceLevel = this.mPriceLevel;
        int toIndex = this.mToIndex;
        int fromIndex = this.mFromIndex;
        int status = this.mStatus;
        java.lang.String toName = this.mToName;
        java.lang.String timeLabel = this.mTimeLabel;
        boolean showFooter = this.mShowFooter;
        int statusColor = this.mStatusColor;
        java.util.Date date = this.mDate;
        boolean isSelected = this.mIsSelected;
        boolean isExpanded = this.mIsExpanded;
        boolean showHeader = this.mShowHeader;
        java.lang.String sapaCountStringValue = null;
        // These two stay at null and false unless the status or full-rebind bit is set, and they
        // are only applied under that same mask.
        boolean hasSapa = false;

        // Example: with status 3, the text is the sapa count string formatted with 3 and hasSapa
        // is true. With status 0, the text is formatted with 0 but hasSapa is false, so the view
        // is hidden.
        if ((dirtyFlags & 0x20100L) != 0) {
            sapaCountStringValue = this.mboundView10.getResources().getString(com.sysazo.local.trafficmap.R.string.fare_search_detail_sapa_count, status);
            hasSapa = status > 0;
        }
        if ((dirtyFlags & 0x22000L) != 0) {
            app.ui.bindings.TextViewUtilsKt.setTimeText(this.titleView, date);
        }
        if ((dirtyFlags & 0x20080L) != 0) {
            app.ui.bindings.TextViewUtilsKt.setDistanceValueText(this.subtitleView, fromIndex);
        }
        // Every mask includes 0x20000, so a full rebind pushes all values, including those into
        // headerBinding.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.headerBinding.setExpanded(isExpanded);
        }
        // headerBinding receives three values in this pass: setExpanded, setSelected and
        // setIconResId. Its own executeBindings runs at the end of this method.
        if ((dirtyFlags & 0x20800L) != 0) {
            this.headerBinding.setSelected(showFooter);
        }
        if ((dirtyFlags & 0x21000L) != 0) {
            this.headerBinding.setIconResId(statusColor);
        }
        if ((dirtyFlags & 0x20010L) != 0) {
            // One flag controls two views, so footerView and statusIcon are always shown or hidden
            // together.
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.footerView, showDivider);
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.statusIcon, showDivider);
        }
        // Text and visibility are set under the same mask as the values computed at the top of the
        // method, so they always agree.
        if ((dirtyFlags & 0x20100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, sapaCountStringValue);
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.mboundView10, hasSapa);
        }
        if ((dirtyFlags & 0x20200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromView, toName);
        }
        // fromView's text and its visibility come from separate variables with separate bits, so
        // either can change without the other.
        if ((dirtyFlags & 0x28000L) != 0) {
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.fromView, showHeader);
        }
        if ((dirtyFlags & 0x20040L) != 0) {
            app.ui.bindings.TextViewUtilsKt.setMinuteText(this.toView, (toIndex));
        }
        if ((dirtyFlags & 0x20400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, timeLabel);
        }
        // The int passed here is a resource id for setImageResourceIfPresent.
        if ((dirtyFlags & 0x20004L) != 0) {
            app.ui.bindings.ImageViewExtensions.setImageResourceIfPresent(this.iconView, count);
        }
        if ((dirtyFlags & 0x20008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, fromName);
        }
        if ((dirtyFlags & 0x20020L) != 0) {
            app.ui.bindings.ImageViewExtensions.setImageResourceIfPresent(this.expandIcon, priceLevel);
        }
        if ((dirtyFlags & 0x24000L) != 0) {
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.expandIcon, isSelected);
        }
        // The divider color comes from a fixed color resource, so it is applied only on a full
        // rebind.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.itemBinding.setDividerColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), com.sysazo.local.trafficmap.R.color.divider_white));
        }
        // The children run after this binding has pushed values into them, so those values show in
        // the same frame.
        executeBindingsOn(itemBinding);
        executeBindingsOn(headerBinding);
    }
    // dirty bits: 0x1/0x2 included bindings, 0x4-0x10000 variables, 0x20000 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps each variable id to its setter, and the ids match the ones each setter notifies.
        // Boxed values go through safeUnbox, so null becomes 0 or false. An unknown id returns
        // false, and a value of the wrong type throws ClassCastException.
        switch (variableId) {
            case 39: setCount(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 82: setFromName((java.lang.String) variable); return true;
            case 53: setShowDivider(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            case 91: setPriceLevel(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 96: setToIndex(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 19: setFromIndex(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 109: setStatus(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 85: setToName((java.lang.String) variable); return true;
            case 100: setTimeLabel((java.lang.String) variable); return true;
            case 113: setShowFooter(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            case 116: setStatusColor(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 3: setDate((java.util.Date) variable); return true;
            case 30: setShowHeader(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            case 29: setExpanded(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            case 45: setSelected(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            default: return false;
        }
    }
}
