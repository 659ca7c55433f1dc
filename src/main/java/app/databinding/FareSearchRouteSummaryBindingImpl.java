/*
 * Binds a fare-search route summary row: a title formatted with a count, an expand icon, a
 * divider, a login-dependent text view, a road-info RecyclerView and an included time-range
 * layout. Each setter stores its value, sets one bit in mDirtyFlags, notifies its property id and
 * requests a rebind. executeBindings later snapshots those bits and updates only the views whose
 * bits are set. Bit 128 is the full-rebind bit and is part of every mask, so invalidateAll
 * refreshes every view. The included binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.route.RoadInfo;
import com.sysazo.local.trafficmap.presentation.faresearch.result.FareSearchResultBindingAdapterExtKt;
import com.sysazo.local.trafficmap.presentation.faresearch.result.model.FareSearchResultRouteSummary;

import java.util.Date;
import java.util.List;

import app.ui.bindings.ViewUtilsKt;

public final class FareSearchRouteSummaryBindingImpl extends FareSearchRouteSummaryBinding {
    /**
     * Describes one layout included inside the root at slot 0: the common route-summary widget,
     * placed in slot 6 of the 8 slots that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the chevron icon's view id to slot 7 so mapBindings finds it by id; no value is ever
     * bound to it.
     */
    public static final SparseIntArray sViewsWithIds;

    public final TextView mboundView2;

    public final RecyclerView mboundView3;

    /**
     * Starts with all bits set, so a mask tested before the first pass sees everything as dirty;
     * the constructor's invalidateAll then narrows it to bit 128.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        String[] layouts = new String[]{"widget_fare_search_common_route_summary"};
        sIncludes.setIncludes(0, layouts, new int[]{6}, new int[]{R.layout.widget_fare_search_common_route_summary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_chevron_right, 7);
    }

    public FareSearchRouteSummaryBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns 8 slots indexed as declared in
        // sIncludes and sViewsWithIds; the private constructor casts each slot to its view type.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FareSearchRouteSummaryBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TimeRangeBinding) bindings[6], (TextView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[5]);
        // Registers the included time-range binding as a child of this one; onFieldChange treats
        // local field 0 as that binding.
        if (routeSummaryButton != null) {
            setContainedBinding(routeSummaryButton);
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tags that mapBindings used to locate the root layout and the bound views
        // leaves them untagged once they are held in fields.
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (RecyclerView) bindings[3];
        mboundView3.setTag(null);
        routeTitle.setTag(null);
        expandIcon.setTag(null);
        divider.setTag(null);

        // Tagging the root with this binding lets the library look the binding up again from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-rebind bit and schedules the first pass, so every view is filled from the
        // initial field values.
        this.invalidateAll();
    }

    /**
     * Field id 0 means the included binding reports that all its properties changed; only then is
     * bit 1 set and the change acknowledged.
     */
    private boolean onChangeRouteSummaryButton(TimeRangeBinding routeSummaryButton, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // With no dirty bits of its own, this binding can still have pending work coming from the
        // included binding.
        return routeSummaryButton.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 128 alone reaches every branch: each mask in
            // executeBindings contains it.
            mDirtyFlags = 128L;
        }

        // The included binding is invalidated as well, so a full rebind also refreshes the
        // time-range views.
        routeSummaryButton.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeRouteSummaryButton((TimeRangeBinding) object, fieldId);
        }

        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        routeSummaryButton.setLifecycleOwner(owner);
    }

    @Override
    public final void clearIsLogin() {
        // Resets the flag to false and marks bit 16, which executeBindings uses to show or hide
        // the login-dependent text view.
        isLogin = false;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final void setIsExpanded(boolean expanded) {
        isExpanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final void setShowDivider(boolean show) {
        showDivider = show;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public final void setSapaCount(int count) {
        sapaCount = count;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final void setRouteSummary(FareSearchResultRouteSummary summary) {
        routeSummary = summary;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        FareSearchResultRouteSummary summary = routeSummary;
        boolean expanded = isExpanded;
        boolean login = isLogin;
        boolean dividerVisible = showDivider;
        int count = sapaCount;
        // 130 is bit 2 (route summary) plus bit 128 (full rebind); the masks below pair 128 with
        // bits 4, 8, 16, 32 and 64.
        long summaryDirty = dirtyFlags & 130L;
        List<RoadInfo> roadInfo;
        Date arrivalTime;
        int requiredTime;
        int fare;
        Date departureTime;
        int distance;
        // The summary's fields are read only when its bit is set and it is non-null. A dirty null
        // summary pushes zeros and nulls to the included views and a null road list. Example:
        // after setRouteSummary and setSapaCount, dirtyFlags is 66, so summaryDirty is 2 and
        // countDirty is 64, while the text, expanded, login and divider masks are all 0.
        if (summaryDirty != 0L && summary != null) {
            roadInfo = summary.getRoadInfo();
            arrivalTime = summary.getArrivalTime();
            requiredTime = summary.getRequiredTime();
            fare = summary.getFare();
            distance = summary.getDistance();
            departureTime = summary.getDepartureTime();
        } else {
            requiredTime = 0;
            distance = 0;
            fare = 0;
            departureTime = null;
            roadInfo = null;
            arrivalTime = null;
        }

        long textDirty = dirtyFlags & 132L;
        long expandedDirty = dirtyFlags & 136L;
        long loginDirty = dirtyFlags & 144L;
        long dividerDirty = dirtyFlags & 160L;
        long countDirty = dirtyFlags & 192L;
        String title = null;
        if (countDirty != 0L) {
            // The title is built only when the count bit is set, by formatting the count into the
            // route-name string resource.
            title = routeTitle.getResources().getString(R.string.fare_search_result_route_name, Integer.valueOf(count));
        }

        if (summaryDirty != 0L) {
            // Copies the summary values into the included binding through the setters shown here,
            // then hands the road-info list to the RecyclerView's binding adapter.
            routeSummaryButton.setStartMinute(fare);
            routeSummaryButton.setStartHour(distance);
            routeSummaryButton.setStartDate(departureTime);
            routeSummaryButton.setEndDate(arrivalTime);
            routeSummaryButton.setEndMinute(requiredTime);
            FareSearchResultBindingAdapterExtKt.setFareSearchResultRoadInfo(mboundView3, roadInfo);
        }

        if (textDirty != 0L) {
            // Whenever this mask fires, the text of this view is set to null.
            TextViewBindingAdapter.setText(mboundView2, null);
        }

        if (loginDirty != 0L) {
            ViewUtilsKt.setVisibleIf(mboundView2, login);
        }

        if (countDirty != 0L) {
            TextViewBindingAdapter.setText(routeTitle, title);
        }

        if (expandedDirty != 0L) {
            ViewUtilsKt.setVisibleIf(expandIcon, expanded);
        }

        if (dividerDirty != 0L) {
            ViewUtilsKt.setVisibleIf(divider, dividerVisible);
        }

        // Runs the included binding after its setters above, so it renders the values pushed in
        // this same pass.
        executeBindingsOn(routeSummaryButton);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 56, 57, 102 and 103 route to their setters, and safeUnbox turns a null Boolean into
        // false and a null Integer into 0. Any other id returns false, which tells the caller the
        // variable is not part of this layout.
        switch (variableId) {
            case 56: setIsExpanded(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            case 57: setShowDivider(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            case 102: setSapaCount(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 103: setRouteSummary((FareSearchResultRouteSummary) variable); return true;
            default: return false;
        }
    }
}
