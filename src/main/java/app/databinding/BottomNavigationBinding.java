/*
 * Abstract base for the main activity binding. It holds the bottom navigation view, the included
 * banner binding and the root view model, and leaves setViewModel() to MainActivityBinding, which
 * fills these fields from its mapped views and pushes the model's values into them.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.root.RootViewModel;

public abstract class BottomNavigationBinding extends androidx.databinding.ViewDataBinding {
    public RootViewModel mViewModel;
    public final BottomNavigationView bottomNavigationView;
    public final TrafficJamItemBindingBase eventSelected;

    public BottomNavigationBinding(Object _bindingComponent, View _root,
        BottomNavigationView bottomNavigationView, TrafficJamItemBindingBase eventSelected) {
        // 2 observed slots, matching the two onFieldChange() cases in MainActivityBinding.
        super(_bindingComponent, _root, 2);
        this.bottomNavigationView = bottomNavigationView;
        this.eventSelected = eventSelected;
    }

    public abstract void setViewModel(RootViewModel viewModel);
}
