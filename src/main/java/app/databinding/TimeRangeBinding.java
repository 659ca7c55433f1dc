/*
 * Abstract binding for a time range row with start and end labels and time views. It keeps start
 * and end dates, a start hour, a start minute and an end minute as variable fields, and declares
 * their setters for a subclass. No observable local fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import java.util.Date;

public abstract class TimeRangeBinding extends androidx.databinding.ViewDataBinding {
    public Date mStartDate;
    public int mStartHour;
    public int mStartMinute;
    public int mEndMinute;
    public Date mEndDate;
    public final TextView startLabel;
    public final TextView startTimeView;
    public final TextView endLabel;
    public final TextView endTimeView;

    public TimeRangeBinding(Object _bindingComponent, View _root
        , TextView startLabel
        , TextView startTimeView
        , TextView endLabel
        , TextView endTimeView
    ) {
        super(_bindingComponent, _root, 0);
        this.startLabel = startLabel;
        this.startTimeView = startTimeView;
        this.endLabel = endLabel;
        this.endTimeView = endTimeView;
    }
    public abstract void setStartDate(Date startDate);
    public abstract void setEndDate(Date endDate);
    public abstract void setStartHour(int startHour);
    public abstract void setStartMinute(int startMinute);
    public abstract void setEndMinute(int endMinute);
}
