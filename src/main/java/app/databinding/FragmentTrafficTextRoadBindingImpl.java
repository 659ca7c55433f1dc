/*
 * Binds the road traffic-text screen: a view model and a road text string drive a toolbar include,
 * a loading-layout include, a RecyclerView and a TextView. Each setter and each observable-field
 * callback ORs a bit into mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits under the object lock and updates only the views whose mask matches. Three
 * ObservableFields of the view model are registered again on each evaluation, so their changes
 * come back through onFieldChange. Both includes run their own bindings at the end of each pass,
 * after the parent has pushed its values into them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.SearchErrorType;
import com.sysazo.local.trafficmap.data.SearchStatus;
import com.sysazo.local.trafficmap.presentation.traffictext.road.TrafficTextRoadViewModel;
import app.ui.bindings.ViewUtilsKt;

public final class FragmentTrafficTextRoadBindingImpl extends FragmentTrafficTextRoadBinding {

    /**
     * Five binding slots: index 0 is the root, 1 and 2 are plain views, and 3 and 4 are the
     * toolbar and loading-layout includes declared in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar", "common_loading_layout"}, new int[]{3, 4}, new int[]{R.layout.toolbar, R.layout.common_loading_layout});
    }

    /**
     * Bits: 0x1 toolbar include changed, 0x2 update-time field, 0x4 search-status field, 0x8
     * error-type field, 0x10 road view model, 0x20 road text, 0x40 full invalidate. It starts at
     * -1 with every bit set, but the constructor's invalidateAll replaces that with 0x40.
     */
    public long mDirtyFlags = -1L;
    public final CommonLoadingLayoutBinding mboundView4;

    public FragmentTrafficTextRoadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private FragmentTrafficTextRoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ToolbarBinding) bindings[3],
                (RecyclerView) bindings[2],
                (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The loading include has no field in the parent class, so it is kept here; registering
        // both includes as contained bindings routes their rebind requests through this binding.
        this.mboundView4 = (CommonLoadingLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setContainedBinding(this.contentBinding);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Its own bits are read under the lock; the includes are asked afterwards, outside it, and
        // one pending include is enough to return true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x40 alone is contained in every mask tested in executeBindings,
            // so it forces every view update on the next pass.
            mDirtyFlags = 0x40L;
        }
        contentBinding.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id this layout does not declare, so the caller can tell that the
        // variable was ignored.
        boolean variableSet = true;
        if (126 == variableId) {
            setRoadText((String) variable);
        } else if (142 == variableId) {
            setRoadViewModel((TrafficTextRoadViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 1 to 3 match the indexes passed to updateRegistration in executeBindings; case 0
        // receives the toolbar include. Returning true marks the change as relevant to this
        // binding.
        switch (localFieldId) {
            case 0:
                return onChangeContentBinding((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeRoadViewModelUpdateTimeText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeRoadViewModelSearchStatus((ObservableField<SearchStatus>) object, fieldId);
            case 3:
                return onChangeRoadViewModelErrorType((ObservableField<SearchErrorType>) object, fieldId);
        }
        return false;
    }

    // Field id 0 means that all properties of the observed object changed.
    private boolean onChangeContentBinding(ToolbarBinding ContentBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRoadViewModelUpdateTimeText(ObservableField<String> RoadViewModelUpdateTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRoadViewModelSearchStatus(ObservableField<SearchStatus> RoadViewModelSearchStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRoadViewModelErrorType(ObservableField<SearchErrorType> RoadViewModelErrorType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setRoadText(String RoadText) {
        this.roadText = RoadText;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public final void setRoadViewModel(TrafficTextRoadViewModel RoadViewModel) {
        this.roadViewModel = RoadViewModel;
        synchronized (this) {
            // 0x10 is part of every view-model mask, so a new view model re-reads all three
            // observable fields and registers their listeners again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a bit set by a setter during this pass stays for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrafficTextRoadViewModel roadViewModel = this.roadViewModel;
        String roadText = this.roadText;
        boolean viewModelSearchStatusEqualsSearchStatusSuccessViewModelRoadViewModelSearchStatus = false;
        String roadViewModelUpdateTimeTextJavaLangStringRoadViewModelUpdateTimeText = null;
        ObservableField<SearchStatus> roadViewModelSearchStatus = null;
        SearchStatus viewModelSearchStatus = null;
        ObservableField<String> roadViewModelUpdateTimeText = null;
        SearchErrorType roadViewModelErrorTypeJavaLangObjectNull = null;
        ObservableField<SearchErrorType> roadViewModelErrorType = null;

        // 0x5e is the union of the three field masks below; each adds one field bit to 0x40|0x10.
        // Example: after only setRoadViewModel, dirtyFlags is 0x10, so all three fields are read
        // and every view except the toolbar title is updated.
        if ((dirtyFlags & 0x5eL) != 0) {
            if ((dirtyFlags & 0x52L) != 0) {
                if (roadViewModel != null) {
                    roadViewModelUpdateTimeText = roadViewModel.getUpdateTimeText();
                }
                // Registering local id 1 to the field the view model now holds makes later changes
                // of that field come back through onFieldChange case 1 with bit 0x2.
                updateRegistration(1, roadViewModelUpdateTimeText);

                if (roadViewModelUpdateTimeText != null) {
                    roadViewModelUpdateTimeTextJavaLangStringRoadViewModelUpdateTimeText = roadViewModelUpdateTimeText.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (roadViewModel != null) {
                    roadViewModelSearchStatus = roadViewModel.getSearchStatus();
                }
                updateRegistration(2, roadViewModelSearchStatus);

                if (roadViewModelSearchStatus != null) {
                    viewModelSearchStatus = roadViewModelSearchStatus.get();
                }

                // A null view model or a null status yields false, so the list is shown only in
                // the Success state.
                viewModelSearchStatusEqualsSearchStatusSuccessViewModelRoadViewModelSearchStatus = (viewModelSearchStatus) == (SearchStatus.Success);
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (roadViewModel != null) {
                    roadViewModelErrorType = roadViewModel.getErrorType();
                }
                updateRegistration(3, roadViewModelErrorType);

                if (roadViewModelErrorType != null) {
                    roadViewModelErrorTypeJavaLangObjectNull = roadViewModelErrorType.get();
                }
            }
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.mboundView4.setErrorType(roadViewModelErrorTypeJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The view model itself is passed as the loading layout's retry callback and as the
            // toolbar's view model.
            this.mboundView4.setRetryCallback(roadViewModel);
            this.contentBinding.setViewModel(roadViewModel);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.mboundView4.setSearchStatus(viewModelSearchStatus);
            ViewUtilsKt.setVisibleIf(this.recyclerView, viewModelSearchStatusEqualsSearchStatusSuccessViewModelRoadViewModelSearchStatus);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.contentBinding.setTitle(roadText);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // titleView shows the update-time text; roadText goes only to the toolbar title above.
            TextViewBindingAdapter.setText(this.titleView, roadViewModelUpdateTimeTextJavaLangStringRoadViewModelUpdateTimeText);
        }
        // The includes run their bindings after their variables were set above, so they render the
        // new values in the same pass.
        executeBindingsOn(this.contentBinding);
        executeBindingsOn(this.mboundView4);
    }

}
