package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.map.res.LayoutIds;
import app.map.res.ResourceIds;
import app.map2.FrozenRoadViewModel;

public final class FrozenRoadSeekBoxBindingImpl extends FrozenRoadSeekBoxBinding {

	/**
	 * Index 0 (the root) includes one layout whose binding goes to slot 1. 4 is the total entry
	 * count and also covers ids 2 and 3 below.
	 */
	public static final u4.m_2.e_2 sIncludes = new u4.m_2.e_2(4);
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes.a(0
			, new int[] {1}
			, new int[] {LayoutIds.widget_frozen_road_seekbar_box}
			, new String[] {"widget_frozen_road_seekbar_box"});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ResourceIds.widget_frozen_road_guide, 2);
		sViewsWithIds.put(ResourceIds.vics_space, 3);
	}

	public long mDirtyFlags = -1L;

	public FrozenRoadSeekBoxBindingImpl(@NonNull View root, @Nullable u4.f_2 bindingComponent) {
		this(bindingComponent, root, u4.m_2.P(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private FrozenRoadSeekBoxBindingImpl(u4.f_2 bindingComponent, View root, Object[] bindings) {
		// seekBoxView receives index 3, the view with id vics_space.
		super(bindingComponent, root
			, (View) bindings[3]
			, (FrozenRoadSliderBinding) bindings[1]
			);
		// the guide view has an id but no field of its own
		ConstraintLayout guideLayout = (ConstraintLayout) bindings[2];
		((ConstraintLayout) bindings[0]).setTag(null);
		// mark this binding as the container of the included one
		u4.m_2 containedBinding = this.sliderBinding;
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
		// A dirty child keeps this binding reported as pending.
		if (sliderBinding.C()) {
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
		sliderBinding.N();
		S();
	}

	@Override
	public final boolean Q(int localFieldId, int fieldId, Object object) {
		switch (localFieldId) {
			case 0 :
				return onChangeSliderBinding((FrozenRoadSliderBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeSliderBinding(FrozenRoadSliderBinding sliderBinding, int fieldId) {
		if (fieldId == 0) {
			// This only marks 0x1. h() never tests that bit, so a child change does not pass
			// frozenRoadInfo on again.
			synchronized (this) {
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
		sliderBinding.W(lifecycleOwner);
	}

	@Override
	public final void setFrozenRoadInfo(@Nullable FrozenRoadViewModel frozenRoadInfo) {
		this.frozenRoadInfo = frozenRoadInfo;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		g(27);
		S();
	}

	@Override
	public final void h() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		FrozenRoadViewModel frozenRoadInfo = this.frozenRoadInfo;

		// 0x6 = new frozenRoadInfo (0x2) or full rebind (0x4).
		if ((dirtyFlags & 0x6L) != 0) {
			this.sliderBinding.setFrozenRoadInfo(frozenRoadInfo);
		}
		// Called on every pass, whatever the flags are.
		this.sliderBinding.l();
	}
}
