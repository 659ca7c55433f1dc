package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.sysazo.soldavio.view.map.widget.VicsTimeView;

import java.util.Date;

import app.map2.SoldaVioOptions;
import app.map2.TimeTextBinder;
import app.ui.bindings.ViewUtilsKt;

public final class VicsTimeBindingImpl extends VicsTimeBinding2 {

	/**
	 * Bits: 0x1 mapPartsVisible changed, 0x2 dateValue, 0x4 enabledValue, 0x8 vicsInfo replaced,
	 * 0x10 everything. The value starts at 0 and the constructor never calls N(), so C() reports
	 * nothing pending until N() or setVicsInfo runs.
	 */
	public long mDirtyFlags;

	public VicsTimeBindingImpl(Object _bindingComponent, View _root, TextView labelView, VicsTimeView vicsTimeView) {
		super(_bindingComponent, _root, labelView, vicsTimeView);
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
			// 0x10 alone dirties every view, because each mask tested in h() includes it.
			mDirtyFlags = 16;
		}
		S();
	}

	@Override
	public final boolean Q(int localFieldId, int fieldId, Object object) {
		switch (localFieldId) {
			case 0 :
				return onChangeVicsInfoMapPartsVisible((ObservableBoolean) object, fieldId);
			case 1 :
				return onChangeVicsInfoDateValue((u4.j_2) object, fieldId);
			case 2 :
				return onChangeVicsInfoEnabledValue((u4.j_2) object, fieldId);
		}
		return false;
	}
	private boolean onChangeVicsInfoMapPartsVisible(ObservableBoolean vicsInfoMapPartsVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVicsInfoDateValue(u4.j_2 vicsInfoDateValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVicsInfoEnabledValue(u4.j_2 vicsInfoEnabledValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void setVicsInfo(@Nullable SoldaVioOptions vicsInfo) {
		this.vicsInfo = vicsInfo;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		g(142);
		S();
	}

	@Override
	public final void h() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The flags are taken and cleared under the lock. A change that arrives during the
			// bind sets its bit again instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		Date dateField = null;
		Boolean enabledFieldGet = null;
		boolean enabledField = false;
		SoldaVioOptions vicsInfo = this.vicsInfo;
		boolean vicsInfoMapPartsVisiblePrivateGetValue = false;

		if ((dirtyFlags & 0x1fL) != 0) {

			// 0x19 = 0x10 | 0x08 | 0x01, which means a full rebind, a new vicsInfo or a visibility
			// change.
			if ((dirtyFlags & 0x19L) != 0) {

				ObservableBoolean vicsInfoMapPartsVisible = null;
				if (vicsInfo != null) {
					// read vicsInfo.mapPartsVisible
					vicsInfoMapPartsVisible = vicsInfo.mapPartsVisible;
				}
				// Called even when the observable is null, with the same slot 0 that Q() maps back
				// to this field.
				Y(vicsInfoMapPartsVisible, 0);

				if (vicsInfoMapPartsVisible != null) {
					// Without vicsInfo or its observable, the value passed to setVisibleIf stays
					// false.
					vicsInfoMapPartsVisiblePrivateGetValue = vicsInfoMapPartsVisible.m;
				}
			}
			// 0x1e = 0x10 | 0x08 | 0x04 | 0x02. Date and enabled are read together because the
			// label needs both.
			if ((dirtyFlags & 0x1eL) != 0) {

				u4.j_2 vicsInfoDateValue = null;
				u4.j_2 vicsInfoEnabledValue = null;
				if (vicsInfo != null) {
					// read vicsInfo.dateValue
					vicsInfoDateValue = vicsInfo.dateValue;
					// read vicsInfo.enabledValue
					vicsInfoEnabledValue = vicsInfo.enabledValue;
				}
				Y(vicsInfoDateValue, 1);
				Y(vicsInfoEnabledValue, 2);

				if (vicsInfoDateValue != null) {
					dateField = (Date) vicsInfoDateValue.m;
				}
				if (vicsInfoEnabledValue != null) {
					enabledFieldGet = (Boolean) vicsInfoEnabledValue.m;
				}

				// null-safe unboxing of the enabled flag
				enabledField = u4.m_2.V(enabledFieldGet);
			}
		}
		if ((dirtyFlags & 0x1eL) != 0) {
			// dateField is null here when vicsInfo or dateValue is missing.
			TimeTextBinder.bindTime(this.labelView, dateField, enabledField);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			ViewUtilsKt.setVisibleIf(this.vicsTimeView, vicsInfoMapPartsVisiblePrivateGetValue);
		}
	}
}
