/*
 * Binds a text list screen to an ordinary view model. The view model and title are set from
 * outside. The search status, error type and update time are ObservableFields that each pass
 * registers on, so their changes return through onFieldChange() as dirty bits. Each
 * executeBindings() pass walks from viewModel to its detail view model and fields, registers on
 * whatever fields it finds, and feeds the values to the RecyclerView, the emptyText view and three
 * included bindings. Those child bindings are invalidated, checked, given the lifecycle owner and
 * executed together with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.SearchErrorType;
import com.sysazo.local.trafficmap.data.SearchStatus;
import com.sysazo.local.trafficmap.presentation.traffictext.detail.TrafficTextBookmarkLayoutViewModel;
import com.sysazo.local.trafficmap.presentation.traffictext.detail.TrafficTextDetailViewModel;
import com.sysazo.local.trafficmap.presentation.traffictext.ordinary.TrafficTextOrdinaryViewModel;

import app.ui.bindings.ViewUtilsKt;

/**
 * Dirty bits: 0x1 search status, 0x2 error type, 0x4 toolbar, 0x8 update time, 0x10 bookmark
 * layout, 0x20 viewModel, 0x40 titleText, 0x80 full rebind. Each mask in executeBindings() is a union of these.
 */
public final class TrafficTextOrdinaryBindingImpl extends TrafficTextOrdinaryBinding {

    /**
     * Layouts included by this binding.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Six slots: 0 is the root, 1 is emptyText, 2 is recyclerView, and 3 to 5 are the included
        // toolbar, bookmark and loading layouts, all under root index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        String[] includeNames = {
                "toolbar",
                "layout_traffic_text_bookmark",
                "common_loading_layout"
        };
        int[] includeIndexes = {
                3,
                4,
                5
        };
        int[] includeLayouts = {
                R.layout.toolbar,
                R.layout.layout_traffic_text_bookmark,
                R.layout.common_loading_layout
        };
        sIncludes.setIncludes(0, includeNames, includeIndexes, includeLayouts);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll() call narrows it to 0x80.
     */
    public long mDirtyFlags = -1;
    /**
     * Holds the included common_loading_layout binding from slot 5. It receives the retry
     * callback, the search status and the error type.
     */
    public final CommonLoadingLayoutBinding bookmarkBinding;

    public TrafficTextOrdinaryBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private TrafficTextOrdinaryBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 4, 3, 2 and 1 go to the parent constructor in that order, and each is cast to the
        // type the parent expects.
        super(bindingComponent, root, (TrafficTextBookmarkBinding) bindings[4], (ToolbarBinding) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[1]);
        if (this.bookmark != null) {
            setContainedBinding(this.bookmark);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.bookmarkBinding = (CommonLoadingLayoutBinding) bindings[5];
        if (this.bookmarkBinding != null) {
            // Each included binding is made a contained binding, so its rebind requests run
            // through this binding.
            setContainedBinding(this.bookmarkBinding);
        }
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves only 0x80 set. Every mask in executeBindings() contains that bit, so the first pass applies
        // every value.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then each of the three children in turn. The
        // first one that reports pending ends the check.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (bookmark.hasPendingBindings()) {
            return true;
        }
        if (bookmarkBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, the full-rebind bit. The children are invalidated too, so each reruns
            // when it is executed at the end of the next pass.
            mDirtyFlags = 128;
        }
        toolbar.invalidateAll();
        bookmark.invalidateAll();
        bookmarkBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 3 match the updateRegistration() calls in executeBindings(). Each
        // handler marks its bit only for fieldId 0, the whole-object change an ObservableField
        // reports when its value is set.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDetailViewModelSearchStatus((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelDetailViewModelErrorType((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
            case 3:
                return onChangeViewModelUpdateTimeText((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeBookmarkLayoutBinding((TrafficTextBookmarkBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x8 brings emptyText up to date through mask 0xa8.
     */
    private boolean onChangeViewModelUpdateTimeText(androidx.databinding.ObservableField ViewModelUpdateTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 updates the loading layout's error type through mask 0xa2.
     */
    private boolean onChangeViewModelDetailViewModelErrorType(androidx.databinding.ObservableField ViewModelDetailViewModelErrorType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 here and 0x10 in onChangeBookmarkLayoutBinding appear in no mask of executeBindings(). They only
     * make hasPendingBindings() report pending.
     */
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 updates the list visibility and the loading layout's status through mask 0xa1.
     */
    private boolean onChangeViewModelDetailViewModelSearchStatus(androidx.databinding.ObservableField ViewModelDetailViewModelSearchStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBookmarkLayoutBinding(TrafficTextBookmarkBinding BookmarkLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.bookmark.setLifecycleOwner(lifecycleOwner);
        this.bookmarkBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setTitle(String titleText) {
        // Bit 0x40 feeds only toolbar.setTitle, through mask 0xc0. The title is never read from
        // the view model.
        this.title = titleText;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(126);
        requestRebind();
    }

    @Override
    public final void setViewModel(TrafficTextOrdinaryViewModel viewModel) {
        // Bit 0x20 is in every view-model mask from 0xa0 to 0xab. A new view model therefore
        // rereads every field and moves every registration to its ObservableFields.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null or false, so a null viewModel or detail view model passes null
        // to the children and false to the list visibility.
        TrafficTextDetailViewModel viewModelDetailViewModel = null;
        androidx.databinding.ObservableField viewModelUpdateTimeText = null;
        androidx.databinding.ObservableField viewModelDetailViewModelErrorType = null;
        SearchStatus viewModelDetailViewModelSearchStatusSuccess = null;
        TrafficTextBookmarkLayoutViewModel viewModelBookmarkLayoutViewModel = null;
        java.lang.String viewModelUpdateTimeTextString = null;
        TrafficTextOrdinaryViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField viewModelDetailViewModelSearchStatus = null;
        java.lang.String titleText = this.title;
        SearchErrorType viewModelDetailViewModelErrorTypeGet = null;
        boolean viewModelDetailViewModelSearchStatusSuccessViewModelViewGoneUnless = false;

        // 0xab = full | viewModel | update time | error type | status. When none of these has
        // changed, the whole read block is skipped.
        if ((dirtyFlags & 0xabL) != 0) {


            // Because 0xa0 is contained in 0xa3, detailViewModel has always been read before it is
            // passed as the retry callback under mask 0xa0.
            if ((dirtyFlags & 0xa3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detailViewModel
                    viewModelDetailViewModel = viewModel.getDetailViewModel();
                }


                if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModelDetailViewModel != null) {
                        // read viewModel.detailViewModel.searchStatus
                        viewModelDetailViewModelSearchStatus = viewModelDetailViewModel.getSearchStatus();
                    }
                    // Index 0 is the id onFieldChange() routes to the search-status handler. Keep these ids
                    // and the onFieldChange() cases paired.
                    updateRegistration(0, viewModelDetailViewModelSearchStatus);


                    // A null field leaves the status null, which is not equal to Success, so the
                    // list is passed false.
                    if (viewModelDetailViewModelSearchStatus != null) {
                        // read the value of viewModel.detailViewModel.searchStatus
                        viewModelDetailViewModelSearchStatusSuccess = (SearchStatus) viewModelDetailViewModelSearchStatus.get();
                    }


                    // read viewModel.detailViewModel.searchStatus value == com.sysazo.local.trafficmap.data.SearchStatus.Success
                    viewModelDetailViewModelSearchStatusSuccessViewModelViewGoneUnless = (viewModelDetailViewModelSearchStatusSuccess) == (com.sysazo.local.trafficmap.data.SearchStatus.Success);
                }
                if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModelDetailViewModel != null) {
                        // read viewModel.detailViewModel.errorType
                        viewModelDetailViewModelErrorType = viewModelDetailViewModel.getErrorType();
                    }
                    // Registers id 1 on the error-type field, or on null when no field was found.
                    // onFieldChange() case 1 depends on this id.
                    updateRegistration(1, viewModelDetailViewModelErrorType);


                    // The stored value is cast to SearchErrorType, so a field holding another type
                    // throws ClassCastException here.
                    if (viewModelDetailViewModelErrorType != null) {
                        // read the value of viewModel.detailViewModel.errorType
                        viewModelDetailViewModelErrorTypeGet = (SearchErrorType) viewModelDetailViewModelErrorType.get();
                    }
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {


                if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateTimeText
                        viewModelUpdateTimeText = viewModel.getUpdateTimeText();
                    }
                    // Registers id 3 on the update-time field. onFieldChange() case 3 depends on
                    // this id.
                    updateRegistration(3, viewModelUpdateTimeText);


                    if (viewModelUpdateTimeText != null) {
                        // read the value of viewModel.updateTimeText
                        viewModelUpdateTimeTextString = (String) viewModelUpdateTimeText.get();
                    }
                }
            }
            // The bookmark layout view model is reread only on a full pass or after setViewModel.
            if ((dirtyFlags & 0xa0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bookmarkLayoutViewModel
                    viewModelBookmarkLayoutViewModel = viewModel.getBookmarkLayoutViewModel();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0xa0L) != 0) {

            // Under 0xa0 the detail view model is also handed to the loading layout as its retry
            // callback, and the toolbar gets the whole ordinary view model.
            this.bookmark.setViewModel(viewModelBookmarkLayoutViewModel);
            this.bookmarkBinding.setRetryCallback(viewModelDetailViewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The loading layout gets the raw status, while the list gets only the result of the
            // Success test.
            this.bookmarkBinding.setSearchStatus(viewModelDetailViewModelSearchStatusSuccess);
            ViewUtilsKt.setVisibleIf(this.recyclerView, viewModelDetailViewModelSearchStatusSuccessViewModelViewGoneUnless);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.bookmarkBinding.setErrorType(viewModelDetailViewModelErrorTypeGet);
        }
        // 0xc0 = full 0x80 | title 0x40.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.toolbar.setTitle(titleText);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // emptyText shows the update-time string read from the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelUpdateTimeTextString);
        }
        // Children execute after every value meant for them in this pass has been set.
        executeBindingsOn(toolbar);
        executeBindingsOn(bookmark);
        executeBindingsOn(bookmarkBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 126 and 142 map to the two setters. Any other id returns false, and a value of the
        // wrong type throws ClassCastException.
        switch (variableId) {
            case 126: setTitle((String) variable); return true;
            case 142: setViewModel((TrafficTextOrdinaryViewModel) variable); return true;
            default: return false;
        }
    }
}
