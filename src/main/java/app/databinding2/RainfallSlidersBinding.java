/*
 * Declares an abstract binding holding one RainfallSlidersView and a mutable rainfall seekbar
 * model field, with its setter left to a subclass.
 */
package app.databinding2;

import android.view.View;

import app.map2.RainfallSeekbarViewModel;
import com.sysazo.soldavio.view.map.widget.compose.rainfall.RainfallSlidersView;
import androidx.databinding.ViewDataBinding;

public abstract class RainfallSlidersBinding extends ViewDataBinding {

    public final RainfallSlidersView slidersView;
    public RainfallSeekbarViewModel rainfallState;

    public RainfallSlidersBinding(Object bindingComponent, View root, RainfallSlidersView rainfallView) {
        // Zero observed fields: no LiveData or observable index is tracked here.
        super(bindingComponent, root, 0);
        this.slidersView = rainfallView;
    }

    public abstract void setRainfallStateValue(RainfallSeekbarViewModel rainViewModel);

}
