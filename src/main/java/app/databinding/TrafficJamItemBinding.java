/*
 * Binds four values of a route-info style item. The title and subtitle strings fill two TextViews,
 * one Integer chooses the icon image and the other controls a distance line. Each setter sets its
 * own dirty bit and notifies its property id, and executeBindings writes only the views whose
 * bits, or the full-rebind bit 16, are set. No fields are observed, so onFieldChange always
 * returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.bindings.ImageViewExtensions;
import app.ui.bindings.TextViewUtilsKt;
import app.ui.bindings.ViewUtilsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

public final class TrafficJamItemBinding extends RouteInfoItemBinding  {
   /**
    * Bit 1 means minute changed, 2 hour, 4 subtitle, 8 title, and 16 a full rebind.
    */
   public long mDirtyFlags;

   public TrafficJamItemBinding(View root, DataBindingComponent bindingComponent) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
   }

   // Receives the views found by mapBindings.
   private TrafficJamItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView)bindings[4], (TextView)bindings[2], (ImageView)bindings[1], (TextView)bindings[3]);
      this.mDirtyFlags = -1L;
      this.titleView.setTag(null);
      this.subtitleView.setTag(null);
      this.iconView.setTag(null);
      ConstraintLayout _root = (ConstraintLayout)bindings[0];
      _root.setTag(null);
      this.detailView.setTag(null);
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
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setTitle(String title) {
      // The value goes into title, which executeBindings writes to titleView under bit 8.
      this.title = title;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(18);
      this.requestRebind();
   }

   @Override
   public final void setHour(Integer hour) {
      this.hour = hour;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(19);
      this.requestRebind();
   }

   @Override
   public final void setMinute(Integer minute) {
      this.minute = minute;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(40);
      this.requestRebind();
   }

   @Override
   public final void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(123);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // minute is read into hourValue and hour into minuteValue, so follow the values rather than
      // the local names. minute feeds iconView and hour feeds subtitleView; subtitle goes to
      // detailView and title to titleView.
      Integer hourValue = this.minute;
      Integer minuteValue = this.hour;
      String titleText = this.subtitle;
      String subtitleText = this.title;
      // 17 is bit 1 or 16, 18 is bit 2 or 16, 20 is bit 4 or 16, and 24 is bit 8 or 16.
      long hourFlags = dirtyFlags & 17L;
      long minuteFlags = dirtyFlags & 18L;
      boolean flagMinute = false;
      // safeUnbox turns null into 0, so a null or zero hour hides subtitleView. For example,
      // setHour(5) sets bit 2, the 18 mask passes, 5 is not 0, and the view is shown.
      if (minuteFlags != 0L && ViewDataBinding.safeUnbox(minuteValue) != 0) {
         flagMinute = true;
      }

      long titleFlags = dirtyFlags & 20L;
      if ((dirtyFlags & 24L) != 0L) {
         TextViewBindingAdapter.setText(this.titleView, subtitleText);
      }

      if (minuteFlags != 0L) {
         ViewUtilsKt.setVisibleIf(this.subtitleView, flagMinute);
         // The distance text is set even when the view is hidden.
         TextViewUtilsKt.setDistanceValueText(this.subtitleView, minuteValue);
      }

      if (hourFlags != 0L) {
         // The minute value, null included, is handed to setImageResourceIfPresent for iconView.
         ImageViewExtensions.setImageResourceIfPresent(this.iconView, hourValue);
      }

      if (titleFlags != 0L) {
         TextViewBindingAdapter.setText(this.detailView, titleText);
      }

   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 18: setTitle((String) variable); return true;
            case 19: setHour((Integer) variable); return true;
            case 40: setMinute((Integer) variable); return true;
            case 123: setSubtitle((String) variable); return true;
            default: return false;
        }
    }
}
