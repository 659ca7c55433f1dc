/*
 * Binds a live-camera spot list screen to its view model and a header string. Depending on the
 * search status, the screen shows the spot list, a progress bar, a failure layout or a no-data
 * message, and it also shows an update-time line and an included toolbar. Setters and
 * observable-field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. The toolbar binding is included from another layout, so pending checks, invalidation,
 * the lifecycle owner and binding execution are all forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.SearchStatus;
import com.sysazo.local.trafficmap.presentation.livecamera.list.LiveCameraSpotListViewModel;

import app.ui.bindings.ProgressBarExtensions;
import app.ui.bindings.ViewUtilsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LiveCameraSpotListBindingImpl extends LiveCameraSpotListBinding  {
   /**
    * Describes the one included layout, the toolbar, to mapBindings; 8 is the number of binding
    * slots and matches the 8 passed to mapBindings.
    */
   public static final IncludedLayouts includedToolbarBinding = new IncludedLayouts(8);
   public static final SparseIntArray viewIds;
   /**
    * Bit 1 means the toolbar binding changed, 2 the update-time field changed, 4 the search-status
    * field changed, 8 a view model was set, 16 a header was set, and 32 a full rebind from
    * invalidateAll.
    */
   public long mDirtyFlags;
   public final ProgressBar progressBar;
   public final LinearLayout emptyLayout2;
   public final TextView messageText;

   public LiveCameraSpotListBindingImpl(View root, DataBindingComponent bindingComponent) {
      // mapBindings walks the inflated tree and returns an array of 8 entries indexed by slot,
      // which the private constructor casts to each view type.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedToolbarBinding, viewIds));
   }

   // Receives the views found by mapBindings.
   private LiveCameraSpotListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 5 holds a RecyclerView, slot 6 the included toolbar binding and slot 1 a TextView,
      // and all three are handed to the superclass.
      super(bindingComponent, root, (RecyclerView)bindings[5], (ToolbarBinding)bindings[6], (TextView)bindings[1]);
      ConstraintLayout contents = (ConstraintLayout)bindings[7];
      // -1 marks every bit dirty; the invalidateAll call at the end of the constructor replaces it
      // with 32.
      this.mDirtyFlags = -1L;
      // Clearing the tag removes the binding marker the layout placed on the view, now that
      // mapBindings has found it.
      this.spotList.setTag(null);
      ConstraintLayout _root = (ConstraintLayout)bindings[0];
      _root.setTag(null);
      ProgressBar progressBar = (ProgressBar)bindings[2];
      this.progressBar = progressBar;
      this.progressBar.setTag(null);
      LinearLayout emptyLayout2 = (LinearLayout)bindings[3];
      this.emptyLayout2 = emptyLayout2;
      this.emptyLayout2.setTag(null);
      TextView messageText = (TextView)bindings[4];
      this.messageText = messageText;
      this.messageText.setTag(null);
      // The included binding is registered as a child so its rebind requests go through this
      // binding; the null check covers an include that was not found.
      ViewDataBinding toolbarBinding = this.emptyLayout;
      if (toolbarBinding != null) {
         this.setContainedBinding(toolbarBinding);
      }

      this.countView.setTag(null);
      // Storing the binding on the root under R.id.dataBinding lets it be looked up again from
      // that view.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      // The flag read is locked because setters and field callbacks change mDirtyFlags under the
      // same monitor; the child check runs after the lock is released.
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.emptyLayout.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigning 32 rather than OR-ing discards other pending bits. That is enough because bit
         // 32 is part of every mask executeBindings tests (46, 42, 44, 48 and 40).
         this.mDirtyFlags = 32L;
      }

      this.emptyLayout.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      switch(localFieldId) {
      case 0:
         changed = this.onChangeEmptyLayout((ToolbarBinding)object, fieldId);
         break;
      case 1:
         changed = this.onChangeViewModelUpdateTimeText((ObservableField)object, fieldId);
         break;
      case 2:
         changed = this.onChangeViewModelSearchStatus((ObservableField)object, fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   private boolean onChangeEmptyLayout(ToolbarBinding allFields, int fieldId) {
      // fieldId 0 is the data-binding id for a change to the whole object; any other property id
      // is ignored.
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            // Bit 1 only marks the binding as pending. executeBindings reaches the toolbar through
            // executeBindingsOn whichever bits are set.
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
   }

   private boolean onChangeViewModelUpdateTimeText(ObservableField viewModel, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
   }

   private boolean onChangeViewModelSearchStatus(ObservableField viewModel, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.emptyLayout.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final void setHeader(String header) {
      this.header = header;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      // 126 is the property id for header, the same id setVariable maps to setHeader.
      this.notifyPropertyChanged(126);
      this.requestRebind();
   }

   @Override
   public final void setViewModel(LiveCameraSpotListViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(142);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taking and zeroing the flags in one locked step means a setter that runs during binding
         // sets fresh bits for another pass, and its change is not lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      LiveCameraSpotListViewModel viewModel = this.viewModel;
      String headerText = this.header;
      boolean searchStatusFailed;
      boolean searchStatusLoading;
      String updateTimeTextCountViewResourcesGetStringRUpdat;
      boolean searchStatusNoData;
      boolean searchStatusSuccess;
      // 46 combines bits 2, 8 and 32, any of which means the view model or its fields must be read
      // again. For example, after only setHeader the flags are 16, so this block is skipped and
      // every status boolean stays false.
      if ((dirtyFlags & 46L) != 0L) {
         if ((dirtyFlags & 42L) != 0L) {
            ObservableField updateTimeText;
            if (viewModel != null) {
               updateTimeText = viewModel.getUpdateTimeText();
            } else {
               updateTimeText = null;
            }

            // Registers the update-time field at slot 1 so its later changes reach onFieldChange;
            // passing null drops an earlier registration.
            this.updateRegistration(1, updateTimeText);
            String updateTime = updateTimeText != null ? (String)updateTimeText.get() : null;
            // The update time is formatted into the update_time_word string resource. A missing
            // view model or field passes a null argument.
            updateTimeTextCountViewResourcesGetStringRUpdat = this.countView.getResources().getString(R.string.update_time_word, updateTime);
         } else {
            updateTimeTextCountViewResourcesGetStringRUpdat = null;
         }

         if ((dirtyFlags & 44L) != 0L) {
            ObservableField searchStatusField;
            if (viewModel != null) {
               searchStatusField = viewModel.getSearchStatus();
            } else {
               searchStatusField = null;
            }

            this.updateRegistration(2, searchStatusField);
            SearchStatus searchStatus;
            if (searchStatusField != null) {
               searchStatus = (SearchStatus)searchStatusField.get();
            } else {
               searchStatus = null;
            }

            // At most one of the four booleans is true, and a null status leaves all of them
            // false, which hides all four views.
            searchStatusFailed = searchStatus == SearchStatus.Failed;
            searchStatusNoData = searchStatus == SearchStatus.NoData;
            searchStatusSuccess = searchStatus == SearchStatus.Success;
            searchStatusLoading = searchStatus == SearchStatus.Loading;
         } else {
            searchStatusNoData = false;
            searchStatusSuccess = false;
            searchStatusFailed = false;
            searchStatusLoading = false;
         }
      } else {
         searchStatusNoData = false;
         updateTimeTextCountViewResourcesGetStringRUpdat = null;
         searchStatusSuccess = false;
         searchStatusFailed = false;
         searchStatusLoading = false;
      }

      // 48 combines bits 16 and 32: a header change or a full rebind.
      long headerFlags = dirtyFlags & 48L;
      // The visibility calls run only when the booleans were actually computed. With flags of 16
      // they would all be false and would otherwise hide every view.
      if ((dirtyFlags & 44L) != 0L) {
         ViewUtilsKt.setVisibleIf(this.spotList, searchStatusSuccess);
         ViewUtilsKt.setVisibleIf(this.progressBar, searchStatusLoading);
         ViewUtilsKt.setVisibleIf(this.emptyLayout2, searchStatusFailed);
         ViewUtilsKt.setVisibleIf(this.messageText, searchStatusNoData);
      }

      // The progress colour comes from a fixed resource, so it is applied only on a full rebind.
      if ((dirtyFlags & 32L) != 0L) {
         ProgressBar bar = this.progressBar;
         ProgressBarExtensions.setIndeterminateColor(bar, ViewDataBinding.getColorFromResource(bar, R.color.app_main_color));
      }

      if (headerFlags != 0L) {
         this.emptyLayout.setTitle(headerText);
      }

      // 40 combines bits 8 and 32; the toolbar receives the same view model, null included.
      if ((dirtyFlags & 40L) != 0L) {
         this.emptyLayout.setViewModel(viewModel);
      }

      if ((dirtyFlags & 42L) != 0L) {
         TextViewBindingAdapter.setText(this.countView, updateTimeTextCountViewResourcesGetStringRUpdat);
      }

      // The toolbar's own pending bindings run after this binding's, whatever bits were set.
      executeBindingsOn(this.emptyLayout);
   }

   static {
      String[] layouts = new String[]{"toolbar"};
      // Declares the toolbar include for the root, at index 0, placing it in binding slot 6 and
      // inflating it from R.layout.toolbar.
      includedToolbarBinding.setIncludes(0, layouts, new int[]{6}, new int[]{R.layout.toolbar});
      viewIds = new SparseIntArray();
      // contents has no binding tag, so mapBindings finds it by id and puts it in slot 7.
      viewIds.put(R.id.contents, 7);
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 126: setHeader((String) variable); return true;
            case 142: setViewModel((LiveCameraSpotListViewModel) variable); return true;
            default: return false;
        }
    }
}
