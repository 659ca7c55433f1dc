/*
 * Fills a title, subtitle and description TextView from three String variables and hides the
 * subtitle when it is null. Each setter stores its value, sets its own dirty bit and schedules a
 * rebind. executeBindings() then rewrites only the views whose bit, or the full-rebind bit 0x8, is
 * set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.bindings.ViewUtilsKt;

public final class DetailInfoBindingImpl extends DetailInfoBinding {

	/**
	 * Dirty bits: 0x1 title, 0x2 subtitle, 0x4 description, 0x8 full rebind.
	 */
	public long mDirtyFlags = -1L;

	public DetailInfoBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		// Four slots: 0 the root ConstraintLayout, 1 the title, 2 the description and 3 the
		// subtitle, which is why the constructor below takes index 3 before index 2.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
	}
	private DetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
			, (TextView) bindings[1]
			, (TextView) bindings[3]
			, (TextView) bindings[2]
			);
		((ConstraintLayout) bindings[0]).setTag(null);
		// The tags only let mapBindings() find the views and are cleared once the fields hold
		// them.
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		this.descriptionView.setTag(null);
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
			// 0x8 is in every mask tested in executeBindings(), so this rebinds all three views.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always false: with no observable slots there is no change to map.
		return false;
	}

	@Override
	public final void setTitle(@Nullable String title) {
		this.title = title;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// 124, 135 and 138 are the ids setVariable() routes back to setTitle(), setSubtitle() and
		// setDescription().
		notifyPropertyChanged(124);
		requestRebind();
	}
	@Override
	public final void setSubtitle(@Nullable String subtitle) {
		this.subtitle = subtitle;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(135);
		requestRebind();
	}
	@Override
	public final void setDescription(@Nullable String description) {
		this.description = description;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(138);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String titleField = this.title;
		String subtitleField = this.subtitle;
		String descriptionField = this.description;
		boolean subtitleFieldNotNullJavaLangStringNull = false;

		// the subtitle is only shown when there is one
		subtitleFieldNotNullJavaLangStringNull = subtitleField != null;

		// 0x9 means title changed or full rebind. Example: after setSubtitle() alone the dirty
		// value is 0x2, so only the 0xa block runs and the title and description stay as they are.
		if ((dirtyFlags & 0x9L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleField);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleField);
			// Text and visibility are set together, so a subtitle changed to null both empties the
			// view and hides it.
			ViewUtilsKt.setVisibleIf(this.subtitleView, subtitleFieldNotNullJavaLangStringNull);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionField);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 124: setTitle((String) variable); return true;
            case 135: setSubtitle((String) variable); return true;
            case 138: setDescription((String) variable); return true;
            default: return false;
        }
    }
}
