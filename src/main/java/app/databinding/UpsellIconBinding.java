package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.trafficmap.R;

/**
 * Has no variables or observed fields. h() only clears the flags, and nothing is bound.
 */
public final class UpsellIconBinding extends BaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    @Override
    public boolean C() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void N() {
        synchronized (this) {
            // Bit 1 keeps C() returning true until the next h() clears it.
            this.dirtyFlags = 1;
        }
        S();
    }

    @Override
    public boolean Q(int localFieldId, int change, Object obj) {
        return false;
    }

    static {
        viewIds.put(R.id.upsell_icon, 1);
        viewIds.put(R.id.outside_link_icon, 2);
    }

    public UpsellIconBinding(View root, u4.f_2 bindingComponent) {
        // Three slots: 0 is the root layout, and 1 and 2 are the two icons registered in viewIds.
        this(root, bindingComponent, u4.m_2.P(bindingComponent, root, 3, null, viewIds));
    }

    private UpsellIconBinding(View root, u4.f_2 bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        ImageView imageView = (ImageView) bindings[2];
        ImageView imageView2 = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }

    @Override
    public void h() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
