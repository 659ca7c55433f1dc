/*
 * Abstract data binding for a fare search detail fragment. It holds three included-layout bindings
 * and a view model field that subclasses fill through setViewModel(). The constructor passes 5 to
 * ViewDataBinding as the count of observed local fields.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.presentation.faresearch.detail.FareSearchDetailViewModel;

public abstract class FragmentFareSearchDetailBinding extends androidx.databinding.ViewDataBinding {

    public FareSearchDetailViewModel viewModel;

    public final FragmentFareSearchDetailMultipleRouteLayoutBinding sapaCountView;

    public final FragmentFareSearchDetailSingleRouteLayoutBinding fareView;

    public final ToolbarBinding detailView;

    /**
     * Arguments are stored by position: the multiple-route binding goes to sapaCountView, the
     * single-route binding to fareView and the toolbar binding to detailView.
     */
    public FragmentFareSearchDetailBinding(Object bindingComponent, View root, FragmentFareSearchDetailMultipleRouteLayoutBinding querySheetMotionLayout, FragmentFareSearchDetailSingleRouteLayoutBinding mapViewBaseContainer, ToolbarBinding mapViewStubAccessoryContainer) {
        super(bindingComponent, root, 5);
        this.sapaCountView = querySheetMotionLayout;

        this.fareView = mapViewBaseContainer;

        this.detailView = mapViewStubAccessoryContainer;
    }

    public abstract void setViewModel(FareSearchDetailViewModel viewModel);

}
