/*
 * Abstract data-binding base for a fare search result row. It holds fourteen views, two of them
 * nested bindings for a header toggle and a divider item, plus one public value field for each
 * bound variable. Concrete bindings implement the fifteen abstract setters, and each setter
 * matches one of those fields, such as setTimeLabel with mTimeLabel and setExpanded with
 * mIsExpanded. The views are final and set once in the constructor, while the value fields stay
 * mutable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ContentsVerticalDividerBinding;
import androidx.databinding.ViewDataBinding;

import java.util.Date;

public abstract class FareSearchResultBindingBase extends ViewDataBinding {
   public String mTimeLabel;

   public FareSearchResultBindingBase(Object _bindingComponent, View _root, TextView titleView, TextView subtitleView, ToggleIconBinding headerBinding, View dividerView, View footerView, TextView fromView, TextView toView, TextView dateView, ImageView iconView, TextView priceView, RecyclerView routeList, ImageView expandIcon, ImageView statusIcon, ContentsVerticalDividerBinding itemBinding) {
      // 2 is the count of observable local fields the superclass tracks. Unlike the views, it is
      // fixed here rather than passed in by the caller.
      super(_bindingComponent, _root, 2);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      // headerBinding and itemBinding are child bindings rather than plain views, so they carry
      // their own views and variables.
      this.headerBinding = headerBinding;
      this.dividerView = dividerView;
      this.footerView = footerView;
      this.fromView = fromView;
      this.toView = toView;
      this.dateView = dateView;
      this.iconView = iconView;
      this.priceView = priceView;
      this.routeList = routeList;
      this.expandIcon = expandIcon;
      this.statusIcon = statusIcon;
      this.itemBinding = itemBinding;
   }

   public final TextView titleView;
   public final TextView subtitleView;
   public final ToggleIconBinding headerBinding;
   public final View dividerView;
   public final View footerView;
   public final TextView fromView;
   public final TextView toView;
   public final TextView dateView;
   public final ImageView iconView;
   public final TextView priceView;
   public final RecyclerView routeList;
   public final ImageView expandIcon;
   public final ImageView statusIcon;
   public final ContentsVerticalDividerBinding itemBinding;
   /**
    * mDate and the other m-prefixed fields are public and non-final, and this constructor sets
    * none of them. They start at Java defaults (null, 0 or false) until something writes them.
    */
   public Date mDate;
   public int mCount;
   public boolean mIsSelected;
   public int mFromIndex;
   public int mToIndex;
   public int mStatusColor;
   public int mStatus;
   public boolean mIsExpanded;
   public int mPriceLevel;
   public boolean mShowFooter;
   public String mToName;
   public boolean mShowHeader;
   public String mFromName;
   public boolean mShowDivider;

   public abstract void setDate(Date date);

   public abstract void setFromIndex(int fromIndex);

   public abstract void setShowDivider(boolean showDivider);

   public abstract void setShowHeader(boolean showHeader);

   public abstract void setCount(int count);

   public abstract void setExpanded(boolean expanded);

   public abstract void setSelected(boolean selected);

   public abstract void setFromName(String fromName);

   public abstract void setToName(String toName);

   public abstract void setToIndex(int toIndex);

   public abstract void setPriceLevel(int priceLevel);

   public abstract void setTimeLabel(String timeLabel);

   public abstract void setStatusColor(int statusColor);

   public abstract void setShowFooter(boolean showFooter);

   public abstract void setStatus(int status);
}
