/*
 * Abstract base for the binding of the live camera spot list fragment layout. It holds the spot
 * list RecyclerView, an included binding in emptyLayout and a count TextView, plus the header and
 * view model values that subclasses store through the two abstract setters. inflate() inflates the
 * layout with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.presentation.livecamera.list.LiveCameraSpotListViewModel;

public abstract class LiveCameraSpotListBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public LiveCameraSpotListViewModel viewModel;

    public String header;

    public final RecyclerView spotList;


    public final ToolbarBinding emptyLayout;

    public final TextView countView;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setHeader(String header);


    public abstract void setViewModel(LiveCameraSpotListViewModel viewModel);


    public LiveCameraSpotListBinding(Object bindingComponent, View view, RecyclerView spotList, ToolbarBinding includedButtonBinding, TextView countView) {
        // 3 is the number of local field ids a subclass may register observables under.
        super(bindingComponent, view, 3);

        this.spotList = spotList;

        this.emptyLayout = includedButtonBinding;

        this.countView = countView;
    }

    public static LiveCameraSpotListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so callers need not pass one;
        // attachToRoot is forwarded as given.
        return androidx.databinding.ViewDataBinding.<LiveCameraSpotListBinding>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.fragment_live_camera_spot_list, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
