/*
 * Abstract base for the VICS time child binding: a title TextView and a VicsTimeView, three
 * observable slots, and a weather options field that the subclass's setWeatherState() fills.
 * MapWidgetsBinding passes its current position options to that setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.map2.SoldaVioOptions;

import com.sysazo.soldavio.view.map.widget.VicsTimeView;

public abstract class VicsTimeBindingBase extends androidx.databinding.ViewDataBinding {

    public SoldaVioOptions weather;
    public final TextView titleText;
    public final VicsTimeView vicsTimeView;

    public VicsTimeBindingBase(Object bindingComponent, View root, TextView titleText, VicsTimeView vicsTimeView) {
        super(bindingComponent, root, 3);

        this.titleText = titleText;
        this.vicsTimeView = vicsTimeView;
    }

    public abstract void setWeatherState(SoldaVioOptions viewModel);

}
