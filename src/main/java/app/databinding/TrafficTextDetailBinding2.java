package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.presentation.traffictext.detail.TrafficTextDetailViewModel;

/**
 * Base for the traffic text detail screen: one RecyclerView and its view model. Subclasses bind
 * through setViewModel.
 */
public abstract class TrafficTextDetailBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public TrafficTextDetailViewModel viewModel;

    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    public TrafficTextDetailBinding2(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 2);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(TrafficTextDetailViewModel viewModel);

}
