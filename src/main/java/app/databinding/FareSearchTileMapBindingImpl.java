/*
 * Binds the fare search tile map screen. Setters store five view models and mark one bit each, and
 * executeBindings passes the sapaInfoViewModel and icInfoViewModel on to two of the four included
 * layouts. The includes keep their own flags, so invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each visit all four of them as well as this binding. Every
 * setter goes through dirty, which ORs its bit under the lock and schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.customwidget.tilemap.CommonTileMapView;
import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.faresearch.tilemap.FareSearchTileMapPartsViewModel;
import com.sysazo.local.trafficmap.presentation.faresearch.tilemap.FareSearchTileMapViewModel;
import com.sysazo.local.trafficmap.presentation.icdetail.TrafficMapIcInfoViewModel;
import com.sysazo.local.trafficmap.presentation.sapadetail.SapaInfoViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.legend.TrafficMaplegendViewModel;

/**
 * Binding for fragment_fare_search_tile_map. Slots: 0 root, 1 toolbar, 2 condition box, 3 IC
 * info, 4 SA/PA detail (the four includes), 5 tile map, 6 logo. The IC info and SA/PA detail
 * view models go on to their includes. Dirty bits: 0x1 tile map, 0x2 parts, 0x4 SA/PA info,
 * 0x8 IC info, 0x10 legend, 0x20 everything.
 */
public final class FareSearchTileMapBindingImpl extends FareSearchTileMapBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are 7 slots: the root, four includes and two id-mapped views. The same count is
        // passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"toolbar", "widget_fare_search_input_condition", "traffic_ic_info", "traffic_sapa_info"},
                new int[]{1, 2, 3, 4},
                new int[]{R.layout.toolbar, R.layout.widget_fare_search_input_condition, R.layout.traffic_ic_info, R.layout.traffic_sapa_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tile_map_view, 5);
        sViewsWithIds.put(R.id.logo_image, 6);
    }

    public long mDirtyFlags = -1L;

    public FareSearchTileMapBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FareSearchTileMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot numbers set in the static block, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, (FareSearchConditionBinding) bindings[2], (IcDetailBaseBinding) bindings[3],
                (SapaInfoBinding) bindings[4], (CommonTileMapView) bindings[5], (ToolbarBinding) bindings[1], (ImageView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering each include as contained routes its rebind requests through this binding.
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.sapaLayout);
        setContainedBinding(this.partsLayout);
        setContainedBinding(this.fareSearchTileMapSapaDetail);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes have their own flags, so they are asked even when this binding has none.
        return toolbarBinding.hasPendingBindings() || sapaLayout.hasPendingBindings()
                || partsLayout.hasPendingBindings() || fareSearchTileMapSapaDetail.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 drops any partial bits. Both masks in executeBindings include 0x20,
            // so a full invalidation passes both view models on again.
            mDirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        sapaLayout.invalidateAll();
        partsLayout.invalidateAll();
        fareSearchTileMapSapaDetail.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change notification is reported as unhandled, so no dirty bit is set from here.
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        sapaLayout.setLifecycleOwner(lifecycleOwner);
        partsLayout.setLifecycleOwner(lifecycleOwner);
        fareSearchTileMapSapaDetail.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * All setters share this. The OR keeps bits set by other setters until the next pass, and the
     * lock keeps it from racing executeBindings as it clears the flags.
     */
    private void dirty(long bit) {
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        requestRebind();
    }

    @Override
    public void setTileMapViewModel(FareSearchTileMapViewModel viewModel) {
        this.tileMapViewModel = viewModel;
        dirty(0x1L);
    }

    @Override
    public void setTileMapPartsViewModel(FareSearchTileMapPartsViewModel viewModel) {
        this.tileMapPartsViewModel = viewModel;
        dirty(0x2L);
    }

    @Override
    public void setSapaInfoViewModel(SapaInfoViewModel viewModel) {
        this.sapaInfoViewModel = viewModel;
        dirty(0x4L);
    }

    @Override
    public void setIcInfoViewModel(TrafficMapIcInfoViewModel viewModel) {
        this.icInfoViewModel = viewModel;
        dirty(0x8L);
    }

    @Override
    public void setLegendViewModel(TrafficMaplegendViewModel viewModel) {
        this.legendViewModel = viewModel;
        dirty(0x10L);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted. The view models are set through the typed setters instead.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together under the lock, so a setter that runs during the
        // pass marks a bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x24 = 0x20 | 0x4, so a new sapaInfoViewModel or a full invalidation pushes it to the
        // include.
        if ((dirtyFlags & 0x24L) != 0) {
            fareSearchTileMapSapaDetail.setViewModel(sapaInfoViewModel);
        }
        // 0x28 = 0x20 | 0x8, so a new icInfoViewModel or a full invalidation hands it to
        // partsLayout.
        if ((dirtyFlags & 0x28L) != 0) {
            partsLayout.setViewModel(icInfoViewModel);
        }
        // The includes bind last so they see the view models set just above.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(sapaLayout);
        executeBindingsOn(partsLayout);
        executeBindingsOn(fareSearchTileMapSapaDetail);
    }
}
