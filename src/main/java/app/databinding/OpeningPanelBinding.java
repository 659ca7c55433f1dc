/*
 * Binds an opening panel's root visibility, title text and a closing subtitle view to a view model
 * whose ObservableBoolean and ObservableField members are watched in slots 0 to 2. Each observable
 * change sets its own bit in mDirtyFlags, setViewModel sets 0x8, and invalidateAll sets 0x10.
 * executeBindings swaps the flags out under the lock and re-reads only the members whose own bit,
 * or the model or full-refresh bit, is set. A click on the subtitle view goes through mCallback24
 * to _internalCallbackOnClick, which calls closePanel on the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.ui.bindings.ViewUtilsKt;
import com.sysazo.local.trafficmap.generated.callback.OnClickListener;
import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.openingpanel.OpeningPanelViewModel;
import com.sysazo.local.trafficmap.presentation.webview.layout.AspectRatioWebViewLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OpeningPanelBinding extends FragmentOpeningPanelBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These views carry ids but no binding expressions; mapBindings places them in slots 3 to
        // 5 of its six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.web_view, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final OnClickListener mCallback24;

    public OpeningPanelBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private OpeningPanelBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1], (AspectRatioWebViewLayout) bindings[5]);
        // The guidelines are cast but kept only as locals, and the binding never writes to them.
        Guideline endGuideline = (Guideline) bindings[4];
        Guideline startGuideline = (Guideline) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new OnClickListener(this, 1);
        // mCallback24, created just above with source id 1, is attached to the subtitle view on
        // the first pass because invalidateAll sets the full-refresh bit 0x10.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable OpeningPanelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 forces all three observables to be re-read and re-registered against the new
            // model on the next pass.
            mDirtyFlags |= 0x8L;
            }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 match the updateRegistration calls in executeBindings for visible,
        // title and showCloseBtn; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowCloseBtn((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        // Observable fields report a whole-value change as fieldId 0; any other id is ignored and
        // no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCloseBtn(ObservableBoolean ViewModelShowCloseBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out under the lock means a change that arrives mid-pass sets a
            // new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        boolean viewModelShowCloseBtnGet = false;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelVisibleGet = false;
        ObservableBoolean viewModelVisible = null;
        ObservableBoolean viewModelShowCloseBtn = null;
        OpeningPanelViewModel viewModel = this.viewModel;
        ObservableField<java.lang.String> viewModelTitle = null;

        // 0x1f is every bit in use, and each inner mask joins one observable's bit with 0x8
        // (model) and 0x10 (full refresh). Example: title changes and onFieldChange sets 0x2; 0x2
        // & 0x1a is nonzero while 0x2 & 0x19 and 0x2 & 0x1c are zero, so only the title is read
        // and set.
        if ((dirtyFlags & 0x1fL) != 0) {

                if((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.visible
                            viewModelVisible = viewModel.isVisible();
                        }
                        // Registration happens even when the model is null, which keeps slot 0
                        // tied to the current model's visible field. With no model, the value
                        // stays false.
                        updateRegistration(0, viewModelVisible);

                        if (viewModelVisible != null) {
                            // read viewModel.visible.get()
                            viewModelVisibleGet = viewModelVisible.get();
                        }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(1, viewModelTitle);

                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showCloseBtn
                            viewModelShowCloseBtn = viewModel.isShowCloseBtn();
                        }
                        updateRegistration(2, viewModelShowCloseBtn);

                        if (viewModelShowCloseBtn != null) {
                            // read viewModel.showCloseBtn.get()
                            viewModelShowCloseBtnGet = viewModelShowCloseBtn.get();
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewUtilsKt.setVisibleIf(this.rootLayout, viewModelVisibleGet);
        }
        // The click listener is set only on full refresh, since mCallback24 never changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.subtitleView.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The subtitle view's visibility follows showCloseBtn, not the title; with a null
            // model it receives false.
            ViewUtilsKt.setVisibleIf(this.subtitleView, viewModelShowCloseBtnGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        OpeningPanelViewModel viewModel = this.viewModel;

        // sourceId is not checked because mCallback24 is the only callback. The model is read once
        // into a local, so the null check and the closePanel call see the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.closePanel();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.showCloseBtn
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 142: setViewModel((OpeningPanelViewModel) variable); return true;
            default: return false;
        }
    }
}
