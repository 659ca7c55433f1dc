/*
 * Shows one of three included state views (initial loading, load error, system error) and toggles
 * the root layout according to the load state held in an observable field of the view model. The
 * field is registered in executeBindings, so its changes set bit 1 through onFieldChange and cause
 * another pass; setViewModel sets bit 2 and invalidateAll sets bit 4. Pending checks,
 * invalidation, the lifecycle owner and each bind are forwarded to all three included bindings,
 * and the load-error binding also receives the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.TrafficJamForecastViewModel;

import app.ui.bindings.ViewUtilsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public final class TrafficJamForecastBindingBaseImpl extends TrafficJamForecastBindingBase  {
   /**
    * Sized for the 5 binding slots that mapBindings fills.
    */
   public static final IncludedLayouts includedBindingState = new IncludedLayouts(5);
   public static final SparseIntArray viewIds;
   public long mDirtyFlags;
   public final ImageBinding initialLoadingBinding;
   public final ConstraintLayout contentLayout;
   public final LayoutTrafficJamForecastLoadErrorViewBinding loadErrorBinding;
   public final AbstractLoadingMessageBinding systemErrorBinding;

   public TrafficJamForecastBindingBaseImpl(View root, DataBindingComponent bindingComponent) {
      // Slot 0 holds the root ConstraintLayout, slots 1 to 3 the included bindings, and slot 4 the
      // title TextView found by id.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedBindingState, viewIds));
   }

   // Receives the views found by mapBindings.
   private TrafficJamForecastBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 1 is the single observable local field: the load-state field at slot 0.
      super(root, 1, bindingComponent);
      TextView textView4 = (TextView)bindings[4];
      this.mDirtyFlags = -1L;
      ImageBinding initialLoading = (ImageBinding)bindings[1];
      this.initialLoadingBinding = initialLoading;
      // Each include is added as a child binding so its rebind requests run through this binding.
      if (this.initialLoadingBinding != null) {
         this.setContainedBinding(this.initialLoadingBinding);
      }

      ConstraintLayout _root = (ConstraintLayout)bindings[0];
      // contentLayout is the root view itself, so hiding it hides everything inflated under it,
      // the includes as well.
      this.contentLayout = _root;
      this.contentLayout.setTag(null);
      LayoutTrafficJamForecastLoadErrorViewBinding loadError = (LayoutTrafficJamForecastLoadErrorViewBinding)bindings[2];
      this.loadErrorBinding = loadError;
      if (this.loadErrorBinding != null) {
         this.setContainedBinding(this.loadErrorBinding);
      }

      AbstractLoadingMessageBinding systemError = (AbstractLoadingMessageBinding)bindings[3];
      this.systemErrorBinding = systemError;
      if (this.systemErrorBinding != null) {
         this.setContainedBinding(this.systemErrorBinding);
      }

      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // The own flags are checked first under the lock, then the children in order, returning on
      // the first one that is pending.
      if (this.initialLoadingBinding.hasPendingBindings()) {
         return true;
      } else if (this.loadErrorBinding.hasPendingBindings()) {
         return true;
      } else if (this.systemErrorBinding.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 4 is in both masks, 7 and 6, so a full rebind recomputes visibility and passes the view
         // model to the load-error binding again.
         this.mDirtyFlags = 4L;
      }

      this.initialLoadingBinding.invalidateAll();
      this.loadErrorBinding.invalidateAll();
      this.systemErrorBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      switch(localFieldId) {
      case 0:
         changed = this.onChangeViewModelLoadState((ObservableField)object, fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   private boolean onChangeViewModelLoadState(ObservableField viewModel, int fieldId) {
      // fieldId 0 signals a change of the whole field, as ObservableField.set sends; other ids are
      // ignored.
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.initialLoadingBinding.setLifecycleOwner(lifecycleOwner);
      this.loadErrorBinding.setLifecycleOwner(lifecycleOwner);
      this.systemErrorBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final void setViewModel(TrafficJamForecastViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      // 142 is the property id for viewModel, shared with setVariable.
      this.notifyPropertyChanged(142);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      TrafficJamForecastViewModel viewModel = this.mViewModel;
      // 7 combines bits 1, 2 and 4: a load-state change, a new view model or a full rebind.
      long loadStateFlags = dirtyFlags & 7L;
      // Starting at false means a null load state leaves loadStateSuccess false, which makes
      // loadStateNotSuccess true.
      boolean loadStateSuccess = false;
      boolean loadStateInitialLoading = false;
      boolean loadStateLoadError;
      boolean loadStateNotSuccess;
      boolean loadStateSystemError;
      if (loadStateFlags != 0L) {
         TrafficJamForecastViewModel.TrafficJamForecastLoadState loadState = null;
         ObservableField loadStateField;
         if (viewModel != null) {
            loadStateField = viewModel.getLoadState();
         } else {
            loadStateField = null;
         }

         // Registers the field at slot 0 so later set calls reach onFieldChange; a null field
         // drops the earlier registration.
         this.updateRegistration(0, loadStateField);
         if (loadStateField != null) {
            loadState = (TrafficJamForecastViewModel.TrafficJamForecastLoadState)loadStateField.get();
         }

         // For example, a null view model leaves all three includes hidden and the root visible,
         // while a success state hides the root.
         if (loadState != null) {
            loadStateSystemError = loadState.isSystemError();
            loadStateSuccess = loadState.isSuccess();
            loadStateInitialLoading = loadState.isInitialLoading();
            loadStateLoadError = loadState.isLoadError();
         } else {
            loadStateSystemError = false;
            loadStateLoadError = false;
            loadStateInitialLoading = false;
         }

         loadStateNotSuccess = !loadStateSuccess;
      } else {
         loadStateNotSuccess = false;
         loadStateLoadError = false;
         loadStateSystemError = false;
      }

      if (loadStateFlags != 0L) {
         ViewUtilsKt.setVisibleIf(this.initialLoadingBinding.getRoot(), loadStateInitialLoading);
         ViewUtilsKt.setVisibleIf(this.contentLayout, loadStateNotSuccess);
         ViewUtilsKt.setVisibleIf(this.loadErrorBinding.getRoot(), loadStateLoadError);
         ViewUtilsKt.setVisibleIf(this.systemErrorBinding.getRoot(), loadStateSystemError);
      }

      // 6 combines bits 2 and 4, so a load-state change alone does not pass the view model again.
      if ((dirtyFlags & 6L) != 0L) {
         this.loadErrorBinding.setViewModel(viewModel);
      }

      // The children run their own pending bindings after this binding has set their visibility.
      executeBindingsOn(this.initialLoadingBinding);
      executeBindingsOn(this.loadErrorBinding);
      executeBindingsOn(this.systemErrorBinding);
   }

   static {
      String[] layouts = new String[]{"layout_traffic_jam_forecast_initial_loading_view", "layout_traffic_jam_forecast_load_error_view", "layout_traffic_jam_forecast_system_error_view"};
      // Declares the three includes for the root, at index 0, placing them in slots 1, 2 and 3
      // with their matching layouts.
      includedBindingState.setIncludes(0, layouts, new int[]{1, 2, 3}, new int[]{R.layout.layout_traffic_jam_forecast_initial_loading_view, R.layout.layout_traffic_jam_forecast_load_error_view, R.layout.layout_traffic_jam_forecast_system_error_view});
      viewIds = new SparseIntArray();
      // The title has no binding tag, so mapBindings finds it by id and puts it in slot 4.
      viewIds.put(R.id.traffic_jam_forecast_load_state_title, 4);
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 142: setViewModel((TrafficJamForecastViewModel) variable); return true;
            default: return false;
        }
    }
}
