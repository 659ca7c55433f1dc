/*
 * Abstract binding for a regulation item that holds one DefinedRegulationItem in a public field,
 * set through an abstract setItem; the constructor forwards its local field count unchanged.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.data.definedregulation.DefinedRegulationItem;

public abstract class RegulationItemBinding extends androidx.databinding.ViewDataBinding {
    public final static int bindingIndex = 0;

    public RegulationItemBinding(View root, int localFieldCount, Object dataBindingComponent) {
        super(dataBindingComponent, root, localFieldCount);
    }

    public DefinedRegulationItem item;

    public abstract void setItem(DefinedRegulationItem item);
}
