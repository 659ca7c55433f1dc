package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.generated.callback.OnClickListener;
import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.TrafficJamForecastViewModel;

/**
 * dirtyFlags bits are 0x1 for the view model and 0x2 for the full refresh from invalidateAll(). Nothing is
 * observed, so onFieldChange() never marks the binding dirty.
 */
public final class LayoutTrafficJamForecastLoadErrorViewBindingImpl extends LayoutTrafficJamForecastLoadErrorViewBinding implements OnClickListener.Listener {

    public static final SparseIntArray sparseIdViews = new SparseIntArray();

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * executeBindings() never tests 0x1. The click handler reads viewModel at click time, so a new model takes
     * effect without a rebind.
     */
    @Override
    public final void setViewModel(TrafficJamForecastViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The retry listener is set only on a full refresh, such as the one the constructor's invalidateAll()
        // call requests.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(this.retryClickListener);
        }
    }

    /**
     * Only one listener exists, so the id is not checked. A null view model drops the click.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View callbackArg_0) {
        TrafficJamForecastViewModel model = this.mViewModel;
        if (model != null) {
            model.onClickLoadRetryButton();
        }
    }

    static {
        // The views at bindings indexes 2 to 4 are found by these ids.
        sparseIdViews.put(R.id.icon, 2);
        sparseIdViews.put(R.id.loading_message, 3);
        sparseIdViews.put(R.id.description, 4);
    }

    public long dirtyFlags;

    public LayoutTrafficJamForecastLoadErrorViewBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sparseIdViews));
    }

    private LayoutTrafficJamForecastLoadErrorViewBindingImpl(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {

        super(bindingComponent,
                view,
                (Button) bindings[1]);

        TextView textView = (TextView) bindings[4];

        ImageView imageView = (ImageView) bindings[2];

        TextView textView2 = (TextView) bindings[3];

        this.dirtyFlags = -1;

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.button.setTag(null);

        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        this.retryClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public final OnClickListener retryClickListener;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 142: setViewModel((TrafficJamForecastViewModel) variable); return true;
            default: return false;
        }
    }
}
