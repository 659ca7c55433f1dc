/*
 * Declares the views and bound values of an IC search screen: an autocomplete list view, a history
 * and around list view, and two nested bindings, plus three view models, a search text and a
 * divider decoration. The subclass supplies every setter except setItemDecoration, so only the
 * subclass decides how values reach the views. This class stores the values and returns them
 * through getters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sysazo.local.trafficmap.presentation.autocomplete.IcAutocompleteViewModel;
import com.sysazo.local.trafficmap.presentation.autocomplete.compose.IcSearchAutoCompleteListView;
import com.sysazo.local.trafficmap.presentation.icsearch.IcHistoryAroundViewModel;
import com.sysazo.local.trafficmap.presentation.icsearch.compose.IcSearchHistoryAroundListView;
import com.sysazo.local.trafficmap.presentation.widget.freewordbox.FreeWordBoxViewModel;
import com.sysazo.local.trafficmap.widget.DividerItemDecoration;

/**
 * Abstract base for the IC search screen (fragment_ic_search). SearchAutoCompleteBinding implements
 * the setters. The two includes are its local fields 0 (free-word box) and 1 (toolbar).
 */
public abstract class IcSearchBinding extends ViewDataBinding {

    /**
     * The four view references are final and assigned only in the constructor. The two nested
     * bindings are whatever objects the subclass passes in.
     */
    public final IcSearchAutoCompleteListView autoCompleteListView;
    public final FreeWordBoxBinding freeWordBox;
    public final IcSearchHistoryAroundListView historyAroundListView;
    public final ToolbarBinding contentBinding;

    /**
     * The getters below only return these protected fields, so each one reflects a value only
     * after the subclass setter has written its field. Until then it returns null.
     */
    protected IcAutocompleteViewModel autocompleteViewModel;
    protected FreeWordBoxViewModel freeWordBoxViewModel;
    protected IcHistoryAroundViewModel historyAroundViewModel;
    protected String searchText;
    protected DividerItemDecoration itemDecoration;

    protected IcSearchBinding(Object bindingComponent,
                              View root,
                              IcSearchAutoCompleteListView autoCompleteListView,
                              FreeWordBoxBinding freeWordBox,
                              IcSearchHistoryAroundListView historyAroundListView,
                              ToolbarBinding contentBinding) {
        // The local field count of 2 sizes the registry of observables that the subclass can watch
        // through onFieldChange.
        super(bindingComponent, root, 2);
        this.autoCompleteListView = autoCompleteListView;
        this.freeWordBox = freeWordBox;
        this.historyAroundListView = historyAroundListView;
        this.contentBinding = contentBinding;
    }

    public IcAutocompleteViewModel getAutocompleteViewModel() {
        return autocompleteViewModel;
    }

    public FreeWordBoxViewModel getFreeWordBoxViewModel() {
        return freeWordBoxViewModel;
    }

    public IcHistoryAroundViewModel getHistoryAroundViewModel() {
        return historyAroundViewModel;
    }

    public String getSearchText() {
        return searchText;
    }

    public DividerItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    /**
     * The layout binds no list that takes a decoration, so the value is only held.
     */
    public void setItemDecoration(DividerItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    /**
     * The view models and the search text go through these abstract setters, so each subclass
     * chooses which views are refreshed when a value changes.
     */
    public abstract void setAutocompleteViewModel(IcAutocompleteViewModel autocompleteViewModel);

    public abstract void setFreeWordBoxViewModel(FreeWordBoxViewModel freeWordBoxViewModel);

    public abstract void setHistoryAroundViewModel(IcHistoryAroundViewModel historyAroundViewModel);

    public abstract void setSearchText(String searchText);

    /**
     * This class keeps no input state, so clearInput is defined entirely by the subclass.
     */
    public abstract void clearInput();
}
