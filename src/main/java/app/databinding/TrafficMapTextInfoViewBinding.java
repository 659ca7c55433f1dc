/*
 * Abstract binding holding an ImageView and a TrafficMapPartsViewModel field set through abstract
 * setViewModel; it reserves one observed-field slot in the parent class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapPartsViewModel;

public abstract class TrafficMapTextInfoViewBinding extends androidx.databinding.ViewDataBinding {

    public TrafficMapPartsViewModel mViewModel;

    public final ImageView image;

    public TrafficMapTextInfoViewBinding(Object _bindingComponent, View _root, ImageView image) {
        super(_bindingComponent, _root, 1);
        this.image = image;
    }

    public abstract void setViewModel(TrafficMapPartsViewModel viewModel);
}
