/*
 * Abstract binding for the traffic bookmark page, holding its RecyclerView list and a
 * TrafficBookmarkViewModel set through setViewModel().
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.presentation.traffictext.top.page.bookmark.TrafficBookmarkViewModel;

public abstract class TrafficBookmarkBinding extends androidx.databinding.ViewDataBinding {
    public TrafficBookmarkViewModel mViewModel;
    public final RecyclerView list;

    public TrafficBookmarkBinding(Object _bindingComponent, View _root
        , RecyclerView list
    ) {
        // Two observable local field slots are reserved.
        super(_bindingComponent, _root, 2);
        this.list = list;
    }
    public abstract void setViewModel(TrafficBookmarkViewModel viewModel);
}
