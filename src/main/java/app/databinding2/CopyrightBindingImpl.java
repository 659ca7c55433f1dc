package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.sysazo.soldavio.view.map.widget.CopyrightView;

import app.map2.MapPartsVisibility;
import app.ui.bindings.ViewUtilsKt;

public final class CopyrightBindingImpl extends CopyrightBinding {

	public long mDirtyFlags = -1L;
	@NonNull
	public final CopyrightView copyrightView;

	public CopyrightBindingImpl(@NonNull View root, @Nullable u4.f_2 bindingComponent) {
		this(bindingComponent, root, u4.m_2.P(bindingComponent, root, 1, null, null));
	}
	private CopyrightBindingImpl(u4.f_2 bindingComponent, View root, Object[] bindings) {
		// Two slots, matching the ids 0 (statusText) and 1 (mapPartsVisible) handled in Q().
		super(root, 2, bindingComponent
			);
		this.copyrightView = (CopyrightView) bindings[0];
		this.copyrightView.setTag(null);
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
			mDirtyFlags = 0x8L;
		}
		S();
	}

	@Override
	public final boolean Q(int localFieldId, int fieldId, Object object) {
		// Only fieldId 0 counts as a change for either slot.
		switch (localFieldId) {
			case 0 :
				return onChangeCopyrightInfoStatusTextPrivateGetValue((u4.j_2) object, fieldId);
			case 1 :
				return onChangeCopyrightInfoMapPartsVisiblePrivateGetValue((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeCopyrightInfoStatusTextPrivateGetValue(u4.j_2 copyrightInfoStatusTextPrivateGetValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeCopyrightInfoMapPartsVisiblePrivateGetValue(ObservableBoolean copyrightInfoMapPartsVisiblePrivateGetValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setCopyrightInfo(@Nullable MapPartsVisibility copyrightInfo) {
		this.copyrightInfo = copyrightInfo;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		g(142);
		S();
	}

	@Override
	public final void h() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String copyrightInfoStatusTextPrivateGetValue = null;
		u4.j_2 copyrightInfoStatusText = null;
		ObservableBoolean copyrightInfoMapPartsVisible = null;
		MapPartsVisibility copyrightInfo = this.copyrightInfo;
		boolean copyrightInfoMapPartsVisiblePrivateGetValue = false;

		if ((dirtyFlags & 0xfL) != 0) {

			if ((dirtyFlags & 0xdL) != 0) {

				copyrightInfoStatusText = null;
				if (copyrightInfo != null) {
					// read copyrightInfo.statusText
					copyrightInfoStatusText = copyrightInfo.statusText;
				}
				// Called even with a null observable, using the slot 0 that Q() maps back here.
				Y(copyrightInfoStatusText, 0);

				if (copyrightInfoStatusText != null) {
					copyrightInfoStatusTextPrivateGetValue = (String) copyrightInfoStatusText.m;
				}
			}
			if ((dirtyFlags & 0xeL) != 0) {

				copyrightInfoMapPartsVisible = null;
				if (copyrightInfo != null) {
					// read copyrightInfo.mapPartsVisible
					copyrightInfoMapPartsVisible = copyrightInfo.mapPartsVisible;
				}
				Y(copyrightInfoMapPartsVisible, 1);

				if (copyrightInfoMapPartsVisible != null) {
					copyrightInfoMapPartsVisiblePrivateGetValue = copyrightInfoMapPartsVisible.m;
				}
			}
		}
		if ((dirtyFlags & 0xdL) != 0) {
			v4.d_2.a(this.copyrightView, copyrightInfoStatusTextPrivateGetValue);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			ViewUtilsKt.setVisibleIf(this.copyrightView, copyrightInfoMapPartsVisiblePrivateGetValue);
		}
	}
}
