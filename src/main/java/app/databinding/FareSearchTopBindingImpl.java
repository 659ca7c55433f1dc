/*
 * Binds the fare search top screen's layout to a FareSearchTopViewModel through AndroidX data
 * binding: a root layout with an included toolbar, two IC input layouts and a search button, plus
 * two tab layouts, a time text, a swap button, an ad container and a route history view. Setting
 * the view model, or a change in an observed LiveData, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then snapshots those bits, re-reads only the LiveData whose bits are
 * set, re-registers their observers and pushes the values into views through static adapter
 * functions. Constant text, IC types and click listeners are applied only on a full invalidate,
 * and the three click listeners come back through _internalCallbackOnClick to view model methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.bindings.TabLayoutExtensions;
import app.ui.bindings.ViewUtilsKt;
import com.sysazo.local.trafficmap.generated.callback.OnClickListener;

import com.google.android.material.tabs.TabLayout;
import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.fare.EtcType;
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteHistory;
import com.sysazo.local.trafficmap.data.icsearch.IcSapa;
import com.sysazo.local.trafficmap.data.route.RouteTimeBasis;
import com.sysazo.local.trafficmap.data.setting.ChargeDivision;
import com.sysazo.local.trafficmap.data.trafficmap.route.IcType;
import com.sysazo.local.trafficmap.presentation.faresearch.top.FareSearchTopFragmentBindingAdaperExtKt;
import com.sysazo.local.trafficmap.presentation.faresearch.top.FareSearchTopViewModel;
import com.sysazo.local.trafficmap.presentation.faresearch.top.compose.FareSearchTopRouteHistoryView;
import com.sysazo.local.trafficmap.presentation.faresearch.top.compose.FareSearchTopRouteHistoryViewKt;
import com.sysazo.local.trafficmap.presentation.faresearch.widget.WidgetFareSearchInputConditionBindingAdapterExtKt;

import java.util.Date;
import java.util.List;

public final class FareSearchTopBindingImpl extends FareSearchTopBinding implements OnClickListener.Listener {

    /**
     * Describes which slots of the 14-entry binding array are filled by included layouts, so
     * mapBindings can create the child bindings for the toolbar, both IC inputs and the search
     * button.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that carry no binding expression but are still
     * handed to the base class: the ad loading progress bar goes to slot 12 and the ad view frame
     * to slot 13.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 14 matches the array length passed to mapBindings, and every slot index used
        // below, 0 through 13, must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Layout slot 0 is the root ConstraintLayout; its include of the toolbar layout lands in
        // slot 8, which the constructor casts to ToolbarBinding.
        sIncludes.setIncludes(0,
                new String[] {"toolbar"},
                new int[] {8},
                new int[] {R.layout.toolbar});
        // Layout slot 1 is the inner ConstraintLayout; its three includes land in slots 9 and 10
        // (the in and out IC inputs, using the same layout twice) and 11 (the search button),
        // matching the casts in the private constructor.
        sIncludes.setIncludes(1,
                new String[] {"fare_search_ic_text_layout", "fare_search_ic_text_layout", "common_button_secondary"},
                new int[] {9, 10, 11},
                new int[] {R.layout.fare_search_ic_text_layout,
                        R.layout.fare_search_ic_text_layout,
                        R.layout.common_button_secondary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fare_search_top_adview_loading, 12);
        sViewsWithIds.put(R.id.fare_search_top_adview, 13);
    }

    /**
     * Click listener with source id 3; executeBindings attaches it to the search button, and
     * _internalCallbackOnClick turns it into onClickFareSearch.
     */
    @Nullable
    public final OnClickListener mcallback7;
    /**
     * Source id 1, attached to the swap button and routed to onClickSwapButton.
     */
    @Nullable
    public final OnClickListener mcallback6;
    /**
     * Source id 2, attached to the time text and routed to onClickSearchTimeText.
     */
    @Nullable
    public final OnClickListener mcallback5;

    /**
     * Bitmask of pending work, read and written only under synchronized(this). Bits 0x1 to 0x4000
     * are 1 shifted left by an onFieldChange local field id, 0x8000 means a new view model and
     * 0x10000 means everything; the starting -1L is replaced by the constructor's invalidateAll
     * before any binding pass.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slots 6 and 7 are not passed to the base class, so this class keeps them as its own fields.
     */
    public final FrameLayout adContainer;
    public final FareSearchTopRouteHistoryView routeHistoryView;

    /**
     * mapBindings walks the root view and fills a 14-slot array using sIncludes and sViewsWithIds,
     * then the private constructor unpacks that array.
     */
    public FareSearchTopBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FareSearchTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the slots in its own parameter order (5, 4, 11, 13, 12, 9, 10,
        // 2, 3, 8), so any change to the slot numbering must be mirrored both here and in the
        // static tables.
        super(bindingComponent, root,
                ((TabLayout) bindings[5]),
                ((TabLayout) bindings[4]),
                ((ButtonBinding) bindings[11]),
                ((FrameLayout) bindings[13]),
                ((ProgressBar) bindings[12]),
                ((FareSearchIcTextLayoutBinding) bindings[9]),
                ((FareSearchIcTextLayoutBinding) bindings[10]),
                ((ImageView) bindings[2]),
                ((TextView) bindings[3]),
                ((ToolbarBinding) bindings[8])
        );
        // With the views now mapped into slots, the tags that marked them in the layout are
        // cleared.
        chargeDivisionTabLayout.setTag(null);
        etcTypeTabLayout.setTag(null);
        // Links each included binding to this parent binding.
        setContainedBinding(this.searchButton);
        setContainedBinding(this.inIc);
        setContainedBinding(this.outIc);
        this.swapButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.adContainer = (FrameLayout) bindings[6];
        this.adContainer.setTag(null);
        this.routeHistoryView = (FareSearchTopRouteHistoryView) bindings[7];
        this.routeHistoryView.setTag(null);
        this.timeText.setTag(null);
        setContainedBinding(this.toolbar);
        // Associates this binding with the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mcallback7 = new OnClickListener(this, 3);
        mcallback6 = new OnClickListener(this, 1);
        mcallback5 = new OnClickListener(this, 2);
        // Sets the full-invalidate bit, so the first executeBindings applies the constant text, IC
        // types and click listeners along with every LiveData value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are dropped; nothing is lost because
            // every condition in executeBindings includes 0x10000.
            mDirtyFlags = 0x10000L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated as well; their
        // new values are pushed at the end of this binding's executeBindings through
        // executeBindingsOn.
        toolbar.invalidateAll();
        inIc.invalidateAll();
        outIc.invalidateAll();
        searchButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first under the lock, and the included bindings
            // are asked only if it has nothing pending itself.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (inIc.hasPendingBindings()) {
            return true;
        }
        if (outIc.hasPendingBindings()) {
            return true;
        }
        if (searchButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 142 is the one setViewModel reports through notifyPropertyChanged; any other id
        // leaves state unchanged and returns false, so the caller knows the variable was not
        // accepted.
        if (142 == variableId) {
            setViewModel((FareSearchTopViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable FareSearchTopViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8000 is part of every LiveData mask in executeBindings, so the next pass re-reads
            // and re-registers all of the new model's LiveData and hands the model to the tab
            // listeners and included bindings. The constant block guarded by 0x10000 alone does
            // not run again.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included bindings observe their own LiveData under the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        inIc.setLifecycleOwner(lifecycleOwner);
        outIc.setLifecycleOwner(lifecycleOwner);
        searchButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1, 3 and 10 are the included bindings; the rest are view model LiveData
        // registered in executeBindings under the same id. Each handler sets bit 1 << id, so case
        // 7, the view model's in IC, sets 0x80. Returning true asks the base class for a rebind,
        // and an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSearchButton((ButtonBinding) object, fieldId);
            case 1:
                return onChangeInIc((FareSearchIcTextLayoutBinding) object, fieldId);
            case 2:
                return onChangeViewModelEtcType((LiveData<EtcType>) object, fieldId);
            case 3:
                return onChangeOutIc((FareSearchIcTextLayoutBinding) object, fieldId);
            case 4:
                return onChangeViewModelIsMember((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelSelectedChargeDivision((LiveData<ChargeDivision>) object, fieldId);
            case 6:
                return onChangeViewModelChargeDivisions((LiveData<List<ChargeDivision>>) object, fieldId);
            case 7:
                return onChangeViewModelInIc((LiveData<IcSapa.Ic>) object, fieldId);
            case 8:
                return onChangeViewModelRouteSearchTimeDate((LiveData<Date>) object, fieldId);
            case 9:
                return onChangeViewModelRouteSearchTimeType((LiveData<RouteTimeBasis>) object, fieldId);
            case 10:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 11:
                return onChangeViewModelOutIc((LiveData<IcSapa.Ic>) object, fieldId);
            case 12:
                return onChangeViewModelDisplayEtcTypes((LiveData<List<EtcType>>) object, fieldId);
            case 13:
                return onChangeViewModelRouteHistoryList((LiveData<List<FareSearchRouteHistory>>) object, fieldId);
            case 14:
                return onChangeViewModelIsShowRouteHistoryMoreButton((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means that every property of the observed object changed
    private boolean onChangeSearchButton(ButtonBinding SearchButton, int fieldId) {
        // Any other fieldId returns false and leads to no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The 0x2 bit, like the other included-binding bits 0x1, 0x8 and 0x400, is left out of the
     * 0x1fbf4 mask in executeBindings, so it triggers no value reads; the pass only reaches
     * executeBindingsOn for the children.
     */
    private boolean onChangeInIc(FareSearchIcTextLayoutBinding InIc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Set when the selected ETC type LiveData changes; executeBindings then re-reads only that
     * value and reapplies the selected ETC tab.
     */
    private boolean onChangeViewModelEtcType(LiveData<EtcType> ViewModelEtcType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOutIc(FareSearchIcTextLayoutBinding OutIc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsMember(LiveData<Boolean> ViewModelIsMember, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedChargeDivision(LiveData<ChargeDivision> ViewModelSelectedChargeDivision, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChargeDivisions(LiveData<List<ChargeDivision>> ViewModelChargeDivisions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 drives only the in IC's selected state, which depends on whether the LiveData value
     * is non-null.
     */
    private boolean onChangeViewModelInIc(LiveData<IcSapa.Ic> ViewModelInIc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x100 and 0x200 share one block in executeBindings, so a change to either the date or
     * the time type re-reads both of them.
     */
    private boolean onChangeViewModelRouteSearchTimeDate(LiveData<Date> ViewModelRouteSearchTimeDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRouteSearchTimeType(LiveData<RouteTimeBasis> ViewModelRouteSearchTimeType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * The toolbar bit 0x400 is also outside the value mask, like the other included-binding bits.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOutIc(LiveData<IcSapa.Ic> ViewModelOutIc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDisplayEtcTypes(LiveData<List<EtcType>> ViewModelDisplayEtcTypes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRouteHistoryList(LiveData<List<FareSearchRouteHistory>> ViewModelRouteHistoryList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowRouteHistoryMoreButton(LiveData<Boolean> ViewModelIsShowRouteHistoryMoreButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being wiped at the end of
        // this one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block in this pass uses the same model even if
        // setViewModel runs at the same time.
        FareSearchTopViewModel viewModel = this.viewModel;
        // These defaults are what views receive when the view model or a LiveData is null. For
        // instance, with no view model isMember unboxes to false, its negation is true, and the ad
        // container is shown.
        boolean viewModelIsShowRouteHistoryMoreButtonGetValue = false;
        boolean viewModelIsMemberNot = false;
        boolean viewModelIsMemberGetValue = false;
        boolean viewModelInIcIsSelected = false;
        boolean viewModelOutIcIsSelected = false;
        int viewModelRouteSearchTimeTypeDisplayResId = 0;
        TabLayout.OnTabSelectedListener callbackChargeDivisionTabSelected = null;
        TabLayout.OnTabSelectedListener callbackEtyTypeTabSelected = null;
        EtcType viewModelEtcTypeGetValue = null;
        ChargeDivision viewModelSelectedChargeDivisionGetValue = null;
        List<ChargeDivision> viewModelChargeDivisionsGetValue = null;
        List<EtcType> viewModelEtcTypesGetValue = null;
        List<FareSearchRouteHistory> viewModelRouteHistoryListGetValue = null;
        Date viewModelRouteSearchTimeDateGetValue = null;

        // 0x1fbf4 is the union of every value mask below. It leaves out only 0x1, 0x2, 0x8 and
        // 0x400, the included-binding bits, which need no reads here.
        if ((dirtyFlags & 0x1fbf4L) != 0) {
            // Listeners are fetched only when the view-model or full-invalidate bit is set. With
            // no view model they stay null, and null is what the adapters receive.
            if ((dirtyFlags & 0x18000L) != 0 && viewModel != null) {
                // read viewModel.chargeDivisionTabLayoutListener
                callbackChargeDivisionTabSelected = viewModel.getChargeDivisionTabLayoutListener();
                // read viewModel.etyTypeTabLayoutListener
                callbackEtyTypeTabSelected = viewModel.getEtyTypeTabLayoutListener();
            }
            // Each mask is one bit plus 0x18000. For example, an ETC type change alone sets 0x4;
            // since 0x4 & 0x18004 is non-zero, only this read and the selected ETC tab update run.
            if ((dirtyFlags & 0x18004L) != 0) {
                LiveData<EtcType> viewModelEtcType = null;
                if (viewModel != null) {
                    // read viewModel.etcType
                    viewModelEtcType = viewModel.getEtcType();
                }
                // Re-registers local id 2 on the current LiveData, which may have changed with the
                // view model or may be null, so its changes keep arriving at onFieldChange case 2.
                updateLiveDataRegistration(2, viewModelEtcType);

                if (viewModelEtcType != null) {
                    // read viewModel.etcType.value
                    viewModelEtcTypeGetValue = viewModelEtcType.getValue();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                LiveData<Boolean> viewModelIsMember = null;
                if (viewModel != null) {
                    // read viewModel.isMember
                    viewModelIsMember = viewModel.isMember();
                }
                updateLiveDataRegistration(4, viewModelIsMember);

                // read viewModel.isMember.value
                viewModelIsMemberGetValue = safeUnbox(viewModelIsMember != null ? viewModelIsMember.getValue() : null);
                // read !(viewModel.isMember.value)
                viewModelIsMemberNot = !viewModelIsMemberGetValue;
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                LiveData<ChargeDivision> viewModelSelectedChargeDivision = null;
                if (viewModel != null) {
                    // read viewModel.selectedChargeDivision
                    viewModelSelectedChargeDivision = viewModel.getSelectedChargeDivision();
                }
                updateLiveDataRegistration(5, viewModelSelectedChargeDivision);

                if (viewModelSelectedChargeDivision != null) {
                    // read viewModel.selectedChargeDivision.value
                    viewModelSelectedChargeDivisionGetValue = viewModelSelectedChargeDivision.getValue();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                LiveData<List<ChargeDivision>> viewModelChargeDivisions = null;
                if (viewModel != null) {
                    // read viewModel.chargeDivisions
                    viewModelChargeDivisions = viewModel.getChargeDivisions();
                }
                updateLiveDataRegistration(6, viewModelChargeDivisions);

                if (viewModelChargeDivisions != null) {
                    // read viewModel.chargeDivisions.value
                    viewModelChargeDivisionsGetValue = viewModelChargeDivisions.getValue();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                LiveData<IcSapa.Ic> viewModelInIc = null;
                if (viewModel != null) {
                    // read viewModel.inIc
                    viewModelInIc = viewModel.getInIc();
                }
                updateLiveDataRegistration(7, viewModelInIc);

                // read (viewModel.inIc.value) != (null)
                viewModelInIcIsSelected = (viewModelInIc != null ? (IcSapa.Ic) viewModelInIc.getValue() : null) != null;
            }
            // Date and time type are read together because setRouteSearchTimeDate needs both. A
            // date-only change sets 0x100; since 0x100 & 0x18300 is non-zero, both values are
            // re-read.
            if ((dirtyFlags & 0x18300L) != 0) {
                LiveData<Date> viewModelRouteSearchTimeDate = null;
                LiveData<RouteTimeBasis> viewModelRouteSearchTimeType = null;
                if (viewModel != null) {
                    // read viewModel.routeSearchTimeDate
                    viewModelRouteSearchTimeDate = viewModel.getRouteSearchTimeDate();
                    // read viewModel.routeSearchTimeType
                    viewModelRouteSearchTimeType = viewModel.getRouteSearchTimeType();
                }
                updateLiveDataRegistration(8, viewModelRouteSearchTimeDate);
                updateLiveDataRegistration(9, viewModelRouteSearchTimeType);

                // read viewModel.routeSearchTimeDate.value
                viewModelRouteSearchTimeDateGetValue = viewModelRouteSearchTimeDate != null ? viewModelRouteSearchTimeDate.getValue() : null;
                RouteTimeBasis viewModelRouteSearchTimeTypeGetValue = null;
                if (viewModelRouteSearchTimeType != null) {
                    // read viewModel.routeSearchTimeType.value
                    viewModelRouteSearchTimeTypeGetValue = viewModelRouteSearchTimeType.getValue();
                }
                // When the time type LiveData or its value is null, the resource id stays 0, and
                // that 0 is passed on.
                if (viewModelRouteSearchTimeTypeGetValue != null) {
                    // read viewModel.routeSearchTimeType.value.displayResId
                    viewModelRouteSearchTimeTypeDisplayResId = viewModelRouteSearchTimeTypeGetValue.getDisplayResId();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                LiveData<IcSapa.Ic> viewModelOutIc = null;
                if (viewModel != null) {
                    // read viewModel.outIc
                    viewModelOutIc = viewModel.getOutIc();
                }
                updateLiveDataRegistration(11, viewModelOutIc);

                // read (viewModel.outIc.value) != (null)
                viewModelOutIcIsSelected = (viewModelOutIc != null ? (IcSapa.Ic) viewModelOutIc.getValue() : null) != null;
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                LiveData<List<EtcType>> viewModelDisplayEtcTypes = null;
                if (viewModel != null) {
                    // read viewModel.displayEtcTypes
                    viewModelDisplayEtcTypes = viewModel.getDisplayEtcTypes();
                }
                updateLiveDataRegistration(12, viewModelDisplayEtcTypes);

                if (viewModelDisplayEtcTypes != null) {
                    // read viewModel.displayEtcTypes.value
                    viewModelEtcTypesGetValue = viewModelDisplayEtcTypes.getValue();
                }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                LiveData<List<FareSearchRouteHistory>> viewModelRouteHistoryList = null;
                if (viewModel != null) {
                    // read viewModel.routeHistoryList
                    viewModelRouteHistoryList = viewModel.getRouteHistoryList();
                }
                updateLiveDataRegistration(13, viewModelRouteHistoryList);

                if (viewModelRouteHistoryList != null) {
                    // read viewModel.routeHistoryList.value
                    viewModelRouteHistoryListGetValue = viewModelRouteHistoryList.getValue();
                }
            }
            // The more-button flag is unboxed the same way, so a null value gives false.
            if ((dirtyFlags & 0x1c000L) != 0) {
                LiveData<Boolean> viewModelIsShowRouteHistoryMoreButton = null;
                if (viewModel != null) {
                    // read viewModel.isShowRouteHistoryMoreButton
                    viewModelIsShowRouteHistoryMoreButton = viewModel.isShowRouteHistoryMoreButton();
                }
                updateLiveDataRegistration(14, viewModelIsShowRouteHistoryMoreButton);

                // read viewModel.isShowRouteHistoryMoreButton.value
                viewModelIsShowRouteHistoryMoreButtonGetValue = safeUnbox(viewModelIsShowRouteHistoryMoreButton != null ? viewModelIsShowRouteHistoryMoreButton.getValue() : null);
            }
        }

        // Tab items are rebuilt before the selected tab is applied below, so the selection is made
        // against the current item list.
        if ((dirtyFlags & 0x18040L) != 0) {
            FareSearchTopFragmentBindingAdaperExtKt.setFareSearchChargeDivisionTabItems(this.chargeDivisionTabLayout, viewModelChargeDivisionsGetValue);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            FareSearchTopFragmentBindingAdaperExtKt.setSelectedFareSearchChargeDivisionTab(this.chargeDivisionTabLayout, viewModelSelectedChargeDivisionGetValue);
        }
        // Runs only for a new view model or a full invalidate. Tab listeners are added again, and
        // the included bindings and the route history view are given the current model, which may
        // be null.
        if ((dirtyFlags & 0x18000L) != 0) {
            TabLayoutExtensions.addTabSelectedListenerOnLayout(this.chargeDivisionTabLayout, callbackChargeDivisionTabSelected);
            TabLayoutExtensions.addTabSelectedListenerOnLayout(this.etcTypeTabLayout, callbackEtyTypeTabSelected);
            this.inIc.setViewModel(viewModel);
            this.outIc.setViewModel(viewModel);
            FareSearchTopRouteHistoryViewKt.setFareSearchTopHistoryListListener(this.routeHistoryView, viewModel);
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            FareSearchTopFragmentBindingAdaperExtKt.setFareSearchEtcTabItems(this.etcTypeTabLayout, viewModelEtcTypesGetValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            FareSearchTopFragmentBindingAdaperExtKt.setSelectedFareSearchEtcTypeTab(this.etcTypeTabLayout, viewModelEtcTypeGetValue);
        }
        // Only a full invalidate reaches here, so these constant values and the three click
        // listeners are set after construction and again only on invalidateAll.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.searchButton.setText(getRoot().getResources().getString(R.string.search));
            this.searchButton.setEnabledState(true);
            this.searchButton.setClickListener(mcallback7);
            this.inIc.setIcType(IcType.IN);
            this.outIc.setIcType(IcType.OUT);
            this.swapButton.setOnClickListener(mcallback6);
            this.timeText.setOnClickListener(mcallback5);
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.fare_search_title));
        }
        // Selected state follows whether an in IC has been chosen; the out IC below works the same
        // way.
        if ((dirtyFlags & 0x18080L) != 0) {
            this.inIc.setSelected(viewModelInIcIsSelected);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            this.outIc.setSelected(viewModelOutIcIsSelected);
        }
        // The ad container is visible only for non-members, while the route history view receives
        // the member flag itself.
        if ((dirtyFlags & 0x18010L) != 0) {
            ViewUtilsKt.setVisibleIf(this.adContainer, viewModelIsMemberNot);
            FareSearchTopRouteHistoryViewKt.setFareSearchTopHistoryIsMember(this.routeHistoryView, viewModelIsMemberGetValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            FareSearchTopRouteHistoryViewKt.setFareSearchTopHistoryList(this.routeHistoryView, viewModelRouteHistoryListGetValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            FareSearchTopRouteHistoryViewKt.setFareSearchTopHistoryIsShowRouteHistoryMoreButton(this.routeHistoryView, viewModelIsShowRouteHistoryMoreButtonGetValue);
        }
        if ((dirtyFlags & 0x18300L) != 0) {
            // Receives the display resource id, which is 0 when no time type is set, together with
            // the date, which may be null.
            WidgetFareSearchInputConditionBindingAdapterExtKt.setRouteSearchTimeDate(this.timeText, viewModelRouteSearchTimeTypeDisplayResId, viewModelRouteSearchTimeDateGetValue);
        }
        // Included bindings run last, after this pass has given them their view model, IC type,
        // text and listener, so they bind the values set just above.
        executeBindingsOn(toolbar);
        executeBindingsOn(inIc);
        executeBindingsOn(outIc);
        executeBindingsOn(searchButton);
    }

    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click that arrives while no view model is set is ignored. Ids 3, 1 and 2 match the
        // OnClickListener instances made in the constructor.
        switch(sourceId) {
            // Source id 3 comes from the search button's listener.
            case 3: {
                // onClickFareSearch()
                FareSearchTopViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickFareSearch();
                }
                break;
            }
            // Source id 1 comes from the swap button.
            case 1: {
                // onClickSwapButton()
                FareSearchTopViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickSwapButton();
                }
                break;
            }
            // Source id 2 comes from the time text.
            case 2: {
                // onClickSearchTimeText()
                FareSearchTopViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickSearchTimeText();
                }
                break;
            }
        }
    }
}
