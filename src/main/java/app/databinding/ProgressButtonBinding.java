/*
 * Abstract base for a progress button layout's binding. It holds the button, message text and
 * progress bar given by the generated subclass, plus four variables whose setters the subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;


public abstract class ProgressButtonBinding extends androidx.databinding.ViewDataBinding {
    public final Button actionButton;
    public View.OnClickListener clickListener;
    public boolean enabled;
    public boolean loading;
    public final TextView messageView;
    public final ProgressBar progressBar;
    public boolean visible;

    public abstract void setClickHandler(View.OnClickListener clickListener);

    public abstract void setEnabled(boolean enabled);

    public abstract void setLoading(boolean loading);

    public abstract void setVisible(boolean visible);

    public ProgressButtonBinding(Object bindingComponent, View root, Button actionButton, TextView messageView, ProgressBar progressBar) {
        // The 0 tells ViewDataBinding that this base observes no fields of its own.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.messageView = messageView;
        this.progressBar = progressBar;
    }
}
