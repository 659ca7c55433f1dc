/*
 * Binds a regulation item to a row of two included text layouts. The first include gets the
 * map_defined_regulation_type string resource and the item's category, and the second gets the
 * map_defined_regulation_term resource and the item's period. The parent owns the includes, so
 * invalidateAll(), setLifecycleOwner() and hasPendingBindings() are passed on to both.
 * executeBindings() sets their subtitles before flushing their own pending bindings. Dirty bit 0x1
 * marks a new item and 0x2 a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.definedregulation.DefinedRegulationItem;

public final class RegulationItemBindingImpl extends RegulationItemBinding {
    /**
     * Under binding index 0, two item_traffic_icon_dialog layouts take binding indices 1 and 2.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"item_traffic_icon_dialog", "item_traffic_icon_dialog"},
            new int[] {1,2},
            new int[] {R.layout.item_traffic_icon_dialog,
                R.layout.item_traffic_icon_dialog});
    }
    public final TextBaseBinding mboundView1;
    public final TextBaseBinding mboundView11;
    // dirty flag
    public long mDirtyFlags = -1L;

    public RegulationItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The array has three slots: the root plus the two includes.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private RegulationItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.mboundView1 = (TextBaseBinding) bindings[1];
        // Checked for null here, but hasPendingBindings(), invalidateAll(), setLifecycleOwner() and executeBindings() use both includes without a check, so
        // both must be present.
        if (this.mboundView1 != null) {
            // Makes the include a child of this binding, so its rebind requests go through this
            // one.
            setContainedBinding(this.mboundView1);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView11 = (TextBaseBinding) bindings[2];
        if (this.mboundView11 != null) {
            setContainedBinding(this.mboundView11);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites the initial -1 with the full-rebind bit, so labels and subtitles are both
            // set on the first pass.
            mDirtyFlags = 2L;
        }
        // The children are invalidated too, so the whole row redraws.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to both includes so they observe with the same owner as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setItem(final DefinedRegulationItem item) {
        this.item = item;
        synchronized(this) {
            // 0x1 is inside mask 0x3 but not 0x2, so a new item refreshes only the subtitles.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemCategory = null;
        String itemPeriod = null;
        DefinedRegulationItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves both strings null, and both includes are given null subtitles.
            if (item != null) {
                // read item.category
                itemCategory = item.getCategory();
                // read item.period()
                itemPeriod = item.period();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The labels come from fixed resources, so they are set only on a full rebind.
            // Example: after setItem(x) the flags are 0x1, so 0x1 & 0x2 is zero and this block is
            // skipped, while 0x1 & 0x3 is nonzero and the subtitles are updated.
            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_defined_regulation_type, this.mboundView1);
            DatabindingUtilsKt.bindStringResource(getRoot(), R.string.map_defined_regulation_term, this.mboundView11);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setSubtitle(itemCategory);
            this.mboundView11.setSubtitle(itemPeriod);
        }
        // Runs the includes' pending bindings in this same pass, so the subtitles set just above
        // reach their views at once.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 15 is the id setItem() reports; any other id returns false.
            case 15: setItem((DefinedRegulationItem) variable); return true;
            default: return false;
        }
    }
}
