package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Base for the forecast help dialog's layout, whose only referenced view is textView. It declares no variables and no
 * setters.
 */
public abstract class PlainTextBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    @NonNull
    public final TextView textView;

    public PlainTextBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public static PlainTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.<PlainTextBinding>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.dialog_traffic_forecast_help, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
