/*
 * Binds five area text views inside a horizontal scroll view, so that each shows its area's name
 * and, when clicked, reports that area to the view model. A single rebind-all pass sets the names
 * and listeners. After that, clicks go through numbered OnClickListener objects to
 * _internalCallbackOnClick(), which looks up the current view model at click time. No observable
 * is registered, and the view model is never read while binding.
 */
package app.databinding;

import com.sysazo.local.trafficmap.generated.callback.OnClickListener;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.sysazo.local.trafficmap.data.trafficforecast.area.TrafficJamForecastDisplayArea;
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.TrafficJamForecastViewModel;

public final class TrafficJamForecastAreaBinding extends LayoutTrafficJamForecastAreaButtonsViewBinding implements OnClickListener.Listener {

    /**
     * Each listener carries a callback id (1 zenkoku, 2 shutoken, 3 chubu, 4 kansai, 5 kyushu),
     * and the switch in _internalCallbackOnClick() must keep the same numbering.
     */
    public final OnClickListener kansaiClickListener;
    public final TextView zenkokuText;
    public final TextView shutokenText;
    public final TextView chubuText;
    public final OnClickListener kyushuClickListener;
    public final OnClickListener shutokenClickListener;
    public final OnClickListener chubuClickListener;
    public final OnClickListener zenkokuClickListener;
    public final TextView kansaiText;
    public final TextView kyushuText;
    // Bits: 1 view model, 2 rebind all
    public long dirtyFlags;

    public TrafficJamForecastAreaBinding(View root, androidx.databinding.DataBindingComponent component) {
        // Six slots: 0 is the scroll view, then the five text views in the order zenkoku,
        // shutoken, chubu, kansai, kyushu.
        this(root, component, androidx.databinding.ViewDataBinding.mapBindings(component, root, 6, null, null));
    }

    private TrafficJamForecastAreaBinding(View root, androidx.databinding.DataBindingComponent component, Object[] bindings) {
        // All five view arguments of the parent are null; this class binds its own text-view
        // fields instead.
        super(component, root, null, null, null, null, null);
        this.dirtyFlags = -1L;
        HorizontalScrollView scrollView = (HorizontalScrollView)bindings[0];
        scrollView.setTag(null);
        this.zenkokuText = (TextView)bindings[1];
        this.zenkokuText.setTag(null);
        this.shutokenText = (TextView)bindings[2];
        this.shutokenText.setTag(null);
        this.chubuText = (TextView)bindings[3];
        this.chubuText.setTag(null);
        this.kansaiText = (TextView)bindings[4];
        this.kansaiText.setTag(null);
        this.kyushuText = (TextView)bindings[5];
        this.kyushuText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listeners are built before invalidateAll() so that they exist when executeBindings()
        // attaches them.
        this.kansaiClickListener = new OnClickListener(this, 4);
        this.kyushuClickListener = new OnClickListener(this, 5);
        this.shutokenClickListener = new OnClickListener(this, 2);
        this.chubuClickListener = new OnClickListener(this, 3);
        this.zenkokuClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Bit 2 is the only bit executeBindings() tests, so this is what sets the labels and listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bit 1 is never tested in executeBindings(). The model is read at click time instead, so a new model takes
     * effect on the next click without rebinding.
     */
    @Override
    public final void setViewModel(TrafficJamForecastViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(142);
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        TrafficJamForecastViewModel model;
        // A null view model makes the click do nothing, and an id outside 1 to 5 falls through
        // without a call. Case 5 returns rather than breaks, with the same effect.
        switch(callbackId) {
            case 1:
                model = this.viewModel;
                if (null != model)
                    model.onClickAreaButton(TrafficJamForecastDisplayArea.ZENKOKU);

                break;
            case 2:
                model = this.viewModel;
                if (null != model)
                    model.onClickAreaButton(TrafficJamForecastDisplayArea.SHUTOKEN);

                break;
            case 3:
                model = this.viewModel;
                if (null != model)
                    model.onClickAreaButton(TrafficJamForecastDisplayArea.CHUBU);

                break;
            case 4:
                model = this.viewModel;
                if (null != model)
                    model.onClickAreaButton(TrafficJamForecastDisplayArea.KANSAI);

                break;
            case 5:
                model = this.viewModel;
                if (null != model)
                    model.onClickAreaButton(TrafficJamForecastDisplayArea.KYUSHU);

                return;
        }

    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only bit 2 is tested; with any other bits every name stays 0 and no view is touched.
        long allDirty = dirty & 2L;
        int zenkokuName = 0;
        int chubuName = 0;
        int shutokenName = 0;
        int kansaiName;
        if (allDirty != 0L) {
            // getAreaName() yields an int that is passed to TextView.setText(int), which takes a
            // string resource id.
            kansaiName = TrafficJamForecastDisplayArea.KANSAI.getAreaName();
        } else {
            kansaiName = 0;
        }

        int kyushuName;
        if (allDirty != 0L) {
            kyushuName = TrafficJamForecastDisplayArea.KYUSHU.getAreaName();
        } else {
            kyushuName = 0;
        }

        if (allDirty != 0L) {
            zenkokuName = TrafficJamForecastDisplayArea.ZENKOKU.getAreaName();
        }

        if (allDirty != 0L) {
            chubuName = TrafficJamForecastDisplayArea.CHUBU.getAreaName();
        }

        if (allDirty != 0L) {
            shutokenName = TrafficJamForecastDisplayArea.SHUTOKEN.getAreaName();
        }

        // Example: invalidateAll() gives dirty 2, so all five texts get their names and listeners
        // in one pass. A later setViewModel() alone gives dirty 1 and changes no view.
        if (allDirty != 0L) {
            this.zenkokuText.setText(zenkokuName);
            this.zenkokuText.setOnClickListener(this.zenkokuClickListener);
            this.shutokenText.setText(shutokenName);
            this.shutokenText.setOnClickListener(this.shutokenClickListener);
            this.chubuText.setText(chubuName);
            this.chubuText.setOnClickListener(this.chubuClickListener);
            this.kansaiText.setText(kansaiName);
            this.kansaiText.setOnClickListener(this.kansaiClickListener);
            this.kyushuText.setText(kyushuName);
            this.kyushuText.setOnClickListener(this.kyushuClickListener);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 142 is the id this setter notifies with, so generic setVariable() calls reach
            // setViewModel().
            case 142: setViewModel((TrafficJamForecastViewModel) variable); return true;
            default: return false;
        }
    }
}
