/*
 * Abstract binding that holds a highway mode guide point traffic info view model, which subclasses
 * set through setViewModel().
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.HighwayModeGuidePointTrafficInfoViewModel;

public abstract class HighwayModeGuidePointTrafficInfoBinding extends androidx.databinding.ViewDataBinding {

    public HighwayModeGuidePointTrafficInfoViewModel viewModel;

    public abstract void setViewModel(HighwayModeGuidePointTrafficInfoViewModel viewModel);

    /**
     * Takes root, local field count and component in that order, and passes them to
     * ViewDataBinding reordered with the component first.
     */
    public HighwayModeGuidePointTrafficInfoBinding(View root, int localFieldCount, Object localFieldCount2) {
        super(localFieldCount2, root, localFieldCount);
    }

}
