/*
 * Puts one String into one TextView. setText() stores the value, sets dirty bit 0x1 and schedules
 * a rebind. executeBindings() then takes and clears the bits and writes the text when 0x1 or the
 * full-rebind bit 0x2 is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LabelTextBindingImpl extends LabelTextBinding {

	/**
	 * -1 sets every bit before the first bind. invalidateAll() in the constructor then narrows it to 0x2.
	 */
	public long mDirtyFlags = -1L;

	public LabelTextBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		// Two slots: index 0 the root ConstraintLayout, index 1 the TextView.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
	}
	private LabelTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
			, (TextView) bindings[1]
			);
		((ConstraintLayout) bindings[0]).setTag(null);
		// The tags only let mapBindings() find the views and are cleared once the fields hold
		// them.
		this.textView.setTag(null);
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
			// 0x2 is the full-rebind bit. executeBindings() tests 0x3, so either this bit or a new text (0x1)
			// rewrites the view.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always false, as there are no observable slots.
		return false;
	}

	@Override
	public final void setText(@Nullable String text) {
		this.text = text;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// 123 is the id that setVariable() routes back to setText().
		notifyPropertyChanged(123);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Clearing under the lock keeps a setText() that lands mid-pass from being lost; its
			// bit starts the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String textField = this.text;

		if ((dirtyFlags & 0x3L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textField);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 123: setText((String) variable); return true;
            default: return false;
        }
    }
}
