/*
 * Shows the current road name and a speed icon for a HighwayCurrentLocationItemViewModel.
 * setViewModel sets bit 0x4. executeBindings then reads speedImage and currentRoadName as
 * ObservableFields, registers them in slots 0 and 1 so onFieldChange can set their own bits, and
 * writes the text, the icon and its visibility. A road name change touches only the text, and a
 * speed image change touches only the icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.HighwayCurrentLocationItemViewModel;

/**
 * Dirty bits are 0x1 speedImage, 0x2 currentRoadName, 0x4 viewModel, and 0x8 for a full rebind set
 * by invalidateAll.
 */
public final class HighwayCurrentLocationItemBindingImpl extends HighwayCurrentLocationItemBinding {
    /**
     * Only the arrow is found by id, in slot 3; slots 0 to 2 are the root layout, the name text
     * and the icon, and the arrow is not kept as a field.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.highway_mode_list_current_arrow, 3);
    }

    public HighwayCurrentLocationItemBindingImpl(View root, androidx.databinding.DataBindingComponent component) {
        this(root, component, androidx.databinding.ViewDataBinding.mapBindings(component, root, 4, null, viewIdToIndex));
    }

    // The views are mapped once and handed to the superclass.
    private HighwayCurrentLocationItemBindingImpl(View root, androidx.databinding.DataBindingComponent component, Object[] bindings) {
        // The superclass receives the icon from slot 2 and the name text from slot 1, in that
        // order.
        super(root, ((ImageView) bindings[2]),
                ((TextView) bindings[1]), component
        );
        this.nameText.setTag(null);
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both masks 0xd and 0xe, so a full rebind refreshes the text, the icon and
            // its visibility.
            dirtyFlags = 1L << 3L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // Slot 0 is speedImage and slot 1 is currentRoadName, matching the first argument of updateRegistration in
        // executeBindings. An unknown index returns false.
        switch (index) {
            case 0:
                return onChangeViewModelSpeedImage((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelCurrentRoadName((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSpeedImage(androidx.databinding.ObservableField object, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and asks for a rebind; other ids return false and leave the
        // flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCurrentRoadName(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(HighwayCurrentLocationItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both 0xd and 0xe, so swapping the model re-reads and re-registers both
            // fields.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        androidx.databinding.ObservableField viewModelCurrentRoadName = null;
        androidx.databinding.ObservableField viewModelSpeedImage = null;
        java.lang.String viewModelCurrentRoadNameGet = null;
        boolean androidxDatabindingObservableFieldGetNotNull2 = false;
        com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.HighwayCurrentLocationItemViewModel viewModel = this.viewModel;
        java.lang.Integer viewModelSpeedImageGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speedImage
                        viewModelSpeedImage = viewModel.getSpeedImage();
                    }
                    // A null model registers null, so the slot stops reporting changes from the
                    // previous model's field.
                    updateRegistration(0, viewModelSpeedImage);


                if (viewModelSpeedImage != null) {
                    // read viewModel.speedImage's current value
                    viewModelSpeedImageGet = (java.lang.Integer) viewModelSpeedImage.get();
                }


                // the icon is shown only when there is an image
                androidxDatabindingObservableFieldGetNotNull2 = viewModelSpeedImageGet != null;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentRoadName
                        viewModelCurrentRoadName = viewModel.getCurrentRoadName();
                    }
                    updateRegistration(1, viewModelCurrentRoadName);


                if (viewModelCurrentRoadName != null) {
                    // read viewModel.currentRoadName's current value
                    viewModelCurrentRoadNameGet = (java.lang.String) viewModelCurrentRoadName.get();
                }


            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null road name, whether from a null model or an unset field, is passed to setText
            // as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelCurrentRoadNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both calls share mask 0xd and the same value, so the icon and its visibility always
            // change in the same pass; for example, setting speedImage to null sets bit 0x1,
            // passes null here and passes false to setVisibleIf.
            app.ui.bindings.ImageViewExtensions.setImageResourceIfPresent(this.iconImage, viewModelSpeedImageGet);
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.iconImage, androidxDatabindingObservableFieldGetNotNull2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Unknown ids return false; a variable that is not a
            // HighwayCurrentLocationItemViewModel throws ClassCastException.
            case 142: setViewModel((HighwayCurrentLocationItemViewModel) variable); return true;
            default: return false;
        }
    }
}
