/*
 * Binds a HighwayGuidePointItemViewModel to a guide-point row. The row holds name, kana
 * supplement, icon, fee, direction name and shield-icon visibility, plus four included bindings:
 * distance, time detail, traffic info and a sapa facility widget. Each observable field of the
 * view model is registered under a local id. When one changes, onFieldChange() sets one bit in
 * mDirtyFlags. executeBindings() takes and clears those bits under the lock, rereads only the
 * fields whose bit is set, and writes the matching views. It then flushes the four child bindings.
 * setViewModel() sets 0x2000 and invalidateAll() sets 0x4000; either bit forces every field to be
 * reread.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.ui.bindings.ImageViewExtensions;
import app.ui.bindings.ViewUtilsKt;
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.HighwayGuidePointItemViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.HighwayModeGuidePointTrafficInfoViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.SapaFacilitiesViewModel;

public final class HighwayGuidePointItemBindingImpl extends HighwayGuidePointItemBinding  {

    /**
     * Tells mapBindings() which slots hold included layouts. Slot 0 includes the traffic-info row
     * as slot 9. Slot 5 includes the facility widget as slot 10. Slot 8 includes the time and
     * distance widgets as slots 11 and 12. The 14 is the total slot count.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"row_guide_point_traffic_info"}, new int[] {9}, new int[] {com.sysazo.local.trafficmap.R.layout.row_guide_point_traffic_info});
        sIncludes.setIncludes(5, new String[] {"widget_sapa_facility"}, new int[] {10}, new int[] {com.sysazo.local.trafficmap.R.layout.widget_sapa_facility});
        sIncludes.setIncludes(8, new String[] {"widget_highway_mode_time_text_view", "widget_highway_mode_distance_text_view"}, new int[] {11, 12}, new int[] {com.sysazo.local.trafficmap.R.layout.widget_highway_mode_time_text_view, com.sysazo.local.trafficmap.R.layout.widget_highway_mode_distance_text_view});
        // Views found only by resource id rather than by binding tag. guide_info lands in slot 13,
        // which neither constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysazo.local.trafficmap.R.id.guide_info, 13);
    }
    /**
     * Bit map: 0x1 includedDistance, 0x2 includedBadge, 0x4 time, 0x8 includedDetail, 0x10
     * nameKana, 0x20 orbisImageVisible, 0x40 distance, 0x80 guidePointImage, 0x100 fee, 0x200
     * directionNameVisible, 0x400 directionName, 0x800 name, 0x1000 feeVisible, 0x2000 view model,
     * 0x4000 full rebind. The -1 is overwritten with 0x4000 by invalidateAll() at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final SapaFacilitiesBinding sapaFacilityBinding;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView directionNameText;

    /**
     * Walks the inflated tree once, filling a 14-entry array (slots 0 to 13) from the include and
     * id tables. The private constructor then casts the entries to views and child bindings.
     */
    public HighwayGuidePointItemBindingImpl(@NonNull View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private HighwayGuidePointItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the base constructor's parameters, not in slot order.
        // Each cast must match what sits in that slot, or construction throws ClassCastException.
        // For example, slot 12 is the distance widget as IntTextPairBinding and slot 11 is the
        // time widget as HighwayGuidePointTextBinding.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (IntTextPairBinding) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (HighwayGuidePointTextBinding) bindings[11]
            , (ConstraintLayout) bindings[8]
            , (HighwayModeGuidePointTrafficInfoBinding) bindings[9]
        );
        // Clears the tag that mapBindings() used to find this view, so the view's tag is free
        // again.
        this.icon.setTag(null);
        // Registers the child as contained, so it rebinds with this binding. The null check guards
        // a layout variant without that include.
        if (this.includedDistance != null) {
            setContainedBinding(this.includedDistance);
        }
        this.itemRoot.setTag(null);
        this.itemContent.setTag(null);
        this.name.setTag(null);
        this.nameSupplement.setTag(null);
        // The base class has no parameters for these three views, so this subclass assigns them
        // after super() returns.
        this.sapaFacilityBinding = (SapaFacilitiesBinding) bindings[10];
        if (this.sapaFacilityBinding != null) {
            setContainedBinding(this.sapaFacilityBinding);
        }
        this.feeText = (TextView) bindings[6];
        this.feeText.setTag(null);
        this.directionNameText = (TextView) bindings[7];
        this.directionNameText.setTag(null);
        this.shieldIcon.setTag(null);
        if (this.includedDetail != null) {
            setContainedBinding(this.includedDetail);
        }
        this.itemFooterRoot.setTag(null);
        if (this.includedTrafficInfo != null) {
            setContainedBinding(this.includedTrafficInfo);
        }
        // Stores this binding on the root view so that a lookup from the root returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must run last. invalidateAll() dereferences all four child bindings, which are only
        // assigned by now, and it makes the first executeBindings() write every view.
        invalidateAll();
    }
    /**
     * Reports pending work if this binding has dirty bits or any child does. Children are queried
     * outside the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTrafficInfo.hasPendingBindings()) {
            return true;
        }
        if (sapaFacilityBinding.hasPendingBindings()) {
            return true;
        }
        if (includedDetail.hasPendingBindings()) {
            return true;
        }
        if (includedDistance.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        // Children are invalidated as well, so the next pass also refreshes every view inside the
        // included layouts.
        synchronized (this) {
            // 0x4000 lies inside every mask tested in executeBindings(), so one assignment forces every block to
            // recompute and every view to be written.
            mDirtyFlags = 0x4000L;
        }
        includedTrafficInfo.invalidateAll();
        sapaFacilityBinding.invalidateAll();
        includedDetail.invalidateAll();
        includedDistance.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the second argument given to updateRegistration() in executeBindings(): 2 time, 4 nameKana, 5
        // orbisImageVisible, 6 distance, 7 guidePointImage, 8 fee, 9 directionNameVisible, 10
        // directionName, 11 name, 12 feeVisible. Ids 0, 1 and 3 are the included bindings. Any
        // other id returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeContainedIncludedDistance((IntTextPairBinding) object, fieldId);
        case 1 :
            return onChangeIncludedBadge((HighwayModeGuidePointTrafficInfoBinding) object, fieldId);
        case 2 :
            return onChangeContainedViewModelTime((androidx.databinding.ObservableField) object, fieldId);
        case 3 :
            return onChangeIncludedDetail((HighwayGuidePointTextBinding) object, fieldId);
        case 4 :
            return onChangeContainedViewModelNameKana((androidx.databinding.ObservableField) object, fieldId);
        case 5 :
            return onChangeContainedViewModelOrbisImageVisible((ObservableBoolean) object, fieldId);
        case 6 :
            return onChangeContainedViewModelDistance((androidx.databinding.ObservableField) object, fieldId);
        case 7 :
            return onChangeContainedViewModelGuidePointImage((androidx.databinding.ObservableField) object, fieldId);
        case 8 :
            return onChangeContainedViewModelFee((androidx.databinding.ObservableField) object, fieldId);
        case 9 :
            return onChangeContainedViewModelDirectionNameVisible((ObservableBoolean) object, fieldId);
        case 10 :
            return onChangeContainedViewModelDirectionName((androidx.databinding.ObservableField) object, fieldId);
        case 11 :
            return onChangeContainedViewModelName((androidx.databinding.ObservableField) object, fieldId);
        case 12 :
            return onChangeContainedViewModelFeeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean.set() notifies with fieldId 0. Any new value therefore sets 0x20, which
     * reruns only the shield-icon visibility block. Returning true tells the library to schedule a
     * rebind; other field ids return false and are ignored.
     */
    private boolean onChangeContainedViewModelOrbisImageVisible(ObservableBoolean ContainedViewModelOrbisImageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100 reruns the fee block, which reformats the yen text. Fee visibility is tracked
     * separately under 0x1000.
     */
    private boolean onChangeContainedViewModelFee(androidx.databinding.ObservableField ContainedViewModelFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x1, 0x2 and 0x8 fall outside every mask in executeBindings(). They only make hasPendingBindings() report pending work
     * and trigger no view write in this class.
     */
    private boolean onChangeIncludedDetail(HighwayGuidePointTextBinding includedDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x1000 only toggles feeText visibility. It sits in mask 0x7000 together with the view-model
     * and full-rebind bits.
     */
    private boolean onChangeContainedViewModelFeeVisible(ObservableBoolean ContainedViewModelFeeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 rereads the image id. That both sets the icon resource and decides the icon's
     * visibility.
     */
    private boolean onChangeContainedViewModelGuidePointImage(androidx.databinding.ObservableField ContainedViewModelGuidePointImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 rereads distance, which is pushed into includedDistance.setValue().
     */
    private boolean onChangeContainedViewModelDistance(androidx.databinding.ObservableField ContainedViewModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 rereads time, which is pushed into includedDetail.setValue().
     */
    private boolean onChangeContainedViewModelTime(androidx.databinding.ObservableField ContainedViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 rewrites nameSupplement only.
     */
    private boolean onChangeContainedViewModelNameKana(androidx.databinding.ObservableField ContainedViewModelNameKana, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x400 reformats the direction text. Its visibility is tracked separately under 0x200.
     */
    private boolean onChangeContainedViewModelDirectionName(androidx.databinding.ObservableField ContainedViewModelDirectionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x800 rewrites the name text only.
     */
    private boolean onChangeContainedViewModelName(androidx.databinding.ObservableField ContainedViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x1 when the distance child notifies with fieldId 0.
     */
    private boolean onChangeContainedIncludedDistance(IntTextPairBinding containedIncludedDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedBadge(HighwayModeGuidePointTrafficInfoBinding includedBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 toggles directionNameText visibility without reformatting its text.
     */
    private boolean onChangeContainedViewModelDirectionNameVisible(ObservableBoolean ContainedViewModelDirectionNameVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Forwards the owner to all four children, so lifecycle-aware values in the included layouts
     * observe under the same owner as this row.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
        this.includedTrafficInfo.setLifecycleOwner(lifecycle_owner);
        this.sapaFacilityBinding.setLifecycleOwner(lifecycle_owner);
        this.includedDetail.setLifecycleOwner(lifecycle_owner);
        this.includedDistance.setLifecycleOwner(lifecycle_owner);
    }
    @Override
    public final void setViewModel(@Nullable HighwayGuidePointItemViewModel ViewModel) {
        // 0x2000 is part of every mask in executeBindings(), so replacing the view model, including with null,
        // rereads every field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // 142 is the same id that setVariable() routes to this setter.
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    /**
     * Flags are copied and zeroed under the lock. A change that arrives during this pass sets a
     * fresh bit for the next pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a field is null:
        // hidden, zero, or null text.
        boolean viewModelOrbisImageVisible = false;
        String viewModelNameKana = null;
        boolean viewModelDirectionNameVisible = false;
        int viewModelDistance = 0;
        boolean viewModelFeeVisible = false;
        String viewModelDirectionName = null;
        HighwayModeGuidePointTrafficInfoViewModel viewModelTrafficInfo = null;
        String viewModelFeeText = null;
        Integer viewModelGuidePointImage = null;
        boolean viewModelGuidePointImageVisible = false;
        String viewModelName = null;
        SapaFacilitiesViewModel viewModelSapaViewModel = null;
        int viewModelTime = 0;
        HighwayGuidePointItemViewModel viewModel = mViewModel;

        // 0x7ff4 is the union of every read mask below. Example: if only distance changed,
        // dirtyFlags is 0x40. 0x40 & 0x7ff4 is nonzero, but only the 0x6040 block rereads; the
        // 0x6000 sub-view-model read is skipped.
        if ((dirtyFlags & 0x7ff4L) != 0) {
            // The traffic-info and sapa sub-view-models are plain getters with no registration.
            // They are reread only when the view model is replaced or everything is rebound.
            if ((dirtyFlags & 0x6000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.trafficInfo
                    viewModelTrafficInfo = viewModel.getTrafficInfo();
                    // read viewModel.sapaViewModel
                    viewModelSapaViewModel = viewModel.getSapaViewModel();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                androidx.databinding.ObservableField timeField = null;
                if (viewModel != null) {
                    // read viewModel.time
                    timeField = viewModel.getTime();
                }
                // The index passed here must equal the case in onFieldChange() that handles this field. It is
                // passed even when the field is null.
                updateRegistration(2, timeField);
                // safeUnbox turns a null Integer into 0, so a missing time binds as 0.
                viewModelTime = androidx.databinding.ViewDataBinding.safeUnbox(timeField != null ? (Integer) timeField.get() : null);
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                androidx.databinding.ObservableField nameKanaField = null;
                if (viewModel != null) {
                    // read viewModel.nameKana
                    nameKanaField = viewModel.getNameKana();
                }
                updateRegistration(4, nameKanaField);
                if (nameKanaField != null) {
                    viewModelNameKana = (String) nameKanaField.get();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableBoolean orbisImageVisibleField = null;
                if (viewModel != null) {
                    // read viewModel.orbisImageVisible
                    orbisImageVisibleField = viewModel.getOrbisImageVisible();
                }
                updateRegistration(5, orbisImageVisibleField);
                if (orbisImageVisibleField != null) {
                    viewModelOrbisImageVisible = orbisImageVisibleField.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                androidx.databinding.ObservableField distanceField = null;
                if (viewModel != null) {
                    // read viewModel.distance
                    distanceField = viewModel.getDistance();
                }
                updateRegistration(6, distanceField);
                viewModelDistance = androidx.databinding.ViewDataBinding.safeUnbox(distanceField != null ? (Integer) distanceField.get() : null);
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                androidx.databinding.ObservableField guidePointImageField = null;
                if (viewModel != null) {
                    // read viewModel.guidePointImage
                    guidePointImageField = viewModel.getGuidePointImage();
                }
                updateRegistration(7, guidePointImageField);
                if (guidePointImageField != null) {
                    viewModelGuidePointImage = (Integer) guidePointImageField.get();
                }
                // The icon is shown only when an image id exists. A null id hides it rather than
                // clearing the resource.
                viewModelGuidePointImageVisible = viewModelGuidePointImage != null;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                androidx.databinding.ObservableField feeField = null;
                if (viewModel != null) {
                    // read viewModel.fee
                    feeField = viewModel.getFee();
                }
                updateRegistration(8, feeField);
                // The text is reformatted whenever the fee changes, regardless of feeVisible.
                Integer viewModelFee = feeField != null ? (Integer) feeField.get() : null;
                viewModelFeeText = this.feeText.getResources().getString(com.sysazo.local.trafficmap.R.string.yen, viewModelFee);
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableBoolean directionNameVisibleField = null;
                if (viewModel != null) {
                    // read viewModel.directionNameVisible
                    directionNameVisibleField = viewModel.getDirectionNameVisible();
                }
                updateRegistration(9, directionNameVisibleField);
                if (directionNameVisibleField != null) {
                    viewModelDirectionNameVisible = directionNameVisibleField.get();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                androidx.databinding.ObservableField directionNameField = null;
                if (viewModel != null) {
                    // read viewModel.directionName
                    directionNameField = viewModel.getDirectionName();
                }
                updateRegistration(10, directionNameField);
                String directionName = directionNameField != null ? (String) directionNameField.get() : null;
                // The raw direction name is wrapped in the navi_parts_direction format before
                // display.
                viewModelDirectionName = this.directionNameText.getResources().getString(com.sysazo.local.trafficmap.R.string.navi_parts_direction, directionName);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                androidx.databinding.ObservableField nameField = null;
                if (viewModel != null) {
                    // read viewModel.name
                    nameField = viewModel.getName();
                }
                updateRegistration(11, nameField);
                if (nameField != null) {
                    viewModelName = (String) nameField.get();
                }
            }
            // 0x7000 is the feeVisible bit 0x1000 plus the view-model and full-rebind bits 0x6000.
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableBoolean feeVisibleField = null;
                if (viewModel != null) {
                    // read viewModel.feeVisible
                    feeVisibleField = viewModel.getFeeVisible();
                }
                updateRegistration(12, feeVisibleField);
                if (feeVisibleField != null) {
                    viewModelFeeVisible = feeVisibleField.get();
                }
            }
        }

        // The write phase reuses each read mask. A view is written only when its input was reread,
        // so defaults left by skipped reads never reach a view.
        if ((dirtyFlags & 0x6080L) != 0) {
            ImageViewExtensions.setImageResourceIfPresent(this.icon, viewModelGuidePointImage);
            ViewUtilsKt.setVisibleIf(this.icon, viewModelGuidePointImageVisible);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            this.includedDistance.setValue(viewModelDistance);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameSupplement, viewModelNameKana);
        }
        // Handing new view models to the children only marks them dirty. Their views update in the
        // executeBindingsOn() calls below.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.sapaFacilityBinding.setViewModel(viewModelSapaViewModel);
            this.includedTrafficInfo.setViewModel(viewModelTrafficInfo);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, viewModelFeeText);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            ViewUtilsKt.setVisibleIf(this.feeText, viewModelFeeVisible);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.directionNameText, viewModelDirectionName);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            ViewUtilsKt.setVisibleIf(this.directionNameText, viewModelDirectionNameVisible);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            ViewUtilsKt.setVisibleIf(this.shieldIcon, viewModelOrbisImageVisible);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.includedDetail.setValue(viewModelTime);
        }

        // Children are flushed after this binding has set their values, so their views reflect
        // this same pass.
        executeBindingsOn(this.includedTrafficInfo);
        executeBindingsOn(this.sapaFacilityBinding);
        executeBindingsOn(this.includedDetail);
        executeBindingsOn(this.includedDistance);
    }

    /**
     * Only 142 belongs to this layout. Returning false for any other id lets the caller know that
     * variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 142: setViewModel((HighwayGuidePointItemViewModel) variable); return true;
            default: return false;
        }
    }
}
