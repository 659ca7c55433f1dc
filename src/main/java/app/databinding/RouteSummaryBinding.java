/*
 * Binds a route-summary row: twelve variables, set through setVariable or the typed setters, are
 * pushed into TextViews, an ImageView, a ToggleIconBinding include and a divider include. Each
 * setter stores its value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings
 * copies and clears the bits and updates only the views whose mask holds a changed bit or the
 * full-invalidate bit 0x4000. Several variables feed views whose names differ from theirs: for
 * example, level drives sapaCountText and colorValue drives unitView. Both includes run their
 * bindings after the parent has set their values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.sysazo.local.trafficmap.R;
import app.ui.bindings.TextViewUtilsKt;
import app.ui.bindings.ViewUtilsKt;
import app.ui.bindings.ImageViewExtensions;
import binding.ContentsVerticalDividerBinding;

import java.util.Date;

public final class RouteSummaryBinding extends TrafficInfoBinding {

    /**
     * Thirteen slots: 9 and 10 are the divider and expand-button includes, 11 and 12 are views
     * with ids only, and slots 0 to 8 are the root and the bound views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"contents_vertical_divider", "route_summary_expanded_button"}, new int[]{9, 10}, new int[]{R.layout.contents_vertical_divider, R.layout.route_summary_expanded_button});
        sViewsWithIds = new SparseIntArray();
        // These ids let mapBindings find the guide line and the name background and put them in
        // slots 11 and 12, even though nothing is bound to them.
        sViewsWithIds.put(R.id.route_summary_item_guide_line, 11);
        sViewsWithIds.put(R.id.guide_point_name_background, 12);
    }

    /**
     * Bits: 0x1 divider include, 0x2 icon include, 0x4 sizeValue, 0x8 label, 0x10 colorValue, 0x20
     * count, 0x40 level, 0x80 description, 0x100 text, 0x200 selected, 0x400 index, 0x800 date,
     * 0x1000 enabled, 0x2000 visible, 0x4000 full invalidate.
     */
    public long mDirtyFlags = -1L;
    public final TextView sapaCountText;

    public RouteSummaryBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RouteSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (TextView) bindings[2],
            (TextView) bindings[6],
            (ToggleIconBinding) bindings[10],
            (View) bindings[12],
            (TextView) bindings[3],
            (TextView) bindings[5],
            (TextView) bindings[4],
            (ImageView) bindings[8],
            (TextView) bindings[1],
            (ContentsVerticalDividerBinding) bindings[9]
        );
        this.timeView.setTag(null);
        this.subtitleView.setTag(null);
        setContainedBinding(this.iconBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // sapaCountText has no field in the parent class, so this subclass keeps its own reference
        // to slot 7.
        this.sapaCountText = (TextView) bindings[7];
        this.sapaCountText.setTag(null);
        this.labelView.setTag(null);
        this.unitView.setTag(null);
        this.valueView.setTag(null);
        this.iconView.setTag(null);
        this.countView.setTag(null);
        setContainedBinding(this.dividerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        if (iconBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x4000 is in every mask of executeBindings, and it is the only
            // bit that sets the divider color.
            mDirtyFlags = 0x4000L;
        }
        dividerBinding.invalidateAll();
        iconBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The boolean ids are cast straight to primitive boolean, and the Integer ids are unboxed
        // when passed to int setters, so a null value for any of them throws NullPointerException.
        if (113 == variableId) {
            setSelected((boolean) variable);
        } else if (82 == variableId) {
            setLabel((String) variable);
        } else if (39 == variableId) {
            setSizeValue((Integer) variable);
        } else if (85 == variableId) {
            setDescription((String) variable);
        } else if (45 == variableId) {
            setVisible((boolean) variable);
        } else if (116 == variableId) {
            setIndex((Integer) variable);
        } else if (96 == variableId) {
            setColorValue((Integer) variable);
        } else if (3 == variableId) {
            setDate((Date) variable);
        } else if (109 == variableId) {
            setLevel((Integer) variable);
        } else if (29 == variableId) {
            setEnabled((boolean) variable);
        } else if (100 == variableId) {
            setText((String) variable);
        } else if (19 == variableId) {
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the divider include and 1 the icon include. Their bits appear in no
            // mask of executeBindings, so they only make hasPendingBindings report true until the
            // next pass.
            case 0:
                return onChangeDividerBinding((ContentsVerticalDividerBinding) object, fieldId);
            case 1:
                return onChangeIconBinding((ToggleIconBinding) object, fieldId);
        }
        return false;
    }

    // Field id 0 means that all properties of the included binding changed.
    private boolean onChangeDividerBinding(ContentsVerticalDividerBinding DividerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIconBinding(ToggleIconBinding IconBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dividerBinding.setLifecycleOwner(lifecycleOwner);
        iconBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setDate(Date Date) {
        this.date = Date;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setCount(int Count) {
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setSizeValue(int SizeValue) {
        this.sizeValue = SizeValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final void setLabel(String Label) {
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public final void setDescription(String Description) {
        this.description = Description;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final void setColorValue(int ColorValue) {
        this.colorValue = ColorValue;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sizeValue = this.sizeValue;
        String label = this.label;
        int colorValue = this.colorValue;
        int count = this.count;
        int level = this.level;
        String description = this.description;
        String text = this.text;
        boolean selected = this.selected;
        int index = this.index;
        Date date = this.date;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        boolean enabledSapaCountText10 = false;
        String sapaCountString = null;

        if ((dirtyFlags & 0x4040L) != 0) {
            if ((level) > (0)) {
                enabledSapaCountText10 = true;
            }
            // Example: level 3 gives visible text formatted with 3; a level of 0 or below still
            // formats the string but hides the view. Integer.valueOf boxes the level for the
            // string resource's format argument.
            sapaCountString = this.sapaCountText.getResources().getString(R.string.fare_search_detail_sapa_count, Integer.valueOf(level));
        }
        // date goes to timeView, and count goes to subtitleView as a distance value.
        if ((dirtyFlags & 0x4800L) != 0) {
            TextViewUtilsKt.setTimeText(this.timeView, date);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            TextViewUtilsKt.setDistanceValueText(this.subtitleView, count);
        }
        // 0x6000 is visible plus the full-invalidate bit; visible controls the icon include's
        // expanded state, while selected and index set its selection and icon resource.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.iconBinding.setExpanded(visible);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            this.iconBinding.setSelected(selected);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            this.iconBinding.setIconResId(index);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            TextViewBindingAdapter.setText(this.sapaCountText, sapaCountString);
            ViewUtilsKt.setVisibleIf(this.sapaCountText, enabledSapaCountText10);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, description);
        }
        // labelView takes its text from description (0x80) and its visibility from enabled
        // (0x1000), so either can change alone.
        if ((dirtyFlags & 0x5000L) != 0) {
            ViewUtilsKt.setVisibleIf(this.labelView, enabled);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            // colorValue is passed to setMinuteText for unitView, and text fills valueView.
            TextViewUtilsKt.setMinuteText(this.unitView, colorValue);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, text);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // sizeValue is handed to setImageResourceIfPresent as iconView's image resource, and
            // label fills countView.
            ImageViewExtensions.setImageResourceIfPresent(this.iconView, sizeValue);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            TextViewBindingAdapter.setText(this.countView, label);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // The divider color is a fixed resource, so it is set only on a full invalidate,
            // including the first pass after construction.
            this.dividerBinding.setDividerColor(getColorFromResource(getRoot(), R.color.divider_white));
        }
        // The includes run their own pending bindings after receiving this pass's values.
        executeBindingsOn(this.dividerBinding);
        executeBindingsOn(this.iconBinding);
    }

    @Override
    public final void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public final void setLevel(int Level) {
        // Bit 0x40 re-formats sapaCountText and recomputes whether it is shown.
        this.level = Level;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public final void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public final void setIndex(int Index) {
        this.index = Index;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
}
