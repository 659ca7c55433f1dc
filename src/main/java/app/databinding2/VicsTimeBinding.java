package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;

import app.listeners.ChangeImageClickListener;
import app.map.fragment.traffic.EventDetailNavigator;
import app.map2.SoldaVioOptions;
import app.map2.TimeTextBinder;
import app.ui.bindings.ViewUtilsKt;

import com.sysazo.soldavio.view.map.widget.VicsTimeView;

import java.util.Date;

/**
 * Binds the VICS time widget. The title shows the time from weather.value, and either the image
 * label or the text label is shown depending on weather.imageVisible.
 */
public final class VicsTimeBinding extends VicsTimeBindingBase
     implements ChangeImageClickListener.ClickCallback  {

  // dirty flags; -1 until the first invalidation
  public long mDirtyFlags = -1L;
  public final ImageView labelValue2;
  public final TextView labelValue;
  public final ChangeImageClickListener mCallback15;

  public VicsTimeBinding(View view, u4.f_2 component) {
    // Four views: 0 is the time view, 1 the title text, 2 the image label and 3 the text label.
    Object[] bindings = u4.m_2.P(component, view, 4, null, null);
    super(component, view,
        (TextView) bindings[1],
             (VicsTimeView) bindings[0]);
    labelValue2 = (ImageView) bindings[2];
    labelValue2.setTag(null);
    labelValue = (TextView) bindings[3];
    labelValue.setTag(null);
    titleText.setTag(null);
    vicsTimeView.setTag(null);
    view.setTag(w4.a_2.dataBinding, this);
    // Built before N, so the full pass in h can attach it. The source id 1 is not read by
    // onCallbackClick.
    mCallback15 = new ChangeImageClickListener(this, 1);
    N();
  }

  @Override
  public final void N() {
    synchronized (this) {
            // 0x10 is part of every mask in h, so the next pass binds every view and attaches the
            // click listener.
            mDirtyFlags = 0x10L;
    }
    S();
  }

  @Override
  public final boolean C() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean Q(int localFieldId, int fieldId, Object object) {
    // The local ids match the Y calls in h: 0 is value, 1 is imageVisible and 2 is enabled. Other
    // field ids report no change.
    boolean changed = false;
    switch (localFieldId) {
      case 0: {
        u4.j_2 value = (u4.j_2) object;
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
        u4.j_2 enabled = (u4.j_2) object;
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
      mDirtyFlags |= 0x8L;
    }
    g(142);
    S();
  }

  @Override
  public final void onCallbackClick(int sourceId) {
    SoldaVioOptions weather = this.weather;
    if (weather != null) {
      EventDetailNavigator callback = weather.callback;
      if (callback != null) {
        callback.onVicsTimeClick();
      }
    }
  }

  @Override
  public final void h() {
    long dirtyFlags;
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

    // 0x1d covers weather (0x8), value (0x1) and enabled (0x4). 0x1a covers weather and
    // imageVisible (0x2).
    if ((dirtyFlags & 0x1fL) != 0L) {
        if ((dirtyFlags & 0x1dL) != 0L) {
            u4.j_2 valueField;
            u4.j_2 enabledField;
            if (weather != null) {
                valueField = weather.value;
                enabledField = weather.enabled;
            } else {
                valueField = null;
                enabledField = null;
            }
            Y(valueField, 0);
            Y(enabledField, 2);
            value = (valueField != null) ? (Date) valueField.m : null;
            enabled = u4.m_2.V((enabledField != null) ? (Boolean) enabledField.m : null);
        } else {
            enabled = false;
            value = null;
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            if (weather != null) {
                imageVisibleField = weather.imageVisible;
            }
            Y(imageVisibleField, 1);
            if (imageVisibleField != null) {
                imageVisible = imageVisibleField.m;
            }
            // The two labels are exclusive. With no weather or no imageVisible field, the image is
            // hidden and the text is shown.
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
          TimeTextBinder.bindTime(titleText, value, enabled);
      }
      // Only the full pass sets the listener, so it is attached once after construction or after
      // N.
      if ((dirtyFlags & 0x10L) != 0L) {
          vicsTimeView.setOnClickListener(mCallback15);
      }
  }
}
