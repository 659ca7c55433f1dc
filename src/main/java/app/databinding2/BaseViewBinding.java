package app.databinding2;

import android.view.View;

/**
 * Adds nothing to the base. The subclass chooses the slot count.
 */
public abstract class BaseViewBinding extends u4.m_2 {

	public BaseViewBinding(View _root, int _localFieldCount, Object _bindingComponent
) {
		super( _root, _localFieldCount, _bindingComponent);
	}
}
