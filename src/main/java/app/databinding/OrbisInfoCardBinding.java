/*
 * Hands an OrbisInfoViewModel to the OrbisInfoCardView inside a FrameLayout container.
 * setViewModel stores the model, sets bit 0x1 under the lock and requests a rebind.
 * executeBindings passes the model to the card when that bit or the full-rebind bit is set. No
 * fields are observed, so the card is rebound only when it gets a new model or on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.sysazo.local.trafficmap.presentation.trafficmap.OrbisInfoCardView;
import com.sysazo.local.trafficmap.presentation.trafficmap.orbis.OrbisInfoViewModel;

/**
 * Dirty bits are 0x1 viewModel and 0x4 for a full rebind set by invalidateAll.
 */
public final class OrbisInfoCardBinding extends OrbisInfoBinding {
    public long dirtyFlags = -1L;

    public OrbisInfoCardBinding(View root, androidx.databinding.DataBindingComponent component) {
        // Two slots, for the container and the card; no views are looked up by id.
        this(root, component, androidx.databinding.ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    // The views are mapped before the superclass is set up.
    private OrbisInfoCardBinding(View root, androidx.databinding.DataBindingComponent component, Object[] bindings) {
        super(root, 0, component);
        container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        infoCard = (OrbisInfoCardView) bindings[1];
        this.infoCard.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public final FrameLayout container;
    public final OrbisInfoCardView infoCard;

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
            // Bit 0x4 is in mask 0x5, so the first pass after construction binds the card before
            // any model is set, passing null.
            dirtyFlags = 1L << 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(OrbisInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses variable id 90, the same id that setVariable routes here.
        notifyPropertyChanged(90);
        requestRebind();
    }

    @Override
    public final void clearVariables() {}

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.sysazo.local.trafficmap.presentation.trafficmap.orbis.OrbisInfoViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setViewModel sets 0x1, and 0x1 & 0x5 is nonzero, so the card receives the
            // model on the next pass.
            com.sysazo.local.trafficmap.presentation.trafficmap.OrbisInfoCardViewKt.setViewModel(this.infoCard, viewModel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 90: setViewModel((OrbisInfoViewModel) variable); return true;
            default: return false;
        }
    }
}
