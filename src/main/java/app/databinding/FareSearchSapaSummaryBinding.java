package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding over an 18-slot bindings array. Slots 12 and 13 are included layouts, slots 14 to 17 are
 * views looked up by id, and the remaining slots are the views passed to the superclass.
 */
public final class FareSearchSapaSummaryBinding extends FareSearchResultBindingBase {
    public static final u4.m_2.e_2 INCLUDES = new u4.m_2.e_2(18);

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Slot 12 is the divider include and slot 13 the expanded-button include. The constructor
        // casts bindings[12] and bindings[13] to those binding types, so the three arrays must
        // stay in the same order.
        INCLUDES.a(0
                , new int[]{12, 13}, new int[]{com.sysazo.local.trafficmap.R.layout.contents_vertical_divider, com.sysazo.local.trafficmap.R.layout.route_summary_expanded_button}, new String[]{"contents_vertical_divider", "route_summary_expanded_button"});
        VIEWS_WITH_IDS.put(com.sysazo.local.trafficmap.R.id.route_summary_item_guide_line, 14);
        VIEWS_WITH_IDS.put(com.sysazo.local.trafficmap.R.id.guide_point_name_background, 15);
        VIEWS_WITH_IDS.put(com.sysazo.local.trafficmap.R.id.route_summary_sapa_flow, 16);
        VIEWS_WITH_IDS.put(com.sysazo.local.trafficmap.R.id.sapa_facilities_list, 17);
    }
    // views
    public final android.widget.TextView mboundView10;

    public FareSearchSapaSummaryBinding(View root, u4.f_2 bindingComponent) {
        // 18 must match the size given to INCLUDES and must exceed the highest slot used, which is
        // 17.
        this(root, bindingComponent, u4.m_2.P(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
    }
    private FareSearchSapaSummaryBinding(View root, u4.f_2 bindingComponent, Object[] bindings) {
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
            , (common.ContentsVerticalDividerBinding) bindings[12]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // N(), C(), W() and h() call both includes without a null check, so the layout must always
        // supply them.
        if (this.headerBinding != null) {
            this.headerBinding.v = this;
        }
        this.footerView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.fromView.setTag(null);
        this.toView.setTag(null);
        this.dateView.setTag(null);
        this.iconView.setTag(null);
        this.priceView.setTag(null);
        this.expandIcon.setTag(null);
        this.statusIcon.setTag(null);
        if (this.itemBinding != null) {
            this.itemBinding.v = this;
        }
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }

    @Override
    public final void N() {
        // 0x20000 is the full-rebind bit. It replaces any pending bits, and every mask tested in
        // h() contains it, so the next h() rewrites every view.
        synchronized (this) {
                mDirtyFlags = 0x20000L;
        }
        itemBinding.N();
        headerBinding.N();
        S();
    }

    @Override
    public final boolean C() {
        // Pending while this binding has any dirty bit or either include reports pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemBinding.C()) {
            return true;
        }
        if (headerBinding.C()) {
            return true;
        }
        return false;
    }

    @Override
    public final void W(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.W(lifecycleOwner);
        itemBinding.W(lifecycleOwner);
        headerBinding.W(lifecycleOwner);
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // Case 0 treats the object as the divider binding and sets bit 0x1. Case 1 treats it as
        // the toggle-icon binding and sets bit 0x2. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBinding((common.ContentsVerticalDividerBinding) object, fieldId);
            case 1 :
                return onChangeHeaderBinding((app.databinding.ToggleIconBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBinding(common.ContentsVerticalDividerBinding ItemBinding, int fieldId) {
        // Only field id 0 marks the include dirty. Other ids return false and leave the flags
        // unchanged.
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
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        g(39);
        S();
    }
    @Override
    public final void setFromName(java.lang.String FromName) {
        this.fromName = FromName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        g(82);
        S();
    }
    @Override
    public final void setShowDivider(boolean ShowDivider) {
        this.showDivider = ShowDivider;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        g(53);
        S();
    }
    @Override
    public final void setPriceLevel(int PriceLevel) {
        this.priceLevel = PriceLevel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        g(91);
        S();
    }
    @Override
    public final void setToIndex(int ToIndex) {
        this.toIndex = ToIndex;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        g(96);
        S();
    }
    @Override
    public final void setFromIndex(int FromIndex) {
        this.fromIndex = FromIndex;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        g(19);
        S();
    }
    @Override
    public final void setStatus(int Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        g(109);
        S();
    }
    @Override
    public final void setToName(java.lang.String ToName) {
        this.toName = ToName;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        g(85);
        S();
    }
    @Override
    public final void setTimeLabel(java.lang.String TimeLabel) {
        this.timeLabel = TimeLabel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        g(100);
        S();
    }
    @Override
    public final void setShowFooter(boolean ShowFooter) {
        this.showFooter = ShowFooter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        g(113);
        S();
    }
    @Override
    public final void setStatusColor(int StatusColor) {
        this.statusColor = StatusColor;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        g(116);
        S();
    }
    @Override
    public final void setDate(java.util.Date Date) {
        this.date = Date;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        g(3);
        S();
    }
    @Override
    public final void setShowHeader(boolean ShowHeader) {
        // The value is stored in isSelected, which h() uses for expandIcon visibility under mask
        // 0x24000.
        this.isSelected = ShowHeader;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        g(30);
        S();
    }
    @Override
    public final void setExpanded(boolean Expanded) {
        // The value is stored in showHeader, which h() uses for fromView visibility under mask
        // 0x28000.
        this.showHeader = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        g(29);
        S();
    }
    @Override
    public final void setSelected(boolean Selected) {
        // The value is stored in isExpanded, which h() passes to headerBinding.setExpanded under
        // mask 0x30000.
        this.isExpanded = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        g(45);
        S();
    }

    @Override
    public final void h() {
        // Flags are copied and cleared under the lock, so a bit set by a concurrent setter
        // survives for the next pass. The fields are then read outside the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int count = this.count;
        java.lang.String fromName = this.fromName;
        boolean showDivider = this.showDivider;
        int priceLevel = this.priceLevel;
        int toIndex = this.toIndex;
        int fromIndex = this.fromIndex;
        int status = this.status;
        java.lang.String toName = this.toName;
        java.lang.String timeLabel = this.timeLabel;
        boolean showFooter = this.showFooter;
        int statusColor = this.statusColor;
        java.util.Date date = this.date;
        boolean isSelected = this.isSelected;
        boolean isExpanded = this.isExpanded;
        boolean showHeader = this.showHeader;
        java.lang.String sapaCountStringValue = null;
        boolean hasSapa = false;

        // Mask 0x20100 is full rebind plus the status bit 0x100. For example, status 0 formats a
        // count of 0 and hides the text, while status 3 formats 3 and shows it.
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
        if ((dirtyFlags & 0x30000L) != 0) {
            this.headerBinding.setExpanded(isExpanded);
        }
        if ((dirtyFlags & 0x20800L) != 0) {
            this.headerBinding.setSelected(showFooter);
        }
        if ((dirtyFlags & 0x21000L) != 0) {
            this.headerBinding.setIconResId(statusColor);
        }
        if ((dirtyFlags & 0x20010L) != 0) {
            // footerView and statusIcon both follow showDivider.
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.footerView, showDivider);
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.statusIcon, showDivider);
        }
        if ((dirtyFlags & 0x20100L) != 0) {
            v4.d_2.a(this.mboundView10, sapaCountStringValue);
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.mboundView10, hasSapa);
        }
        if ((dirtyFlags & 0x20200L) != 0) {
            v4.d_2.a(this.fromView, toName);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.fromView, showHeader);
        }
        if ((dirtyFlags & 0x20040L) != 0) {
            app.ui.bindings.TextViewUtilsKt.setMinuteText(this.toView, (toIndex));
        }
        if ((dirtyFlags & 0x20400L) != 0) {
            v4.d_2.a(this.dateView, timeLabel);
        }
        if ((dirtyFlags & 0x20004L) != 0) {
            app.ui.bindings.ImageViewExtensions.setImageResourceIfPresent(this.iconView, count);
        }
        if ((dirtyFlags & 0x20008L) != 0) {
            v4.d_2.a(this.priceView, fromName);
        }
        if ((dirtyFlags & 0x20020L) != 0) {
            app.ui.bindings.ImageViewExtensions.setImageResourceIfPresent(this.expandIcon, priceLevel);
        }
        if ((dirtyFlags & 0x24000L) != 0) {
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.expandIcon, isSelected);
        }
        // The divider color depends on no variable, so it is set only on a full rebind.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.itemBinding.setColor(u4.m_2.y(p, com.sysazo.local.trafficmap.R.color.divider_white));
        }
        itemBinding.l();
        headerBinding.l();
    }
    // dirty bits: 0x1/0x2 included bindings, 0x4-0x10000 variables, 0x20000 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
