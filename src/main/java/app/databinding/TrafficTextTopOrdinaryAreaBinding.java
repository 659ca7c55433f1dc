/*
 * Abstract binding base for a page that holds one RecyclerView and a
 * TrafficTextTopOrdinaryAreaViewModel. A subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.presentation.traffictext.top.page.ordinaryarea.TrafficTextTopOrdinaryAreaViewModel;

public abstract class TrafficTextTopOrdinaryAreaBinding extends androidx.databinding.ViewDataBinding {

    public TrafficTextTopOrdinaryAreaViewModel mViewModel;
    public final RecyclerView recyclerView;

    public TrafficTextTopOrdinaryAreaBinding(Object _bindingComponent, View _root,
        RecyclerView recyclerView) {
        // Passes 2 to ViewDataBinding as the number of local observable fields it allocates
        // trackers for.
        super(_bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(TrafficTextTopOrdinaryAreaViewModel viewModel);
}
