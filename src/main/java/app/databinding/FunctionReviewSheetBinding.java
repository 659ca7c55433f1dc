/*
 * Binds a review sheet to a FunctionReviewSheetViewModel. The title text follows the view model's
 * titleRes LiveData, two ConstraintLayout groups swap visibility on isSelectedBadButton, and six
 * clickable views forward taps to the view model. Setters and LiveData observers only set bits in
 * dirtyFlags and request a rebind; executeBindings later reads and clears those bits and refreshes
 * just the views whose bits were set. Bit 0x1 is titleRes, 0x2 is isSelectedBadButton, 0x4 is the
 * view model itself and 0x8 is a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.sysazo.local.trafficmap.presentation.widget.functionreview.FunctionReviewSheetViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.sysazo.local.trafficmap.generated.callback.OnClickListener;

public final class FunctionReviewSheetBinding extends WidgetFunctionReviewSheetBinding implements OnClickListener.Listener {

    /**
     * These views are found by layout id rather than by binding tag; mapBindings places them at
     * slots 10 to 13 of the 14-slot array, and this class keeps none of them as fields.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysazo.local.trafficmap.R.id.function_review_message, 10);
        sViewsWithIds.put(com.sysazo.local.trafficmap.R.id.function_review_good_button_icon, 11);
        sViewsWithIds.put(com.sysazo.local.trafficmap.R.id.function_review_bad_button_icon, 12);
        sViewsWithIds.put(com.sysazo.local.trafficmap.R.id.function_opinion_promote_message, 13);
    }
    // views
    public final ConstraintLayout mboundView1;
    public final ConstraintLayout mboundView7;
    // listeners
    public final OnClickListener mCallback6;
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback7;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback3;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8, so the first
     * pass refreshes everything, including the click listeners.
     */
    public long dirtyFlags = -1L;

    public FunctionReviewSheetBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and returns 14 views, indexed by tag number or by
        // the ids in sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FunctionReviewSheetBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]);
        // Clears the tags that mapBindings used to find each view.
        this.functionOpinionButton.setTag(null);
        this.functionReviewCancelButton.setTag(null);
        this.functionReviewBadButtonContainer.setTag(null);
        this.functionReviewBadButtonText.setTag(null);
        this.functionReviewGoodButtonContainer.setTag(null);
        this.functionReviewGoodButtonText.setTag(null);
        this.functionReviewTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Storing this binding on the root under the dataBinding key lets the library look the
        // binding up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback6 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        // Sets only the 0x8 bit and schedules the first executeBindings instead of binding
        // synchronously.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that every writer of dirtyFlags takes, so a bit set on another
        // thread is seen.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. 0x8 lies inside both the 0xd and 0xe
            // masks and is the only bit that reattaches click listeners, so it alone forces a
            // complete pass.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object _item, int fieldId) {
        // id is the local field number given to updateLiveDataRegistration: 0 is titleRes and 1 is
        // isSelectedBadButton. Only fieldId 0, a change of the LiveData's value, marks a bit, and
        // the return value tells the caller whether a rebind is needed.
        switch (id) {
            case 0: {
                boolean result = false;
                LiveData<java.lang.Integer> item = (LiveData<java.lang.Integer>) _item;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                        result = true;
                    }
                }
                return result;
            }
            case 1: {
                boolean result = false;
                LiveData<java.lang.Boolean> item = (LiveData<java.lang.Boolean>) _item;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                        result = true;
                    }
                }
                return result;
            }
        }
        return false;
    }


    @Override
    public final void setViewModel(FunctionReviewSheetViewModel ViewModel) {
        // Only stores the view model and marks 0x4; the LiveData observers move to the new view
        // model's LiveData on the next executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // 142 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that lands while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FunctionReviewSheetViewModel viewModel = this.viewModel;
        LiveData<java.lang.Integer> viewModelTitleRes = null;
        java.lang.Integer viewModelTitleResGetValue = null;
        boolean viewModelSelectedBadButtonGetValueDataBinderSafeUnboxViewModelIsSelectedBad = false;
        LiveData<java.lang.Boolean> viewModelIsSelectedBadButton = null;
        java.lang.Boolean viewModelIsSelectedBadButtonGetValue = null;
        boolean viewModelSelectedBadButtonGetValueDataBinderSafeUnboxViewModelIsSelectedBadViewUtilsKtInVisible = false;


        // 0xd covers titleRes, the view model and full invalidation. Example: after setViewModel
        // alone, dirtyFlags is 0x4; 0x4 & 0xd is nonzero, so the title is re-read, while 0x4 & 0x8
        // is zero, so the listeners stay as they are.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleRes
                    viewModelTitleRes = viewModel.getTitleRes();
                }
                // Registering even when viewModelTitleRes is null drops any observer left on a
                // previous view model's LiveData in slot 0.
                updateLiveDataRegistration(0, viewModelTitleRes);


                if (viewModelTitleRes != null) {
                    // read viewModel.titleRes.getValue()
                    viewModelTitleResGetValue = viewModelTitleRes.getValue();
                }
        }
        // 0xe covers isSelectedBadButton, the view model and full invalidation; safeUnbox below
        // turns a null Boolean into false.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSelectedBadButton
                    viewModelIsSelectedBadButton = viewModel.isSelectedBadButton();
                }
                updateLiveDataRegistration(1, viewModelIsSelectedBadButton);


                if (viewModelIsSelectedBadButton != null) {
                    // read viewModel.isSelectedBadButton.getValue()
                    viewModelIsSelectedBadButtonGetValue = viewModelIsSelectedBadButton.getValue();
                }

            // read safeUnbox(viewModel.isSelectedBadButton.getValue())
            viewModelSelectedBadButtonGetValueDataBinderSafeUnboxViewModelIsSelectedBad = ViewDataBinding.safeUnbox(viewModelIsSelectedBadButtonGetValue);
            // read !safeUnbox(viewModel.isSelectedBadButton.getValue())
            viewModelSelectedBadButtonGetValueDataBinderSafeUnboxViewModelIsSelectedBadViewUtilsKtInVisible = !viewModelSelectedBadButtonGetValueDataBinderSafeUnboxViewModelIsSelectedBad;
        }
        // Listeners are attached only on full invalidation. Each callback reads this.viewModel
        // when tapped, so replacing the view model does not require setting them again.
        if ((dirtyFlags & 0x8L) != 0) {
            this.functionOpinionButton.setOnClickListener(mCallback7);
            this.functionReviewCancelButton.setOnClickListener(mCallback6);
            this.functionReviewBadButtonContainer.setOnClickListener(mCallback5);
            this.functionReviewBadButtonText.setOnClickListener(mCallback4);
            this.functionReviewGoodButtonContainer.setOnClickListener(mCallback3);
            this.functionReviewGoodButtonText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the same mask as the read above, so the value passed is always the one just
            // read and never a default from a skipped read.
            app.ui.bindings.TextViewUtilsKt.setTextRes(this.functionReviewTitle, viewModelTitleResGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The two groups are opposites: mboundView1 gets the negated unboxed flag, so it shows
            // when the value is false or null, and mboundView7 gets the boxed value itself.
            // Example: when isSelectedBadButton holds true, mboundView1 receives false and
            // mboundView7 receives true.
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.mboundView1, viewModelSelectedBadButtonGetValueDataBinderSafeUnboxViewModelIsSelectedBadViewUtilsKtInVisible);
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.mboundView7, viewModelIsSelectedBadButtonGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field at tap time, so a view model set after the listeners were attached still
        // receives clicks; with no view model, a tap does nothing.
        FunctionReviewSheetViewModel viewModel = this.viewModel;
        switch(sourceId) {
            // Two ids share each good and bad action: 3 and 4 both call onClickBadButton, from the
            // bad container and its text, and 1 and 2 both call onClickGoodButton, from the good
            // container and its text.
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickCancel();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickBadButton();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickGoodButton();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickOpinion();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickBadButton();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickGoodButton();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Casts without checking, so an object of another type under id 142 throws
            // ClassCastException; any other id returns false to report that the variable is
            // unknown here.
            case 142: setViewModel((FunctionReviewSheetViewModel) variable); return true;
            default: return false;
        }
    }
}
