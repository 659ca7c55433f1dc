package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Root view only and nothing bound. The flag exists only so hasPendingBindings() reports pending work until executeBindings()
 * clears it.
 */
public final class BaseViewBindingImpl extends BaseViewBinding {

	public long mDirtyFlags = -1L;
	@NonNull
	public final View placeholderView;

	public BaseViewBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		// One entry: the root view itself.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
	}
	private BaseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// No observable slots, so onFieldChange() never accepts a change.
		super(root, 0, bindingComponent);
		this.placeholderView = (View) bindings[0];
		this.placeholderView.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags =  0x1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
			return false;
	}

	@Override
	public final void executeBindings() {
		// nothing is bound; only the dirty flags are cleared
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
