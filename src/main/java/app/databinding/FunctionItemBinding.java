package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;

/**
 * This binds no variables. onFieldChange reports no changes, and the only dirty bit is 1, which invalidateAll sets and executeBindings
 * clears.
 */
public final class FunctionItemBinding extends EmptyBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Slots 1 and 2 hold the image and description views, and slot 0 holds the root. The total
        // 3 must equal the count passed to mapBindings.
        sViewsWithIds.put(R.id.function_image, 1);
        sViewsWithIds.put(R.id.function_description, 2);
    }

    public FunctionItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FunctionItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        final ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        constraintLayout0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // hasPendingBindings stays true from construction until executeBindings clears the flag, because invalidateAll sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
