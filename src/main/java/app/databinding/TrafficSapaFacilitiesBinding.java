package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;

/**
 * Two slots: the root at 0 and the flow helper at 1, found by id. There are no variables, so h()
 * only clears the flags.
 */
public final class TrafficSapaFacilitiesBinding extends FlowBindingBase {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.traffic_sapa_facilities_flow, 1);
    }

    public TrafficSapaFacilitiesBinding(View root, u4.f_2 bindingComponent) {
        this(root, bindingComponent, u4.m_2.P(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }
    private TrafficSapaFacilitiesBinding(View root, u4.f_2 bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (Flow) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }

    @Override
    public final void N() {
        synchronized (this) {
                // 0x1 is the only bit. N() sets it and h() clears it.
                mDirtyFlags = 0x1L;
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
        // There are no observed fields, so every change notification returns false.
        return false;
    }

    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
