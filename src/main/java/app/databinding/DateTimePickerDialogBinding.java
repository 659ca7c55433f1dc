/*
 * Holds the views of a picker dialog (an icon, a ViewPager, header and value texts, previous and
 * next image buttons and a TimePicker), plus a view-model field for a subclass to bind. The
 * constructor only stores the views it is given, and no method here reads them or the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.viewpager.widget.ViewPager;

import com.sysazo.local.trafficmap.presentation.datepicker.DateTimePickerDialogViewModel;

public abstract class DateTimePickerDialogBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE = 0x0;
    public final ImageView icon;
    public final ViewPager pager;
    public final TextView headerText;
    public final ImageButton prevButton;
    public final TextView valueText;
    public final ImageButton nextButton;
    public final TimePicker timePicker;
    public DateTimePickerDialogViewModel viewModel;

    public DateTimePickerDialogBinding(Object component, View root,
                                       ImageView icon, ViewPager pager, TextView headerText, ImageButton prevButton,
                                       TextView valueText, ImageButton nextButton, TimePicker timePicker) {
        // 3 is the local field count given to androidx.databinding.ViewDataBinding, the argument SpaceBindingBase names
        // localFieldCount.
        super(component, root, 3);
        this.icon = icon;
        this.pager = pager;
        this.headerText = headerText;
        this.prevButton = prevButton;
        this.valueText = valueText;
        this.nextButton = nextButton;
        this.timePicker = timePicker;
    }

    /**
     * Implementations take the view model to bind. This class never assigns viewModel itself, so
     * the field stays null until a subclass does.
     */
    public abstract void setViewModel(DateTimePickerDialogViewModel viewModel);
}
