/*
 * Binds a loading and retry area. An error type supplies the title, message and button text, a
 * search status decides which containers and the progress bar are visible, and a retry callback
 * runs when the button is clicked. Setters store a value, set a dirty bit and request a rebind;
 * executeBindings clears the bits and updates only the views whose inputs changed. No observable
 * fields are registered, so changes reach the views only through the three setters or setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.data.SearchErrorType;
import com.sysazo.local.trafficmap.data.SearchStatus;
import com.sysazo.local.trafficmap.presentation.widget.loadinglayout.LoadingRetryCallback;

import com.sysazo.local.trafficmap.generated.callback.OnClickListener;
import app.ui.bindings.TextViewUtilsKt;
import app.ui.bindings.ViewUtilsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class SearchErrorBinding extends LoadingRetryLayoutBinding implements OnClickListener.Listener {
   /**
    * Bit 1 means the error type changed, 4 the retry callback, 8 the search status, and 16 a full
    * rebind. Bits 32 and 64 are set only on the local copy inside executeBindings.
    */
   public long mDirtyFlags;
   public final ConstraintLayout mboundView0;
   public final ConstraintLayout mboundView1;
   public final ProgressBar mboundView5;
   /**
    * Routes button clicks to _internalCallbackOnClick with source id 1.
    */
   public final OnClickListener mCallback1;

   public SearchErrorBinding(View root, DataBindingComponent bindingComponent) {
      // The six slots hold a ConstraintLayout at 0 and 1, TextViews at 2 and 3, a Button at 4 and
      // a ProgressBar at 5.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
   }

   // Receives the views found by mapBindings.
   private SearchErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView)bindings[2], (TextView)bindings[3], (Button)bindings[4]);
      this.mDirtyFlags = -1L;
      this.titleView.setTag(null);
      this.messageView.setTag(null);
      ConstraintLayout mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0 = mboundView0;
      this.mboundView0.setTag(null);
      ConstraintLayout mboundView1 = (ConstraintLayout)bindings[1];
      this.mboundView1 = mboundView1;
      this.mboundView1.setTag(null);
      ProgressBar mboundView5 = (ProgressBar)bindings[5];
      this.mboundView5 = mboundView5;
      this.mboundView5.setTag(null);
      this.retryButton.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.mCallback1 = new OnClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 16 is in both masks, 17 and 24, and it is the only bit that attaches the click
         // listener.
         this.mDirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setErrorType(SearchErrorType errorType) {
      this.errorType = errorType;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(24);
      this.requestRebind();
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      // The callback is read at click time, so a null callback makes the click do nothing.
      // sourceId is not checked because only one listener exists.
      LoadingRetryCallback retryCallback = this.retryCallback;
      if (retryCallback != null) {
         retryCallback.onClickLoadingErrorButton();
      }

   }

   @Override
   public final void setRetryCallback(LoadingRetryCallback retryCallback) {
      this.retryCallback = retryCallback;
      synchronized(this) {
         // Bit 4 is in no mask used by executeBindings; it only marks the binding as pending,
         // since the callback is read at click time.
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(97);
      this.requestRebind();
   }

   @Override
   public final void setSearchStatus(SearchStatus searchStatus) {
      this.searchStatus = searchStatus;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(111);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      SearchErrorType retryErrorType = this.errorType;
      SearchStatus searchStatus = this.searchStatus;
      boolean retryErrorTypeFareSearchResultSameIc;
      int retryErrorTypeTitle;
      int retryErrorTypeMessage;
      Integer retryErrorTypeButtonName;
      // 17 combines bits 1 and 16. For example, the error type FARE_SEARCH_RESULT_SAME_IC makes
      // the flag false and hides the retry button, while any other type, null included, shows it.
      if ((dirtyFlags & 17L) != 0L) {
         retryErrorTypeFareSearchResultSameIc = retryErrorType != SearchErrorType.FARE_SEARCH_RESULT_SAME_IC;
         // A null error type yields resource ids 0 and a null button name.
         if (retryErrorType != null) {
            retryErrorTypeTitle = retryErrorType.getTitle();
            retryErrorTypeMessage = retryErrorType.getMessage();
            retryErrorTypeButtonName = retryErrorType.getButtonName();
         } else {
            retryErrorTypeButtonName = null;
            retryErrorTypeTitle = 0;
            retryErrorTypeMessage = 0;
         }
      } else {
         retryErrorTypeButtonName = null;
         retryErrorTypeFareSearchResultSameIc = false;
         retryErrorTypeTitle = 0;
         retryErrorTypeMessage = 0;
      }

      // 24 combines bits 8 (status) and 16 (full rebind).
      long statusFlags = dirtyFlags & 24L;
      boolean loadingRetry;
      boolean loadingError;
      boolean loadingContainer;
      if (statusFlags != 0L) {
         // Failed maps to loadingRetry and Loading to loadingError. loadingContainer is true for
         // every status except Success, null included.
         loadingRetry = searchStatus == SearchStatus.Failed;
         loadingError = searchStatus == SearchStatus.Loading;
         loadingContainer = searchStatus != SearchStatus.Success;
         if (statusFlags != 0L) {
            // Bit 64 marks a failed status, bit 32 that the NoData check is still needed.
            if (loadingRetry) {
               dirtyFlags |= 64L;
            } else {
               dirtyFlags |= 32L;
            }
         }
      } else {
         loadingContainer = false;
         loadingRetry = false;
         loadingError = false;
      }

      // NoData is tested only when the status was not Failed, because a Failed status already sets
      // bit 64 instead of 32.
      boolean noData = (dirtyFlags & 32L) != 0L && searchStatus == SearchStatus.NoData;
      long visibilityFlags = dirtyFlags & 24L;
      // For example, NoData leaves loadingRetry false, so bit 32 is set and noData is true, which
      // shows the inner container. Failed short-circuits to true, while Loading, Success and null
      // give false.
      boolean searchStatusNoData = visibilityFlags != 0L ? (loadingRetry ? true : noData) : false;
      if ((dirtyFlags & 17L) != 0L) {
         this.titleView.setText(retryErrorTypeTitle);
         this.messageView.setText(retryErrorTypeMessage);
         TextViewUtilsKt.setTextRes(this.retryButton, retryErrorTypeButtonName);
         ViewUtilsKt.setVisibleIf(this.retryButton, retryErrorTypeFareSearchResultSameIc);
      }

      if (visibilityFlags != 0L) {
         // Success hides the outer container, and the progress bar is shown only while the status
         // is Loading.
         ViewUtilsKt.setVisibleIf(this.mboundView0, loadingContainer);
         ViewUtilsKt.setVisibleIf(this.mboundView1, searchStatusNoData);
         ViewUtilsKt.setVisibleIf(this.mboundView5, loadingError);
      }

      if ((dirtyFlags & 16L) != 0L) {
         // The listener is attached only on a full rebind, which the constructor's invalidateAll
         // triggers.
         this.retryButton.setOnClickListener(this.mCallback1);
      }

   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 24: setErrorType((SearchErrorType) variable); return true;
            case 97: setRetryCallback((LoadingRetryCallback) variable); return true;
            case 111: setSearchStatus((SearchStatus) variable); return true;
            default: return false;
        }
    }
}
