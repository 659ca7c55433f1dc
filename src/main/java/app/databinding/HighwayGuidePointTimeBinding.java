/*
 * Binds one int to a three-TextView time widget. The label and value views show only when the
 * number exceeds 120, and HighwayModeListViewKt helpers format the value and its unit. No
 * observable fields are registered, so onFieldChange() always returns false. setValue() sets bit
 * 0x1 and invalidateAll() sets 0x2; executeBindings() rewrites all views when either bit is set.
 * The layout maps five slots, and minute_unit in slot 4 is only located by id, never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.bindings.ViewUtilsKt;
import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.HighwayModeListViewKt;

public final class HighwayGuidePointTimeBinding extends HighwayGuidePointTextBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.minute_unit, 4);
    }
    /**
     * The initial -1 is replaced with 0x2 by the invalidateAll() call at the end of the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    public HighwayGuidePointTimeBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private HighwayGuidePointTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes label, slot 1 value and slot 3 valueUnit. This order matches the base
        // constructor's parameters, not the slot numbers.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
        );
        this.label.setTag(null);
        this.value.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.valueUnit.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * 122 is the id setVariable() routes here. The int is stored unboxed, so there is no null
     * case.
     */
    @Override
    public final void setValue(int labelValue) {
        this.mLabelValue = labelValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: 90 > 120 is false, so label and value are hidden. 150 shows both. Exactly 120
        // stays hidden because the test is strict.
        int labelValue = mLabelValue;
        boolean javaLangIntegerLabelValue120 = false;

        if (((dirtyFlags & 0x3L) != 0)) {

                javaLangIntegerLabelValue120 = (labelValue) > (120);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtilsKt.setVisibleIf(this.label, javaLangIntegerLabelValue120);
            HighwayModeListViewKt.setHighwayModeListGuidePointHour(this.value, labelValue);
            ViewUtilsKt.setVisibleIf(this.value, javaLangIntegerLabelValue120);
            HighwayModeListViewKt.setHighwayModeListGuidePointMinuteHour(this.valueUnit, labelValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // safeUnbox turns a null variable into 0 instead of throwing. That 0 then hides label
            // and value.
            case 122: setValue(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            default: return false;
        }
    }
}
