/*
 * Binds a fare-search detail page to FareSearchDetailPageViewModel. Seven LiveData values from the
 * view model feed an included header binding, a divider line and a guide-point RecyclerView, and a
 * click on the page root calls the view model's onClickConfirmOnMap(). A LiveData change, a new
 * view model or a full invalidation each set their own bit in dirtyFlags. executeBindings()
 * snapshots and clears those bits, then re-reads and reapplies only the values whose mask matches.
 * The included header shares this binding's lifecycle owner and pending state, and it is executed
 * after this binding's own setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.ViewUtilsKt;

import com.sysazo.local.trafficmap.generated.callback.OnClickListener;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.route.RouteSummaryListItem;
import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.FareSearchDetailPageFragmentBindingAdapterExtKt;
import com.sysazo.local.trafficmap.presentation.faresearch.detail.page.FareSearchDetailPageViewModel;

import java.util.Date;
import java.util.List;

public final class FareSearchDetailPageBindingImpl extends FareSearchDetailPageBinding implements OnClickListener.Listener {
    /**
     * Eight binding slots are filled by mapBindings: 0 and 1 are layouts, 2 to 4 are the views
     * this binding keeps, 5 is the included header, and 6 and 7 are the two show-map views found
     * by id.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces it with 512 before
     * any pass runs. Bits 1 to 128 follow local field ids 0 to 7, 256 marks a new view model and
     * 512 marks a full rebind.
     */
    public long dirtyFlags = -1;
    public final RecyclerView guidePointList;
    /**
     * Created with source id 1 in the constructor; its clicks arrive in
     * _internalCallbackOnClick().
     */
    public final OnClickListener showMapClickListener;

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock, then the header's pending state outside
        // it.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: bit 512 alone is enough because every field mask in executeBindings()
            // includes it.
            this.dirtyFlags = 512;
        }
        // The header is invalidated too, so a full rebind also reapplies the values it owns.
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int change) {
        // Called for a registered observable with its local field id. Only change code 0 sets the
        // matching bit and returns true; any other code or an unknown id returns false and leaves
        // the flags unchanged. The cast locals are never read.
        switch (localFieldId) {
            case 0:
                if (change == 0) {
                    LiveData liveData = (LiveData) object;
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                if (change == 0) {
                    LiveData liveData2 = (LiveData) object;
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                if (change == 0) {
                    LiveData liveData3 = (LiveData) object;
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            // Bit 8 appears in none of the masks in executeBindings(), so it only makes hasPendingBindings() report pending work.
            case 3:
                if (change == 0) {
                    TimeRangeBinding summary = (TimeRangeBinding) object;
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                if (change == 0) {
                    LiveData liveData4 = (LiveData) object;
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            case 5:
                if (change == 0) {
                    LiveData liveData5 = (LiveData) object;
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            case 6:
                if (change == 0) {
                    LiveData liveData6 = (LiveData) object;
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                    return true;
                }
                return false;
            case 7:
                if (change == 0) {
                    LiveData liveData7 = (LiveData) object;
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on makes the header's LiveData observations follow the same lifecycle
        // as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    static {
        String[] strArr = {"widget_fare_search_common_route_summary"};
        // The layout at slot 1 holds one include, and its binding goes to slot 5.
        includedLayouts.setIncludes(1, strArr, new int[]{5}, new int[]{R.layout.widget_fare_search_common_route_summary});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.route_summary_show_map_button_icon, 6);
        viewIds.put(R.id.route_summary_show_map_button_text, 7);
    }

    public FareSearchDetailPageBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and fills the eight slots from the layout tags, the
        // include table and viewIds.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    private FareSearchDetailPageBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 5, 3 and 2 are handed to the base constructor; the local copies below are not read
        // again.
        super(bindingComponent, root, ((TimeRangeBinding) bindings[5]), ((View) bindings[3]), ((ConstraintLayout) bindings[2]));
        TimeRangeBinding fareSearchResultRouteSummaryBinding = (TimeRangeBinding) bindings[5];
        View view = (View) bindings[3];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        ImageView imageView = (ImageView) bindings[6];
        TextView textView = (TextView) bindings[7];

        // Registers the include as a child of this binding, and is skipped when the include slot
        // is empty.
        if (this.includedHeader != null) {
            setContainedBinding(this.includedHeader);
        }
        // Clears the tags that mapBindings used to find these views; the root instead stores this
        // binding under the dataBinding tag.
        this.detailPageDividerLine.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.guidePointList = (RecyclerView) bindings[4];
        this.guidePointList.setTag(null);
        this.detailPageRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.showMapClickListener = new OnClickListener(this, 1);
        // Sets bit 512 and requests the first rebind, so every value is applied once, whether or
        // not a view model has been set.
        invalidateAll();
    }

    @Override
    public void setViewModel(FareSearchDetailPageViewModel viewModel) {
        // Bit 256 is in every value mask, so the next executeBindings() re-fetches all seven
        // LiveData from the new view model. 142 is the same id that setVariable() routes here.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because showMapClickListener is the only listener. If no view
        // model is set, the click does nothing.
        FareSearchDetailPageViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onClickConfirmOnMap();
        }
    }

    @Override
    public void executeBindings() {
        LiveData<Date> departureTimeData;
        LiveData<Integer> routeTotalDistanceData;
        LiveData<Boolean> scrollRouteSummaryData;
        LiveData<List<RouteSummaryListItem>> routeSummaryItemsData;
        LiveData<Integer> routeTotalTimeData;
        LiveData<Date> arrivalTimeData;
        LiveData<Integer> routeTotalFareData;
        long flags;
        List<RouteSummaryListItem> routeSummaryItems;
        int totalDistance;
        Boolean scrollRouteSummary;
        int totalFare;
        Date arrivalTime;
        int totalTime;
        Date departureTime;
        // Reading and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits, and the next pass handles it instead of losing it.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FareSearchDetailPageViewModel viewModel = this.mViewModel;
        // 1015 covers every bit except 8. A change reported only by the included header therefore
        // skips all value reads and just reaches executeBindingsOn().
        if ((1015 & flags) != 0) {
            // Each block follows one pattern, shown here for the fare. The mask 769 = 512 + 256 +
            // 1, so the block runs on a full rebind, a new view model or a change of field 0. It
            // fetches the LiveData, re-registers it under id 0 so that later changes reach
            // onFieldChange(), and reads its value. A null view model registers null and yields 0.
            if ((769 & flags) != 0) {
                if (viewModel != null) {
                    routeTotalFareData = viewModel.getRouteTotalFare();
                } else {
                    routeTotalFareData = null;
                }
                updateLiveDataRegistration(0, routeTotalFareData);
                // safeUnbox turns a null Integer into 0, so a LiveData with no value yet gives 0
                // instead of throwing.
                totalFare = androidx.databinding.ViewDataBinding.safeUnbox(routeTotalFareData != null ? routeTotalFareData.getValue() : null);
            } else {
                totalFare = 0;
            }
            if ((770 & flags) != 0) {
                if (viewModel != null) {
                    arrivalTimeData = viewModel.getArrivalTime();
                } else {
                    arrivalTimeData = null;
                }
                updateLiveDataRegistration(1, arrivalTimeData);
                if (arrivalTimeData != null) {
                    arrivalTime = arrivalTimeData.getValue();
                } else {
                    arrivalTime = null;
                }
            } else {
                arrivalTime = null;
            }
            if ((772 & flags) != 0) {
                if (viewModel != null) {
                    routeTotalTimeData = viewModel.getRouteTotalTime();
                } else {
                    routeTotalTimeData = null;
                }
                updateLiveDataRegistration(2, routeTotalTimeData);
                totalTime = androidx.databinding.ViewDataBinding.safeUnbox(routeTotalTimeData != null ? routeTotalTimeData.getValue() : null);
            } else {
                totalTime = 0;
            }
            if ((784 & flags) != 0) {
                if (viewModel != null) {
                    routeSummaryItemsData = viewModel.getRouteSummaryItems();
                } else {
                    routeSummaryItemsData = null;
                }
                updateLiveDataRegistration(4, routeSummaryItemsData);
                if (routeSummaryItemsData != null) {
                    routeSummaryItems = routeSummaryItemsData.getValue();
                } else {
                    routeSummaryItems = null;
                }
            } else {
                routeSummaryItems = null;
            }
            if ((800 & flags) != 0) {
                if (viewModel != null) {
                    scrollRouteSummaryData = viewModel.isScrollRouteSummary();
                } else {
                    scrollRouteSummaryData = null;
                }
                updateLiveDataRegistration(5, scrollRouteSummaryData);
                if (scrollRouteSummaryData != null) {
                    scrollRouteSummary = scrollRouteSummaryData.getValue();
                } else {
                    scrollRouteSummary = null;
                }
            } else {
                scrollRouteSummary = null;
            }
            if ((832 & flags) != 0) {
                if (viewModel != null) {
                    routeTotalDistanceData = viewModel.getRouteTotalDistance();
                } else {
                    routeTotalDistanceData = null;
                }
                updateLiveDataRegistration(6, routeTotalDistanceData);
                totalDistance = androidx.databinding.ViewDataBinding.safeUnbox(routeTotalDistanceData != null ? routeTotalDistanceData.getValue() : null);
            } else {
                totalDistance = 0;
            }
            if ((896 & flags) != 0) {
                if (viewModel != null) {
                    departureTimeData = viewModel.getDepartureTime();
                } else {
                    departureTimeData = null;
                }
                updateLiveDataRegistration(7, departureTimeData);
                if (departureTimeData != null) {
                    departureTime = departureTimeData.getValue();
                } else {
                    departureTime = null;
                }
            } else {
                departureTime = null;
            }
        } else {
            totalDistance = 0;
            routeSummaryItems = null;
            scrollRouteSummary = null;
            arrivalTime = null;
            departureTime = null;
            totalFare = 0;
            totalTime = 0;
        }
        // Example: after an arrival-time change the flags are 2. Only the block guarded by 770 ran
        // above, so only setEndDate() is called here, and the other header values keep what they
        // were last given.
        if ((flags & 770) != 0) {
            this.includedHeader.setEndDate(arrivalTime);
        }
        if ((flags & 896) != 0) {
            this.includedHeader.setStartDate(departureTime);
        }
        if ((flags & 832) != 0) {
            this.includedHeader.setStartHour(totalDistance);
        }
        if ((flags & 769) != 0) {
            this.includedHeader.setStartMinute(totalFare);
        }
        if ((772 & flags) != 0) {
            this.includedHeader.setEndMinute(totalTime);
        }
        if ((flags & 800) != 0) {
            // The Boolean can be null when there is no view model or no value yet; it is passed to
            // setVisibleIf as it is.
            ViewUtilsKt.setVisibleIf(this.detailPageDividerLine, scrollRouteSummary);
        }
        if ((784 & flags) != 0) {
            // The list and the view model are handed to the adapter together, and only a change of
            // field 4, a new view model or a full rebind re-pushes them.
            FareSearchDetailPageFragmentBindingAdapterExtKt.setFareSearchDetailPageGuidePointList(this.guidePointList, routeSummaryItems, viewModel);
        }
        // Bit 512 is only set by invalidateAll(), so the listener is attached on a full rebind.
        if ((flags & 512) != 0) {
            this.detailPageRoot.setOnClickListener(this.showMapClickListener);
        }
        // Runs the header's pending bindings after the setters above have marked them.
        executeBindingsOn(this.includedHeader);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 142 is accepted. A value of another type fails the cast, and any other id
        // returns false to show that it was not handled.
        switch (variableId) {
            case 142: setViewModel((FareSearchDetailPageViewModel) variable); return true;
            default: return false;
        }
    }
}
