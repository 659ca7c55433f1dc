/*
 * Abstract base for a binding with three TextViews and a nullable LiveCameraSpotDetailViewModel; a
 * subclass must supply setViewModel(), while the views are fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.trafficmap.presentation.livecamera.detail.LiveCameraSpotDetailViewModel;

public abstract class LiveCameraSpotDetailBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.TextView nameView;
  @NonNull
  public final android.widget.TextView statusView;
  @NonNull
  public final android.widget.TextView timeView;
  // variables
  @Nullable
  public LiveCameraSpotDetailViewModel viewModel;

  public LiveCameraSpotDetailBinding(@Nullable Object bindingComponent, @NonNull View root
    , @NonNull android.widget.TextView nameView, @NonNull android.widget.TextView statusView, @NonNull android.widget.TextView timeView
  ) {
    // 5 is the local field count, meaning the number of observer slots a subclass can register and
    // then handle in onFieldChange().
    super(bindingComponent, root, 5);
    this.nameView = nameView;
    this.statusView = statusView;
    this.timeView = timeView;
  }
  public abstract void setViewModel(@Nullable LiveCameraSpotDetailViewModel viewModel);
}
