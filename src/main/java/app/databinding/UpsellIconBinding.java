/*
 * Binding for an upsell icon layout that binds no data. It maps the root and two icon views, and
 * reports pending work from construction until its first executeBindings() pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;

/**
 * Has no variables or observed fields. executeBindings() only clears the flags, and nothing is bound.
 */
public final class UpsellIconBinding extends BaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 1.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings() returning true until the next executeBindings() clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int change) {
        return false;
    }

    static {
        viewIds.put(R.id.upsell_icon, 1);
        viewIds.put(R.id.outside_link_icon, 2);
    }

    public UpsellIconBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: the root layout at 0, and the two icons at 1 and 2 through viewIds. The
        // icons are cast but not kept.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private UpsellIconBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        ImageView imageView = (ImageView) bindings[2];
        ImageView imageView2 = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so a caller setting any variable gets false back.
        return false;
    }
}
