package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.presentation.livecamera.area.AbstractAreaViewModel;

/**
 * Holds the area list view and the view model given to setAreaViewModel.
 */
public abstract class LiveCameraAreaBinding2 extends ViewDataBinding {

    public static final int UNSET;

    public AbstractAreaViewModel areaViewModel;

    public final RecyclerView areaList;

    static {
        UNSET = 0;
    }

    public LiveCameraAreaBinding2(Object bindingComponent, View root, RecyclerView areaList) {
        // One local observable field is registered for this layout.
        super(bindingComponent, root, 1);
        this.areaList = areaList;
    }

    public abstract void setAreaViewModel(AbstractAreaViewModel model);

    public static LiveCameraAreaBinding2 inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.ViewDataBinding.<LiveCameraAreaBinding2>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.layout_live_camera_area_list, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
