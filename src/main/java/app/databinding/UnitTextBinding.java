package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sysazo.local.trafficmap.presentation.widget.text.UnitTextViewModel;

/**
 * Base of widget_unit_text_view's binding: a value text and a unit text fed by one view model.
 */
public abstract class UnitTextBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView valueView;
    public UnitTextViewModel unitTextViewModel;

    protected UnitTextBinding(Object bindingComponent, View root, TextView titleView, TextView valueView) {
        // Six observable fields of the view model are registered by the subclass.
        super(bindingComponent, root, 6);
        this.titleView = titleView;
        this.valueView = valueView;
    }

    public abstract void setUnitTextViewModel(UnitTextViewModel unitTextViewModel);
}
