/*
 * Abstract binding for the fare search top screen. It holds final references to two tab layouts,
 * the search button, the inbound and outbound IC text layouts and the toolbar as nested bindings,
 * an ad container with its loading bar, a swap image and a time label. It also has a mutable view
 * model field that a concrete subclass fills through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.trafficmap.presentation.faresearch.top.FareSearchTopViewModel;

public abstract class FareSearchTopBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Not final and not set by the constructor, so it is null until a subclass's setViewModel
     * stores it.
     */
    public FareSearchTopViewModel viewModel;
    public final TabLayout chargeDivisionTabLayout;

    /**
     * The nested bindings are the included layouts' own bindings, not plain views, so their
     * children are reached through them.
     */
    public final ButtonBinding searchButton;
    public final FrameLayout fareSearchTopAdview;
    public final ProgressBar fareSearchTopAdviewLoading;
    public final TabLayout etcTypeTabLayout;
    public final FareSearchIcTextLayoutBinding inIc;
    public final FareSearchIcTextLayoutBinding outIc;
    public final ImageView swapButton;
    public final TextView timeText;
    public final ToolbarBinding toolbar;


    /**
     * The argument order differs from the field order: etcTypeTabLayout comes second, before
     * searchButton. Callers must follow this signature. The 15 passed to super is fixed here.
     */
    public FareSearchTopBinding(Object bindingComponent,
                                View root,
                                TabLayout chargeDivisionTabLayout,
                                TabLayout etcTypeTabLayout,
                                ButtonBinding searchButton,
                                FrameLayout fareSearchTopAdview,
                                ProgressBar fareSearchTopAdviewLoading,
                                FareSearchIcTextLayoutBinding inIc,
                                FareSearchIcTextLayoutBinding outIc,
                                ImageView swapButton,
                                TextView timeText,
                                ToolbarBinding toolbar) {

        // The count sizes the observer slots in ViewDataBinding. Each slot index later given to
        // updateRegistration must be below 15.
        super(bindingComponent, root, 15);
        this.chargeDivisionTabLayout = chargeDivisionTabLayout;
        this.etcTypeTabLayout = etcTypeTabLayout;
        this.searchButton = searchButton;
        this.fareSearchTopAdview = fareSearchTopAdview;
        this.fareSearchTopAdviewLoading = fareSearchTopAdviewLoading;
        this.inIc = inIc;
        this.outIc = outIc;
        this.swapButton = swapButton;
        this.timeText = timeText;
        this.toolbar = toolbar;
    }

    /**
     * Implementations are expected to store the model and schedule a rebind; nothing in this class
     * reads the field.
     */
    public abstract void setViewModel(FareSearchTopViewModel viewModel);
}
