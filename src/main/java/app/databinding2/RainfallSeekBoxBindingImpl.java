/*
 * Wraps an included sliders layout and forwards one RainfallSeekbarViewModel into it.
 * setRainfallInfo() stores the model and marks it dirty. executeBindings() hands the model to the
 * child when needed and then runs the child's pending bindings in the same pass. invalidateAll(),
 * hasPendingBindings() and setLifecycleOwner() also reach into the child, so both bindings stay in
 * step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;
import app.map.res.ResourceIds;
import app.map2.RainfallSeekbarViewModel;

public final class RainfallSeekBoxBindingImpl extends RainfallSeekBoxBinding {

	/**
	 * Four view slots: 0 the root, 1 the included sliders layout, 2 the layout with the
	 * widget_rainfall_guide id and 3 the vics_space view, which becomes guideView.
	 */
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes.setIncludes(0
			, new String[] {"widget_rainfall_seekbar_box"}
			, new int[] {1}
			, new int[] {R.layout.widget_rainfall_seekbar_box});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ResourceIds.widget_rainfall_guide, 2);
		sViewsWithIds.put(ResourceIds.vics_space, 3);
	}

	/**
	 * Dirty bits: 0x1 seekBox changed, 0x2 rainfallInfo replaced, 0x4 full rebind.
	 */
	public long mDirtyFlags = -1L;

	public RainfallSeekBoxBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private RainfallSeekBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root
			, (View) bindings[3]
			, (RainfallSlidersBinding) bindings[1]
			);
		// the guide view has an id but no field of its own
		ConstraintLayout guideLayout = (ConstraintLayout) bindings[2];
		((ConstraintLayout) bindings[0]).setTag(null);
		// mark this binding as the container of the included one
		androidx.databinding.ViewDataBinding containedBinding = this.seekBox;
		// setContainedBinding() makes the child send its rebind requests through this binding, so
		// both run in one pass.
		if (containedBinding != null) {
			setContainedBinding(containedBinding);
		}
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
		// Pending work in the child counts as pending here, since executeBindings() runs it.
		if (seekBox.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x4L;
		}
		// The child is invalidated too, so a full rebind also redraws the sliders.
		seekBox.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeSeekBox((RainfallSlidersBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeSeekBox(RainfallSlidersBinding SeekBox, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// This only marks 0x1. executeBindings() never tests that bit, so a child change does not pass
				// rainfallInfo on again.
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The child gets the same owner, so both bindings observe under one lifecycle.
		seekBox.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final void setRainfallInfo(@Nullable RainfallSeekbarViewModel rainfallInfo) {
		this.rainfallInfo = rainfallInfo;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		// 95 is the id that setVariable() routes back to this setter.
		notifyPropertyChanged(95);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		RainfallSeekbarViewModel rainfallInfo = this.rainfallInfo;

		// 0x6 means model replaced or full rebind. The value goes to the child's
		// setRainfallStateValue(), whose name differs from this binding's setter.
		if ((dirtyFlags & 0x6L) != 0) {
			this.seekBox.setRainfallStateValue(rainfallInfo);
		}
		// This sits outside the mask test, so the child's own dirty work is flushed on every pass.
		executeBindingsOn(this.seekBox);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 95: setRainfallInfo((RainfallSeekbarViewModel) variable); return true;
            default: return false;
        }
    }
}
