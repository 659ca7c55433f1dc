/*
 * Binds a web view screen's view model to an included toolbar and an included progress overlay.
 * The view model's observable progress message and visibility each set their own dirty bit.
 * executeBindings() re-reads them, registers the observables, pushes the visibility and a resolved
 * message string to the overlay, passes the view model to the toolbar, then runs both included
 * bindings. invalidateAll(), hasPendingBindings() and setLifecycleOwner() also reach into the two
 * included bindings, so parent and children refresh and report together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.webview.WebViewViewModel;
import com.sysazo.local.trafficmap.presentation.webview.layout.WebViewLayout;

import binding.WidgetProgressOverViewWithMessageBinding;

public final class WebViewBindingImpl extends WebViewBinding {

    /**
     * Slot 0, the root, includes the toolbar at slot 1 and the overlay at slot 2. With
     * web_view_layout at slot 3, that makes 4 slots.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedViews = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    
    static {
        includedViews.setIncludes(0,
            new String[] {"toolbar", "widget_progress_over_view_with_message"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar, R.layout.widget_progress_over_view_with_message});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view_layout, 3);
    }
    
    // Bits of the bindings that still have to be applied; -1 marks everything dirty.
    public long mDirtyFlags = -1L;
    
    public final WidgetProgressOverViewWithMessageBinding progressOverlay;
    
    public WebViewBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includedViews, sViewsWithIds));
    }

    private WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (the toolbar binding) and slot 3 (the web view layout) go to the superclass, and
        // slot 2 is kept here.
        super(bindingComponent, root, (ToolbarBinding) bindings[1], (WebViewLayout) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressOverlay = (WidgetProgressOverViewWithMessageBinding) bindings[2];
        // The included bindings are contained in this one.
        if (this.progressOverlay != null) {
            // Marking the included bindings as contained routes their rebind requests to this
            // binding, which executes them itself at the end of executeBindings().
            setContainedBinding(this.progressOverlay);
        }
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bits are 0x1 for the message, 0x2 for the toolbar, 0x4 for visibility, 0x8 for the
            // view model and 0x10 for a full refresh. 0x20 and 0x40 are set only inside
            // executeBindings().
            mDirtyFlags = 16L;
        }
        // Invalidating the children too makes a full refresh redraw their views as well.
        toolbarBinding.invalidateAll();
        progressOverlay.invalidateAll();
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (progressOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 must match the ids passed with the message and visibility observables in
        // executeBindings().
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressMessage((ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelProgressVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressMessage(ObservableInt viewModelProgressMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
        // Bit 0x2 falls outside every mask in executeBindings(), so it only causes a rebind, and
        // the children are executed during that rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisible(ObservableBoolean viewModelProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final void setViewModel(WebViewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }
    
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that both included layouts share this binding's lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        progressOverlay.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebViewViewModel viewModel = this.viewModel;
        String progressMessageText = null;
        boolean hasProgressMessage;
        boolean progressVisibleValue;
        int progressMessageValue;
    
        // 0x1d is every input bit except 0x2, so a toolbar change alone skips reading the view
        // model.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x19 covers the message, view model and full refresh bits. The visibility bit is
            // left out, so a visibility change does not re-read the message.
            long messageDirtyFlags = dirtyFlags & 0x19L;
            if (messageDirtyFlags != 0) {
                ObservableInt progressMessage;
                if (viewModel != null) {
                    progressMessage = viewModel.getProgressMessage();
                } else {
                    progressMessage = null;
                }
                updateRegistration(0, progressMessage);
                if (progressMessage != null) {
                    progressMessageValue = progressMessage.get();
                } else {
                    progressMessageValue = 0;
                }
                // A value of 0 or less counts as no message. Otherwise 0x40 marks that the value
                // is a string resource to load.
                hasProgressMessage = progressMessageValue > 0;
                if (messageDirtyFlags != 0) {
                    if (hasProgressMessage) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                progressMessageValue = 0;
                hasProgressMessage = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean progressVisible;
                if (viewModel != null) {
                    progressVisible = viewModel.isProgressVisible();
                } else {
                    progressVisible = null;
                }
                // Id 2 must match the case in onFieldChange(), and a null here removes the
                // listener from any earlier observable.
                updateRegistration(2, progressVisible);
                if (progressVisible != null) {
                    progressVisibleValue = progressVisible.get();
                } else {
                    progressVisibleValue = false;
                }
            } else {
                progressVisibleValue = false;
            }
        } else {
            progressMessageValue = 0;
            hasProgressMessage = false;
            progressVisibleValue = false;
        }
        // Example: a message value of 0 leaves 0x40 clear, so nothing is loaded and the overlay
        // gets null. A positive value is looked up with getString().
        String progressMessageString = (dirtyFlags & 0x40L) != 0 ? getRoot().getContext().getString(progressMessageValue) : null;
        long messageDirtyFlags = dirtyFlags & 0x19L;
        if (messageDirtyFlags != 0 && hasProgressMessage) {
            progressMessageText = progressMessageString;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The overlay receives its visibility only when the visibility, view model or full
            // refresh bits are set.
            this.progressOverlay.setVisibility(progressVisibleValue);
        }
        if (messageDirtyFlags != 0) {
            this.progressOverlay.setMessage(progressMessageText);
        }
        // The toolbar gets the view model only when it was set or on a full refresh, not on
        // progress changes.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbarBinding.setViewModel(viewModel);
        }
        // Children run after their values were set above, so they show this pass's view model,
        // visibility and message in the same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(progressOverlay);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 142: setViewModel((WebViewViewModel) variable); return true;
            default: return false;
        }
    }
}
