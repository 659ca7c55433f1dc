/*
 * Binds a tab item layout whose two views carry no bound values, so the class only locates the
 * views and tracks a dirty flag. The public constructor asks mapBindings() for the root, icon and
 * text, and the private one hands the icon and text to the parent, tags the root with this binding
 * and calls invalidateAll(), whose requested rebind runs an executeBindings() that only clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;

public final class FareSearchTabItemBindingImpl extends FareSearchTabItemBinding {

    /**
     * Maps the icon and text view ids to slots 1 and 2. Slot 0 is the root, which gives the 3
     * slots passed to mapBindings().
     */
    public final static SparseIntArray sparseIds;
    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.fare_search_tab_item_icon, 1);
        sparseIds.put(R.id.fare_search_tab_item_text, 2);
    }
    /**
     * Starts at -1 so the binding reads as pending until the constructor's invalidateAll() sets it
     * to 1 and executeBindings() clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public FareSearchTabItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sparseIds));
    }

    private FareSearchTabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1],
                (TextView) bindings[2],
                bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under the dataBinding tag lets it be found again from the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough here, since nothing is bound and executeBindings() only clears the flags.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int propertyId) {
        // No observable fields are registered, so no change is handled here and no rebind follows.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }
}
