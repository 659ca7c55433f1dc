/*
 * Abstract data-binding base for a layout with two FrameLayout containers and one
 * FareSearchDetailViewModel variable. A concrete subclass implements setViewModel().
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.trafficmap.presentation.faresearch.detail.FareSearchDetailViewModel;

public abstract class FragmentFareSearchDetailSingleRouteLayoutBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout primaryContainer;
    @NonNull
    public final FrameLayout secondaryContainer;
    // variables
    public FareSearchDetailViewModel mViewModel;

    public FragmentFareSearchDetailSingleRouteLayoutBinding(Object bindingComponent, @NonNull View root, FrameLayout primaryContainer, FrameLayout secondaryContainer) {
        // The 1 reserves one observable-field registration slot for the subclass's
        // executeBindings(); updateRegistration() calls must use index 0.
        super(bindingComponent, root, 1);
        this.primaryContainer = primaryContainer;
        this.secondaryContainer = secondaryContainer;
    }
    /**
     * Accepts null. A null view model leaves the subclass with nothing to read.
     */
    public abstract void setViewModel(@Nullable FareSearchDetailViewModel ViewModel);
}
