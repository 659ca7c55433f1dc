/*
 * Binds a label and a VicsTimeView to a SoldaVioOptions model. The model's dateValue and
 * enabledValue go through TimeTextBinder.bindTime() into the label, and its mapPartsVisible flag
 * sets the VicsTimeView's visibility. setVicsInfo() and changes to the three observables only set
 * dirty bits and request a rebind. executeBindings() then takes and clears those bits and updates
 * only the affected view. Slots 0, 1 and 2 hold mapPartsVisible, dateValue and enabledValue, the
 * same numbering onFieldChange() dispatches on.
 */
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

public final class VicsTimeBindingImpl extends WidgetVicsTimeViewBinding {

	/**
	 * Bits: 0x1 mapPartsVisible changed, 0x2 dateValue, 0x4 enabledValue, 0x8 vicsInfo replaced,
	 * 0x10 everything. The value starts at 0 and the constructor never calls invalidateAll(), so hasPendingBindings() reports
	 * nothing pending until invalidateAll() or setVicsInfo runs.
	 */
	public long mDirtyFlags;

	public VicsTimeBindingImpl(Object _bindingComponent, View _root, TextView labelView, VicsTimeView vicsTimeView) {
		super(_bindingComponent, _root, labelView, vicsTimeView);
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
			// 0x10 alone dirties every view, because each mask tested in executeBindings() includes it.
			mDirtyFlags = 16;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The slot number picks the handler; an unknown slot returns false, so the change is not
		// treated as handled.
		switch (localFieldId) {
			case 0 :
				return onChangeVicsInfoMapPartsVisible((ObservableBoolean) object, fieldId);
			case 1 :
				return onChangeVicsInfoDateValue((androidx.databinding.ObservableField) object, fieldId);
			case 2 :
				return onChangeVicsInfoEnabledValue((androidx.databinding.ObservableField) object, fieldId);
		}
		return false;
	}
	private boolean onChangeVicsInfoMapPartsVisible(ObservableBoolean vicsInfoMapPartsVisible, int fieldId) {
		// fieldId 0 means the observable's own value changed; other ids are ignored.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVicsInfoDateValue(androidx.databinding.ObservableField vicsInfoDateValue, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVicsInfoEnabledValue(androidx.databinding.ObservableField vicsInfoEnabledValue, int fieldId) {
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
		// 142 is the id through which setVariable() reaches this setter.
		notifyPropertyChanged(142);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Clearing under the lock keeps a change that lands mid-pass for the next pass instead
			// of losing it.
			mDirtyFlags = 0;
		}
		Date dateField = null;
		Boolean enabledFieldGet = null;
		boolean enabledField = false;
		SoldaVioOptions vicsInfo = this.vicsInfo;
		boolean vicsInfoMapPartsVisiblePrivateGetValue = false;

		if ((dirtyFlags & 0x1fL) != 0) {

			// 0x19 is 0x1|0x8|0x10, so visibility work runs for a mapPartsVisible change, a new
			// model or a full rebind. Example: dirty 0x2 alone gives 0x2 & 0x19 = 0, so visibility
			// is skipped.
			if ((dirtyFlags & 0x19L) != 0) {

				ObservableBoolean vicsInfoMapPartsVisible = null;
				if (vicsInfo != null) {
					// read vicsInfo.mapPartsVisible
					vicsInfoMapPartsVisible = vicsInfo.getMapPartsVisible();
				}
				// Called even when the observable is null, with the same slot 0 that onFieldChange() maps back
				// to this field.
				updateRegistration(0, vicsInfoMapPartsVisible);

				if (vicsInfoMapPartsVisible != null) {
					vicsInfoMapPartsVisiblePrivateGetValue = vicsInfoMapPartsVisible.get();
				}
			}
			// 0x1e covers dateValue, enabledValue, a new model and a full rebind. Date and enabled
			// are read together because bindTime() needs both.
			if ((dirtyFlags & 0x1eL) != 0) {

				androidx.databinding.ObservableField vicsInfoDateValue = null;
				androidx.databinding.ObservableField vicsInfoEnabledValue = null;
				if (vicsInfo != null) {
					// read vicsInfo.dateValue
					vicsInfoDateValue = vicsInfo.getDateValue();
					// read vicsInfo.enabledValue
					vicsInfoEnabledValue = vicsInfo.getEnabledValue();
				}
				// Registering a null observable clears the slot's earlier listener, so a model
				// swapped to null stops reporting changes.
				updateRegistration(1, vicsInfoDateValue);
				updateRegistration(2, vicsInfoEnabledValue);

				if (vicsInfoDateValue != null) {
					dateField = (Date) vicsInfoDateValue.get();
				}
				// If enabledValue or the Boolean it holds is null, enabledField ends up false.
				if (vicsInfoEnabledValue != null) {
					enabledFieldGet = (Boolean) vicsInfoEnabledValue.get();
				}

				// null-safe unboxing of the enabled flag
				enabledField = androidx.databinding.ViewDataBinding.safeUnbox(enabledFieldGet);
			}
		}
		// With a null vicsInfo, bindTime() gets a null date and false.
		if ((dirtyFlags & 0x1eL) != 0) {
			TimeTextBinder.bindTime(this.labelView, dateField, enabledField);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			ViewUtilsKt.setVisibleIf(this.vicsTimeView, vicsInfoMapPartsVisiblePrivateGetValue);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 142: setVicsInfo((SoldaVioOptions) variable); return true;
            default: return false;
        }
    }
}
