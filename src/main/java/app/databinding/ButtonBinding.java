/*
 * Abstract data-binding base that holds one Button and three bound values: enabled state, text and
 * click listener. A concrete subclass implements the three setters. The 0 passed to super is the
 * number of observable fields this binding registers, so it never receives field-change callbacks.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public abstract class ButtonBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final Button button;
    // variables
    public boolean mEnabledState;
    public String mText;
    public View.OnClickListener mClickListener;

    public ButtonBinding(Object bindingComponent, @NonNull View root, Button button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
    public abstract void setEnabledState(boolean EnabledState);
    public abstract void setText(@Nullable String Text);
}
