package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Date;

import app.common.ContentsVerticalDividerBinding;
import app.ui.bindings.ImageViewExtensions;
import app.ui.bindings.TextViewUtilsKt;
import app.ui.bindings.ViewUtilsKt;

/**
 * Binds a route summary row: twelve values plus two included layouts (a divider in slot 9, a
 * toggle icon in slot 10). Each view is refreshed only when its own dirty bit or the full-rebind
 * bit 0x4000 is set.
 */
public final class RouteSummaryItemBinding3 extends TrafficInfoBinding2 {

    /**
     * Sized 13 to match the slot count given in the constructor. Slot 0 is the root, and slots 9
     * and 10 hold the included layouts.
     */
    public static final u4.m_2.e_2 sIncludes = new u4.m_2.e_2(13);

    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 marks every bit dirty until the constructor's N() replaces it with 0x4000.
     */
    public long mDirtyFlags = -1L;

    public final TextView mboundView8;

    static {
        String[] includeNames = {"contents_vertical_divider", "route_summary_expanded_button"};
        sIncludes.a(0, new int[]{9, 10},
                new int[]{com.sysazo.local.trafficmap.R.layout.contents_vertical_divider,
                        com.sysazo.local.trafficmap.R.layout.route_summary_expanded_button}, includeNames);
        // Views that only carry ids land in slots 11 and 12, after the included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysazo.local.trafficmap.R.id.route_summary_item_guide_line, 11);
        sViewsWithIds.put(com.sysazo.local.trafficmap.R.id.guide_point_name_background, 12);
    }

    public RouteSummaryItemBinding3(View root, u4.f_2 bindingComponent) {
        this(root, bindingComponent, u4.m_2.P(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RouteSummaryItemBinding3(View root, u4.f_2 bindingComponent, Object[] bindings) {
        // These casts fix which slot feeds which field. Reordering them hands a view to the wrong
        // field or throws ClassCastException.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[7],
                (ToggleIconBinding) bindings[10], (View) bindings[12], (TextView) bindings[4],
                (TextView) bindings[6], (TextView) bindings[5], (ImageView) bindings[1], (TextView) bindings[2],
                (ContentsVerticalDividerBinding) bindings[9]);
        titleText.setTag(null);
        subtitleText.setTag(null);
        // Registers this binding as the container of the included layout
        if (toggleIcon != null) {
            toggleIcon.v = this;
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
            dividerBinding.v = this;
        }
        root.setTag(w4.a_2.dataBinding, this);
        // Runs last because N() reaches both included bindings, so they must already be assigned.
        N();
    }

    @Override
    public final boolean C() {
        // Own flags are read under the lock. The included bindings are asked afterwards, outside
        // it, and pending work in either one counts as pending here.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (dividerBinding.C()) {
            return true;
        }
        if (toggleIcon.C()) {
            return true;
        }
        return false;
    }

    @Override
    public final void N() {
        synchronized (this) {
            // 0x4000 is the full-rebind bit. Every branch in h() tests it, so one pass rewrites
            // every view, including the divider color.
            mDirtyFlags = 16384L;
        }
        dividerBinding.N();
        toggleIcon.N();
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // Slot 0 is the divider and slot 1 the toggle icon. Any other slot reports no change.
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
                // No branch in h() tests 0x1 or 0x2. They only keep C() true until the next h()
                // clears them.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToggleIcon(ToggleIconBinding toggle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void W(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.W(lifecycleOwner);
        // Both included bindings receive the same lifecycle owner as this binding.
        dividerBinding.W(lifecycleOwner);
        toggleIcon.W(lifecycleOwner);
    }

    @Override
    public final void setDate(Date date) {
        // The field is written before its bit is set under the lock, so an h() that takes the bit
        // afterwards also sees the new value. The other setters follow the same order.
        this.date = date;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        g(3);
        S();
    }

    @Override
    public final void setCount(int count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        g(19);
        S();
    }

    @Override
    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        g(29);
        S();
    }

    @Override
    public final void setSpeedValue(int speedValue) {
        this.speedValue = speedValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        g(39);
        S();
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        g(45);
        S();
    }

    @Override
    public final void setName(String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        g(82);
        S();
    }

    @Override
    public final void setTrafficInfo(String trafficInfo) {
        this.trafficInfo = trafficInfo;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        g(85);
        S();
    }

    @Override
    public final void setDistance(int distance) {
        this.distance = distance;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        g(96);
        S();
    }

    @Override
    public final void h() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared in one locked step. A setter that runs during this pass
            // sets its bit again, so its change is handled on the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each field is copied once, so every branch in this pass works from the same values.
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
        // The text is formatted whenever sapaCount or the full-rebind bit is dirty, but the label
        // shows only for a count above zero. A count of 3 is shown; 0 or less is hidden.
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

        if ((dirtyFlags & 0x4800L) != 0L) {
            TextViewUtilsKt.setTimeText(titleText, date);
        }

        if ((dirtyFlags & 0x4020L) != 0L) {
            // The subtitle is driven by count. distance feeds the minute text further down.
            TextViewUtilsKt.setDistanceValueText(subtitleText, count);
        }

        if ((dirtyFlags & 0x6000L) != 0L) {
            // 0x6000 is expanded's bit 0x2000 plus the full-rebind bit.
            toggleIcon.setExpanded(expanded);
        }

        if ((dirtyFlags & 0x4200L) != 0L) {
            toggleIcon.setSelected(congested);
        }

        if ((dirtyFlags & 0x4400L) != 0L) {
            toggleIcon.setIconResId(textColor);
        }

        if ((dirtyFlags & 0x4040L) != 0L) {
            v4.d_2.a(mboundView8, sapaCountText);

            ViewUtilsKt.setVisibleIf(mboundView8, boolIntegerSapaCount);
        }

        if ((dirtyFlags & 0x4080L) != 0L) {
            v4.d_2.a(trafficInfoText, trafficInfo);
        }

        if ((dirtyFlags & 0x5000L) != 0L) {
            // 0x5000 is highlighted's bit 0x1000 plus full rebind. The traffic text itself and its
            // visibility refresh independently of each other.
            ViewUtilsKt.setVisibleIf(trafficInfoText, highlighted);
        }

        if ((dirtyFlags & 0x4010L) != 0L) {
            TextViewUtilsKt.setMinuteText(distanceText, distance);
        }

        if ((dirtyFlags & 0x4100L) != 0L) {
            v4.d_2.a(roadNameText, roadName);
        }

        if ((dirtyFlags & 0x4004L) != 0L) {
            ImageViewExtensions.setImageResourceIfPresent(sapaIconImage, speedValue);
        }

        if ((dirtyFlags & 0x4008L) != 0L) {
            v4.d_2.a(textPoint, name);
        }

        if ((dirtyFlags & 0x4000L) != 0L) {
            // The divider color is pushed only on a full rebind; no setter changes it.
            dividerBinding.setDividerColor(u4.m_2.y(p,
                    com.sysazo.local.trafficmap.R.color.divider_white));
        }
        // The included bindings are processed after this row's own views on every pass, even when
        // nothing here was dirty.
        dividerBinding.l();
        toggleIcon.l();
    }

    @Override
    public final void setRoadName(String roadName) {
        this.roadName = roadName;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        g(100);
        S();
    }

    @Override
    public final void setSapaCount(int sapaCount) {
        this.sapaCount = sapaCount;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        g(109);
        S();
    }

    @Override
    public final void setCongested(boolean congested) {
        this.congested = congested;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        g(113);
        S();
    }

    @Override
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        g(116);
        S();
    }
}
