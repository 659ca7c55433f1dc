/*
 * Binds a search screen with autocomplete: four variables route to two list views, a free-word-box
 * include and a toolbar include. The four are an autocomplete view model, a history-around view
 * model, a free-word-box view model and a search text. Each setter stores its value, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings copies and clears the bits under the
 * lock and applies only the groups whose mask matches. The history-around view model is shared by
 * its list view and the toolbar, and both includes run their bindings at the end of each pass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.autocomplete.IcAutocompleteViewModel;
import com.sysazo.local.trafficmap.presentation.autocomplete.compose.IcSearchAutoCompleteListView;
import com.sysazo.local.trafficmap.presentation.autocomplete.compose.IcSearchAutoCompleteListViewKt;
import com.sysazo.local.trafficmap.presentation.icsearch.IcHistoryAroundViewModel;
import com.sysazo.local.trafficmap.presentation.icsearch.compose.IcSearchHistoryAroundListView;
import com.sysazo.local.trafficmap.presentation.icsearch.compose.IcSearchHistoryAroundListViewKt;
import com.sysazo.local.trafficmap.presentation.widget.freewordbox.FreeWordBoxViewModel;

public final class SearchAutoCompleteBinding extends IcSearchBinding {

    /**
     * Slot 0 is the root, 1 and 2 are the history and autocomplete list views, and 3 and 4 are the
     * toolbar and free-word-box includes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar", "widget_free_word_box"}, new int[]{3, 4}, new int[]{R.layout.toolbar, R.layout.widget_free_word_box});
    }

    /**
     * Bits: 0x1 free-word-box include, 0x2 toolbar include, 0x4 searchText, 0x8 autocomplete view
     * model, 0x10 history-around view model, 0x20 free-word-box view model, 0x80 full invalidate.
     */
    public long mDirtyFlags = -1L;

    public SearchAutoCompleteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private SearchAutoCompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (IcSearchAutoCompleteListView) bindings[2],
                (FreeWordBoxBinding) bindings[4],
                (IcSearchHistoryAroundListView) bindings[1],
                (ToolbarBinding) bindings[3]
        );
        this.autoCompleteListView.setTag(null);
        setContainedBinding(this.freeWordBox);
        this.historyAroundListView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (freeWordBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 is present in every mask checked in executeBindings, so the pass after this
            // refreshes all four groups.
            mDirtyFlags = 0x80L;
        }
        contentBinding.invalidateAll();
        freeWordBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than 4, 25, 35 and 38; each cast assumes the matching type,
        // and a value of another type throws ClassCastException.
        boolean variableSet = true;
        if (4 == variableId) {
            setAutocompleteViewModel((IcAutocompleteViewModel) variable);
        } else if (25 == variableId) {
            setFreeWordBoxViewModel((FreeWordBoxViewModel) variable);
        } else if (35 == variableId) {
            setHistoryAroundViewModel((IcHistoryAroundViewModel) variable);
        } else if (38 == variableId) {
            setSearchText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are independent of slot indexes: 0 is the free-word-box include and 1 the
        // toolbar include.
        switch (localFieldId) {
            case 0:
                return onChangeFreeWordBox((FreeWordBoxBinding) object, fieldId);
            case 1:
                return onChangeContentBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    // Field id 0 means that all properties of the included binding changed.
    private boolean onChangeFreeWordBox(FreeWordBoxBinding FreeWordBox, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentBinding(ToolbarBinding ContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        freeWordBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setAutocompleteViewModel(IcAutocompleteViewModel AutocompleteViewModel) {
        this.autocompleteViewModel = AutocompleteViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setFreeWordBoxViewModel(FreeWordBoxViewModel FreeWordBoxViewModel) {
        this.freeWordBoxViewModel = FreeWordBoxViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void setHistoryAroundViewModel(IcHistoryAroundViewModel HistoryAroundViewModel) {
        this.historyAroundViewModel = HistoryAroundViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void setSearchText(String SearchText) {
        this.searchText = SearchText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final void clearInput() {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter running during this pass leaves its bit for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String searchText = this.searchText;
        IcAutocompleteViewModel autocompleteViewModel = this.autocompleteViewModel;
        IcHistoryAroundViewModel historyAroundViewModel = this.historyAroundViewModel;
        FreeWordBoxViewModel freeWordBoxViewModel = this.freeWordBoxViewModel;

        if ((dirtyFlags & 0x88L) != 0) {
            // The list views get their view model through static helper functions instead of a
            // setter on the view.
            IcSearchAutoCompleteListViewKt.setViewModel(this.autoCompleteListView, autocompleteViewModel);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.freeWordBox.setViewModel(freeWordBoxViewModel);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            IcSearchHistoryAroundListViewKt.setViewModel(this.historyAroundListView, historyAroundViewModel);
            // Example: setHistoryAroundViewModel sets 0x10, so dirtyFlags & 0x90 is non-zero and
            // both the history list and the toolbar receive the same instance, while the other
            // three groups are skipped.
            this.contentBinding.setViewModel(historyAroundViewModel);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The toolbar title follows searchText only.
            this.contentBinding.setTitle(searchText);
        }
        // The includes run their bindings last, so they render the view model and title assigned
        // just above.
        executeBindingsOn(this.contentBinding);
        executeBindingsOn(this.freeWordBox);
    }
}
