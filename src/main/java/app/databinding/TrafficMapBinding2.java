package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.icdetail.TrafficMapIcInfoViewModel;
import com.sysazo.local.trafficmap.presentation.sapadetail.SapaInfoViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.TrafficMapViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode.TrafficMapHighwayModeViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.legend.TrafficMaplegendViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.orbis.OrbisInfoViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard.RoadInformationBoardViewModel;
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapDateState;
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapPartsViewModel;

import java.util.Date;

import app.ui.bindings.ViewUtilsKt;
import trafficmap.background.TileViewListener;

/**
 * Root binding for the traffic map. It holds three included bindings (header, footer and sidebar)
 * and eight view-model variables, and h() forwards values from them into the included bindings.
 */
public final class TrafficMapBinding2 extends TrafficMapBinding {
  public static final u4.m_2.e_2 sIncludes = new u4.m_2.e_2(5);
  public long mDirtyFlags = -1L;
  static {
    String[] layoutNames = new String[] {"toolbar_free_word_box", "traffic_map_tile_view", "traffic_map_parts_view"};
    // Slots 2, 3 and 4 take the toolbar, tile and parts layouts. The constructor casts slot 2 to
    // the header, slot 3 to the footer and slot 4 to the sidebar, so both orders must agree.
    sIncludes.a(0,
            new int[] {2, 3, 4},
            new int[] {R.layout.toolbar_free_word_box, R.layout.traffic_map_tile_view, R.layout.traffic_map_parts_view},
            layoutNames);
  }

  public TrafficMapBinding2(@NonNull View root, @Nullable u4.f_2 bindingComponent) {
    // 5 matches the size given to sIncludes, and the private constructor reads all of slots 0 to
    // 4.
    this(root, bindingComponent, u4.m_2.P(bindingComponent, root, 5, sIncludes, null));
  }

  private TrafficMapBinding2(View root, u4.f_2 bindingComponent, Object[] bindings) {
    super(bindingComponent, root
        , (TrafficMapToolbarBinding) bindings[2], (FrameLayout) bindings[1]
        , (TrafficMapBinding3) bindings[4], (TrafficMapBinding4) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // included bindings report to this one
    if (this.headerBinding != null) {
        this.headerBinding.v = this;
    }
    this.contentFrame.setTag(null);
    if (this.sidebarBinding != null) {
        this.sidebarBinding.v = this;
    }
    if (this.footerBinding != null) {
        this.footerBinding.v = this;
    }
    // lets the root view find this binding
    root.setTag(w4.a_2.dataBinding, this);
    N();
  }

  /**
   * Reports pending work if this binding or any included one has something dirty. This binding's
   * own flags are checked first, under the lock.
   */
  @Override
  public final boolean C() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headerBinding.C()) {
        return true;
    }
    if (footerBinding.C()) {
        return true;
    }
    if (sidebarBinding.C()) {
        return true;
    }
    return false;
  }

  // marks every binding as dirty, included ones too
  @Override
  public final void N() {
    synchronized(this) {
            // 0x80000 is the null flag and is part of every mask in h(). With the N() calls below,
            // it forces a full pass here and in all three included bindings.
            mDirtyFlags = 0x80000L;
    }
    headerBinding.N();
    footerBinding.N();
    sidebarBinding.N();
    S();
  }

  /**
   * Slot n sets bit 1 << n; for example, slot 4 (dateState) sets 0x10 and slot 9 sets 0x200. The
   * numbers must match the second argument of each Y() call in h(). Slots 2, 6 and 7 are the
   * included bindings.
   */
  @Override
  public final boolean Q(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
        case 0 :
            return onChangeTrafficMapViewModelIsInitializing((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeTrafficMapViewModelIsInitializeError((ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeHeaderBinding((TrafficMapToolbarBinding) object, fieldId);
        case 3 :
            return onChangeTrafficMapViewModelIsIcArrowLoading((ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeTrafficMapViewModelDateState((u4.j_2) object, fieldId);
        case 5 :
            return onChangeTrafficMapViewModelIsMember((ObservableBoolean) object, fieldId);
        case 6 :
            return onChangeSidebarBinding((TrafficMapBinding3) object, fieldId);
        case 7 :
            return onChangeFooterBinding((TrafficMapBinding4) object, fieldId);
        case 8 :
            return onChangeTrafficMapViewModelTargetTrafficDate((u4.j_2) object, fieldId);
        case 9 :
            return onChangeTrafficMapViewModelIsTrafficInfoLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Like every handler below, only fieldId 0 marks the bit and returns true. Other field ids leave
   * the flags unchanged and return false.
   */
  private boolean onChangeTrafficMapViewModelIsInitializing(ObservableBoolean TrafficMapViewModelIsInitializing, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTrafficMapViewModelIsInitializeError(ObservableBoolean TrafficMapViewModelIsInitializeError, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeHeaderBinding(TrafficMapToolbarBinding HeaderBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTrafficMapViewModelIsIcArrowLoading(ObservableBoolean TrafficMapViewModelIsIcArrowLoading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTrafficMapViewModelDateState(u4.j_2 TrafficMapViewModelDateState, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTrafficMapViewModelIsMember(ObservableBoolean TrafficMapViewModelIsMember, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSidebarBinding(TrafficMapBinding3 SidebarBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeFooterBinding(TrafficMapBinding4 FooterBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTrafficMapViewModelTargetTrafficDate(u4.j_2 TrafficMapViewModelTargetTrafficDate, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTrafficMapViewModelIsTrafficInfoLoading(ObservableBoolean TrafficMapViewModelIsTrafficInfoLoading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x200L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void W(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Hands the lifecycle owner to all three included bindings as well as to this one.
    super.W(lifecycleOwner);
    this.headerBinding.W(lifecycleOwner);
    this.footerBinding.W(lifecycleOwner);
    this.sidebarBinding.W(lifecycleOwner);
  }

  /**
   * The setters use bits 0x400 to 0x40000, and bit 0x8000 is not assigned in the mapping below.
   */
  @Override
  public final void setHighwayModeViewModel(@Nullable TrafficMapHighwayModeViewModel HighwayModeViewModel) {
    this.mHighwayModeViewModel = HighwayModeViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4000L;
    }
    g(34);
    S();
  }

  @Override
  public final void setIcInfoViewModel(@Nullable TrafficMapIcInfoViewModel IcInfoViewModel) {
    this.mIcInfoViewModel = IcInfoViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x800L;
    }
    g(36);
    S();
  }

  @Override
  public final void setOrbisInfoViewModel(@Nullable OrbisInfoViewModel OrbisInfoViewModel) {
    this.mOrbisInfoViewModel = OrbisInfoViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2000L;
    }
    g(90);
    S();
  }

  @Override
  public final void setPartsViewModel(@Nullable TrafficMapPartsViewModel PartsViewModel) {
    this.mPartsViewModel = PartsViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x400L;
    }
    g(92);
    S();
  }

  @Override
  public final void setRoadInformationBoardViewModel(@Nullable RoadInformationBoardViewModel RoadInformationBoardViewModel) {
    this.mRoadInformationBoardViewModel = RoadInformationBoardViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x20000L;
    }
    g(99);
    S();
  }

  @Override
  public final void setSapaInfoViewModel(@Nullable SapaInfoViewModel SapaInfoViewModel) {
    this.mSapaInfoViewModel = SapaInfoViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10000L;
    }
    g(110);
    S();
  }

  @Override
  public final void setLegendViewModel(@Nullable TrafficMaplegendViewModel LegendViewModel) {
    this.mLegendViewModel = LegendViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1000L;
    }
    g(134);
    S();
  }

  @Override
  public final void setTrafficMapViewModel(@Nullable TrafficMapViewModel TrafficMapViewModel) {
    this.mTrafficMapViewModel = TrafficMapViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x40000L;
    }
    g(142);
    S();
  }

  @Override
  public final void h() {
    long dirtyFlags = 0;
    // Read and clear under the setters' lock, so a bit set while h() runs is kept for the next
    // pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    TrafficMapPartsViewModel partsViewModel = mPartsViewModel;
    TrafficMapIcInfoViewModel icInfoViewModel = mIcInfoViewModel;
    TrafficMaplegendViewModel legendViewModel = mLegendViewModel;
    OrbisInfoViewModel orbisInfoViewModel = mOrbisInfoViewModel;
    TrafficMapHighwayModeViewModel highwayModeViewModel = mHighwayModeViewModel;
    SapaInfoViewModel sapaInfoViewModel = mSapaInfoViewModel;
    RoadInformationBoardViewModel roadInformationBoardViewModel = mRoadInformationBoardViewModel;
    TrafficMapViewModel trafficMapViewModel = mTrafficMapViewModel;
    ObservableBoolean trafficMapViewModelIsInitializing = null;
    boolean trafficMapViewModelIsInitializingGet = false;
    ObservableBoolean trafficMapViewModelIsInitializeError = null;
    boolean trafficMapViewModelIsInitializeErrorGet = false;
    ObservableBoolean trafficMapViewModelIsIcArrowLoading = null;
    boolean trafficMapViewModelIsIcArrowLoadingGet = false;
    TileViewListener trafficMapViewModelTileViewListener = null;
    u4.j_2 trafficMapViewModelDateState = null;
    TrafficMapDateState trafficMapViewModelDateStateGet = null;
    ObservableBoolean trafficMapViewModelIsMember = null;
    boolean trafficMapViewModelIsNotMember = false;
    u4.j_2 trafficMapViewModelTargetTrafficDate = null;
    Date trafficMapViewModelTargetTrafficDateGet = null;
    ObservableBoolean trafficMapViewModelIsTrafficInfoLoading = null;
    boolean trafficMapViewModelIsTrafficInfoLoadingGet = false;

    // 0xc033b covers the view-model bit, the null flag and the six observable bits. A change to
    // the other view models alone skips all of these reads.
    if ((dirtyFlags & 0xc033bL) != 0) {
        // Each observable is re-read when its own bit, the view-model bit or the null flag is set,
        // since a new view model brings new observables.
        if ((dirtyFlags & 0xc0001L) != 0) {
            if (trafficMapViewModel != null) {
                // read trafficMapViewModel.isInitializing
                trafficMapViewModelIsInitializing = trafficMapViewModel.isInitializing();
            }
            // Called with null too when trafficMapViewModel is null. The slot number matches case
            // 0 in Q().
            Y(trafficMapViewModelIsInitializing, 0);

            if (trafficMapViewModelIsInitializing != null) {
                trafficMapViewModelIsInitializingGet = trafficMapViewModelIsInitializing.m;
            }
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            if (trafficMapViewModel != null) {
                // read trafficMapViewModel.isInitializeError
                trafficMapViewModelIsInitializeError = trafficMapViewModel.isInitializeError();
            }
            Y(trafficMapViewModelIsInitializeError, 1);

            if (trafficMapViewModelIsInitializeError != null) {
                trafficMapViewModelIsInitializeErrorGet = trafficMapViewModelIsInitializeError.m;
            }
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            if (trafficMapViewModel != null) {
                // read trafficMapViewModel.isIcArrowLoading
                trafficMapViewModelIsIcArrowLoading = trafficMapViewModel.isIcArrowLoading();
            }
            Y(trafficMapViewModelIsIcArrowLoading, 3);

            if (trafficMapViewModelIsIcArrowLoading != null) {
                trafficMapViewModelIsIcArrowLoadingGet = trafficMapViewModelIsIcArrowLoading.m;
            }
        }
        // tileViewListener has no slot in Q(), so it is re-read only when the view model changes
        // or on a full pass.
        if ((dirtyFlags & 0xc0000L) != 0 && trafficMapViewModel != null) {
            // read trafficMapViewModel.tileViewListener
            trafficMapViewModelTileViewListener = trafficMapViewModel.getTileViewListener();
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            if (trafficMapViewModel != null) {
                // read trafficMapViewModel.dateState
                trafficMapViewModelDateState = trafficMapViewModel.getDateState();
            }
            Y(trafficMapViewModelDateState, 4);

            if (trafficMapViewModelDateState != null) {
                trafficMapViewModelDateStateGet = (TrafficMapDateState) trafficMapViewModelDateState.m;
            }
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            if (trafficMapViewModel != null) {
                // read trafficMapViewModel.isMember
                trafficMapViewModelIsMember = trafficMapViewModel.isMember();
            }
            Y(trafficMapViewModelIsMember, 5);

            // A missing view model or observable counts as not a member. Example: a null
            // trafficMapViewModel gives isNotMember true, so contentFrame gets true.
            trafficMapViewModelIsNotMember = !(trafficMapViewModelIsMember != null ? trafficMapViewModelIsMember.m : false);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            if (trafficMapViewModel != null) {
                // read trafficMapViewModel.targetTrafficDate
                trafficMapViewModelTargetTrafficDate = trafficMapViewModel.getTargetTrafficDate();
            }
            Y(trafficMapViewModelTargetTrafficDate, 8);

            if (trafficMapViewModelTargetTrafficDate != null) {
                trafficMapViewModelTargetTrafficDateGet = (Date) trafficMapViewModelTargetTrafficDate.m;
            }
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            if (trafficMapViewModel != null) {
                // read trafficMapViewModel.isTrafficInfoLoading
                trafficMapViewModelIsTrafficInfoLoading = trafficMapViewModel.isTrafficInfoLoading();
            }
            Y(trafficMapViewModelIsTrafficInfoLoading, 9);

            if (trafficMapViewModelIsTrafficInfoLoading != null) {
                trafficMapViewModelIsTrafficInfoLoadingGet = trafficMapViewModelIsTrafficInfoLoading.m;
            }
        }
    }
    // Header and footer receive the view model object itself. Only a new view model or a full pass
    // resends it; a change inside its observables does not.
    if ((dirtyFlags & 0xc0000L) != 0) {
        this.headerBinding.setViewModel(trafficMapViewModel);
        this.footerBinding.setMapLayer(trafficMapViewModelTileViewListener);
        this.footerBinding.setViewModel(trafficMapViewModel);
    }
    if ((dirtyFlags & 0xc0020L) != 0) {
        ViewUtilsKt.setVisibleIf(this.contentFrame, trafficMapViewModelIsNotMember);
    }
    // Each of these masks pairs one variable bit with the null flag 0x80000; for example, 0x84000
    // is highwayModeViewModel plus null.
    if ((dirtyFlags & 0x84000L) != 0) {
        this.sidebarBinding.setHighwayModeViewModel(highwayModeViewModel);
    }
    if ((dirtyFlags & 0x90000L) != 0) {
        this.sidebarBinding.setSapaInfoViewModel(sapaInfoViewModel);
    }
    if ((dirtyFlags & 0x80800L) != 0) {
        this.sidebarBinding.setIcInfoViewModel(icInfoViewModel);
    }
    if ((dirtyFlags & 0x82000L) != 0) {
        this.sidebarBinding.setOrbisInfoViewModel(orbisInfoViewModel);
    }
    if ((dirtyFlags & 0xc0010L) != 0) {
        // Receives null when the view model or its dateState observable is null.
        this.sidebarBinding.setDateState(trafficMapViewModelDateStateGet);
    }
    // These pairings go by the code: setIcVisible takes isInitializing, setLegendVisible takes
    // isTrafficInfoLoading, setHighwayVisible takes isIcArrowLoading and setSapaVisible takes
    // isInitializeError.
    if ((dirtyFlags & 0xc0001L) != 0) {
        this.sidebarBinding.setIcVisible(trafficMapViewModelIsInitializingGet);
    }
    if ((dirtyFlags & 0xc0200L) != 0) {
        this.sidebarBinding.setLegendVisible(trafficMapViewModelIsTrafficInfoLoadingGet);
    }
    if ((dirtyFlags & 0xc0008L) != 0) {
        this.sidebarBinding.setHighwayVisible(trafficMapViewModelIsIcArrowLoadingGet);
    }
    if ((dirtyFlags & 0xc0002L) != 0) {
        this.sidebarBinding.setSapaVisible(trafficMapViewModelIsInitializeErrorGet);
    }
    if ((dirtyFlags & 0xc0100L) != 0) {
        this.sidebarBinding.setDate(trafficMapViewModelTargetTrafficDateGet);
    }
    // A new partsViewModel also triggers footerBinding.refresh(), right after the sidebar receives
    // it.
    if ((dirtyFlags & 0x80400L) != 0) {
        this.sidebarBinding.setPartsViewModel(partsViewModel);
        this.footerBinding.refresh();
    }
    if ((dirtyFlags & 0xa0000L) != 0) {
        this.sidebarBinding.setRoadInfoBoardViewModel(roadInformationBoardViewModel);
    }
    if ((dirtyFlags & 0x81000L) != 0) {
        this.sidebarBinding.setLegendViewModel(legendViewModel);
    }
    // run the included bindings too
    headerBinding.l();
    footerBinding.l();
    sidebarBinding.l();
  }
  /* flag mapping
      flag 0 (0x1L): trafficMapViewModel.isInitializing
      flag 1 (0x2L): trafficMapViewModel.isInitializeError
      flag 2 (0x4L): headerBinding
      flag 3 (0x8L): trafficMapViewModel.isIcArrowLoading
      flag 4 (0x10L): trafficMapViewModel.dateState
      flag 5 (0x20L): trafficMapViewModel.isMember
      flag 6 (0x40L): sidebarBinding
      flag 7 (0x80L): footerBinding
      flag 8 (0x100L): trafficMapViewModel.targetTrafficDate
      flag 9 (0x200L): trafficMapViewModel.isTrafficInfoLoading
      flag 10 (0x400L): partsViewModel
      flag 11 (0x800L): icInfoViewModel
      flag 12 (0x1000L): legendViewModel
      flag 13 (0x2000L): orbisInfoViewModel
      flag 14 (0x4000L): highwayModeViewModel
      flag 16 (0x10000L): sapaInfoViewModel
      flag 17 (0x20000L): roadInformationBoardViewModel
      flag 18 (0x40000L): trafficMapViewModel
      flag 19 (0x80000L): null
    flag mapping end*/
}
