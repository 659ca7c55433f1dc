/*
 * Binds one string to the single TextView of a road name item. setText stores the value and sets
 * bit 1, invalidateAll sets bit 2, and executeBindings writes the text when either bit is set. No
 * fields are observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

public final class RoadNameItemBindingImpl extends SingleTextBindingBase  {
   public long mDirtyFlags;

   public RoadNameItemBindingImpl(View root, DataBindingComponent bindingComponent) {
      // Two slots are filled: the root ConstraintLayout at 0 and the text view at 1. There are no
      // includes and no views found only by id.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
   }

   // Receives the views found by mapBindings.
   private RoadNameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView)bindings[1]);
      // invalidateAll below replaces this -1 with bit 2 alone, which still passes the mask of 3.
      this.mDirtyFlags = -1L;
      ConstraintLayout _root = (ConstraintLayout)bindings[0];
      _root.setTag(null);
      this.textView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setText(String text) {
      this.mText = text;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      // 100 is the property id for text, the same id setVariable maps to setText.
      this.notifyPropertyChanged(100);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The flags are read and cleared under the lock, so a setText that arrives during binding
         // is kept for the next pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String mText = this.mText;
      // 3 covers a text change (bit 1) or a full rebind (bit 2); a null mText is passed through to
      // the adapter unchanged.
      if ((dirtyFlags & 3L) != 0L) {
         TextViewBindingAdapter.setText(this.textView, mText);
      }

   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 100: setText((String) variable); return true;
            default: return false;
        }
    }
}
