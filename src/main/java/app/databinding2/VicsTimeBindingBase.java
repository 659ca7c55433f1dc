package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.map2.SoldaVioOptions;

import com.sysazo.soldavio.view.map.widget.VicsTimeView;

/**
 * Holds the VICS title and time views. The weather options are assigned through setWeatherState.
 */
public abstract class VicsTimeBindingBase extends u4.m_2 {

    public SoldaVioOptions weather;
    public final TextView titleText;
    public final VicsTimeView vicsTimeView;

    public VicsTimeBindingBase(Object bindingComponent, View root, TextView titleText, VicsTimeView vicsTimeView) {
        super(root, 3, bindingComponent);

        this.titleText = titleText;
        this.vicsTimeView = vicsTimeView;
    }

    public abstract void setWeatherState(SoldaVioOptions viewModel);

}
