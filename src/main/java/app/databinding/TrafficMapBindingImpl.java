/*
 * Binds eight view models into a root layout made of a content frame and three included bindings.
 * Setters and ObservableBoolean or ObservableField change callbacks each OR one bit into
 * mDirtyFlags and request a rebind. executeBindings() takes and clears the bits and reads again
 * only the dirty observables of trafficMapViewModel, re-registering them in their slots. It then
 * pushes the results into the sidebar, header and footer bindings and finally runs each included
 * binding. invalidateAll(), hasPendingBindings() and setLifecycleOwner() each reach all three
 * included bindings as well as this one.
 */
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
 * and eight view-model variables, and executeBindings() forwards values from them into the included bindings.
 */
public final class TrafficMapBindingImpl extends TrafficMapBinding {
  /**
   * Five slots match the count passed to mapBindings(); setIncludes(0, ...) below lists the
   * layouts included directly under the root at index 0.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
  /**
   * Starts at -1, so the binding reports pending work before invalidateAll() replaces the flags
   * with 0x80000.
   */
  public long mDirtyFlags = -1L;
  static {
    String[] layoutNames = new String[] {"toolbar_free_word_box", "traffic_map_tile_view", "traffic_map_parts_view"};
    // The three arrays are parallel: each layout name goes with a binding index and a layout
    // resource. As a result, the toolbar layout lands in bindings[2], the tile view in bindings[3]
    // and the parts view in bindings[4].
    sIncludes.setIncludes(0,
            layoutNames,
            new int[] {2, 3, 4},
            new int[] {R.layout.toolbar_free_word_box, R.layout.traffic_map_tile_view, R.layout.traffic_map_parts_view});
  }

  public TrafficMapBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
  }

  private TrafficMapBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    // The order follows the superclass constructor: header from index 2, content frame from index
    // 1, sidebar from index 4, footer from index 3.
    super(bindingComponent, root
        , (TrafficMapToolbarBinding) bindings[2], (FrameLayout) bindings[1]
        , (TrafficMapSidebarBinding) bindings[4], (TrafficMapTileViewBinding) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // included bindings report to this one
    if (this.headerBinding != null) {
        setContainedBinding(this.headerBinding);
    }
    this.contentFrame.setTag(null);
    if (this.sidebarBinding != null) {
        setContainedBinding(this.sidebarBinding);
    }
    if (this.footerBinding != null) {
        setContainedBinding(this.footerBinding);
    }
    // lets the root view find this binding
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the null flag here and in each included binding, so the first pass covers every view
    // and every forward.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Included bindings count as pending too; they are checked header, footer, then sidebar, and
    // the check stops at the first true.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (footerBinding.hasPendingBindings()) {
        return true;
    }
    if (sidebarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  // marks every binding as dirty, included ones too
  @Override
  public final void invalidateAll() {
    synchronized(this) {
            // 0x80000 is the null flag and is part of every mask in executeBindings(). With the invalidateAll() calls below,
            // it forces a full pass here and in all three included bindings.
            mDirtyFlags = 0x80000L;
    }
    // Each included binding is given its own full pass, which executeBindings() later runs through
    // executeBindingsOn().
    headerBinding.invalidateAll();
    footerBinding.invalidateAll();
    sidebarBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Slot n sets bit 1 << n; for example, slot 4 (dateState) sets 0x10 and slot 9 sets 0x200. The
   * numbers must match the second argument of each updateRegistration() call in executeBindings(). Slots 2, 6 and 7 are the
   * included bindings.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTrafficMapViewModelIsInitializing((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeTrafficMapViewModelIsInitializeError((ObservableBoolean) object, fieldId);
        // Bits 0x4, 0x40 and 0x80 from the included-binding slots appear in none of the masks in
        // executeBindings(). They leave mDirtyFlags non-zero without selecting any update in this
        // class.
        case 2 :
            return onChangeHeaderBinding((TrafficMapToolbarBinding) object, fieldId);
        case 3 :
            return onChangeTrafficMapViewModelIsIcArrowLoading((ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeTrafficMapViewModelDateState((androidx.databinding.ObservableField) object, fieldId);
        case 5 :
            return onChangeTrafficMapViewModelIsMember((ObservableBoolean) object, fieldId);
        case 6 :
            return onChangeSidebarBinding((TrafficMapSidebarBinding) object, fieldId);
        case 7 :
            return onChangeFooterBinding((TrafficMapTileViewBinding) object, fieldId);
        case 8 :
            return onChangeTrafficMapViewModelTargetTrafficDate((androidx.databinding.ObservableField) object, fieldId);
        case 9 :
            return onChangeTrafficMapViewModelIsTrafficInfoLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Like every handler below, only fieldId 0 sets the slot's bit; any other fieldId returns false
   * and changes nothing.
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
  private boolean onChangeTrafficMapViewModelDateState(androidx.databinding.ObservableField TrafficMapViewModelDateState, int fieldId) {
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
  private boolean onChangeSidebarBinding(TrafficMapSidebarBinding SidebarBinding, int fieldId) {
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
  private boolean onChangeFooterBinding(TrafficMapTileViewBinding FooterBinding, int fieldId) {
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
  private boolean onChangeTrafficMapViewModelTargetTrafficDate(androidx.databinding.ObservableField TrafficMapViewModelTargetTrafficDate, int fieldId) {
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
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passing the same owner down keeps the included bindings' LiveData observation on the same
    // lifecycle as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    this.headerBinding.setLifecycleOwner(lifecycleOwner);
    this.footerBinding.setLifecycleOwner(lifecycleOwner);
    this.sidebarBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Each setter stores the value, ORs its own bit under the lock, notifies with the id that
   * setVariable() uses and asks for a rebind. Here 0x4000 is tested only by mask 0x84000, which
   * forwards the value to the sidebar.
   */
  @Override
  public final void setHighwayModeViewModel(@Nullable TrafficMapHighwayModeViewModel HighwayModeViewModel) {
    this.mHighwayModeViewModel = HighwayModeViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(34);
    requestRebind();
  }

  @Override
  public final void setIcInfoViewModel(@Nullable TrafficMapIcInfoViewModel IcInfoViewModel) {
    this.mIcInfoViewModel = IcInfoViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(36);
    requestRebind();
  }

  @Override
  public final void setOrbisInfoViewModel(@Nullable OrbisInfoViewModel OrbisInfoViewModel) {
    this.mOrbisInfoViewModel = OrbisInfoViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(90);
    requestRebind();
  }

  @Override
  public final void setPartsViewModel(@Nullable TrafficMapPartsViewModel PartsViewModel) {
    this.mPartsViewModel = PartsViewModel;
    synchronized(this) {
        // 0x400 is tested only by mask 0x80400, which hands the view model to the sidebar and then
        // calls footerBinding.refreshMap().
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(92);
    requestRebind();
  }

  @Override
  public final void setRoadInformationBoardViewModel(@Nullable RoadInformationBoardViewModel RoadInformationBoardViewModel) {
    this.mRoadInformationBoardViewModel = RoadInformationBoardViewModel;
    synchronized(this) {
        // 0x20000 is tested only by mask 0xa0000, which forwards the road information board view
        // model to the sidebar.
        mDirtyFlags |= 0x20000L;
    }
    notifyPropertyChanged(99);
    requestRebind();
  }

  @Override
  public final void setSapaInfoViewModel(@Nullable SapaInfoViewModel SapaInfoViewModel) {
    this.mSapaInfoViewModel = SapaInfoViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x10000L;
    }
    notifyPropertyChanged(110);
    requestRebind();
  }

  @Override
  public final void setLegendViewModel(@Nullable TrafficMaplegendViewModel LegendViewModel) {
    this.mLegendViewModel = LegendViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(134);
    requestRebind();
  }

  @Override
  public final void setTrafficMapViewModel(@Nullable TrafficMapViewModel TrafficMapViewModel) {
    this.mTrafficMapViewModel = TrafficMapViewModel;
    synchronized(this) {
        // 0x40000 sits in the outer read mask and in every trafficMapViewModel mask. A new view
        // model therefore re-reads all seven observables, re-registers slots 0, 1, 3, 4, 5, 8 and
        // 9, and resends the view model to the header and footer.
        mDirtyFlags |= 0x40000L;
    }
    notifyPropertyChanged(142);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Read and clear under the setters' lock, so a bit set while executeBindings() runs is kept for the next
    // pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Fields are copied to locals once, so every branch of this pass uses the same instances even
    // if a setter runs meanwhile.
    TrafficMapPartsViewModel partsViewModel = mPartsViewModel;
    TrafficMapIcInfoViewModel icInfoViewModel = mIcInfoViewModel;
    TrafficMaplegendViewModel legendViewModel = mLegendViewModel;
    OrbisInfoViewModel orbisInfoViewModel = mOrbisInfoViewModel;
    TrafficMapHighwayModeViewModel highwayModeViewModel = mHighwayModeViewModel;
    SapaInfoViewModel sapaInfoViewModel = mSapaInfoViewModel;
    RoadInformationBoardViewModel roadInformationBoardViewModel = mRoadInformationBoardViewModel;
    TrafficMapViewModel trafficMapViewModel = mTrafficMapViewModel;
    // These defaults apply when the view model or an observable is null: false for booleans and
    // null for objects.
    ObservableBoolean trafficMapViewModelIsInitializing = null;
    boolean trafficMapViewModelIsInitializingGet = false;
    ObservableBoolean trafficMapViewModelIsInitializeError = null;
    boolean trafficMapViewModelIsInitializeErrorGet = false;
    ObservableBoolean trafficMapViewModelIsIcArrowLoading = null;
    boolean trafficMapViewModelIsIcArrowLoadingGet = false;
    TileViewListener trafficMapViewModelTileViewListener = null;
    androidx.databinding.ObservableField trafficMapViewModelDateState = null;
    TrafficMapDateState trafficMapViewModelDateStateGet = null;
    ObservableBoolean trafficMapViewModelIsMember = null;
    boolean trafficMapViewModelIsNotMember = false;
    androidx.databinding.ObservableField trafficMapViewModelTargetTrafficDate = null;
    Date trafficMapViewModelTargetTrafficDateGet = null;
    ObservableBoolean trafficMapViewModelIsTrafficInfoLoading = null;
    boolean trafficMapViewModelIsTrafficInfoLoadingGet = false;

    // This mask is the union of the bits that need a read from trafficMapViewModel. Example: if
    // only setLegendViewModel() ran, dirtyFlags is 0x1000 and 0x1000 & 0xc033b is 0. No read
    // happens, and only the 0x81000 branch forwards the legend view model.
    if ((dirtyFlags & 0xc033bL) != 0) {
        // Each inner mask is the observable's own bit plus 0xc0000 (new view model or full pass).
        // For isInitializing, a change notice sets 0x1, so only this read and the setIcVisible
        // branch run.
        if ((dirtyFlags & 0xc0001L) != 0) {
            if (trafficMapViewModel != null) {
                // read trafficMapViewModel.isInitializing
                trafficMapViewModelIsInitializing = trafficMapViewModel.isInitializing();
            }
            // Called with null too when trafficMapViewModel is null. The slot number matches case
            // 0 in onFieldChange().
            updateRegistration(0, trafficMapViewModelIsInitializing);

            if (trafficMapViewModelIsInitializing != null) {
                trafficMapViewModelIsInitializingGet = trafficMapViewModelIsInitializing.get();
            }
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            if (trafficMapViewModel != null) {
                // read trafficMapViewModel.isInitializeError
                trafficMapViewModelIsInitializeError = trafficMapViewModel.isInitializeError();
            }
            // Slot 1 matches case 1 in onFieldChange().
            updateRegistration(1, trafficMapViewModelIsInitializeError);

            if (trafficMapViewModelIsInitializeError != null) {
                trafficMapViewModelIsInitializeErrorGet = trafficMapViewModelIsInitializeError.get();
            }
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            if (trafficMapViewModel != null) {
                // read trafficMapViewModel.isIcArrowLoading
                trafficMapViewModelIsIcArrowLoading = trafficMapViewModel.isIcArrowLoading();
            }
            // Slot 3 is used because slot 2 belongs to the header binding.
            updateRegistration(3, trafficMapViewModelIsIcArrowLoading);

            if (trafficMapViewModelIsIcArrowLoading != null) {
                trafficMapViewModelIsIcArrowLoadingGet = trafficMapViewModelIsIcArrowLoading.get();
            }
        }
        // tileViewListener has no slot in onFieldChange(), so it is re-read only when the view model changes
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
            // Slot 4; the ObservableField is raw, so its value is cast to TrafficMapDateState
            // here.
            updateRegistration(4, trafficMapViewModelDateState);

            if (trafficMapViewModelDateState != null) {
                trafficMapViewModelDateStateGet = (TrafficMapDateState) trafficMapViewModelDateState.get();
            }
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            if (trafficMapViewModel != null) {
                // read trafficMapViewModel.isMember
                trafficMapViewModelIsMember = trafficMapViewModel.isMember();
            }
            // Slot 5 matches the isMember handler, which sets 0x20.
            updateRegistration(5, trafficMapViewModelIsMember);

            // A null isMember counts as false, so trafficMapViewModelIsNotMember becomes true;
            // when isMember holds true, it becomes false.
            trafficMapViewModelIsNotMember = !(trafficMapViewModelIsMember != null ? trafficMapViewModelIsMember.get() : false);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            if (trafficMapViewModel != null) {
                // read trafficMapViewModel.targetTrafficDate
                trafficMapViewModelTargetTrafficDate = trafficMapViewModel.getTargetTrafficDate();
            }
            // Slot 8 follows 6 and 7, which belong to the sidebar and footer bindings; the raw
            // value is cast to Date.
            updateRegistration(8, trafficMapViewModelTargetTrafficDate);

            if (trafficMapViewModelTargetTrafficDate != null) {
                trafficMapViewModelTargetTrafficDateGet = (Date) trafficMapViewModelTargetTrafficDate.get();
            }
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            if (trafficMapViewModel != null) {
                // read trafficMapViewModel.isTrafficInfoLoading
                trafficMapViewModelIsTrafficInfoLoading = trafficMapViewModel.isTrafficInfoLoading();
            }
            // Slot 9 is the highest slot and sets bit 0x200.
            updateRegistration(9, trafficMapViewModelIsTrafficInfoLoading);

            if (trafficMapViewModelIsTrafficInfoLoading != null) {
                trafficMapViewModelIsTrafficInfoLoadingGet = trafficMapViewModelIsTrafficInfoLoading.get();
            }
        }
    }
    // Header and footer receive the view model and the tile listener only on a new view model or a
    // full pass, not when a single observable changes.
    if ((dirtyFlags & 0xc0000L) != 0) {
        this.headerBinding.setViewModel(trafficMapViewModel);
        this.footerBinding.setMapLayer(trafficMapViewModelTileViewListener);
        this.footerBinding.setViewModel(trafficMapViewModel);
    }
    if ((dirtyFlags & 0xc0020L) != 0) {
        // Passes the negated isMember, so the content frame's visibility follows the member state
        // inversely.
        ViewUtilsKt.setVisibleIf(this.contentFrame, trafficMapViewModelIsNotMember);
    }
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
        // Null reaches the sidebar when the view model or its dateState is null.
        this.sidebarBinding.setDateState(trafficMapViewModelDateStateGet);
    }
    if ((dirtyFlags & 0xc0001L) != 0) {
        // The pairings follow the code, not the names: isInitializing feeds setIcVisible,
        // isTrafficInfoLoading feeds setLegendVisible, isIcArrowLoading feeds setHighwayVisible
        // and isInitializeError feeds setSapaVisible.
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
        // Null reaches the sidebar when targetTrafficDate holds no value or the view model is
        // null.
        this.sidebarBinding.setDate(trafficMapViewModelTargetTrafficDateGet);
    }
    // A new partsViewModel also triggers footerBinding.refreshMap(), right after the sidebar receives
    // it.
    if ((dirtyFlags & 0x80400L) != 0) {
        this.sidebarBinding.setPartsViewModel(partsViewModel);
        this.footerBinding.refreshMap();
    }
    if ((dirtyFlags & 0xa0000L) != 0) {
        this.sidebarBinding.setRoadInfoBoardViewModel(roadInformationBoardViewModel);
    }
    // 0x1000 is set only by setLegendViewModel(), apart from a full pass through the null flag.
    if ((dirtyFlags & 0x81000L) != 0) {
        this.sidebarBinding.setLegendViewModel(legendViewModel);
    }
    // run the included bindings too
    executeBindingsOn(headerBinding);
    // Footer and then sidebar run after every forward above, so each included binding sees the
    // values from this pass.
    executeBindingsOn(footerBinding);
    executeBindingsOn(sidebarBinding);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids match each setter's notifyPropertyChanged() id. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false.
        switch (variableId) {
            case 34: setHighwayModeViewModel((TrafficMapHighwayModeViewModel) variable); return true;
            case 36: setIcInfoViewModel((TrafficMapIcInfoViewModel) variable); return true;
            case 90: setOrbisInfoViewModel((OrbisInfoViewModel) variable); return true;
            case 92: setPartsViewModel((TrafficMapPartsViewModel) variable); return true;
            case 99: setRoadInformationBoardViewModel((RoadInformationBoardViewModel) variable); return true;
            case 110: setSapaInfoViewModel((SapaInfoViewModel) variable); return true;
            case 134: setLegendViewModel((TrafficMaplegendViewModel) variable); return true;
            case 142: setTrafficMapViewModel((TrafficMapViewModel) variable); return true;
            default: return false;
        }
    }
}
