/*
 * Abstract binding base for an icon item that holds a selection flag and an icon item. Concrete
 * bindings implement both setters, and the caller chooses the observable field count.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.data.orbis.OrbisIconItem;

import androidx.databinding.ViewDataBinding;

public abstract class OrbisIconItemBindingBase extends ViewDataBinding {
   public Boolean mSelected;
   public static final int NO_SELECTION = 0;
   public OrbisIconItem mIconItem;

   public OrbisIconItemBindingBase(View _root, int _localFieldCount, Object _bindingComponent) {
      super(_bindingComponent, _root, _localFieldCount);
   }

   public abstract void setSelected(Boolean selected);

   public abstract void setIconItem(OrbisIconItem iconItem);
}
