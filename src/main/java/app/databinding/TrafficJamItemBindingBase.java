/*
 * Abstract binding base for a traffic jam row with two icons, a title and a detail text. It also
 * holds public fields for rank, level, subtitle, time and label texts, and badge and flag states.
 * Concrete bindings implement the eight abstract setters, and the base tracks no observable
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TrafficJamItemBindingBase extends ViewDataBinding {
   public final TextView titleView;
   public final ImageView leftIcon;
   public final ImageView rightIcon;
   public final TextView detailView;
   public String mSubtitle;
   public int mRank;
   public int mLevel;
   public boolean mBadgeVisible;
   public String mTimeText;
   public boolean mFlagVisible;
   public String mLabelText;
   public boolean mFlagEnabled;

   /**
    * The root comes first and the binding component last, the reverse of the order in which they
    * are forwarded to the superclass.
    */
   public TrafficJamItemBindingBase(View _root, ImageView leftIcon, ImageView rightIcon, TextView titleView, TextView detailView, Object _bindingComponent) {
      super(_bindingComponent, _root, 0);
      this.titleView = titleView;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.detailView = detailView;
   }

   public abstract void setRank(int rank);

   public abstract void setSubtitle(String subtitle);

   public abstract void setHasEvent(boolean hasEvent);

   public abstract void setFlagEnabled(boolean flagEnabled);

   public abstract void setBadgeVisible(boolean badgeVisible);

   public abstract void setLevel(int level);

   public abstract void setTimeText(String timeText);

   public abstract void setLabelText(String labelText);
}
