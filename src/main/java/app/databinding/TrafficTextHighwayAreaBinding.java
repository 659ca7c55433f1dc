/*
 * Abstract base binding for the highway area page. It holds the area RecyclerView and the view
 * model that subclasses store through setViewModel().
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.presentation.traffictext.top.page.highwayarea.TrafficTextTopHighwayAreaViewModel;

public abstract class TrafficTextHighwayAreaBinding extends androidx.databinding.ViewDataBinding {

    public TrafficTextTopHighwayAreaViewModel viewModel;

    public final RecyclerView areaList;

    public abstract void setViewModel(TrafficTextTopHighwayAreaViewModel trafficTextTopHighwayAreaViewModel);


    public TrafficTextHighwayAreaBinding(Object bindingComponent, View view, RecyclerView areaList) {
        // 2 is the number of local field ids a subclass may register observables under.
        super(bindingComponent, view, 2);

        this.areaList = areaList;
    }
}
