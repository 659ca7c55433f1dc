/*
 * Binds the VICS time widget: a title text, an image label, a text label and a clickable
 * VicsTimeView, all driven by one SoldaVioOptions model. setWeatherState stores the model and sets
 * bit 0x8, while changes in its three observable fields arrive through onFieldChange as bits 0x1,
 * 0x2 and 0x4. executeBindings takes and clears the flags, re-reads only the fields whose masks
 * match, then updates the labels and title. On a full pass it also attaches the click listener,
 * which calls the model's navigator.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;

import com.sysazo.local.trafficmap.generated.callback.OnClickListener;
import app.event.EventDetailNavigator;
import app.map2.SoldaVioOptions;
import app.map2.TimeTextBinder;
import app.ui.bindings.ViewUtilsKt;

import com.sysazo.soldavio.view.map.widget.VicsTimeView;

import java.util.Date;

/**
 * Binds the VICS time widget. The title shows the time from weather.dateValue, and either the image
 * label or the text label is shown depending on weather.flagVisible.
 */
public final class VicsTimeBinding extends VicsTimeBindingBase
     implements OnClickListener.Listener  {

  // dirty flags; -1 until the first invalidation
  public long mDirtyFlags = -1L;
  /**
   * Bound view at index 2; shown when the flag field is true.
   */
  public final ImageView labelValue2;
  /**
   * Bound view at index 3; shown when the image label is hidden.
   */
  public final TextView labelValue;
  /**
   * Calls back into this binding with source id 1 when VicsTimeView is clicked.
   */
  public final OnClickListener mCallback15;

  public VicsTimeBinding(View view, androidx.databinding.DataBindingComponent component) {
    // No includes: mapBindings returns the four views, indices 0 to 3, for the private
    // constructor.
    this(view, component, androidx.databinding.ViewDataBinding.mapBindings(component, view, 4, null, null));
  }

  private VicsTimeBinding(View view, androidx.databinding.DataBindingComponent component, Object[] bindings) {
    super(component, view,
        (TextView) bindings[1],
             (VicsTimeView) bindings[0]);
    labelValue2 = (ImageView) bindings[2];
    labelValue2.setTag(null);
    labelValue = (TextView) bindings[3];
    labelValue.setTag(null);
    titleText.setTag(null);
    vicsTimeView.setTag(null);
    // Stores this binding on the root view under the dataBinding id so it can be fetched from that
    // view.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Built before invalidateAll, so the full pass in executeBindings can attach it. The source id 1 is not read by
    // onCallbackClick.
    mCallback15 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so the next pass binds every view and attaches the
            // click listener.
            mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local ids match the updateRegistration calls in executeBindings: 0 is value, 1 is imageVisible and 2 is enabled. Other
    // field ids report no change.
    boolean changed = false;
    switch (localFieldId) {
      case 0: {
        androidx.databinding.ObservableField value = (androidx.databinding.ObservableField) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 1L;
            changed = true;
          }
        }
        return changed;
      }
      case 1: {
        ObservableBoolean imageVisible = (ObservableBoolean) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 2L;
            changed = true;
          }
        }
        return changed;
      }
      case 2: {
        androidx.databinding.ObservableField enabled = (androidx.databinding.ObservableField) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      }
      default:
        return false;
    }
  }

  @Override
  public final void setWeatherState(SoldaVioOptions weather) {
    this.weather = weather;
    synchronized(this) {
      // Bit 0x8 is in both value masks, 0x1d and 0x1a, so a new model re-registers all three
      // observables and rebinds both labels and the title; the listener step needs 0x10 and is
      // skipped.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(142);
    requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reads the model at click time; a null model or null navigator makes the click do nothing,
    // and sourceId is ignored.
    SoldaVioOptions weather = this.weather;
    if (weather != null) {
      EventDetailNavigator callback = weather.getCallback();
      if (callback != null) {
        callback.onVicsTimeClick();
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Takes and clears the flags in one locked step, so a change during the pass is kept for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
      SoldaVioOptions weather = this.weather;
      boolean imageVisible = false;
      ObservableBoolean imageVisibleField = null;
      Date value = null;
      boolean enabled;
      boolean textVisible;

    if ((dirtyFlags & 0x1fL) != 0L) {
        if ((dirtyFlags & 0x1dL) != 0L) {
            androidx.databinding.ObservableField valueField;
            androidx.databinding.ObservableField enabledField;
            if (weather != null) {
                valueField = weather.getDateValue();
                enabledField = weather.getEnabledValue();
            } else {
                valueField = null;
                enabledField = null;
            }
            // Registering a null field drops whatever was observed under that id, so a null model
            // stops all updates from the old one.
            updateRegistration(0, valueField);
            updateRegistration(2, enabledField);
            value = (valueField != null) ? (Date) valueField.get() : null;
            // A null model or field gives a null date and, through safeUnbox, enabled false.
            enabled = androidx.databinding.ViewDataBinding.safeUnbox((enabledField != null) ? (Boolean) enabledField.get() : null);
        } else {
            enabled = false;
            value = null;
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            if (weather != null) {
                imageVisibleField = weather.getFlagVisible();
            }
            updateRegistration(1, imageVisibleField);
            // A null flag field leaves imageVisible false, so the image label is hidden and the
            // text label shown.
            if (imageVisibleField != null) {
                imageVisible = imageVisibleField.get();
            }
            // Here the two labels are opposites: a flag of true shows the image and hides the
            // text.
            textVisible = !imageVisible;
        } else {
            textVisible = false;
        }
    } else {
        textVisible = false;
        enabled = false;
    }

      if ((dirtyFlags & 0x1aL) != 0L) {
          ViewUtilsKt.setVisibleIf(labelValue2, imageVisible);
          ViewUtilsKt.setVisibleIf(labelValue, textVisible);
      }
      if ((dirtyFlags & 0x1dL) != 0L) {
          // Title text comes from the date and enabled values, which share the 0x1d mask, so both
          // are always fresh when this runs.
          TimeTextBinder.bindTime(titleText, value, enabled);
      }
      // Only the full pass sets the listener, so it is attached once after construction or after
      // invalidateAll.
      if ((dirtyFlags & 0x10L) != 0L) {
          vicsTimeView.setOnClickListener(mCallback15);
      }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 142: setWeatherState((SoldaVioOptions) variable); return true;
            default: return false;
        }
    }
}
