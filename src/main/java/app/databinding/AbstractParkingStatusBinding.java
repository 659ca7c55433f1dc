/*
 * Abstract binding base for a parking status view. It keeps the status text, count text, container
 * and status icon views in final fields, and declares setters for three variables: an open flag
 * and the current and previous ParkingStatus.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.data.sapa.ParkingStatus;

public abstract class AbstractParkingStatusBinding extends androidx.databinding.ViewDataBinding {

    public final TextView statusText;
    /**
     * This is a boxed Boolean, so it can hold null as well as true or false.
     */
    public Boolean mIsOpen;
    public ParkingStatus mParkingStatus;
    public ParkingStatus mPreviousStatus;
    public final TextView countText;
    public final ConstraintLayout container;
    public final ImageView statusIcon;

    public AbstractParkingStatusBinding(Object _bindingComponent, View _root,
        TextView statusText, TextView countText, ConstraintLayout container,
        ImageView statusIcon) {
        // Zero local observable fields, so the base class watches no variable here for changes by
        // itself.
        super(_bindingComponent, _root, 0);
        this.statusText = statusText;
        this.countText = countText;
        this.container = container;
        this.statusIcon = statusIcon;
    }

    public abstract void setIsOpen(Boolean isOpen);

    public abstract void setParkingStatus(ParkingStatus parkingStatus);

    public abstract void setPreviousStatus(ParkingStatus previousStatus);
}
