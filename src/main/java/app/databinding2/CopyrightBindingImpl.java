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

	public CopyrightBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
	}
	private CopyrightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two slots, matching the ids 0 (statusText) and 1 (mapPartsVisible) handled in onFieldChange().
		super(root, 2, bindingComponent
			);
		this.copyrightView = (CopyrightView) bindings[0];
		this.copyrightView.setTag(null);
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
			// Only the full-rebind bit is set; 0x8 lies in both masks 0xd and 0xe, so the text and
			// the visibility are both rewritten.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeCopyrightInfoStatusTextPrivateGetValue((androidx.databinding.ObservableField) object, fieldId);
			case 1 :
				return onChangeCopyrightInfoMapPartsVisiblePrivateGetValue((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onChangeCopyrightInfoStatusTextPrivateGetValue(androidx.databinding.ObservableField copyrightInfoStatusTextPrivateGetValue, int fieldId) {
		// fieldId 0 means the observable's own value changed; any other id is ignored and reported
		// as unhandled.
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
		// 142 is the id that setVariable() routes back to this setter.
		notifyPropertyChanged(142);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Taking and clearing the bits under the lock means a change arriving during the pass
			// sets fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String copyrightInfoStatusTextPrivateGetValue = null;
		androidx.databinding.ObservableField copyrightInfoStatusText = null;
		ObservableBoolean copyrightInfoMapPartsVisible = null;
		MapPartsVisibility copyrightInfo = this.copyrightInfo;
		boolean copyrightInfoMapPartsVisiblePrivateGetValue = false;

		if ((dirtyFlags & 0xfL) != 0) {

			// 0xd is 0x1|0x4|0x8, so text work runs for a statusText change, a new model or a full
			// rebind. Example: dirty 0x2 alone skips this block, since 0x2 & 0xd is 0.
			if ((dirtyFlags & 0xdL) != 0) {

				copyrightInfoStatusText = null;
				if (copyrightInfo != null) {
					// read copyrightInfo.statusText
					copyrightInfoStatusText = copyrightInfo.getStatusText();
				}
				// Called even with a null observable, using the slot 0 that onFieldChange() maps back here.
				updateRegistration(0, copyrightInfoStatusText);

				if (copyrightInfoStatusText != null) {
					copyrightInfoStatusTextPrivateGetValue = (String) copyrightInfoStatusText.get();
				}
			}
			if ((dirtyFlags & 0xeL) != 0) {

				copyrightInfoMapPartsVisible = null;
				if (copyrightInfo != null) {
					// read copyrightInfo.mapPartsVisible
					copyrightInfoMapPartsVisible = copyrightInfo.getMapPartsVisible();
				}
				// Re-registering slot 1 drops the listener on any earlier observable, so a
				// replaced model stops triggering rebinds.
				updateRegistration(1, copyrightInfoMapPartsVisible);

				if (copyrightInfoMapPartsVisible != null) {
					copyrightInfoMapPartsVisiblePrivateGetValue = copyrightInfoMapPartsVisible.get();
				}
			}
		}
		if ((dirtyFlags & 0xdL) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyrightView, copyrightInfoStatusTextPrivateGetValue);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			ViewUtilsKt.setVisibleIf(this.copyrightView, copyrightInfoMapPartsVisiblePrivateGetValue);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 142: setCopyrightInfo((MapPartsVisibility) variable); return true;
            default: return false;
        }
    }
}
