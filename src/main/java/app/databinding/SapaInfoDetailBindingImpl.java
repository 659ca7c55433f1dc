/*
 * Binds the observable displaySapaInfo of a SapaInfoDetailViewModel into a RecyclerView through
 * SapaInfoDetailFragmentKt.setDisplaySapaInfo(). The bits are 0x1 for the field's value changed,
 * 0x2 for a view model set and 0x4 for a full rebind. Any one of them reruns the single
 * read-and-write block in executeBindings(). The field is registered under local index 0, so a new
 * value reaches onFieldChange() and sets 0x1.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.presentation.sapadetail.model.DisplaySapaInfo;
import com.sysazo.local.trafficmap.presentation.sapadetail.page.SapaInfoDetailFragmentKt;
import com.sysazo.local.trafficmap.presentation.sapadetail.page.SapaInfoDetailViewModel;

public final class SapaInfoDetailBindingImpl extends SapaInfoDetailBinding  {

    public long mDirtyFlags;

    /**
     * This constructor does not call invalidateAll(), so the flags stay 0 until setViewModel() or invalidateAll() runs.
     */
    public SapaInfoDetailBindingImpl(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Index 0 matches the updateRegistration() call in executeBindings(). Other ids return false.
            return onChangeContainedViewModelDisplaySapaInfo((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set() notifies with fieldId 0. Any new list value therefore sets 0x1 and
     * schedules a rebind.
     */
    private boolean onChangeContainedViewModelDisplaySapaInfo(androidx.databinding.ObservableField ContainedViewModelDisplaySapaInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setViewModel(@Nullable SapaInfoDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // 0x2 covers replacing the view model, including with null.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SapaInfoDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField viewModelDisplaySapaInfo = null;
        DisplaySapaInfo viewModelDisplaySapaInfoGet = null;

        // With only three bits, mask 0x7 reruns the block for every cause. Example: a value change
        // gives 0x1 & 0x7, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.displaySapaInfo
                    viewModelDisplaySapaInfo = viewModel.getDisplaySapaInfo();
                }
                // Runs even when the field is null. A null drops the listener held on the previous
                // view model's field.
                updateRegistration(0, viewModelDisplaySapaInfo);


                if (viewModelDisplaySapaInfo != null) {
                    // read viewModel.displaySapaInfo.get()
                    viewModelDisplaySapaInfoGet = (DisplaySapaInfo) viewModelDisplaySapaInfo.get();
                }
        }
        // A null view model or a null value still reaches setDisplaySapaInfo() as null.
        if ((dirtyFlags & 0x7L) != 0) {
            SapaInfoDetailFragmentKt.setDisplaySapaInfo(this.recyclerView, viewModelDisplaySapaInfoGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 142 is the shared id for viewModel. Any other id returns false.
            case 142: setViewModel((SapaInfoDetailViewModel) variable); return true;
            default: return false;
        }
    }
}
