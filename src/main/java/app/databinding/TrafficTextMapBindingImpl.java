/*
 * Binds a map screen to a TrafficTextMapViewModel. setViewModel, or a change in one of the model's
 * three observable fields, sets a dirty bit, and executeBindings reads the model and re-registers
 * each observable it reads. It then updates the pager adapter, an included date binding, a loading
 * frame and the reset button. A click on the reset button returns through the generated
 * OnClickListener to _internalCallbackOnClick, which calls the model's onClickClose.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.bindings.CarouselKt;
import app.ui.bindings.ViewUtilsKt;
import com.sysazo.local.trafficmap.generated.callback.OnClickListener;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.SearchStatus;
import com.sysazo.local.trafficmap.presentation.traffictext.map.TrafficTextMapAdapter;
import com.sysazo.local.trafficmap.presentation.traffictext.map.TrafficTextMapViewModel;

import java.util.Date;

/**
 * Dirty bits: 1 vicsTime, 2 vicsTimeEnabled, 4 searchStatus, 8 viewModel, 0x10 the full pass set
 * by invalidateAll. Each mask in executeBindings is one bit plus 8 and 0x10, e.g. 25 = 1 + 8 + 16, so a new view model or a
 * full pass refreshes every view.
 */
public final class TrafficTextMapBindingImpl extends TrafficTextMapBinding implements OnClickListener.Listener {
    /**
     * The constructor casts slot 4 of these five slots to DateBooleanBinding, so slot 4 must stay
     * the included widget_contents_vics layout. The size 5 must equal the count passed to mapBindings.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);

    /**
     * Click callback with source id 1 that forwards to _internalCallbackOnClick; it is installed
     * on reset during a full pass.
     */
    public final OnClickListener mboundView11;
    /**
     * Binding of the included layout in slot 4; it receives the vics date and visibility, and its
     * own pass runs at the end of executeBindings.
     */
    public final DateBooleanBinding mboundView1;
    public final ImageButton reset;
    /**
     * Slot 3 frame whose visibility follows whether searchStatus equals SearchStatus.Loading.
     */
    public final FrameLayout mboundView3;
    public long mDirtyFlags;

    static {
        String[] layoutNames = {"widget_contents_vics"};
        sIncludes.setIncludes(0, layoutNames, new int[]{4}, new int[]{R.layout.widget_contents_vics});
    }

    public TrafficTextMapBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The constructor reads the slots as 0 root, 1 reset button, 2 pager, 3 loading frame and
        // 4 the include.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private TrafficTextMapBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ViewPager2) bindings[2]);
        // Every bit starts set until invalidateAll, called at the end of this constructor, replaces them with
        // 0x10.
        this.mDirtyFlags = -1L;
        final ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        constraintLayout0.setTag(null);
        final DateBooleanBinding dateBooleanBinding0 = (DateBooleanBinding) bindings[4];
        mboundView1 = dateBooleanBinding0;
        if (dateBooleanBinding0 != null) {
            setContainedBinding(dateBooleanBinding0);
        }
        this.reset = (ImageButton) bindings[1];
        this.reset.setTag(null);
        final FrameLayout frameLayout0 = (FrameLayout) bindings[3];
        mboundView3 = frameLayout0;
        frameLayout0.setTag(null);
        this.pager.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Assigned before invalidateAll, so the listener exists when the full pass sets it on
        // reset.
        this.mboundView11 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are dropped. That is harmless because
            // 0x10 is in every mask executeBindings tests.
            mDirtyFlags = 0x10L;
        }
        // The included binding gets its own full pass, so it redraws together with this one.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending state is not in mDirtyFlags, so it is checked separately.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * localFieldId matches the index passed with each observable to updateRegistration in executeBindings: 0 vicsTime, 1
     * vicsTimeEnabled, 2 searchStatus. Any other id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 :
                changed = onChangeVicsTime((androidx.databinding.ObservableField) object, fieldId);
                break;
            case 1 :
                changed = onChangeVicsTimeEnabled((ObservableBoolean) object, fieldId);
                break;
            case 2 :
                changed = onChangeSearchStatus((androidx.databinding.ObservableField) object, fieldId);
                break;
        }
        return changed;
    }

    private boolean onChangeVicsTime(androidx.databinding.ObservableField observableField, int fieldId) {
        // fieldId 0 means the observable as a whole changed; any other property id is ignored and
        // reports false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeVicsTimeEnabled(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeSearchStatus(androidx.databinding.ObservableField observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(TrafficTextMapViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        // 142 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and clearing the flags together lets a change arriving mid-pass set a bit for the
        // next pass rather than vanish.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TrafficTextMapAdapter viewModelAdapter = null;
        TrafficTextMapViewModel viewModel = this.viewModel;
        Date viewModelVicsTimeGet = null;
        SearchStatus viewModelSearchStatusGet = null;
        boolean viewModelSearchStatusGetSearchStatusLoading = false;
        boolean viewModelVicsTimeEnabledGet = false;

        // Example: when only vicsTime changes, dirtyFlags is 1. 31 and 25 match it, but 24, 26, 28
        // and 16 don't, so only vicsTime is read and only mboundView1's date is set.
        if ((dirtyFlags & 31L) != 0) {

            if ((dirtyFlags & 24L) != 0) {
                // read viewModel.adapter
                viewModelAdapter = (viewModel != null) ? viewModel.getAdapter() : null;
            }
            if ((dirtyFlags & 25L) != 0) {
                // read viewModel.vicsTime
                androidx.databinding.ObservableField viewModelVicsTime = viewModel != null ? viewModel.getVicsTime() : null;
                // Ties localFieldId 0 to the current observable, so after a view-model swap the
                // new field's changes reach onChangeVicsTime.
                updateRegistration(0, viewModelVicsTime);
                viewModelVicsTimeGet = viewModelVicsTime != null ? (Date) viewModelVicsTime.get() : null;
            }
            if ((dirtyFlags & 26L) != 0) {
                // read viewModel.vicsTimeEnabled
                ObservableBoolean viewModelVicsTimeEnabled = viewModel != null ? viewModel.getVicsTimeEnabled() : null;
                updateRegistration(1, viewModelVicsTimeEnabled);
                // A missing view model or field yields false.
                viewModelVicsTimeEnabledGet = viewModelVicsTimeEnabled != null ? viewModelVicsTimeEnabled.get() : false;
            }

            if ((dirtyFlags & 28L) != 0) {
                // read viewModel.searchStatus
                androidx.databinding.ObservableField viewModelSearchStatus = viewModel != null ? viewModel.getSearchStatus() : null;
                updateRegistration(2, viewModelSearchStatus);
                viewModelSearchStatusGet = viewModelSearchStatus != null ? (SearchStatus) viewModelSearchStatus.get() : null;

                // Reference comparison with the enum constant; a null status gives false.
                viewModelSearchStatusGetSearchStatusLoading = (viewModelSearchStatusGet) == (SearchStatus.Loading);
            }
        }
        if ((dirtyFlags & 25L) != 0) {
                mboundView1.setDate(viewModelVicsTimeGet);
        }
        if ((dirtyFlags & 26L) != 0) {
                mboundView1.setVisible(viewModelVicsTimeEnabledGet);
        }
        // Only invalidateAll sets 0x10, so the click listener and carousel setup run on a full pass and never
        // on a view-model change alone.
        if ((dirtyFlags & 16L) != 0) {
                this.reset.setOnClickListener(mboundView11);
                CarouselKt.setupCarousel(this.pager);
        }
        if ((dirtyFlags & 28L) != 0) {
                ViewUtilsKt.setVisibleIf(mboundView3, viewModelSearchStatusGetSearchStatusLoading);
        }
        if ((dirtyFlags & 24L) != 0) {
                // Runs on bit 8 or 0x10, so a view-model swap always replaces the pager's adapter,
                // even with null.
                this.pager.setAdapter(viewModelAdapter);
        }
        // Runs the included binding's pass after its date and visibility were set above.
        executeBindingsOn(mboundView1);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        TrafficTextMapViewModel viewModel = this.viewModel;
        // sourceId is not checked, so every click routed here calls onClickClose; nothing happens
        // while no view model is set.
        if (viewModel != null) {
            viewModel.onClickClose();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other id returns false; a value that is not a TrafficTextMapViewModel fails the
            // cast.
            case 142: setViewModel((TrafficTextMapViewModel) variable); return true;
            default: return false;
        }
    }
}
