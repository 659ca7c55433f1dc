/*
 * Abstract data binding for a layout holding a RecyclerView of areas and a view-model field. A
 * subclass implements setAreaViewModel, and the static inflate builds the binding from the live
 * camera area-list layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.presentation.livecamera.area.AbstractAreaViewModel;

public abstract class LayoutLiveCameraAreaListBinding extends ViewDataBinding {

    public static final int UNSET;

    public AbstractAreaViewModel areaViewModel;

    public final RecyclerView areaList;

    static {
        UNSET = 0;
    }

    public LayoutLiveCameraAreaListBinding(Object bindingComponent, View root, RecyclerView areaList) {
        // One observable local field is registered with the base class.
        super(bindingComponent, root, 1);
        this.areaList = areaList;
    }

    public abstract void setAreaViewModel(AbstractAreaViewModel model);

    public static LayoutLiveCameraAreaListBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component.
        return androidx.databinding.ViewDataBinding.<LayoutLiveCameraAreaListBinding>inflateInternal(inflater, com.sysazo.local.trafficmap.R.layout.layout_live_camera_area_list, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
