/*
 * Abstract data-binding base for a fare search result screen. It keeps six direct views and two
 * nested bindings for included layouts, a condition header and a toolbar. It also holds one
 * FareSearchResultViewModel variable with an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.presentation.faresearch.result.FareSearchResultViewModel;

public abstract class FareSearchResultBinding extends androidx.databinding.ViewDataBinding {
    public final FareSearchConditionBinding headerBinding;

    public final FrameLayout footerContainer;

    public final ConstraintLayout rootLayout;

    public final TextView subtitleView;

    public final TextView titleView;

    public final TextView timeView;

    public final TextView priceView;

    public final TextView distanceView;

    public final ToolbarBinding footerBinding;

    public FareSearchResultViewModel viewModel;

    public FareSearchResultBinding(Object _bindingComponent, View _root, TextView titleView, TextView subtitleView, ConstraintLayout rootLayout, TextView priceView, TextView distanceView, TextView timeView, FareSearchConditionBinding headerBinding, FrameLayout footerContainer, ToolbarBinding footerBinding) {
        // The 8 is ViewDataBinding's count of observable local fields that a subclass may register
        // with updateRegistration, so local ids 0 to 7 are valid. The nested bindings are stored
        // exactly as passed in.
        super(_bindingComponent, _root, 8);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
        this.priceView = priceView;
        this.distanceView = distanceView;
        this.timeView = timeView;
        this.headerBinding = headerBinding;
        this.footerContainer = footerContainer;
        this.footerBinding = footerBinding;
    }

    public abstract void setViewModel(FareSearchResultViewModel viewModel);
}
