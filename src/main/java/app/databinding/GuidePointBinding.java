package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.sysazo.local.trafficmap.R;

import java.util.Date;

import app.ui.bindings.TextViewUtilsKt;
import common.ContentsVerticalDividerBinding;

/**
 * Bits: 0x1 divider include, 0x4 label, 0x8 date, 0x10 full rebind.
 */
public final class GuidePointBinding extends DateTextBinding {

    /**
     * Layouts included by this binding.
     */
    public static final u4.m_2.e_2 sIncludes;

    static {
        sIncludes = new u4.m_2.e_2(7);
        String[] includeNames = {
                "contents_vertical_divider"
        };
        // The divider include lands in slot 3.
        sIncludes.a(0, new int[]{3}, new int[]{R.layout.contents_vertical_divider}, includeNames);
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.route_summary_item_guide_line, 4);
        sViewsWithIds.put(R.id.image_space, 5);
        sViewsWithIds.put(R.id.guide_point_name_layout, 6);
    }

    public long mDirtyFlags = -1;

    public GuidePointBinding(View root, u4.f_2 bindingComponent) {
        // 7 slots: 1 and 2 are text views, 3 the divider include, and 4 to 6 id-only views. Slot 5
        // is passed to the super constructor as a plain View.
        Object[] bindings = u4.m_2.P(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        ConstraintLayout nameLayout = (ConstraintLayout) bindings[6];
        Guideline guideLine = (Guideline) bindings[4];
        super(bindingComponent, root, (TextView) bindings[1], (View) bindings[5], (TextView) bindings[2], (ContentsVerticalDividerBinding) bindings[3]);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.valueText.setTag(null);
        if (this.model != null) {
            this.model.v = this;
        }
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (model.C()) {
            return true;
        }
        return false;
    }

    @Override
    public final void N() {
        synchronized (this) {
            // 0x10 is in every mask of h(), so the next pass reapplies the date, the label and the
            // divider colour.
            mDirtyFlags = 0x10L;
        }
        model.N();
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((ContentsVerticalDividerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(ContentsVerticalDividerBinding Model, int fieldId) {
        // Bit 0x1 is in no mask of h(). It only makes C() report pending.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void W(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.W(lifecycleOwner);
        this.model.W(lifecycleOwner);
    }

    @Override
    public final void setCount(int value) {
    }

    @Override
    public final void setDate(Date date) {
        this.date = date;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        g(3);
        S();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        g(82);
        S();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelLabel = this.label;
        java.util.Date viewModelDate = this.date;
        // batch finished

        if ((dirtyFlags & 0x18L) != 0) {

            // 0x18 means full rebind or date, so a new label leaves the time text alone.
            TextViewUtilsKt.setTimeText(this.titleText, viewModelDate);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            v4.d_2.a(this.valueText, viewModelLabel);
        }
        // The colour is pushed only on full rebind, because no setter sets 0x10.
        if ((dirtyFlags & 0x10L) != 0) {

            this.model.setColor(u4.m_2.y(p, R.color.divider_white));
        }
        // Runs on every pass, after the colour is pushed.
        model.l();
    }
}
