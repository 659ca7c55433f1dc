/*
 * Abstract binding base with no views or variables of its own. Its constructor only reorders its
 * arguments for ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractLoadingMessageBinding extends androidx.databinding.ViewDataBinding {

    public AbstractLoadingMessageBinding(View _root, int _localFieldCount,
        Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
