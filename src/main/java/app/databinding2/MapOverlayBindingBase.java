/*
 * Abstract base with one TimeDisplay variable and an abstract setter. The constructor reorders its
 * arguments into ViewDataBinding's component, root and field-count order.
 */
package app.databinding2;

import android.view.View;

import app.map2.TimeDisplay;

public abstract class MapOverlayBindingBase extends androidx.databinding.ViewDataBinding {

    // variables

    public TimeDisplay orbisState;

    public MapOverlayBindingBase(View root, int localFieldCount, Object ComponentDataBinding) {

        super(ComponentDataBinding, root, localFieldCount);

    }

    public abstract void setOrbisState(TimeDisplay OrbisState);


}
