/*
 * Abstract binding that carries an OrbisInfoViewModel; subclasses implement setViewModel and
 * clearVariables and pass their own observable field count.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.trafficmap.presentation.trafficmap.orbis.OrbisInfoViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class OrbisInfoBinding extends ViewDataBinding {
    public OrbisInfoViewModel viewModel;

    public abstract void setViewModel(OrbisInfoViewModel viewModel);

    public abstract void clearVariables();

    public OrbisInfoBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
