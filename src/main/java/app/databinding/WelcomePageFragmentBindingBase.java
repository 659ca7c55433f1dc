/*
 * Abstract binding for a welcome page fragment exposing a TabLayout, an action Button and a
 * ViewPager2, with a WelcomePageViewModel variable that subclasses bind through setViewModel; the
 * super call declares 3 observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.trafficmap.presentation.welcomepage.WelcomePageViewModel;

abstract public class WelcomePageFragmentBindingBase extends androidx.databinding.ViewDataBinding {

  public WelcomePageFragmentBindingBase(Object _bindingComponent, View _root,
      TabLayout tabLayout, Button actionButton, ViewPager2 viewPager
  ) {
    super(_bindingComponent, _root, 3);
    this.tabLayout = tabLayout;
    this.actionButton = actionButton;
    this.viewPager = viewPager;
  }

  public final TabLayout tabLayout;

  public final Button actionButton;

  public final ViewPager2 viewPager;

  public abstract void setViewModel(WelcomePageViewModel viewModel);

  public WelcomePageViewModel viewModel;

}
