/*
 * Abstract binding for the plain traffic text screen. It holds a bookmark binding and a toolbar
 * binding from included layouts, a RecyclerView and an empty-state label, plus title and view
 * model fields that subclasses set. The static inflate method creates it from its layout with the
 * default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.presentation.traffictext.ordinary.TrafficTextOrdinaryViewModel;

public abstract class TrafficTextOrdinaryBinding extends androidx.databinding.ViewDataBinding {

    public final TrafficTextBookmarkBinding bookmark;
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    public static final int FIELD_COUNT = 0;
    /**
     * title and viewModel are set only through the abstract setters; the constructor leaves both
     * null.
     */
    public String title;
    public TrafficTextOrdinaryViewModel viewModel;

    public TrafficTextOrdinaryBinding(Object bindingComponent,
                                      View root,
                                      TrafficTextBookmarkBinding bookmark,
                                      ToolbarBinding toolbar,
                                      RecyclerView recyclerView,
                                      TextView emptyText) {

        // This binding sizes its observer slots as 5, not FIELD_COUNT.
        super(bindingComponent, root, 5);
        this.bookmark = bookmark;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public abstract void setTitle(String title);

    public abstract void setViewModel(TrafficTextOrdinaryViewModel sourceVo);

    public static TrafficTextOrdinaryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates fragment_traffic_text_ordinary and returns the generated
        // binding for it. attachToRoot works as in LayoutInflater.inflate.
        return androidx.databinding.ViewDataBinding.<TrafficTextOrdinaryBinding>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.fragment_traffic_text_ordinary, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
