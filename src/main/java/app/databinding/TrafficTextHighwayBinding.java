/*
 * Abstract binding for a highway traffic text screen holding an included ToolbarBinding, a
 * TabLayout, a ViewPager and a title TextView. Subclasses implement setTitleText and setViewModel
 * to bind a String and a TrafficTextHighwayViewModel, and the super call declares 2 observed local
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.trafficmap.presentation.traffictext.highway.TrafficTextHighwayViewModel;

abstract public class TrafficTextHighwayBinding extends androidx.databinding.ViewDataBinding {

  public TrafficTextHighwayBinding(Object _bindingComponent, View _root,
      ToolbarBinding toolbarBinding, TabLayout tabLayout, ViewPager viewPager, TextView titleView
  ) {
    super(_bindingComponent, _root, 2);
    this.toolbarBinding = toolbarBinding;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.titleView = titleView;
  }

  public final ToolbarBinding toolbarBinding;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public final TextView titleView;

  public abstract void setTitleText(String titleText);

  public String text;

  public abstract void setViewModel(TrafficTextHighwayViewModel viewModel);

  public TrafficTextHighwayViewModel viewModel;

}
