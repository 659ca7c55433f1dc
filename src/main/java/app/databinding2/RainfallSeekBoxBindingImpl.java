package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.map.res.LayoutIds;
import app.map.res.ResourceIds;
import app.map2.RainfallSeekbarViewModel;

public final class RainfallSeekBoxBindingImpl extends RainfallSeekBoxBinding {

	/**
	 * Index 0 (the root) includes one layout whose binding goes to slot 1. 4 is the total entry
	 * count and also covers ids 2 and 3 below.
	 */
	public static final u4.m_2.e_2 sIncludes = new u4.m_2.e_2(4);
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes.a(0
			, new int[] {1}
			, new int[] {LayoutIds.widget_rainfall_seekbar_box}
			, new String[] {"widget_rainfall_seekbar_box"});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ResourceIds.widget_rainfall_guide, 2);
		sViewsWithIds.put(ResourceIds.vics_space, 3);
	}

	public long mDirtyFlags = -1L;

	public RainfallSeekBoxBindingImpl(@NonNull View root, @Nullable u4.f_2 bindingComponent) {
		// The array size 4 must cover indices 0 to 3 used in the constructor.
		this(bindingComponent, root, u4.m_2.P(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private RainfallSeekBoxBindingImpl(u4.f_2 bindingComponent, View root, Object[] bindings) {
		// guideView receives index 3, the view with id vics_space.
		super(bindingComponent, root
			, (View) bindings[3]
			, (RainfallSlidersBinding) bindings[1]
			);
		// the guide view has an id but no field of its own
		ConstraintLayout guideLayout = (ConstraintLayout) bindings[2];
		((ConstraintLayout) bindings[0]).setTag(null);
		// mark this binding as the container of the included one
		u4.m_2 containedBinding = this.seekBox;
		if (containedBinding != null) {
			containedBinding.v = this;
		}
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
		// Pending work in the nested binding also counts, so this binding is not reported clean
		// while its child is dirty.
		if (seekBox.C()) {
			return true;
		}
		return false;
	}

	@Override
	public final void N() {
		synchronized (this) {
			mDirtyFlags = 0x4L;
		}
		// The child is reset as well, so both rebind fully.
		seekBox.N();
		S();
	}

	@Override
	public final boolean Q(int localFieldId, int fieldId, Object object) {
		switch (localFieldId) {
			case 0 :
				return onChangeSeekBox((RainfallSlidersBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeSeekBox(RainfallSlidersBinding SeekBox, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// This only marks 0x1. h() never tests that bit, so a child change does not pass
				// rainfallInfo on again.
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void W(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.W(lifecycleOwner);
		// The child gets the same lifecycle owner as this binding.
		seekBox.W(lifecycleOwner);
	}

	@Override
	public final void setRainfallInfo(@Nullable RainfallSeekbarViewModel rainfallInfo) {
		this.rainfallInfo = rainfallInfo;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		g(95);
		S();
	}

	@Override
	public final void h() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		RainfallSeekbarViewModel rainfallInfo = this.rainfallInfo;

		// 0x6 = new rainfallInfo (0x2) or full rebind (0x4).
		if ((dirtyFlags & 0x6L) != 0) {
			this.seekBox.setRainfallInfo(rainfallInfo);
		}
		// Called on every pass, whatever the flags are.
		this.seekBox.l();
	}
}
