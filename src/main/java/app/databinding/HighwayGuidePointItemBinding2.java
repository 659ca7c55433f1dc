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

/**
 * Binds one guide point row to a HighwayGuidePointItemViewModel. Each observed field has its own
 * bit in mDirtyFlags, so a change rewrites only the views that depend on that field.
 */
public final class HighwayGuidePointItemBinding2 extends HighwayGuidePointItemBinding  {

    public static final u4.m_2.e_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots. Slots 0 to 12 are views or included bindings, and slot 13 is guide_info,
        // which is found by id. Slot 0 hosts include 9, slot 5 hosts include 10, and slot 8 hosts
        // includes 11 and 12.
        sIncludes = new u4.m_2.e_2(14);
        sIncludes.a(0, new int[] {9}, new int[] {com.sysazo.local.trafficmap.R.layout.row_guide_point_traffic_info}, new String[] {"row_guide_point_traffic_info"});
        sIncludes.a(5, new int[] {10}, new int[] {com.sysazo.local.trafficmap.R.layout.widget_sapa_facility}, new String[] {"widget_sapa_facility"});
        sIncludes.a(8, new int[] {11, 12}, new int[] {com.sysazo.local.trafficmap.R.layout.widget_highway_mode_time_text_view, com.sysazo.local.trafficmap.R.layout.widget_highway_mode_distance_text_view}, new String[] {"widget_highway_mode_time_text_view", "widget_highway_mode_distance_text_view"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysazo.local.trafficmap.R.id.guide_info, 13);
    }
    /**
     * Bit map: 0x1 includedDistance, 0x2 includedBadge, 0x4 time, 0x8 includedDetail, 0x10
     * nameKana, 0x20 orbisImageVisible, 0x40 distance, 0x80 guidePointImage, 0x100 fee, 0x200
     * directionNameVisible, 0x400 directionName, 0x800 name, 0x1000 feeVisible, 0x2000 view model,
     * 0x4000 full rebind. The -1 is overwritten with 0x4000 by N() at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final SapaFacilitiesBinding sapaFacilityBinding;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView directionNameText;

    public HighwayGuidePointItemBinding2(@NonNull View root, u4.f_2 bindingComponent) {
        this(bindingComponent, root, u4.m_2.P(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private HighwayGuidePointItemBinding2(u4.f_2 bindingComponent, View root, Object[] bindings) {
        // Array indexes follow the slot numbers from sIncludes. Slots 6, 7 and 10 are kept as
        // fields of this class, and slot 13 is not stored at all.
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
        // Each bound view's tag is cleared once the view has been picked up from the layout.
        this.icon.setTag(null);
        if (this.includedDistance != null) {
            this.includedDistance.v = this;
        }
        this.container.setTag(null);
        this.content.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.sapaFacilityBinding = (SapaFacilitiesBinding) bindings[10];
        if (this.sapaFacilityBinding != null) {
            this.sapaFacilityBinding.v = this;
        }
        this.feeText = (TextView) bindings[6];
        this.feeText.setTag(null);
        this.directionNameText = (TextView) bindings[7];
        this.directionNameText.setTag(null);
        this.arrowIcon.setTag(null);
        if (this.includedDetail != null) {
            this.includedDetail.v = this;
        }
        this.footer.setTag(null);
        if (this.includedBadge != null) {
            this.includedBadge.v = this;
        }
        root.setTag(w4.a_2.dataBinding, this);
        // Runs last, so every field is assigned before the first full-rebind flag is set.
        N();
    }
    @Override
    public final boolean C() {
        // Reports pending work if this binding has any bit set or if any of the four included
        // bindings reports it. The included bindings are checked outside the lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBadge.C()) {
            return true;
        }
        if (sapaFacilityBinding.C()) {
            return true;
        }
        if (includedDetail.C()) {
            return true;
        }
        if (includedDistance.C()) {
            return true;
        }
        return false;
    }
    @Override
    public final void N() {
        synchronized (this) {
            // 0x4000 lies inside every mask tested in h(), so one assignment forces every block to
            // recompute and every view to be written.
            mDirtyFlags = 0x4000L;
        }
        includedBadge.N();
        sapaFacilityBinding.N();
        includedDetail.N();
        includedDistance.N();
        S();
    }
    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        // localFieldId matches the second argument given to Y() in h(): 2 time, 4 nameKana, 5
        // orbisImageVisible, 6 distance, 7 guidePointImage, 8 fee, 9 directionNameVisible, 10
        // directionName, 11 name, 12 feeVisible. Ids 0, 1 and 3 are the included bindings. Any
        // other id returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeContainedIncludedDistance((IntTextPairBinding) object, fieldId);
        case 1 :
            return onChangeIncludedBadge((HighwayModeGuidePointTrafficInfoBinding) object, fieldId);
        case 2 :
            return onChangeContainedViewModelTime((u4.j_2) object, fieldId);
        case 3 :
            return onChangeIncludedDetail((HighwayGuidePointTextBinding) object, fieldId);
        case 4 :
            return onChangeContainedViewModelNameKana((u4.j_2) object, fieldId);
        case 5 :
            return onChangeContainedViewModelOrbisImageVisible((ObservableBoolean) object, fieldId);
        case 6 :
            return onChangeContainedViewModelDistance((u4.j_2) object, fieldId);
        case 7 :
            return onChangeContainedViewModelGuidePointImage((u4.j_2) object, fieldId);
        case 8 :
            return onChangeContainedViewModelFee((u4.j_2) object, fieldId);
        case 9 :
            return onChangeContainedViewModelDirectionNameVisible((ObservableBoolean) object, fieldId);
        case 10 :
            return onChangeContainedViewModelDirectionName((u4.j_2) object, fieldId);
        case 11 :
            return onChangeContainedViewModelName((u4.j_2) object, fieldId);
        case 12 :
            return onChangeContainedViewModelFeeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below reacts only to fieldId 0: it sets its own bit and returns true. Other
     * ids leave the flags unchanged.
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
    private boolean onChangeContainedViewModelFee(u4.j_2 ContainedViewModelFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x1, 0x2 and 0x8 fall outside every mask in h(). They only make C() report pending work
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
    private boolean onChangeContainedViewModelFeeVisible(ObservableBoolean ContainedViewModelFeeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainedViewModelGuidePointImage(u4.j_2 ContainedViewModelGuidePointImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainedViewModelDistance(u4.j_2 ContainedViewModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainedViewModelTime(u4.j_2 ContainedViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainedViewModelNameKana(u4.j_2 ContainedViewModelNameKana, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainedViewModelDirectionName(u4.j_2 ContainedViewModelDirectionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainedViewModelName(u4.j_2 ContainedViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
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
    private boolean onChangeContainedViewModelDirectionNameVisible(ObservableBoolean ContainedViewModelDirectionNameVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void W(androidx.lifecycle.LifecycleOwner lifecycle_owner) {
        super.W(lifecycle_owner);
        this.includedBadge.W(lifecycle_owner);
        this.sapaFacilityBinding.W(lifecycle_owner);
        this.includedDetail.W(lifecycle_owner);
        this.includedDistance.W(lifecycle_owner);
    }
    @Override
    public final void setViewModel(@Nullable HighwayGuidePointItemViewModel ViewModel) {
        // 0x2000 is part of every mask in h(), so replacing the view model, including with null,
        // rereads every field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        g(142);
        super.S();
    }
    @Override
    public final void h() {
        // Flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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

        // 0x7ff4 covers the field bits 0x4 through 0x1000 except 0x8, plus 0x2000 and 0x4000.
        // Changes to the included bindings alone skip all reads.
        if ((dirtyFlags & 0x7ff4L) != 0) {
            // trafficInfo and sapaViewModel are plain getters with no observer. They are reread
            // only for a new view model or a full rebind.
            if ((dirtyFlags & 0x6000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.trafficInfo
                    viewModelTrafficInfo = viewModel.getTrafficInfo();
                    // read viewModel.sapaViewModel
                    viewModelSapaViewModel = viewModel.getSapaViewModel();
                }
            }
            // Each block tests its own bit together with 0x6000. It runs on its own change, on a
            // new view model, or on a full rebind. Example: 0x6004 = 0x4 | 0x2000 | 0x4000.
            if ((dirtyFlags & 0x6004L) != 0) {
                u4.j_2 timeField = null;
                if (viewModel != null) {
                    // read viewModel.time
                    timeField = viewModel.getTime();
                }
                // The index passed here must equal the case in Q() that handles this field. It is
                // passed even when the field is null.
                Y(timeField, 2);
                viewModelTime = u4.m_2.U(timeField != null ? (Integer) timeField.m : null);
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                u4.j_2 nameKanaField = null;
                if (viewModel != null) {
                    // read viewModel.nameKana
                    nameKanaField = viewModel.getNameKana();
                }
                Y(nameKanaField, 4);
                if (nameKanaField != null) {
                    viewModelNameKana = (String) nameKanaField.m;
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableBoolean orbisImageVisibleField = null;
                if (viewModel != null) {
                    // read viewModel.orbisImageVisible
                    orbisImageVisibleField = viewModel.getOrbisImageVisible();
                }
                Y(orbisImageVisibleField, 5);
                if (orbisImageVisibleField != null) {
                    viewModelOrbisImageVisible = orbisImageVisibleField.m;
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                u4.j_2 distanceField = null;
                if (viewModel != null) {
                    // read viewModel.distance
                    distanceField = viewModel.getDistance();
                }
                Y(distanceField, 6);
                viewModelDistance = u4.m_2.U(distanceField != null ? (Integer) distanceField.m : null);
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                u4.j_2 guidePointImageField = null;
                if (viewModel != null) {
                    // read viewModel.guidePointImage
                    guidePointImageField = viewModel.getGuidePointImage();
                }
                Y(guidePointImageField, 7);
                if (guidePointImageField != null) {
                    viewModelGuidePointImage = (Integer) guidePointImageField.m;
                }
                // The icon is visible only when the image value is a non-null resource id. A null
                // view model, a null field or a null value all hide it.
                viewModelGuidePointImageVisible = viewModelGuidePointImage != null;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                u4.j_2 feeField = null;
                if (viewModel != null) {
                    // read viewModel.fee
                    feeField = viewModel.getFee();
                }
                Y(feeField, 8);
                Integer viewModelFee = feeField != null ? (Integer) feeField.m : null;
                // Formatted even when fee is null. Whether feeText is shown is decided separately
                // by feeVisible (0x1000).
                viewModelFeeText = this.feeText.getResources().getString(com.sysazo.local.trafficmap.R.string.yen, viewModelFee);
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableBoolean directionNameVisibleField = null;
                if (viewModel != null) {
                    // read viewModel.directionNameVisible
                    directionNameVisibleField = viewModel.getDirectionNameVisible();
                }
                Y(directionNameVisibleField, 9);
                if (directionNameVisibleField != null) {
                    viewModelDirectionNameVisible = directionNameVisibleField.m;
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                u4.j_2 directionNameField = null;
                if (viewModel != null) {
                    // read viewModel.directionName
                    directionNameField = viewModel.getDirectionName();
                }
                Y(directionNameField, 10);
                String directionName = directionNameField != null ? (String) directionNameField.m : null;
                // Formatted even when the direction name is null. Visibility comes from
                // directionNameVisible (0x200).
                viewModelDirectionName = this.directionNameText.getResources().getString(com.sysazo.local.trafficmap.R.string.navi_parts_direction, directionName);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                u4.j_2 nameField = null;
                if (viewModel != null) {
                    // read viewModel.name
                    nameField = viewModel.getName();
                }
                Y(nameField, 11);
                if (nameField != null) {
                    viewModelName = (String) nameField.m;
                }
            }
            // 0x7000 = feeVisible 0x1000 | 0x2000 | 0x4000.
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableBoolean feeVisibleField = null;
                if (viewModel != null) {
                    // read viewModel.feeVisible
                    feeVisibleField = viewModel.getFeeVisible();
                }
                Y(feeVisibleField, 12);
                if (feeVisibleField != null) {
                    viewModelFeeVisible = feeVisibleField.m;
                }
            }
        }

        // Writes use the same masks as the reads above. With a null view model the flagged views
        // get the defaults false, null or 0.
        if ((dirtyFlags & 0x6080L) != 0) {
            ImageViewExtensions.setImageResource(this.icon, viewModelGuidePointImage);
            ViewUtilsKt.setVisible(this.icon, viewModelGuidePointImageVisible);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            this.includedDistance.setValue(viewModelDistance);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            v4.d_2.a(this.titleText, viewModelName);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            v4.d_2.a(this.subtitleText, viewModelNameKana);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // Both included bindings receive null when the view model is null.
            this.sapaFacilityBinding.setViewModel(viewModelSapaViewModel);
            this.includedBadge.setViewModel(viewModelTrafficInfo);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            v4.d_2.a(this.feeText, viewModelFeeText);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            ViewUtilsKt.setVisible(this.feeText, viewModelFeeVisible);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            v4.d_2.a(this.directionNameText, viewModelDirectionName);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            ViewUtilsKt.setVisible(this.directionNameText, viewModelDirectionNameVisible);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            ViewUtilsKt.setVisible(this.arrowIcon, viewModelOrbisImageVisible);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.includedDetail.setValue(viewModelTime);
        }

        this.includedBadge.l();
        this.sapaFacilityBinding.l();
        this.includedDetail.l();
        this.includedDistance.l();
    }
}
