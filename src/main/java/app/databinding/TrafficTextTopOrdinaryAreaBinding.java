package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.presentation.traffictext.top.page.ordinaryarea.TrafficTextTopOrdinaryAreaViewModel;

/**
 * Holds the area list and the view model. It passes 2 as the superclass's local field count.
 */
public abstract class TrafficTextTopOrdinaryAreaBinding extends u4.m_2 {

    public TrafficTextTopOrdinaryAreaViewModel mViewModel;
    public final RecyclerView recyclerView;

    public TrafficTextTopOrdinaryAreaBinding(Object _bindingComponent, View _root,
        RecyclerView recyclerView) {
        super(_root, 2, _bindingComponent);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(TrafficTextTopOrdinaryAreaViewModel viewModel);
}
