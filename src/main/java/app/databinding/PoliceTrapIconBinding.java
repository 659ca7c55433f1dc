/*
 * Abstract base for police trap icon bindings. It holds the item and expanded values that
 * subclasses store in their setters, and passes the subclass's count of observable local fields to
 * the base class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sysazo.local.trafficmap.data.policetrap.PoliceTrapIconItem;

public abstract class PoliceTrapIconBinding extends ViewDataBinding {
    public static final int UNSET;
    public PoliceTrapIconItem mItem;
    public Boolean mExpanded;

    static {
        UNSET = 0;
    }

    public PoliceTrapIconBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setExpanded(Boolean expanded);
    public abstract void setItem(PoliceTrapIconItem item);
}
