package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.map.res.ResourceIds;

/**
 * A fixed layout. The description value view gets index 1 through its id but is never bound, so
 * executeBindings() only clears the flags.
 */
public final class TrackingEventDetailBindingImpl extends PlaceholderBinding {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds.put(ResourceIds.tracking_map_event_detail_description_item_value, 1);
	}

	public TrackingEventDetailBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		// Size 2 covers the root at 0 and the id-mapped view at 1.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}
	private TrackingEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(root, 0, bindingComponent);
		// the value view has an id but no field of its own
		TextView descriptionValueView = (TextView) bindings[1];
		((ConstraintLayout) bindings[0]).setTag(null);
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
			// The flag is read only by hasPendingBindings()'s zero test and cleared by executeBindings(), so any nonzero value
			// works here.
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
