/*
 * Abstract binding for a traffic text detail list layout. It holds a RecyclerView and a protected
 * view model that subclasses set through setViewModel() and getViewModel() returns. The
 * constructor declares 2 observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.presentation.traffictext.detail.TrafficTextDetailViewModel;

public abstract class LayoutTrafficTextDetailListBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    protected TrafficTextDetailViewModel mViewModel;

    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    public LayoutTrafficTextDetailListBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 2);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(TrafficTextDetailViewModel viewModel);

    public TrafficTextDetailViewModel getViewModel() {
        return mViewModel;
    }
    public static LayoutTrafficTextDetailListBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.trafficmap.R.layout.layout_traffic_text_detail_list, null, false);
    }
}
