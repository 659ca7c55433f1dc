/*
 * Abstract binding for a fare-search layout that holds two icon views and a label as final fields.
 * It declares setters for an IcType, a FareSearchTopViewModel and a selected flag, which a
 * concrete subclass implements along with the view updates.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.trafficmap.data.trafficmap.route.IcType;
import com.sysazo.local.trafficmap.presentation.faresearch.top.FareSearchTopViewModel;

public abstract class FareSearchIcTextLayoutBinding extends androidx.databinding.ViewDataBinding {
    public IcType mIcType;
    public boolean mSelected;
    public FareSearchTopViewModel mViewModel;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final TextView label;

    public FareSearchIcTextLayoutBinding(View _root
        , ImageView firstIcon
        , ImageView secondIcon
        , TextView label
        , Object _bindingComponent
    ) {
        // 2 is the number of observable local fields the base class keeps listener slots for.
        super(_bindingComponent, _root, 2);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.label = label;
    }
    public abstract void setIcType(IcType icType);
    public abstract void setViewModel(FareSearchTopViewModel viewModel);
    public abstract void setSelected(boolean selected);
}
