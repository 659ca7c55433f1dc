/*
 * Binds a forecast list item. It shows a date as time text in titleView, a title string in
 * subtitleView, an icon resource taken from the position value, and a checked flag that shows or
 * hides the icon, plus one included binding, mEventHandler, whose divider colour is set. Each
 * setter stores its value, ORs one bit into dirtyFlags, notifies its property id and requests a
 * rebind. executeBindings() takes and clears the bits under the lock, and only the views whose
 * masks match are written. The include is invalidated, given the lifecycle owner and executed
 * together with this binding, and its pending work counts as pending here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.ImageViewExtensions;
import app.ui.bindings.TextViewUtilsKt;
import app.ui.bindings.ViewUtilsKt;
import com.sysazo.local.trafficmap.R;
import binding.ContentsVerticalDividerBinding;
import java.util.Date;

public final class ForecastItemBindingImpl extends ForecastItemBinding {

    /**
     * Tells mapBindings() which include tag fills which bindings slot and with which layout; built
     * once in the static block.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps plain view ids to the bindings slots 5 to 10 that the constructor reads.
     */
    public static final SparseIntArray sparseIdViews;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Reports pending work for this binding's own bits or for mEventHandler's.
        if (mEventHandler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, which every mask in executeBindings() contains (0x48, 0x60, 0x50, 0x44,
            // 0x40), so the next pass rewrites every bound view.
            dirtyFlags = 64;
        }

        // Resets the include too, so its next pass also rebinds fully.
        mEventHandler.invalidateAll();
        requestRebind();
    }

    /**
     * A change at local field 0 with fieldId 0 sets 0x1, which makes hasPendingBindings() report pending work.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                ContentsVerticalDividerBinding dividerBinding = (ContentsVerticalDividerBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        // No mask in executeBindings() contains 0x1, so no view of this layout is
                        // rewritten for it; the include is still executed on every pass.
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // The include gets the same owner, so its own observations follow this binding's
        // lifecycle.
        mEventHandler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setDate(Date date) {
        this.mDate = date;

        synchronized (this) {
            // Tested by mask 0x50, so only the time text in titleView is rewritten for a new date.
            dirtyFlags |= 0x10L;
        }

        // Property ids 3, 30, 91 and 82 match the cases of setVariable().
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setCount(int i) {
    }

    @Override
    public final void setChecked(boolean checked) {
        this.mChecked = checked;

        synchronized (this) {
            // 0x20 is only in mask 0x60, so a new checked value changes visibility and leaves the
            // icon resource alone.
            dirtyFlags |= 0x20;
        }

        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void setPosition(int position) {
        // The position is kept in mCount, which executeBindings() hands to
        // setImageResourceIfPresent() as the icon resource.
        this.mCount = position;

        synchronized (this) {
            dirtyFlags |= 0x8;
        }

        notifyPropertyChanged(91);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.mTitle = title;

        synchronized (this) {
            // 0x4 is only in mask 0x44, which rewrites subtitleView.
            dirtyFlags |= 0x4;
        }

        notifyPropertyChanged(82);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String title = null;
        int count = 0;
        Date date = null;
        boolean checked = false;
        synchronized (this) {
            // Copy and clear happen in one locked step, so a setter running during the pass sets a
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read after the lock is released; a pass always applies the latest stored
        // values.
        title = this.mTitle;
        count = this.mCount;
        date = this.mDate;
        checked = this.mChecked;

        // setPosition(2) leaves flags 0x8: 0x8 & 0x48 is non-zero, so the icon gets resource 2,
        // while 0x8 & 0x60 is 0, so visibility is untouched.
        boolean countChanged = (dirtyFlags & 0x48) != 0;
        boolean enabledChanged = (dirtyFlags & 0x60) != 0;
        if ((dirtyFlags & 0x50) != 0) {
            TextViewUtilsKt.setTimeText(titleView, date);

        }
        if ((dirtyFlags & 0x44) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, title);
        }
        if (countChanged) {
            ImageViewExtensions.setImageResourceIfPresent(iconView, count);
        }
        // Resource and visibility are applied separately: with checked false the icon is hidden whatever
        // resource was set.
        if (enabledChanged) {
            ViewUtilsKt.setVisibleIf(this.iconView, checked);
        }
        // mEventHandler's colour is set only on a full refresh, never on later setter calls.
        if ((dirtyFlags & 0x40) != 0) {
            mEventHandler.setDividerColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), R.color.divider_white));
        }


        // Runs the include's own pending bindings after its colour was set above, so the colour is
        // applied in the same frame.
        executeBindingsOn(mEventHandler);
    }

    static {
        String[] strArr = new String[]{"contents_vertical_divider"};
        // Eleven slots: 0 is the root, 1 to 3 are bound views, 4 is the include and 5 to 10 are
        // plain views.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);

        // The single include sits at bindings index 4. Plain views at 5 to 10 come from
        // sparseIdViews.
        includedLayouts.setIncludes(0, strArr, new int[]{4}, new int[]{R.layout.contents_vertical_divider});

        sparseIdViews = new SparseIntArray();
        sparseIdViews.put(R.id.route_summary_item_guide_line, 5);
        sparseIdViews.put(R.id.image_space, 6);
        sparseIdViews.put(R.id.guide_point_name_layout, 7);
        sparseIdViews.put(R.id.route_summary_sapa_flow, 8);
        sparseIdViews.put(R.id.sapa_facilities_list, 9);
        sparseIdViews.put(R.id.selected_sapa_on_show_map, 10);
    }

    public long dirtyFlags;

    public ForecastItemBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 11 must match the size of includedLayouts and the highest index in
        // sparseIdViews plus one.
        this(view, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, sparseIdViews));
    }

    private ForecastItemBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {

        // Slot order passed to the base: 1 title text, 7 name layout, 6 image space, 2 subtitle, 9
        // list, 3 icon, 4 include.
        super(bindingComponent,
                view,
                (TextView) bindings[1],

                (ConstraintLayout) bindings[7],

                (View) bindings[6],

                (TextView) bindings[2],

                (RecyclerView) bindings[9],

                (ImageView) bindings[3],

                (ContentsVerticalDividerBinding) bindings[4]);

        Guideline guideline = (Guideline) bindings[5];

        Flow flow = (Flow) bindings[8];

        ImageView imageView = (ImageView) bindings[10];

        // -1 sets every bit until invalidateAll() at the end narrows it to 0x40.
        this.dirtyFlags = -1;


        // Clearing the tags removes the layout markers mapBindings() used to find these views.
        super.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        super.subtitleView.setTag(null);
        super.iconView.setTag(null);
        // setContainedBinding() links the include's change notifications to this binding.
        if (this.mEventHandler != null) {
            setContainedBinding(this.mEventHandler);
        }

        // Lets DataBindingUtil.getBinding() find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);


        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3: setDate((Date) variable); return true;
            // safeUnbox() turns a null Boolean into false and, on the next line, a null Integer
            // into 0, so the setters never see null.
            case 30: setChecked(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            case 91: setPosition(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 82: setTitle((String) variable); return true;
            default: return false;
        }
    }
}
