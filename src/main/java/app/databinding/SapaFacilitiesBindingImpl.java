/*
 * Binds a horizontal facilities strip to SapaFacilitiesViewModel. The scroll view's visibility
 * follows the view model's visible observable, and the container is filled from the view model's
 * item list through setSapaList. Bit 1 marks a visible change, 2 a new view model and 4 a full
 * refresh. executeBindings snapshots and clears these bits under the monitor, then rewrites only
 * what they call for.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;

import app.ui.bindings.ViewUtilsKt;

import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.HighwayModeSapaFacilitiesViewKt;
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.SapaFacilitiesViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.SapaFacilityItemViewModel;

import java.util.List;

public final class SapaFacilitiesBindingImpl extends SapaFacilitiesBinding {
    public long dirtyFlags;

    public final LinearLayout container;

    public final HorizontalScrollView scrollView;

    public SapaFacilitiesBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Two views are mapped: raw[0] is the scroll view and raw[1] the container.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views mapped once from the layout.
    private SapaFacilitiesBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] raw) {
        super(root, 1, bindingComponent);
        dirtyFlags = -1;
        scrollView = (HorizontalScrollView) raw[0];
        scrollView.setTag(null);
        container = (LinearLayout) raw[1];
        container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelVisible(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 makes executeBindings() reread both the visible flag and the item list.
     */
    @Override
    public final void setViewModel(SapaFacilitiesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Stays false when the view model or its visible observable is null, so the scroll view is
        // passed false in that case.
        boolean visibleGet = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SapaFacilitiesViewModel sapaFacilitiesViewModel = this.viewModel;
        List<SapaFacilityItemViewModel> viewModels = null;
        // 7 matches any of the three bits. Example: a visible change alone sets 1, which rereads
        // the flag but not the list, since 1 & 6 is 0.
        if ((7 & dirtyFlags) != 0) {
            ObservableBoolean visible = sapaFacilitiesViewModel != null ? sapaFacilitiesViewModel.getVisible() : null;
            // Registering id 0 here is what routes later visible changes back through
            // onFieldChange.
            updateRegistration(0, visible);
            if (visible != null) {
                visibleGet = visible.get();
            }
            // The list is fetched only for a new view model or a full refresh. With a null view
            // model it stays null, and setSapaList receives null.
            if ((6 & dirtyFlags) != 0 && sapaFacilitiesViewModel != null) {
                viewModels = sapaFacilitiesViewModel.getViewModels();
            }
        }
        if ((7 & dirtyFlags) != 0) {
            ViewUtilsKt.setVisibleIf(this.scrollView, visibleGet);
        }
        if ((6 & dirtyFlags) != 0) {
            HighwayModeSapaFacilitiesViewKt.setSapaList(this.container, viewModels);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 142 is accepted; any other id returns false and changes nothing.
            case 142: setViewModel((SapaFacilitiesViewModel) variable); return true;
            default: return false;
        }
    }
}
