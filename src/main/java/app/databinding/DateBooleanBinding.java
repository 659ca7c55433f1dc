/*
 * Abstract binding that holds a Date and a Boolean in public fields, each set through an abstract
 * setter that a subclass implements; the constructor forwards its local field count to
 * ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;

import java.util.Date;

public abstract class DateBooleanBinding extends androidx.databinding.ViewDataBinding {
    public DateBooleanBinding(View root, int localFieldCount, Object dataBindingComponent) {
        super(dataBindingComponent, root, localFieldCount);
    }

    public Date date;

    public abstract void setDate(Date date);


    public Boolean visible;

    public abstract void setVisible(Boolean visible);
}
