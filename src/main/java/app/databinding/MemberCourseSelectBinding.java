/*
 * Abstract data binding for the member course select screen. It holds a background view, a button,
 * a linear layout named buttonLayout, an icon and a message, plus a view-model field that a
 * subclass sets in setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sysazo.local.trafficmap.presentation.courseselect.MemberCourseSelectViewModel;

public abstract class MemberCourseSelectBinding extends ViewDataBinding {
    public static final int UNSET;

    public MemberCourseSelectViewModel viewModel;

    public final View background;
    public final Button button;
    public final LinearLayout buttonLayout;
    public final ImageView icon;
    public final TextView message;

    static {
        UNSET = 0;
    }

    public MemberCourseSelectBinding(Object _bindingComponent, View _root, View background, Button button, LinearLayout buttonLayout, ImageView icon, TextView message) {
        // No observable local fields are registered.
        super(_bindingComponent, _root, 0);
        this.background = background;
        this.button = button;
        this.buttonLayout = buttonLayout;
        this.icon = icon;
        this.message = message;
    }

    public abstract void setViewModel(MemberCourseSelectViewModel viewModel);

    public static MemberCourseSelectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates the member course select fragment layout into the given parent, attaching it
        // only when attachToRoot is true, with the default binding component.
        return ViewDataBinding.<MemberCourseSelectBinding>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.fragment_member_course_select, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
