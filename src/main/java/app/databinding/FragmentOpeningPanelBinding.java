/*
 * Abstract binding for an opening panel fragment. It holds title and subtitle text views, an
 * aspect-ratio web view layout, and a view model that subclasses set through setViewModel().
 * inflate() builds the fragment_opening_panel layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.trafficmap.presentation.openingpanel.OpeningPanelViewModel;
import com.sysazo.local.trafficmap.presentation.webview.layout.AspectRatioWebViewLayout;

public abstract class FragmentOpeningPanelBinding extends androidx.databinding.ViewDataBinding {

    /**
     * NONE is assigned in the static block rather than at its declaration, so it is not a
     * compile-time constant and callers read it at run time.
     */
    public static final int NONE;

    public OpeningPanelViewModel viewModel;

    public final TextView titleView;

    public final TextView subtitleView;

    public final AspectRatioWebViewLayout webViewLayout;

    static {
        NONE = 0;
    }

    /**
     * The last argument is stored in webViewLayout. 3 is passed as the count of observed local
     * fields.
     */
    public FragmentOpeningPanelBinding(Object bindingComponent, View root, TextView titleView, TextView subtitleView, AspectRatioWebViewLayout initialErrorContainerLayout) {
        super(bindingComponent, root, 3);
        this.titleView = titleView;

        this.subtitleView = subtitleView;

        this.webViewLayout = initialErrorContainerLayout;
    }

    public abstract void setViewModel(OpeningPanelViewModel viewModel);

    /**
     * Inflates through the app-wide default binding component. As with LayoutInflater,
     * attachToRoot decides whether the new view is added to root.
     */
    public static FragmentOpeningPanelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.<FragmentOpeningPanelBinding>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.fragment_opening_panel, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
