package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the two version-up popup bindings: a cancel button and an open button, no variables.
 */
public abstract class VersionPopupBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final Button openButton;

    protected VersionPopupBinding(Object _bindingComponent, View _root, Button cancelButton, Button openButton) {
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.openButton = openButton;
    }
}
