/*
 * Binds a view model to a layout whose root includes a toolbar layout, held in the field mapView.
 * setViewModel stores the model, sets bit 2 and requests a rebind. executeBindings then forwards
 * the model to the included binding and runs that binding's own pass. Invalidation, pending checks
 * and the lifecycle owner are all passed through to the included binding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.livecamera.map.LiveCameraSpotMapViewModel;

public final class LiveCameraSpotMapBindingImpl extends AbstractLiveCameraSpotMapBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public long mDirtyFlags = -1L;

    static {
        // Two slots: the root constraint layout at 0 and the included toolbar layout at 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        String[] layouts = new String[]{"toolbar"};
        sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.toolbar});
    }

    public LiveCameraSpotMapBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private LiveCameraSpotMapBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ToolbarBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mapView);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return mapView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit; mask 6 in executeBindings combines it with view-model
            // bit 2.
            mDirtyFlags = 4L;
        }

        mapView.invalidateAll();
        this.requestRebind();
    }

    /**
     * Only field id 0, an all-properties change in the included binding, sets bit 1 and is
     * acknowledged; any other id returns false.
     */
    private boolean onChangeMapView(ToolbarBinding mapView, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeMapView((ToolbarBinding) object, fieldId);
        }

        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        mapView.setLifecycleOwner(owner);
    }

    @Override
    public final void setViewModel(LiveCameraSpotMapViewModel model) {
        mViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are read and cleared under the lock, so a setViewModel during this pass
            // schedules another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        LiveCameraSpotMapViewModel model = mViewModel;
        if ((dirtyFlags & 6L) != 0L) {
            // The model is passed on even when null, so a cleared model also reaches the included
            // binding.
            mapView.setViewModel(model);
        }

        // Runs after the model is forwarded, so the included binding renders it in the same pass.
        executeBindingsOn(mapView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 142: setViewModel((LiveCameraSpotMapViewModel) variable); return true;
            default: return false;
        }
    }
}
