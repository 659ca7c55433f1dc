/*
 * Binds five area buttons of a traffic jam forecast layout to a TrafficJamForecastViewModel. On a
 * full rebind, executeBindings gives each button the name of one TrafficJamForecastDisplayArea and
 * a click listener whose handler id stands for the same area. A click then reaches
 * _internalCallbackOnClick, which passes that area to the view model's onClickAreaButton. No
 * fields are observed, so onFieldChange returns false for every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.data.trafficforecast.area.TrafficJamForecastDisplayArea;
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.TrafficJamForecastViewModel;

import com.sysazo.local.trafficmap.generated.callback.OnClickListener;

/**
 * Binds the five area buttons. Bit 1 marks a new view model and bit 2 a full rebind from invalidateAll(). Only
 * bit 2 changes any view.
 */
public final class LayoutTrafficJamForecastAreaButtonsViewBindingImpl extends LayoutTrafficJamForecastAreaButtonsViewBinding implements OnClickListener.Listener {

  /**
   * The Flow helper at slot 6 is located by id and has nothing bound to it.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds
        .put(R.id.traffic_forecast_area_buttons_flow, 6);
  }

  /**
   * Each listener carries a fixed handler id: zenkoku 1, shutoken 2, chubu 3, kansai 4 and kyushu
   * 5.
   */
  public final OnClickListener kyushuListener;
  public final OnClickListener chubuListener;
  public final OnClickListener kansaiListener;
  public final OnClickListener zenkokuListener;
  public final OnClickListener shutokenListener;

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with 2.
   */
  public long dirtyFlags = -1L;

  public LayoutTrafficJamForecastAreaButtonsViewBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // There are seven slots: the root at 0, the five buttons at 1 to 5 and the Flow at 6.
    this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7
        , null, sViewsWithIds));
  }

  private LayoutTrafficJamForecastAreaButtonsViewBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objects) {
    super(bindingComponent, root, ((TextView) objects[3])
        , ((TextView) objects[4]), ((TextView) objects[5]), ((TextView) objects[2]), ((TextView) objects[1]));
    Flow areaButtonsFlow = (Flow) objects[6];

    this.fifthView.setTag(null);
    this.fourthView.setTag(null);
    this.firstView.setTag(null);
    this.secondView.setTag(null);
    this.thirdView.setTag(null);
    ((ConstraintLayout) objects[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    this.kyushuListener = new OnClickListener(this, 5);
    this.chubuListener = new OnClickListener(this, 3);
    this.kansaiListener = new OnClickListener(this, 4);
    this.zenkokuListener = new OnClickListener(this, 1);
    this.shutokenListener = new OnClickListener(this, 2);
    // Required for any text or listener to appear, because executeBindings applies both only under
    // bit 2.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning 2 drops bit 1, which no view depends on.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * executeBindings() ignores bit 1. The listeners read this.viewModel when clicked, so a new view model takes
   * effect on the next click without touching any view.
   */
  @Override
  public final void setViewModel(TrafficJamForecastViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    // 142 is the variable id that setVariable maps to setViewModel.
    notifyPropertyChanged(142);
    requestRebind();
  }

  /**
   * The handler id selects the area. The view model is read at click time, so a click with none
   * set does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int handlerId, View callbackArg_0) {
    switch (handlerId) {
      case 1: {
        TrafficJamForecastViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onClickAreaButton(TrafficJamForecastDisplayArea.ZENKOKU);
        }
        break;
      }
      case 2: {
        TrafficJamForecastViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onClickAreaButton(TrafficJamForecastDisplayArea.SHUTOKEN);
        }
        break;
      }
      case 3: {
        TrafficJamForecastViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onClickAreaButton(TrafficJamForecastDisplayArea.CHUBU);
        }
        break;
      }
      case 4: {
        TrafficJamForecastViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onClickAreaButton(TrafficJamForecastDisplayArea.KANSAI);
        }
        break;
      }
      case 5: {
        TrafficJamForecastViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onClickAreaButton(TrafficJamForecastDisplayArea.KYUSHU);
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // These ids stay 0 outside the bit 2 branch, and setText below runs under the same bit, so 0
    // is never passed as a resource id.
    int zenkokuStringId = 0;
    int shutokenStringId = 0;
    int chubuStringId = 0;
    int kansaiStringId = 0;
    int kyushuStringId = 0;
    // getAreaName yields the int that TextView.setText(int) resolves as a string resource.
    if (((dirtyFlags & 0x2L) != 0)) {  // read TrafficJamForecastDisplayArea.KANSAI.getAreaName()
      kansaiStringId = TrafficJamForecastDisplayArea.KANSAI.getAreaName();
      // read TrafficJamForecastDisplayArea.KYUSHU.getAreaName()
      kyushuStringId = TrafficJamForecastDisplayArea.KYUSHU.getAreaName();
      // read TrafficJamForecastDisplayArea.ZENKOKU.getAreaName()
      zenkokuStringId = TrafficJamForecastDisplayArea.ZENKOKU.getAreaName();
      // read TrafficJamForecastDisplayArea.CHUBU.getAreaName()
      chubuStringId = TrafficJamForecastDisplayArea.CHUBU.getAreaName();
      // read TrafficJamForecastDisplayArea.SHUTOKEN.getAreaName()
      shutokenStringId = TrafficJamForecastDisplayArea.SHUTOKEN.getAreaName();
    }
    // Each button gets the text and listener of one area. For example, firstView shows the CHUBU
    // name, and its listener has id 3, which calls onClickAreaButton with CHUBU.
    if ((dirtyFlags & 0x2L) != 0) {
      this.fifthView.setText(zenkokuStringId);
      this.fourthView.setText(shutokenStringId);
      this.firstView.setText(chubuStringId);
      this.secondView.setText(kansaiStringId);
      this.thirdView.setText(kyushuStringId);
      this.fifthView.setOnClickListener(zenkokuListener);
      this.fourthView.setOnClickListener(shutokenListener);
      this.firstView.setOnClickListener(chubuListener);
      this.secondView.setOnClickListener(kansaiListener);
      this.thirdView.setOnClickListener(kyushuListener);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 142: setViewModel((TrafficJamForecastViewModel) variable); return true;
            default: return false;
        }
    }
}
