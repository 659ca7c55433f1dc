package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;

public final class FareSearchTabItemBindingImpl extends FareSearchTabItemBinding {

    /**
     * Maps the icon and text view ids to slots 1 and 2. Slot 0 is the root, which gives the 3
     * slots passed to P().
     */
    public final static SparseIntArray sparseIds;
    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.fare_search_tab_item_icon, 1);
        sparseIds.put(R.id.fare_search_tab_item_text, 2);
    }
    public long mDirtyFlags = -1L;

    public FareSearchTabItemBindingImpl(View root, u4.f_2 bindingComponent) {
        this(bindingComponent, root, u4.m_2.P(bindingComponent, root, 3, null, sparseIds));
    }

    private FareSearchTabItemBindingImpl(u4.f_2 bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1],
                (TextView) bindings[2],
                bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }

    @Override
    public boolean C() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void N() {
        synchronized (this) {
            // One bit is enough here, since nothing is bound and h() only clears the flags.
            this.mDirtyFlags = 1L;
        }
        S();
    }

    @Override
    public boolean Q(int index, int propertyId, Object object) {
        // There are no observable fields, so every change is reported as unhandled.
        return false;
    }

    @Override
    public void h() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
