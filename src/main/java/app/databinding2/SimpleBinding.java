/*
 * Abstract binding base without variables; its constructor reorders arguments into
 * ViewDataBinding's expected order.
 */
package app.databinding2;

import android.view.View;

public abstract class SimpleBinding extends androidx.databinding.ViewDataBinding {

	public SimpleBinding(View _root, int _localFieldCount, Object _bindingComponent
) {
		super( _bindingComponent, _root, _localFieldCount);
	}
}
