/*
 * Binds an index, a label and a date to a list row made of a date text, an icon and a status text.
 * Each setter stores its value, sets one bit, notifies with the id that setVariable() uses and
 * requests a rebind. executeBindings() then updates only the views whose own bit or the rebind-all
 * bit 8 is set. No observables are registered, so onFieldChange() never marks anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.sysazo.local.trafficmap.R;

import java.util.Date;

public final class RouteSummaryItemBinding extends DateInfoBinding {


    /**
     * Gives the guideline, which has an id but no binding tag, slot 4 of the five slots that
     * mapBindings() fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.route_summary_item_guide_line, 4);
    }

    // Bits: 1 index, 2 label, 4 date, 8 rebind all
    public long dirtyFlags;

    public RouteSummaryItemBinding(View root, androidx.databinding.DataBindingComponent component) {
        this(root, component, androidx.databinding.ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private RouteSummaryItemBinding(View root, androidx.databinding.DataBindingComponent component, Object[] bindings) {
        super(component, root, ((TextView)bindings[1]), (ImageView)bindings[2], (TextView)bindings[3]);
        TextView dateView = (TextView)bindings[1];
        Guideline guideline = (Guideline)bindings[4];

        // invalidateAll() replaces -1 at once, leaving only bit 8.
        this.dirtyFlags = -1L;
        super.dateText.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        super.iconView.setTag(null);
        super.statusText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setDate(Date date) {
        this.date = date;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final void setIndex(int index) {
        super.index = index;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(39);
        this.requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        super.label = label;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(82);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // All three values are read after the flags are cleared, so a setter that runs during this
        // pass still leaves its bit for the next one.
        int index = super.index;
        String label = super.label;
        Date date = this.date;
        // Mask 12 is date or all, 9 is index or all, and 10 is label or all. Example: setLabel()
        // alone leaves dirty 2, so only the status text is set.
        long indexDirty = dirty & 9L;
        if ((dirty & 12L) != 0L)
            app.ui.bindings.TextViewUtilsKt.setTimeText(this.dateText, date);

        if ((indexDirty != 0L)) {
            app.ui.bindings.ImageViewExtensions.setImageResourceIfPresent(super.iconView, index);
        }

        if ((dirty & 10L) != 0L)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.statusText, label);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3: setDate((Date) variable); return true;
            // safeUnbox() turns a null Integer into 0, so a missing index binds as 0 instead of
            // throwing.
            case 39: setIndex(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 82: setLabel((String) variable); return true;
            default: return false;
        }
    }
}
