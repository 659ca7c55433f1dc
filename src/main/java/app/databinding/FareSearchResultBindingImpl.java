/*
 * Binds the fare search result screen to a FareSearchResultViewModel. executeBindings reads the
 * view model's LiveData values, registers each one for observation, and pushes them into the
 * result list, the loading layout and the visibility of three sections. Observed changes arrive in
 * onFieldChange, which sets one dirtyFlags bit per source. setViewModel adds 0x100 and
 * invalidateAll sets 0x200. executeBindings takes and clears the flags under the lock and updates
 * only the views whose masks they hit. Five click listeners reach _internalCallbackOnClick, which
 * calls review actions on the view model. Three included bindings are invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.SearchErrorType;
import com.sysazo.local.trafficmap.data.SearchStatus;
import com.sysazo.local.trafficmap.presentation.faresearch.result.FareSearchResultBindingAdapterExtKt;
import com.sysazo.local.trafficmap.presentation.faresearch.result.FareSearchResultViewModel;
import com.sysazo.local.trafficmap.presentation.faresearch.result.model.FareSearchResultListItem;
import com.sysazo.local.trafficmap.presentation.faresearch.widget.FareSearchConditionViewModel;

import java.util.List;

import com.sysazo.local.trafficmap.generated.callback.OnClickListener;
import app.ui.bindings.ViewUtilsKt;

public final class FareSearchResultBindingImpl extends FareSearchResultBinding implements OnClickListener.Listener {

  /**
   * There are fifteen binding slots. The include entry below puts the three included layouts
   * inside slot 0, the root, at slots 10, 11 and 12.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
    final String[] includeLayouts = {"toolbar", "widget_fare_search_input_condition",
        "fare_search_result_loading_layout"};
    sIncludes.setIncludes(0,
        includeLayouts,
        new int[] {10, 11, 12},
        new int[] {
            R.layout.toolbar, R.layout.widget_fare_search_input_condition,
            R.layout.fare_search_result_loading_layout}
    );
    // Views at slots 13 and 14 are located by id rather than by a binding tag. The constructor
    // reads them but binds nothing to them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds
        .put(R.id.fare_search_function_review_title, 13);
    sViewsWithIds
        .put(R.id.fare_search_function_opinion_promote_message, 14);
  }

  /**
   * Returning true marks the change as relevant, and the library then requests a rebind. Unknown
   * ids, and any fieldId other than 0, return false. Cases 0 and 7 set bits 0x1 and 0x80, which
   * appear in no mask in executeBindings, so they only cause a pass that ends by executing the
   * included bindings.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean result;
    // Local field id N marks bit 1 << N, so for example 3 marks 0x8. Ids 1 to 6 are the same ones
    // executeBindings() passes to updateLiveDataRegistration for each observed value.
    switch (localFieldId) {
      case 0: {
        result = onChangeToolbar((ToolbarBinding) object, fieldId);
        break;
      }
      case 1: {
        result = onChangeViewModelFareSearchResultList((LiveData<List<FareSearchResultListItem>>) object, fieldId);
        break;
      }
      case 2: {
        result = onChangeViewModelLoadingState((LiveData<SearchStatus>) object, fieldId);
        break;
      }
      case 3: {
        result = onChangeViewModelShouldShowFareSearchReview((LiveData<Boolean>) object, fieldId);
        break;
      }
      case 4: {
        result = onChangeViewModelErrorType((LiveData<SearchErrorType>) object, fieldId);
        break;
      }
      case 5: {
        result = onChangeViewModelIsMember((LiveData<Boolean>) object, fieldId);
        break;
      }
      case 6: {
        result = onChangeViewModelShouldShowOpinionPromote((LiveData<Boolean>) object, fieldId);
        break;
      }
      case 7: {
        result = onChangeConditionHeader((FareSearchConditionBinding) object, fieldId);
        break;
      }
      default:
        return false;
    }
    return result;
  }
  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with 0x200.
   */
  public long dirtyFlags = -1L;
  public final LoadingRetryLayoutBinding loadingLayout;
  public final RecyclerView resultListView;
  public final ConstraintLayout containerLayout;
  public final OnClickListener goodListener;
  public final OnClickListener doOpinionListener;
  public final OnClickListener badListener;
  public final OnClickListener goodListenerAlt;
  public final OnClickListener notOpinionListener;

  /**
   * mapBindings walks the root view and fills 15 slots from the binding tags, the include table
   * and the id table. The private constructor then casts each slot to its view type.
   */
  public FareSearchResultBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15
        , sIncludes, sViewsWithIds));
  }

  private FareSearchResultBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objects) {
    super(bindingComponent, root, ((TextView) objects[8])
        , ((TextView) objects[7]), ((ConstraintLayout) objects[2])
        , ((TextView) objects[5]), ((TextView) objects[4]), ((TextView) objects[3])
        , ((FareSearchConditionBinding) objects[11]), ((FrameLayout) objects[9])
        , ((ToolbarBinding) objects[10]));
    TextView opinionPromoteMessageView = (TextView) objects[14];
    TextView reviewTitleView = (TextView) objects[13];

    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.rootLayout.setTag(null);
    this.priceView.setTag(null);
    this.distanceView.setTag(null);
    this.timeView.setTag(null);
    // setContainedBinding makes the included binding a child of this one, so its rebind requests
    // go through this binding.
    if (this.headerBinding != null) {
      setContainedBinding(this.headerBinding);
    }
    this.footerContainer.setTag(null);
    ((ConstraintLayout) objects[0]).setTag(null);
    this.loadingLayout = ((LoadingRetryLayoutBinding) objects[12]);
    if (this.loadingLayout != null) {
      setContainedBinding(this.loadingLayout);
    }
    this.resultListView = ((RecyclerView) objects[1]);
    this.resultListView.setTag(null);
    this.containerLayout = ((ConstraintLayout) objects[6]);
    this.containerLayout.setTag(null);
    if (this.footerBinding != null) {
      setContainedBinding(this.footerBinding);
    }
    // Storing this binding on the root lets DataBindingUtil.getBinding(root) return it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Handler ids are 1 for goodListenerAlt, 2 for goodListener, 3 for badListener, 4 for
    // notOpinionListener and 5 for doOpinionListener, and _internalCallbackOnClick switches on
    // them.
    this.goodListener = new OnClickListener(this, 2);
    this.doOpinionListener = new OnClickListener(this, 5);
    this.badListener = new OnClickListener(this, 3);
    this.goodListenerAlt = new OnClickListener(this, 1);
    this.notOpinionListener = new OnClickListener(this, 4);
    // This schedules the first full pass, which reads every value and installs the click
    // listeners.
    invalidateAll();
  }

  /**
   * Returns true while this binding or any of the three included bindings still has work pending.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (footerBinding.hasPendingBindings()) {
      return true;
    }
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    if (loadingLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Assigning 0x200 instead of ORing it drops other pending bits. That is enough because 0x200 is
   * part of every value mask. The included bindings are invalidated as well, so they redraw in the
   * same pass.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 512L;
    }
    footerBinding.invalidateAll();
    headerBinding.invalidateAll();
    loadingLayout.invalidateAll();
    requestRebind();
  }

  /**
   * Each onChange helper marks its bit only for fieldId 0, the id the library uses when the whole
   * observed object changes. For example, a new loading state value arrives as fieldId 0 and sets
   * 0x4.
   */
  private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelFareSearchResultList(
      LiveData<List<FareSearchResultListItem>> ViewModelFareSearchResultList, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLoadingState(
      LiveData<SearchStatus> ViewModelLoadingState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelShouldShowFareSearchReview(
      LiveData<Boolean> ViewModelShouldShowFareSearchReview, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelErrorType(
      LiveData<SearchErrorType> ViewModelErrorType, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIsMember(
      LiveData<Boolean> ViewModelIsMember, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelShouldShowOpinionPromote(
      LiveData<Boolean> ViewModelShouldShowOpinionPromote, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeConditionHeader(FareSearchConditionBinding ConditionHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * LiveData registrations made in executeBindings observe through this owner. Passing the owner
   * on lets the included bindings observe with the same one.
   */
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
    loadingLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(FareSearchResultViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // 0x100 is part of every value mask in executeBindings(), so a new view model causes every observed value
      // to be read again.
      dirtyFlags |= 256L;
    }
    // 142 is the variable id that setVariable maps to setViewModel.
    notifyPropertyChanged(142);
    requestRebind();
  }

  /**
   * this.viewModel is read at click time, so a click with no view model set does nothing. Ids 1
   * and 2 both report a good rating.
   */
  @Override
  public final void _internalCallbackOnClick(int handlerId, View callbackArg_0) {
    switch (handlerId) {
      case 1: {
        FareSearchResultViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onClickFareSearchReviewGood();
        }
        break;
      }
      case 2: {
        FareSearchResultViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onClickFareSearchReviewGood();
        }
        break;
      }
      case 3: {
        FareSearchResultViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onClickFareSearchReviewBad();
        }
        break;
      }
      case 4: {
        FareSearchResultViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onClickFareSearchReviewNotOpinionButton();
        }
        break;
      }
      case 5: {
        FareSearchResultViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onClickFareSearchReviewDoOpinionButton();
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a change that arrives while views are
    // being updated sets its bit again, and the next pass handles it.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Reading the view model once keeps every step of this pass on the same instance.
    FareSearchResultViewModel viewModel = this.viewModel;
    List<FareSearchResultListItem> viewModelFareSearchResultListValue = null;
    FareSearchConditionViewModel viewModelConditionViewModel = null;
    SearchStatus viewModelLoadingStateValue = null;
    Boolean viewModelShouldShowFareSearchReviewValue = null;
    SearchErrorType viewModelErrorTypeValue = null;
    Boolean viewModelShouldShowOpinionPromoteValue = null;
    boolean viewModelIsMemberNot = false;

    // Each block below rereads a value when its own bit, 0x100 or 0x200 is set; for example, 0x302
    // is 0x200 | 0x100 | 0x2. Bits 0x1 and 0x80 alone skip all of these blocks, because 0x80 &
    // 0x37e is 0.
    if ((dirtyFlags & 0x37eL) != 0) {

      if ((dirtyFlags & 0x302L) != 0) {
        LiveData<List<FareSearchResultListItem>> viewModelFareSearchResultList = null;
        if (viewModel != null) {
          // read viewModel.getFareSearchResultList()
          viewModelFareSearchResultList = viewModel.getFareSearchResultList();
        }
        // 1 matches case 1 in onFieldChange, which maps changes of this object to bit 0x2. With no view model,
        // null is passed here.
        updateLiveDataRegistration(1, viewModelFareSearchResultList);

        if (viewModelFareSearchResultList != null) {
          viewModelFareSearchResultListValue = viewModelFareSearchResultList.getValue();
        }
      }
      // The condition view model is read directly and not observed, so only 0x100 or 0x200
      // refreshes it.
      if ((dirtyFlags & 0x300L) != 0) {

        if (viewModel != null) {
          // read viewModel.getConditionViewModel()
          viewModelConditionViewModel = viewModel.getConditionViewModel();
        }
      }
      if ((dirtyFlags & 0x304L) != 0) {
        LiveData<SearchStatus> viewModelLoadingState = null;
        if (viewModel != null) {
          // read viewModel.getLoadingState()
          viewModelLoadingState = viewModel.getLoadingState();
        }
        // Passing a different or null LiveData to updateLiveDataRegistration drops the observer on
        // the previous one. After that, an old view model's loading state no longer triggers
        // rebinds.
        updateLiveDataRegistration(2, viewModelLoadingState);

        if (viewModelLoadingState != null) {
          viewModelLoadingStateValue = viewModelLoadingState.getValue();
        }
      }
      if ((dirtyFlags & 0x308L) != 0) {
        LiveData<Boolean> viewModelShouldShowFareSearchReview = null;
        if (viewModel != null) {
          // read viewModel.getShouldShowFareSearchReview()
          viewModelShouldShowFareSearchReview = viewModel.getShouldShowFareSearchReview();
        }
        updateLiveDataRegistration(3, viewModelShouldShowFareSearchReview);

        if (viewModelShouldShowFareSearchReview != null) {
          viewModelShouldShowFareSearchReviewValue = viewModelShouldShowFareSearchReview.getValue();
        }
      }
      if ((dirtyFlags & 0x310L) != 0) {
        LiveData<SearchErrorType> viewModelErrorType = null;
        if (viewModel != null) {
          // read viewModel.getErrorType()
          viewModelErrorType = viewModel.getErrorType();
        }
        updateLiveDataRegistration(4, viewModelErrorType);

        if (viewModelErrorType != null) {
          viewModelErrorTypeValue = viewModelErrorType.getValue();
        }
      }
      if ((dirtyFlags & 0x320L) != 0) {
        LiveData<Boolean> viewModelIsMember = null;
        if (viewModel != null) {
          // read viewModel.isMember()
          viewModelIsMember = viewModel.isMember();
        }
        // safeUnbox maps a null LiveData or a null value to false. With no view model, or no value
        // yet, viewModelIsMemberNot is therefore true and the footer container is shown.
        updateLiveDataRegistration(5, viewModelIsMember);

        // the footer is visible only for non-members
        viewModelIsMemberNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMember != null ? viewModelIsMember.getValue() : null);
      }
      if ((dirtyFlags & 0x340L) != 0) {
        LiveData<Boolean> viewModelShouldShowOpinionPromote = null;
        if (viewModel != null) {
          // read viewModel.getShouldShowOpinionPromote()
          viewModelShouldShowOpinionPromote = viewModel.getShouldShowOpinionPromote();
        }
        updateLiveDataRegistration(6, viewModelShouldShowOpinionPromote);

        if (viewModelShouldShowOpinionPromote != null) {
          viewModelShouldShowOpinionPromoteValue = viewModelShouldShowOpinionPromote.getValue();
        }
      }
    }
    // 0x200 is only set by invalidateAll(), so this one-time setup runs on full rebinds
    if ((dirtyFlags & 0x200L) != 0) {
      // The listeners are wired by handler id: titleView 5, subtitleView 4, priceView 3,
      // distanceView 2 and timeView 1.
      this.titleView.setOnClickListener(doOpinionListener);
      this.subtitleView.setOnClickListener(notOpinionListener);
      this.priceView.setOnClickListener(badListener);
      this.distanceView.setOnClickListener(goodListener);
      this.timeView.setOnClickListener(goodListenerAlt);
      this.footerBinding.setTitle(getRoot().getResources().getString(R.string.fare_search_title));
    }
    if ((dirtyFlags & 0x308L) != 0) {
      ViewUtilsKt.setVisibleIf(this.rootLayout, viewModelShouldShowFareSearchReviewValue);
    }
    // Only a new view model or a full rebind reaches this block. The header gets the condition
    // view model, and the loading layout gets the view model itself as its retry callback.
    if ((dirtyFlags & 0x300L) != 0) {
      this.headerBinding.setViewModel(viewModelConditionViewModel);
      this.loadingLayout.setRetryCallback(viewModel);
      this.footerBinding.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x320L) != 0) {
      ViewUtilsKt.setVisibleIf(this.footerContainer, viewModelIsMemberNot);
    }
    if ((dirtyFlags & 0x310L) != 0) {
      this.loadingLayout.setErrorType(viewModelErrorTypeValue);
    }
    if ((dirtyFlags & 0x304L) != 0) {
      this.loadingLayout.setSearchStatus(viewModelLoadingStateValue);
    }
    if ((dirtyFlags & 0x302L) != 0) {
      // The adapter receives the current list value together with the view model. The list is null
      // when there is no view model or the LiveData has no value yet.
      FareSearchResultBindingAdapterExtKt.setFareSearchResultRouteSummaryList(this.resultListView, viewModelFareSearchResultListValue, viewModel);
    }
    if ((dirtyFlags & 0x340L) != 0) {
      ViewUtilsKt.setVisibleIf(this.containerLayout, viewModelShouldShowOpinionPromoteValue);
    }
    // The included bindings run last, so variables set above, such as the header's view model,
    // take effect in this same pass.
    executeBindingsOn(this.footerBinding);
    executeBindingsOn(this.headerBinding);
    executeBindingsOn(this.loadingLayout);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 142: setViewModel((FareSearchResultViewModel) variable); return true;
            default: return false;
        }
    }
}
