package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Root view only and nothing bound. The flag exists only so C() reports pending work until h()
 * clears it.
 */
public final class PlaceholderBindingImpl2 extends BaseViewBinding {

	public long mDirtyFlags = -1L;
	@NonNull
	public final View placeholderView;

	public PlaceholderBindingImpl2(@NonNull View root, @Nullable u4.f_2 bindingComponent) {
		// One entry: the root view itself.
		this(bindingComponent, root, u4.m_2.P(bindingComponent, root, 1, null, null));
	}
	private PlaceholderBindingImpl2(u4.f_2 bindingComponent, View root, Object[] bindings) {
		// No observable slots, so Q() never accepts a change.
		super(root, 0, bindingComponent);
		this.placeholderView = (View) bindings[0];
		this.placeholderView.setTag(null);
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
		return false;
	}

	@Override
	public final void N() {
		synchronized (this) {
			mDirtyFlags =  0x1L;
		}
		S();
	}

	@Override
	public final boolean Q(int localFieldId, int fieldId, Object object) {
			return false;
	}

	@Override
	public final void h() {
		// nothing is bound; only the dirty flags are cleared
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
