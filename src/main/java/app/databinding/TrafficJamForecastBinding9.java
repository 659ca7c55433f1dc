package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callback.ClickListener;
import com.sysazo.local.trafficmap.R;
import com.sysazo.local.trafficmap.presentation.trafficjamforecast.TrafficJamForecastViewModel;

/**
 * dirtyFlags bits are 0x1 for the view model and 0x2 for the full refresh from N(). Nothing is
 * observed, so Q() never marks the binding dirty.
 */
public final class TrafficJamForecastBinding9 extends TrafficJamForecastBinding8 implements ClickListener.ClickHandler {

    public static final SparseIntArray sparseIdViews = new SparseIntArray();

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void N() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        S();
    }

    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * h() never tests 0x1. The click handler reads viewModel at click time, so a new model takes
     * effect without a rebind.
     */
    @Override
    public final void setViewModel(TrafficJamForecastViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        g(142);
        S();
    }

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The retry listener is set only on a full refresh, such as the one the constructor's N()
        // call requests.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(this.retryClickListener);
        }
    }

    /**
     * Only one listener exists, so the id is not checked. A null view model drops the click.
     */
    @Override
    public final void onClick(int i) {
        TrafficJamForecastViewModel model = this.viewModel;
        if (model != null) {
            model.onClickLoadRetryButton();
        }
    }

    static {
        // The views at objArr indexes 2 to 4 are found by these ids.
        sparseIdViews.put(R.id.icon, 2);
        sparseIdViews.put(R.id.loading_message, 3);
        sparseIdViews.put(R.id.description, 4);
    }

    public long dirtyFlags;

    public TrafficJamForecastBinding9(View view, u4.f_2 bindingComponent) {
        this(view, bindingComponent, u4.m_2.P(bindingComponent, view, 5, null, sparseIdViews));
    }

    private TrafficJamForecastBinding9(View view, u4.f_2 bindingComponent, Object[] objArr) {

        super(bindingComponent,
                view,
                (Button) objArr[1]);

        TextView textView = (TextView) objArr[4];

        ImageView imageView = (ImageView) objArr[2];

        TextView textView2 = (TextView) objArr[3];

        this.dirtyFlags = -1;

        ((ConstraintLayout) objArr[0]).setTag(null);
        this.button.setTag(null);

        view.setTag(w4.a_2.dataBinding, this);

        this.retryClickListener = new ClickListener(this, 1);
        N();
    }

    public final ClickListener retryClickListener;
}
